/*
 * Wraps the address_book_item layout, binding a RecyclerView and a TextView from a LinearLayout
 * root. inflate leads to bind, which searches recycler_view first and tv_first_spell second. It
 * throws a NullPointerException naming whichever of the two is missing first.
 */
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

public final class AddressBookItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFirstSpell;

  private AddressBookItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvFirstSpell) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvFirstSpell = tvFirstSpell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned root as the item itself;
    // attaching, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.address_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBookItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both views are missing, the message names only recycler_view, since the search stops at
    // the first gap.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_first_spell;
      TextView tvFirstSpell = rootView.findViewById(id);
      if (tvFirstSpell == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so bind must be given this layout's root, not one of its
      // children.
      return new AddressBookItemBinding((LinearLayout) rootView, recyclerView, tvFirstSpell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
