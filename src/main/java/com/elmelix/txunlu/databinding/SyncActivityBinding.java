/*
 * Gives typed access to the views of the sync_activity layout: ten required views under a
 * FrameLayout root. Both inflate overloads build the tree from that layout and defer to bind. bind
 * searches the root for each view in a fixed order and casts the root to FrameLayout. It then
 * either returns a fully filled instance through the private constructor or throws a
 * NullPointerException naming the first absent view's resource ID.
 */
package com.elmelix.txunlu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.txunlu.R;

public final class SyncActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRefresh;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llSyncing;

  @NonNull
  public final TextView tvChangeOffline;

  @NonNull
  public final TextView tvChangeOnline;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNumOffline;

  @NonNull
  public final TextView tvNumOnline;

  private SyncActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRefresh,
      @NonNull ImageView imgBack, @NonNull ImageView imgRefresh, @NonNull LinearLayout llFinish,
      @NonNull LinearLayout llSyncing, @NonNull TextView tvChangeOffline,
      @NonNull TextView tvChangeOnline, @NonNull TextView tvMore, @NonNull TextView tvNumOffline,
      @NonNull TextView tvNumOnline) {
    this.rootView = rootView;
    this.flRefresh = flRefresh;
    this.imgBack = imgBack;
    this.imgRefresh = imgRefresh;
    this.llFinish = llFinish;
    this.llSyncing = llSyncing;
    this.tvChangeOffline = tvChangeOffline;
    this.tvChangeOnline = tvChangeOnline;
    this.tvMore = tvMore;
    this.tvNumOffline = tvNumOffline;
    this.tvNumOnline = tvNumOnline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, though with a parent it still derives
    // layout params from it. addView below then attaches, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sync_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: suppose fl_refresh through ll_syncing are found but tv_change_offline is not. Then
    // id holds R.id.tv_change_offline at the break, control skips the return, and the message
    // names that ID. The remaining four views are never searched.
    missingId: {
      id = R.id.fl_refresh;
      FrameLayout flRefresh = rootView.findViewById(R.id.fl_refresh);
      if (flRefresh == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = rootView.findViewById(R.id.img_refresh);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = rootView.findViewById(R.id.ll_finish);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.ll_syncing;
      LinearLayout llSyncing = rootView.findViewById(R.id.ll_syncing);
      if (llSyncing == null) {
        break missingId;
      }

      id = R.id.tv_change_offline;
      TextView tvChangeOffline = rootView.findViewById(R.id.tv_change_offline);
      if (tvChangeOffline == null) {
        break missingId;
      }

      id = R.id.tv_change_online;
      TextView tvChangeOnline = rootView.findViewById(R.id.tv_change_online);
      if (tvChangeOnline == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_num_offline;
      TextView tvNumOffline = rootView.findViewById(R.id.tv_num_offline);
      if (tvNumOffline == null) {
        break missingId;
      }

      id = R.id.tv_num_online;
      TextView tvNumOnline = rootView.findViewById(R.id.tv_num_online);
      if (tvNumOnline == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout's root is not a FrameLayout,
      // even when every lookup above succeeded.
      return new SyncActivityBinding((FrameLayout) rootView, flRefresh, imgBack, imgRefresh,
          llFinish, llSyncing, tvChangeOffline, tvChangeOnline, tvMore, tvNumOffline, tvNumOnline);
    }
    // getResourceName gives the ID's full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
