/*
 * Maps the detail_activity layout onto a holder with two images, three text views, a RecyclerView
 * and a nested toolbar holder under a LinearLayout root. inflate loads the layout and defers to
 * bind. bind walks the seven IDs in a fixed order and wraps the include_toolbar view with
 * ToolbarIncludeBinding.bind. Only after every lookup succeeds does it pass all of them to the
 * private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.txunlu.R;

public final class DetailActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgMsg;
    @NonNull
    public final ImageView imgTel;
    @NonNull
    public final ToolbarIncludeBinding includeToolbar;
    /**
     * Only the RecyclerView widget itself is held; no adapter or layout manager is set in this
     * class.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvFirstName;
    @NonNull
    public final TextView tvName;
    private DetailActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMsg,
            @NonNull ImageView imgTel, @NonNull ToolbarIncludeBinding includeToolbar,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvEdit,
            @NonNull TextView tvFirstName, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imgMsg = imgMsg;
        this.imgTel = imgTel;
        this.includeToolbar = includeToolbar;
        this.recyclerView = recyclerView;
        this.tvEdit = tvEdit;
        this.tvFirstName = tvFirstName;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The returned root has no parent, so the caller must add getRoot() to a container or set it
     * as content itself.
     */
    @NonNull
    public static DetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using the three-argument inflate with false keeps the returned View the layout root,
        // even when a parent is given.
        View root = inflater.inflate(R.layout.detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailActivityBinding bind(@NonNull View rootView) {
        int id;
        // A missing view does not throw at its own lookup. Control breaks to the shared throw
        // after the block, so all seven checks use one error path.
        missingId: {
            id = R.id.img_msg;
            ImageView imgMsg = rootView.findViewById(id);
            if (imgMsg == null) {
                break missingId;
            }

            id = R.id.img_tel;
            ImageView imgTel = rootView.findViewById(id);
            if (imgTel == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            View includeToolbar = rootView.findViewById(id);
            if (includeToolbar == null) {
                break missingId;
            }
            // The toolbar holder is built as soon as its root view is found, before recycler_view
            // and the text views are checked.
            ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_first_name;
            TextView tvFirstName = rootView.findViewById(id);
            if (tvFirstName == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new DetailActivityBinding((LinearLayout) rootView, imgMsg, imgTel,
                    binding_includeToolbar, recyclerView, tvEdit, tvFirstName, tvName);
        }
        // For example, if tv_first_name is absent, id equals R.id.tv_first_name here and the
        // message ends with id/tv_first_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
