/*
 * Gives typed access to the single TextView of the toast_view layout under a FrameLayout root.
 * inflate builds the tree from that layout, and bind either wraps it or throws a
 * NullPointerException naming tv_toast when that view is absent.
 */
package com.elmelix.txunlu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.txunlu.R;

public final class ToastViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvToast;

  private ToastViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches only when attachToParent is true, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastViewBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its ID.
    int id;
    // With only one lookup, reaching the throw always means tv_toast was not found under the root.
    missingId: {
      id = R.id.tv_toast;
      TextView tvToast = rootView.findViewById(R.id.tv_toast);
      if (tvToast == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; otherwise a ClassCastException is thrown.
      return new ToastViewBinding((FrameLayout) rootView, tvToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
