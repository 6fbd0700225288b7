/*
 * Binds the comment_upload_activity layout: an image, four text views and an included toolbar, all
 * under a LinearLayout root. bind finds each child by ID in a fixed order. The included toolbar is
 * found as a plain View and passed to ToolbarIncludeBinding.bind, and the nested holder it returns
 * is stored in includeToolbar.
 */
package com.elmelix.txunlu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.txunlu.R;

public final class CommentUploadActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgPic;
    /**
     * Holds the result of ToolbarIncludeBinding.bind on the view found under include_toolbar, not
     * that view itself.
     */
    @NonNull
    public final ToolbarIncludeBinding includeToolbar;
    @NonNull
    public final TextView tvInfo1;
    @NonNull
    public final TextView tvInfo2;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvToAppStore;
    private CommentUploadActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPic,
            @NonNull ToolbarIncludeBinding includeToolbar, @NonNull TextView tvInfo1,
            @NonNull TextView tvInfo2, @NonNull TextView tvSend, @NonNull TextView tvToAppStore) {
        this.rootView = rootView;
        this.imgPic = imgPic;
        this.includeToolbar = includeToolbar;
        this.tvInfo1 = tvInfo1;
        this.tvInfo2 = tvInfo2;
        this.tvSend = tvSend;
        this.tvToAppStore = tvToAppStore;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentUploadActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentUploadActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.comment_upload_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentUploadActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.img_pic;
            ImageView imgPic = rootView.findViewById(id);
            if (imgPic == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            // Searched as View, the type ToolbarIncludeBinding.bind takes.
            View includeToolbar = rootView.findViewById(id);
            if (includeToolbar == null) {
                break missingId;
            }
            // The nested bind runs before tv_info_1 and the remaining lookups. Anything it throws
            // leaves this method directly rather than through the missing-ID path below, and if a
            // later view is missing, its result is simply discarded.
            ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

            id = R.id.tv_info_1;
            TextView tvInfo1 = rootView.findViewById(id);
            if (tvInfo1 == null) {
                break missingId;
            }

            id = R.id.tv_info_2;
            TextView tvInfo2 = rootView.findViewById(id);
            if (tvInfo2 == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_to_app_store;
            TextView tvToAppStore = rootView.findViewById(id);
            if (tvToAppStore == null) {
                break missingId;
            }

            // Argument order must match the private constructor, which assigns each argument to
            // the field of the same name.
            return new CommentUploadActivityBinding((LinearLayout) rootView, imgPic,
                    binding_includeToolbar, tvInfo1, tvInfo2, tvSend, tvToAppStore);
        }
        // Reached only through a break; id holds the last ID searched, e.g. R.id.tv_to_app_store
        // when every other view was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
