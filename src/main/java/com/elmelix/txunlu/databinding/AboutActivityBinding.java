/*
 * Holds typed references to the views of the about_activity layout, so callers read fields instead
 * of calling findViewById. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up five required ids in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The toolbar include is wrapped in
 * its own ToolbarIncludeBinding.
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

public final class AboutActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  @NonNull
  public final LinearLayout llPrivate;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvVersion;

  private AboutActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ToolbarIncludeBinding includeToolbar, @NonNull LinearLayout llPrivate,
      @NonNull LinearLayout llUser, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.container = container;
    this.includeToolbar = includeToolbar;
    this.llPrivate = llPrivate;
    this.llUser = llUser;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root instead of
    // the parent, while the parent still supplies layout params; passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the included layout's root is never null when passed
      // on.
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      id = R.id.ll_private;
      LinearLayout llPrivate = rootView.findViewById(id);
      if (llPrivate == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AboutActivityBinding((LinearLayout) rootView, container, binding_includeToolbar,
          llPrivate, llUser, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
