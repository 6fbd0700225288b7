/*
 * Collects the address_book_fragment views into fields: a custom SideBar, an ImageView, a
 * RecyclerView, a SmartRefreshLayout and two TextViews. Both inflate overloads end in bind, which
 * looks up six ids in field order. Each id is assigned before its search, so a null result lets
 * the labeled block exit with that id and raise a NullPointerException carrying its resource name.
 */
package com.elmelix.txunlu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.txunlu.R;
import com.elmelix.txunlu.widget.SideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AddressBookFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own SideBar class; findViewById's generic result is cast to it, so the
   * layout must use that class for this id.
   */
  @NonNull
  public final SideBar bar;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNum;

  private AddressBookFragmentBinding(@NonNull LinearLayout rootView, @NonNull SideBar bar,
      @NonNull ImageView imgType, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvEdit,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.bar = bar;
    this.imgType = imgType;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEdit = tvEdit;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate forwards a null parent and false and lands here; with a null parent
    // the root gets no parent-derived layout params.
    View root = inflater.inflate(R.layout.address_book_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBookFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bar;
      SideBar bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Same lookup pattern for the third-party refresh container: a view present under a
      // different class fails with ClassCastException rather than this block's
      // NullPointerException.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Only reached once all six lookups returned views, so every @NonNull field is set.
      return new AddressBookFragmentBinding((LinearLayout) rootView, bar, imgType, recyclerView,
          refreshLayout, tvEdit, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
