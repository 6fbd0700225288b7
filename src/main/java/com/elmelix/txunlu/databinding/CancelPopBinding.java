/*
 * Gives typed access to the cancel_pop layout: one EditText and three TextViews under a
 * LinearLayout root. Inflating and binding are separate steps, so the same checks apply to a
 * freshly inflated tree and to one the caller already holds. Either way the holder is built only
 * once every child is found.
 */
package com.elmelix.txunlu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.txunlu.R;

public final class CancelPopBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires; the
     * child views are public final fields instead.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etSure;
    @NonNull
    public final TextView tvNeg;
    @NonNull
    public final TextView tvPos;
    @NonNull
    public final TextView tvTitle;
    private CancelPopBinding(@NonNull LinearLayout rootView, @NonNull EditText etSure,
            @NonNull TextView tvNeg, @NonNull TextView tvPos, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etSure = etSure;
        this.tvNeg = tvNeg;
        this.tvPos = tvPos;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CancelPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancelPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is not left to the inflater, so the View returned is always the layout root
        // that bind expects, whichever flag is passed.
        View root = inflater.inflate(R.layout.cancel_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancelPopBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup so that, after a break, it identifies the missing
        // child. With etSure present but tv_neg absent, the error names tv_neg.
        missingId: {
            id = R.id.et_sure;
            EditText etSure = rootView.findViewById(id);
            if (etSure == null) {
                break missingId;
            }

            id = R.id.tv_neg;
            TextView tvNeg = rootView.findViewById(id);
            if (tvNeg == null) {
                break missingId;
            }

            id = R.id.tv_pos;
            TextView tvPos = rootView.findViewById(id);
            if (tvPos == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new CancelPopBinding((LinearLayout) rootView, etSure, tvNeg, tvPos, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
