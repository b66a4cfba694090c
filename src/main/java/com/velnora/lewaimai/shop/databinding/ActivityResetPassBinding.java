/*
 * Holds references to the activity_reset_pass layout's two password EditTexts, their paired
 * ImageViews, a CustomToolbar and a confirm text. inflate creates the tree and passes it to bind.
 * bind looks up all six ids in order and either builds the binding or throws on the first one that
 * is missing.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityResetPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Two password fields from et_pass and et_re_pass, each paired with an ImageView (iv_pass,
   * iv_re_pass) declared below.
   */
  @NonNull
  public final EditText passEdit;

  @NonNull
  public final EditText rePassEdit;

  @NonNull
  public final ImageView passImage;

  @NonNull
  public final ImageView rePassImage;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView sureText;

  private ActivityResetPassBinding(@NonNull LinearLayout rootView, @NonNull EditText passEdit,
      @NonNull EditText rePassEdit, @NonNull ImageView passImage, @NonNull ImageView rePassImage,
      @NonNull CustomToolbar toolbar, @NonNull TextView sureText) {
    this.root = rootView;
    this.passEdit = passEdit;
    this.rePassEdit = rePassEdit;
    this.passImage = passImage;
    this.rePassImage = rePassImage;
    this.toolbar = toolbar;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the new root has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's root, not the parent, is returned; when
    // attaching is requested, the parent must be non-null for the add that follows.
    View root = inflater.inflate(R.layout.activity_reset_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPassBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id still naming the failed view. If iv_pass is absent, both
    // EditTexts have been found, and the exception names iv_pass without checking iv_re_pass,
    // toolbar or tv_sure.
    missingId: {
      id = R.id.et_pass;
      EditText passEdit = rootView.findViewById(id);
      if (passEdit == null) {
        break missingId;
      }

      id = R.id.et_re_pass;
      EditText rePassEdit = rootView.findViewById(id);
      if (rePassEdit == null) {
        break missingId;
      }

      id = R.id.iv_pass;
      ImageView passImage = rootView.findViewById(id);
      if (passImage == null) {
        break missingId;
      }

      id = R.id.iv_re_pass;
      ImageView rePassImage = rootView.findViewById(id);
      if (rePassImage == null) {
        break missingId;
      }

      // The view under toolbar is cast to CustomToolbar on assignment, so a plain view of another
      // class there raises ClassCastException.
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; it is cast only after all six children have been found.
      return new ActivityResetPassBinding((LinearLayout) rootView, passEdit, rePassEdit, passImage,
          rePassImage, toolbar, sureText);
    }
    // Reports the missing view by its full resource name and throws instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
