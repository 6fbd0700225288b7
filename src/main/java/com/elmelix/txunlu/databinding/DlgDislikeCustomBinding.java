/*
 * Binds the dlg_dislike_custom layout, pairing the ad SDK's TTDislikeListView with a prompt
 * TextView under a LinearLayout root. Callers either inflate a fresh copy or call bind on a tree
 * they already hold; both routes go through the same two ID checks.
 */
package com.elmelix.txunlu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.elmelix.txunlu.R;

public final class DlgDislikeCustomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as the SDK list class, so the view under lv_dislike_custom must be that class or a
     * subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TTDislikeListView lvDislikeCustom;
    @NonNull
    public final TextView tvPersonalizePrompt;
    private DlgDislikeCustomBinding(@NonNull LinearLayout rootView,
            @NonNull TTDislikeListView lvDislikeCustom, @NonNull TextView tvPersonalizePrompt) {
        this.rootView = rootView;
        this.lvDislikeCustom = lvDislikeCustom;
        this.tvPersonalizePrompt = tvPersonalizePrompt;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgDislikeCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgDislikeCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent, as passed by the one-argument inflate, means the root's layout attributes
        // are not applied as params.
        View root = inflater.inflate(R.layout.dlg_dislike_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgDislikeCustomBinding bind(@NonNull View rootView) {
        int id;
        // Only two lookups: lv_dislike_custom first, then tv_personalize_prompt. Whichever is
        // absent first decides the ID in the exception.
        missingId: {
            id = R.id.lv_dislike_custom;
            TTDislikeListView lvDislikeCustom = rootView.findViewById(id);
            if (lvDislikeCustom == null) {
                break missingId;
            }

            id = R.id.tv_personalize_prompt;
            TextView tvPersonalizePrompt = rootView.findViewById(id);
            if (tvPersonalizePrompt == null) {
                break missingId;
            }

            return new DlgDislikeCustomBinding((LinearLayout) rootView, lvDislikeCustom,
                    tvPersonalizePrompt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
