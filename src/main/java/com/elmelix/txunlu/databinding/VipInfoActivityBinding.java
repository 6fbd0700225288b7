/*
 * Binds the vip_info_activity layout to typed fields. Either inflate builds the view tree and
 * hands its root to bind, or a caller passes an existing root to bind directly. bind finds each
 * required child by id and returns a binding holding all four, or throws. The fields are set once,
 * in the private constructor.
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

/**
 * Holds the views of vip_info_activity: the close button, the package grid, the buy button and
 * the benefits text, under a LinearLayout root.
 */
public final class VipInfoActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final TextView tvVipDetail;

    /**
     * Private, so every instance comes from bind with all four views already checked non-null.
     */
    private VipInfoActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvBuy,
            @NonNull TextView tvVipDetail) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.recyclerView = recyclerView;
        this.tvBuy = tvBuy;
        this.tvVipDetail = tvVipDetail;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params come from no parent and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, then adds the root itself only when asked. Passing
        // parent still lets the inflater build layout params from it. attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.vip_info_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipInfoActivityBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so after a break it is the id of the view that was not found.
        int id;
        // Lookups run in field order; the first missing view is the one reported.
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            TextView tvBuy = rootView.findViewById(id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_vip_detail;
            TextView tvVipDetail = rootView.findViewById(id);
            if (tvVipDetail == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new VipInfoActivityBinding((LinearLayout) rootView, imgClose, recyclerView,
                    tvBuy, tvVipDetail);
        }
        // A missing view surfaces as a NullPointerException naming its id, never as a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
