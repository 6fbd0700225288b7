/*
 * Holds five child views of the cancel_info_pop layout beside its LinearLayout root. inflate
 * builds the tree from the layout resource, optionally adds it to a parent, and passes the root to
 * bind. bind resolves each child by ID and creates the holder only when all five were found.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.txunlu.R;

public final class CancelInfoPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgChose;
    @NonNull
    public final LinearLayout llAgree;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDisagree;
    private CancelInfoPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgChose,
            @NonNull LinearLayout llAgree, @NonNull NestedScrollView scrollView,
            @NonNull TextView tvContent, @NonNull TextView tvDisagree) {
        this.rootView = rootView;
        this.imgChose = imgChose;
        this.llAgree = llAgree;
        this.scrollView = scrollView;
        this.tvContent = tvContent;
        this.tvDisagree = tvDisagree;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout attributes on the root element are not turned into layout params,
     * so set them when adding the view elsewhere.
     */
    @NonNull
    public static CancelInfoPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancelInfoPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false still lets the inflater generate matching layout params for
        // the root without attaching it.
        View root = inflater.inflate(R.layout.cancel_info_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancelInfoPopBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first miss, so the error message names only
        // that one ID even if later views are also absent.
        missingId: {
            id = R.id.img_chose;
            ImageView imgChose = rootView.findViewById(id);
            if (imgChose == null) {
                break missingId;
            }

            id = R.id.ll_agree;
            LinearLayout llAgree = rootView.findViewById(id);
            if (llAgree == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_disagree;
            TextView tvDisagree = rootView.findViewById(id);
            if (tvDisagree == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; binding a tree whose root is another view type
            // throws ClassCastException here, after every lookup has succeeded.
            return new CancelInfoPopBinding((LinearLayout) rootView, imgChose, llAgree, scrollView,
                    tvContent, tvDisagree);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // ends like id/tv_content. For an ID unknown to these resources it throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
