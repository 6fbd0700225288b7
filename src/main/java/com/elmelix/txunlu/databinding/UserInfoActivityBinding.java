package com.elmelix.txunlu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.txunlu.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of user_info_activity: the toolbar binding, the user's head, name and uid, and
 * the logout button, under a LinearLayout root.
 */
public final class UserInfoActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CircleImageView imgHead;
    @NonNull
    public final ToolbarIncludeBinding includeToolbar;
    @NonNull
    public final TextView tvLogout;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvUid;

    private UserInfoActivityBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView imgHead, @NonNull ToolbarIncludeBinding includeToolbar,
            @NonNull TextView tvLogout, @NonNull TextView tvName, @NonNull TextView tvUid) {
        this.rootView = rootView;
        this.imgHead = imgHead;
        this.includeToolbar = includeToolbar;
        this.tvLogout = tvLogout;
        this.tvName = tvName;
        this.tvUid = tvUid;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_info_activity, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserInfoActivityBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order; the first missing view is the one reported.
        missingId: {
            id = R.id.img_head;
            // A view of another type under this id fails with ClassCastException, not as missing.
            CircleImageView imgHead = rootView.findViewById(id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            // Held as a plain View only until the null check. The field keeps the nested binding.
            View includeToolbar = rootView.findViewById(id);
            if (includeToolbar == null) {
                break missingId;
            }
            ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

            id = R.id.tv_logout;
            TextView tvLogout = rootView.findViewById(id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_uid;
            TextView tvUid = rootView.findViewById(id);
            if (tvUid == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new UserInfoActivityBinding((LinearLayout) rootView, imgHead,
                    binding_includeToolbar, tvLogout, tvName, tvUid);
        }
        // A missing view surfaces as a NullPointerException naming its id, never as a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
