/*
 * Holds the feedback_activity layout's views: a FrameLayout container, two EditTexts, a TextView
 * and the included toolbar, under a LinearLayout root. bind looks up each ID, turns the
 * include_toolbar view into a ToolbarIncludeBinding, and constructs the holder once all five
 * children resolve. inflate just loads the layout in front of bind.
 */
package com.elmelix.txunlu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.txunlu.R;

public final class FeedbackActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Bound by the ID container. The lookup searches below rootView, and findViewById also matches
     * rootView itself if it carries that ID.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final EditText etMsg;
    @NonNull
    public final EditText etTel;
    @NonNull
    public final ToolbarIncludeBinding includeToolbar;
    @NonNull
    public final TextView tvFeedback;
    private FeedbackActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
            @NonNull EditText etMsg, @NonNull EditText etTel,
            @NonNull ToolbarIncludeBinding includeToolbar, @NonNull TextView tvFeedback) {
        this.rootView = rootView;
        this.container = container;
        this.etMsg = etMsg;
        this.etTel = etTel;
        this.includeToolbar = includeToolbar;
        this.tvFeedback = tvFeedback;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the result is the feedback_activity
        // root even when parent is non-null.
        View root = inflater.inflate(R.layout.feedback_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackActivityBinding bind(@NonNull View rootView) {
        int id;
        // Lookups are ordered container, et_msg, et_tel, include_toolbar, tv_feedback. The first
        // one not found decides the ID named in the NullPointerException.
        missingId: {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.et_msg;
            EditText etMsg = rootView.findViewById(id);
            if (etMsg == null) {
                break missingId;
            }

            id = R.id.et_tel;
            EditText etTel = rootView.findViewById(id);
            if (etTel == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            View includeToolbar = rootView.findViewById(id);
            if (includeToolbar == null) {
                break missingId;
            }
            // Any failure inside the nested bind propagates unchanged, not as this method's
            // missing-ID message.
            ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

            id = R.id.tv_feedback;
            TextView tvFeedback = rootView.findViewById(id);
            if (tvFeedback == null) {
                break missingId;
            }

            return new FeedbackActivityBinding((LinearLayout) rootView, container, etMsg, etTel,
                    binding_includeToolbar, tvFeedback);
        }
        // The exception type is NullPointerException even though nothing was dereferenced, so
        // callers that catch a specific type must catch that one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
