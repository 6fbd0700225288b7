/*
 * Provides the address_book_item_in views as fields: an ImageView, a plain View and two TextViews
 * under a LinearLayout root. inflate funnels into bind, which resolves img_chose, line,
 * tv_first_name and tv_name in that order. It throws a NullPointerException with the first
 * unresolved id's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.elmelix.txunlu.R;

public final class AddressBookItemInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChose;

  /**
   * Declared as plain View, so any view class in the layout satisfies this id without a cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvName;

  private AddressBookItemInBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgChose,
      @NonNull View line, @NonNull TextView tvFirstName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgChose = imgChose;
    this.line = line;
    this.tvFirstName = tvFirstName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBookItemInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBookItemInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true and a null parent,
    // parent.addView throws.
    View root = inflater.inflate(R.layout.address_book_item_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBookItemInBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, because otherwise the error path would report the
    // previous view's id; for example, a missing tv_first_name yields a message naming
    // tv_first_name.
    missingId: {
      id = R.id.img_chose;
      ImageView imgChose = rootView.findViewById(id);
      if (imgChose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_first_name;
      TextView tvFirstName = rootView.findViewById(id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new AddressBookItemInBinding((LinearLayout) rootView, imgChose, line, tvFirstName,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
