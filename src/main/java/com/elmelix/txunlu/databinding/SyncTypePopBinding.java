/*
 * Gives typed access to the four TextViews of the sync_type_pop layout under a LinearLayout root.
 * inflate builds the tree from that layout and passes its root to bind. bind searches the root for
 * each TextView by ID and returns an instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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

import com.elmelix.txunlu.R;

public final class SyncTypePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSyncAi;

  @NonNull
  public final TextView tvSyncOffline;

  @NonNull
  public final TextView tvSyncOnline;

  private SyncTypePopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSyncAi, @NonNull TextView tvSyncOffline, @NonNull TextView tvSyncOnline) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSyncAi = tvSyncAi;
    this.tvSyncOffline = tvSyncOffline;
    this.tvSyncOnline = tvSyncOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncTypePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncTypePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only through the addView below. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sync_type_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncTypePopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run tv_cancel, tv_sync_ai, tv_sync_offline, then tv_sync_online. If tv_sync_ai and
    // tv_sync_online are both missing, only tv_sync_ai is reported.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sync_ai;
      TextView tvSyncAi = rootView.findViewById(R.id.tv_sync_ai);
      if (tvSyncAi == null) {
        break missingId;
      }

      id = R.id.tv_sync_offline;
      TextView tvSyncOffline = rootView.findViewById(R.id.tv_sync_offline);
      if (tvSyncOffline == null) {
        break missingId;
      }

      id = R.id.tv_sync_online;
      TextView tvSyncOnline = rootView.findViewById(R.id.tv_sync_online);
      if (tvSyncOnline == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SyncTypePopBinding((LinearLayout) rootView, tvCancel, tvSyncAi, tvSyncOffline,
          tvSyncOnline);
    }
    // The message carries the resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
