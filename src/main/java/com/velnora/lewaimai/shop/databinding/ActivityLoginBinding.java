/*
 * Binds the activity_login layout, whose root is a RelativeLayout, to eleven typed fields:
 * username and password inputs, the login button, the logo and xieyi images, the ll_xieyi row and
 * five text views. Both inflate overloads end in bind, which looks up all eleven ids. bind
 * constructs the binding only when every one is found.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same object that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView bottom;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView xieyiImage;

  @NonNull
  public final LinearLayout xieyiLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView forgetText;

  @NonNull
  public final TextView xieyiText;

  @NonNull
  public final TextView zhengceText;

  /**
   * Parameter names follow the layout ids while fields use other names; for example, btnLogin
   * becomes loginButton and etUsername becomes usernameInput. Since the constructor is private,
   * callers only ever see values that bind has already null-checked.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottom,
      @NonNull Button btnLogin, @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull ImageView ivLogo, @NonNull ImageView ivXieyi, @NonNull LinearLayout llXieyi,
      @NonNull TextView textview, @NonNull TextView tvForget, @NonNull TextView tvXieyi,
      @NonNull TextView tvZhengce) {
    this.root = rootView;
    this.bottom = bottom;
    this.loginButton = btnLogin;
    this.passwordInput = etPassword;
    this.usernameInput = etUsername;
    this.logoImage = ivLogo;
    this.xieyiImage = ivXieyi;
    this.xieyiLayout = llXieyi;
    this.textView = textview;
    this.forgetText = tvForget;
    this.xieyiText = tvXieyi;
    this.zhengceText = tvZhengce;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the
    // RelativeLayout's own layout_width and layout_height from the XML are dropped until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run in id order, from bottom and btn_login through to tv_zhengce, and stop at the
    // first null. For example, if both et_password and tv_forget were absent, id would hold
    // R.id.et_password at the break, and only et_password would be named.
    missingId: {
      id = R.id.bottom;
      TextView bottom = (TextView) rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = (Button) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      // findViewById searches rootView and its descendants; if the view with this id is not an
      // EditText, the cast throws a ClassCastException instead of the missing-view exception.
      EditText etPassword = (EditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = (EditText) rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_xieyi;
      ImageView ivXieyi = (ImageView) rootView.findViewById(id);
      if (ivXieyi == null) {
        break missingId;
      }

      id = R.id.ll_xieyi;
      LinearLayout llXieyi = (LinearLayout) rootView.findViewById(id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = (TextView) rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = (TextView) rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = (TextView) rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.tv_zhengce;
      TextView tvZhengce = (TextView) rootView.findViewById(id);
      if (tvZhengce == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeeded, and the cast needs the layout
      // root to be a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, bottom, btnLogin, etPassword,
          etUsername, ivLogo, ivXieyi, llXieyi, textview, tvForget, tvXieyi, tvZhengce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
