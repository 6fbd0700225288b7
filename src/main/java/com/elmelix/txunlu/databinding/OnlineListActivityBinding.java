/*
 * Binds the online_list_activity layout, a LinearLayout root holding a SideBar, a FrameLayout, an
 * included toolbar, a RecyclerView, a StateLayout and two TextViews. inflate creates the tree,
 * optionally attaches it, and passes the root to bind. bind looks the views up in a fixed order,
 * wraps the toolbar in a ToolbarIncludeBinding, and stops at the first absent id with an exception
 * carrying its name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.txunlu.R;
import com.elmelix.txunlu.widget.SideBar;
import com.elmelix.txunlu.widget.state_layout.StateLayout;

public final class OnlineListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's SideBar widget, so the view under bar must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final SideBar bar;

  @NonNull
  public final FrameLayout flRecover;

  /**
   * Nested binding for the included toolbar, built inside bind from the view found under
   * include_toolbar.
   */
  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvRecover;

  @NonNull
  public final TextView tvTime;

  private OnlineListActivityBinding(@NonNull LinearLayout rootView, @NonNull SideBar bar,
      @NonNull FrameLayout flRecover, @NonNull ToolbarIncludeBinding includeToolbar,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout,
      @NonNull TextView tvRecover, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bar = bar;
    this.flRecover = flRecover;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvRecover = tvRecover;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated root itself rather than parent; addView attaches it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.online_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineListActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step records its id before searching, so after a break id names the first view missing,
    // e.g. bar being absent leaves id at R.id.bar and nothing after it is searched.
    missingId: {
      id = R.id.bar;
      SideBar bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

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
      // The toolbar is bound here, between fl_recover and recycler_view, so anything thrown while
      // binding it surfaces before the later views are checked.
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_recover;
      TextView tvRecover = rootView.findViewById(id);
      if (tvRecover == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even when all seven lookups succeeded.
      return new OnlineListActivityBinding((LinearLayout) rootView, bar, flRecover,
          binding_includeToolbar, recyclerView, stateLayout, tvRecover, tvTime);
    }
    // getResourceName gives package:type/entry, so if only tv_time is absent the message ends in
    // id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
