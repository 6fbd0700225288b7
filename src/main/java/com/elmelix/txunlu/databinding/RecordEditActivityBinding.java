package com.elmelix.txunlu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.txunlu.R;
import com.elmelix.txunlu.widget.SideBar;

/**
 * Holds the views of record_edit_activity: the toolbar binding, the grouped list, its letter bar
 * and the delete button, under a LinearLayout root.
 */
public final class RecordEditActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SideBar bar;
    @NonNull
    public final ToolbarIncludeBinding includeToolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvDel;

    private RecordEditActivityBinding(@NonNull LinearLayout rootView, @NonNull SideBar bar,
            @NonNull ToolbarIncludeBinding includeToolbar, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvDel) {
        this.rootView = rootView;
        this.bar = bar;
        this.includeToolbar = includeToolbar;
        this.recyclerView = recyclerView;
        this.tvDel = tvDel;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordEditActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.record_edit_activity, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordEditActivityBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order; the first missing view is the one reported.
        missingId: {
            id = R.id.bar;
            SideBar bar = rootView.findViewById(id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            // Held as a plain View only until the null check. The field keeps the nested binding.
            View includeToolbar = rootView.findViewById(id);
            if (includeToolbar == null) {
                break missingId;
            }
            ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_del;
            TextView tvDel = rootView.findViewById(id);
            if (tvDel == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new RecordEditActivityBinding((LinearLayout) rootView, bar,
                    binding_includeToolbar, recyclerView, tvDel);
        }
        // A missing view surfaces as a NullPointerException naming its id, never as a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
