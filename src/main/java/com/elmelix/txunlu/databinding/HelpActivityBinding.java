/*
 * Wraps the help_activity layout: a FrameLayout, a TextView and the included toolbar under a
 * LinearLayout root. inflate loads the layout and passes its root to bind. bind checks the three
 * IDs in order and builds the holder with a nested ToolbarIncludeBinding.
 */
package com.elmelix.txunlu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.txunlu.R;

public final class HelpActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout flRecover;
    @NonNull
    public final ToolbarIncludeBinding includeToolbar;
    @NonNull
    public final TextView tvSetting;
    private HelpActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRecover,
            @NonNull ToolbarIncludeBinding includeToolbar, @NonNull TextView tvSetting) {
        this.rootView = rootView;
        this.flRecover = flRecover;
        this.includeToolbar = includeToolbar;
        this.tvSetting = tvSetting;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root, not parent, is returned here because attaching is never left to the
        // inflater.
        View root = inflater.inflate(R.layout.help_activity, parent, false);
        if (attachToParent) {
            // This runs before bind, so the tree is already in parent when a missing view makes
            // bind throw.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HelpActivityBinding bind(@NonNull View rootView) {
        int id;
        // Order matters only for the error text: with both fl_recover and tv_setting absent, the
        // message names fl_recover.
        missingId: {
            id = R.id.fl_recover;
            FrameLayout flRecover = rootView.findViewById(id);
            if (flRecover == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            View includeToolbar = rootView.findViewById(id);
            if (includeToolbar == null) {
                break missingId;
            }
            ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

            id = R.id.tv_setting;
            TextView tvSetting = rootView.findViewById(id);
            if (tvSetting == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast, even though all three lookups
            // passed.
            return new HelpActivityBinding((LinearLayout) rootView, flRecover,
                    binding_includeToolbar, tvSetting);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
