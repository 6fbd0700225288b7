/*
 * Binds the ad_close_mode_activity layout so that three FrameLayouts, an included toolbar and
 * eight TextViews become public final fields on one object. Callers get an instance from inflate,
 * which inflates the layout and delegates to bind, or from bind directly on an already inflated
 * view. bind checks the twelve ids one by one in field order and wraps the toolbar include in a
 * ToolbarIncludeBinding. It throws a NullPointerException with the resource name of the first id
 * that findViewById cannot resolve.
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

public final class AdCloseModeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final FrameLayout flPay;

  @NonNull
  public final FrameLayout flSign;

  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  @NonNull
  public final TextView tvCommentInfo;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSignInfo;

  @NonNull
  public final TextView tvSignNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private AdCloseModeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flComment, @NonNull FrameLayout flPay, @NonNull FrameLayout flSign,
      @NonNull ToolbarIncludeBinding includeToolbar, @NonNull TextView tvCommentInfo,
      @NonNull TextView tvCommentTitle, @NonNull TextView tvFeedback, @NonNull TextView tvInfo,
      @NonNull TextView tvPrice, @NonNull TextView tvSignInfo, @NonNull TextView tvSignNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flComment = flComment;
    this.flPay = flPay;
    this.flSign = flSign;
    this.includeToolbar = includeToolbar;
    this.tvCommentInfo = tvCommentInfo;
    this.tvCommentTitle = tvCommentTitle;
    this.tvFeedback = tvFeedback;
    this.tvInfo = tvInfo;
    this.tvPrice = tvPrice;
    this.tvSignInfo = tvSignInfo;
    this.tvSignNum = tvSignNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCloseModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdCloseModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so its layout params come from
    // parent while the root returned is the layout's own; addView then attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.ad_close_mode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdCloseModeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path; since every lookup overwrites id first, an absent tv_price produces a message
    // naming tv_price even though the eight views before it were found.
    missingId: {
      id = R.id.fl_comment;
      FrameLayout flComment = rootView.findViewById(id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.fl_pay;
      FrameLayout flPay = rootView.findViewById(id);
      if (flPay == null) {
        break missingId;
      }

      id = R.id.fl_sign;
      FrameLayout flSign = rootView.findViewById(id);
      if (flSign == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Fetched as a plain View because the include's root type is left to
      // ToolbarIncludeBinding.bind.
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      id = R.id.tv_comment_info;
      TextView tvCommentInfo = rootView.findViewById(id);
      if (tvCommentInfo == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = rootView.findViewById(id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sign_info;
      TextView tvSignInfo = rootView.findViewById(id);
      if (tvSignInfo == null) {
        break missingId;
      }

      id = R.id.tv_sign_num;
      TextView tvSignNum = rootView.findViewById(id);
      if (tvSignNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; reordering two TextViews would
      // still compile but would swap their fields.
      return new AdCloseModeActivityBinding((LinearLayout) rootView, flComment, flPay, flSign,
          binding_includeToolbar, tvCommentInfo, tvCommentTitle, tvFeedback, tvInfo, tvPrice,
          tvSignInfo, tvSignNum, tvTitle);
    }
    // getResourceName gives the package-qualified name, in the form package:id/tv_title, which is
    // clearer in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
