/*
 * Holds typed references to the views of the register_activity layout, so callers reach them
 * without searching by ID. Both inflate overloads build the view tree from that layout and hand
 * its root to bind. bind finds each required view under the root, wraps the toolbar include in its
 * own ToolbarIncludeBinding, and passes everything to the private constructor. The root must be a
 * LinearLayout because bind casts it. If any required view is absent, bind throws a
 * NullPointerException naming that view's resource ID, so no half-filled instance is ever
 * returned.
 */
package com.elmelix.txunlu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.txunlu.R;

public final class RegisterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imgPrivate;

  /**
   * This is not a view but a nested binding built from the view with ID include_toolbar; its
   * titleBar field gives the toolbar itself.
   */
  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvHidePwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvShowPwd;

  @NonNull
  public final TextView tvUser;

  private RegisterActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull EditText etName, @NonNull EditText etPwd, @NonNull ImageView imgPrivate,
      @NonNull ToolbarIncludeBinding includeToolbar, @NonNull View line,
      @NonNull TextView tvHidePwd, @NonNull TextView tvLogin, @NonNull TextView tvPrivate,
      @NonNull TextView tvRegister, @NonNull TextView tvShowPwd, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.container = container;
    this.etName = etName;
    this.etPwd = etPwd;
    this.imgPrivate = imgPrivate;
    this.includeToolbar = includeToolbar;
    this.line = line;
    this.tvHidePwd = tvHidePwd;
    this.tvLogin = tvLogin;
    this.tvPrivate = tvPrivate;
    this.tvRegister = tvRegister;
    this.tvShowPwd = tvShowPwd;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only takes layout params from parent and does not attach.
    // The addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // break missingId leaves the block with id still set to the view just sought, which skips the
    // return and reaches the throw. For example, if container is found but et_name is not, id
    // equals R.id.et_name when the break fires, the message names that resource, and later views
    // go unchecked.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(R.id.et_pwd);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.img_private;
      ImageView imgPrivate = rootView.findViewById(R.id.img_private);
      if (imgPrivate == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = rootView.findViewById(R.id.include_toolbar);
      if (includeToolbar == null) {
        break missingId;
      }
      // ToolbarIncludeBinding.bind casts this view to TitleBar. The include_toolbar ID must
      // therefore sit on a TitleBar, or a ClassCastException is thrown here before the remaining
      // lookups.
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_hide_pwd;
      TextView tvHidePwd = rootView.findViewById(R.id.tv_hide_pwd);
      if (tvHidePwd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = rootView.findViewById(R.id.tv_private);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(R.id.tv_register);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_show_pwd;
      TextView tvShowPwd = rootView.findViewById(R.id.tv_show_pwd);
      if (tvShowPwd == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(R.id.tv_user);
      if (tvUser == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout. The found views may be the root or
      // any descendant, since findViewById also checks the view it is called on.
      return new RegisterActivityBinding((LinearLayout) rootView, container, etName, etPwd,
          imgPrivate, binding_includeToolbar, line, tvHidePwd, tvLogin, tvPrivate, tvRegister,
          tvShowPwd, tvUser);
    }
    // getResourceName turns the numeric ID into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
