/*
 * Binds the my_fragment layout. bind resolves sixteen child views by id under a LinearLayout root
 * and keeps them in public final fields, and inflate creates the tree, optionally attaches it,
 * then calls bind. Unlike the login binding there is no nested include, so every field is a direct
 * view reference. bind should only receive a view holding all sixteen ids, because the first id
 * not found ends binding with an exception that names it.
 */
package com.elmelix.txunlu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.txunlu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final FrameLayout flVip;

  /**
   * Typed as the CircleImageView library widget, so the view under img_user_head must be that
   * class or a subclass, not a plain ImageView.
   */
  @NonNull
  public final CircleImageView imgUserHead;

  /**
   * Kept as a plain View, so callers get only View members without casting.
   */
  @NonNull
  public final View lineNoAd;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAddressBook;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoAd;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvVipDetail;

  /**
   * Only bind calls this private constructor, so every instance holds non-null views all taken
   * from the same root.
   */
  private MyFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout flBg, @NonNull FrameLayout flVip, @NonNull CircleImageView imgUserHead,
      @NonNull View lineNoAd, @NonNull LinearLayout llUserInfo, @NonNull RelativeLayout rlLogin,
      @NonNull TextView tvAbout, @NonNull TextView tvAddressBook, @NonNull TextView tvFeedback,
      @NonNull TextView tvLeave, @NonNull TextView tvLogin, @NonNull TextView tvName,
      @NonNull TextView tvNoAd, @NonNull TextView tvRecord, @NonNull TextView tvVipDetail) {
    this.rootView = rootView;
    this.container = container;
    this.flBg = flBg;
    this.flVip = flVip;
    this.imgUserHead = imgUserHead;
    this.lineNoAd = lineNoAd;
    this.llUserInfo = llUserInfo;
    this.rlLogin = rlLogin;
    this.tvAbout = tvAbout;
    this.tvAddressBook = tvAddressBook;
    this.tvFeedback = tvFeedback;
    this.tvLeave = tvLeave;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvNoAd = tvNoAd;
    this.tvRecord = tvRecord;
    this.tvVipDetail = tvVipDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which bind
    // needs; addView then attaches it, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the failed view. A null
    // rootView throws at the first findViewById, before any id is reported.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.fl_vip;
      FrameLayout flVip = rootView.findViewById(id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      // findViewById's generic return is inferred as CircleImageView here, so a view of another
      // class under img_user_head throws ClassCastException instead of breaking out.
      CircleImageView imgUserHead = rootView.findViewById(id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.line_no_ad;
      // A plain View lookup accepts any view class under line_no_ad, so only its absence can fail
      // this step.
      View lineNoAd = rootView.findViewById(id);
      if (lineNoAd == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_login;
      RelativeLayout rlLogin = rootView.findViewById(id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_address_book;
      TextView tvAddressBook = rootView.findViewById(id);
      if (tvAddressBook == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = rootView.findViewById(id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_ad;
      TextView tvNoAd = rootView.findViewById(id);
      if (tvNoAd == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_vip_detail;
      TextView tvVipDetail = rootView.findViewById(id);
      if (tvVipDetail == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type throws
      // ClassCastException even after all sixteen lookups have succeeded.
      return new MyFragmentBinding((LinearLayout) rootView, container, flBg, flVip, imgUserHead,
          lineNoAd, llUserInfo, rlLogin, tvAbout, tvAddressBook, tvFeedback, tvLeave, tvLogin,
          tvName, tvNoAd, tvRecord, tvVipDetail);
    }
    // The name comes back as package:type/entry, so if tv_vip_detail is the first missing view the
    // message ends in id/tv_vip_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
