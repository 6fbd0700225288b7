/*
 * Binds the home_fragment layout, whose root is a RelativeLayout, to a holder of ten child views:
 * two FrameLayouts, two ImageViews, a LinearLayout and five TextViews. inflate loads the layout
 * and passes its root to bind. bind resolves all ten IDs in a fixed order and calls the private
 * constructor only when every one was found. Because the root is a RelativeLayout, getRoot and the
 * cast in bind use that type.
 */
package com.elmelix.txunlu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.txunlu.R;

public final class HomeFragmentBinding implements ViewBinding {
    /**
     * Reached through getRoot, whose return type is narrowed to RelativeLayout so callers need no
     * cast.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout flHistory;
    @NonNull
    public final FrameLayout flRefresh;
    @NonNull
    public final ImageView imgRefresh;
    @NonNull
    public final ImageView imgVip;
    @NonNull
    public final LinearLayout llHistory;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvNumOffline;
    @NonNull
    public final TextView tvNumOnline;
    @NonNull
    public final TextView tvRefresh;
    @NonNull
    public final TextView tvTime;
    /**
     * Parameter order is the order bind passes views in. Two neighbours of the same type, such as
     * tvNumOffline and tvNumOnline, would swap silently if reordered in only one place.
     */
    private HomeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flHistory,
            @NonNull FrameLayout flRefresh, @NonNull ImageView imgRefresh,
            @NonNull ImageView imgVip, @NonNull LinearLayout llHistory, @NonNull TextView tvEmpty,
            @NonNull TextView tvNumOffline, @NonNull TextView tvNumOnline,
            @NonNull TextView tvRefresh, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.flHistory = flHistory;
        this.flRefresh = flRefresh;
        this.imgRefresh = imgRefresh;
        this.imgVip = imgVip;
        this.llHistory = llHistory;
        this.tvEmpty = tvEmpty;
        this.tvNumOffline = tvNumOffline;
        this.tvNumOnline = tvNumOnline;
        this.tvRefresh = tvRefresh;
        this.tvTime = tvTime;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back with no parent, and its layout attributes are not turned into params
        // until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only for layout params; false keeps the returned View the RelativeLayout
        // root that bind casts.
        View root = inflater.inflate(R.layout.home_fragment, parent, false);
        if (attachToParent) {
            // Attaching happens before bind checks the ten IDs, so a failing bind can leave the
            // view already added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Ten lookups run in a row, and each sets id first. After a break, id names the view that
        // was not found, e.g. R.id.tv_time when only the last view is absent.
        missingId: {
            id = R.id.fl_history;
            FrameLayout flHistory = rootView.findViewById(id);
            if (flHistory == null) {
                break missingId;
            }

            id = R.id.fl_refresh;
            FrameLayout flRefresh = rootView.findViewById(id);
            if (flRefresh == null) {
                break missingId;
            }

            id = R.id.img_refresh;
            ImageView imgRefresh = rootView.findViewById(id);
            if (imgRefresh == null) {
                break missingId;
            }

            id = R.id.img_vip;
            ImageView imgVip = rootView.findViewById(id);
            if (imgVip == null) {
                break missingId;
            }

            id = R.id.ll_history;
            LinearLayout llHistory = rootView.findViewById(id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_num_offline;
            TextView tvNumOffline = rootView.findViewById(id);
            if (tvNumOffline == null) {
                break missingId;
            }

            id = R.id.tv_num_online;
            TextView tvNumOnline = rootView.findViewById(id);
            if (tvNumOnline == null) {
                break missingId;
            }

            id = R.id.tv_refresh;
            TextView tvRefresh = rootView.findViewById(id);
            if (tvRefresh == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast requires the bound root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new HomeFragmentBinding((RelativeLayout) rootView, flHistory, flRefresh,
                    imgRefresh, imgVip, llHistory, tvEmpty, tvNumOffline, tvNumOnline, tvRefresh,
                    tvTime);
        }
        // For an ID that exists in the resources, the message ends with the entry name, such as
        // id/tv_empty. An unknown ID makes getResourceName throw before this message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
