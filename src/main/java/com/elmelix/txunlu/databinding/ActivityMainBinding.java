/*
 * Gives typed access to the activity_main layout: a bottom RadioGroup, three RadioButtons and a
 * FrameLayout content area. inflate produces the root, and bind resolves all five ids in order.
 * bind stops at the first id absent from the hierarchy and throws a NullPointerException carrying
 * that id's resource name.
 */
package com.elmelix.txunlu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.txunlu.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup bottomRadio;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup bottomRadio,
      @NonNull FrameLayout flContent, @NonNull RadioButton radio0, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2) {
    this.rootView = rootView;
    this.bottomRadio = bottomRadio;
    this.flContent = flContent;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so the returned binding always wraps
    // the layout root whether or not it was attached.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so when a lookup returns null the break leaves id
    // pointing at the missing view; for example, if fl_content is absent, the exception names
    // fl_content and radio_0 onward are never searched.
    missingId: {
      id = R.id.bottom_radio;
      RadioGroup bottomRadio = rootView.findViewById(id);
      if (bottomRadio == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.radio_0;
      RadioButton radio0 = rootView.findViewById(id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio_1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      RadioButton radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      // The unchecked cast assumes activity_main's root is a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, bottomRadio, flContent, radio0,
          radio1, radio2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
