/*
 * Binds the activity_mycount layout, whose LinearLayout root contains an ImageView, three
 * LinearLayouts, a CustomToolbar and two TextViews. bind resolves these seven views by id in a
 * fixed order and throws NullPointerException naming the first one not found. The inflate
 * overloads inflate the layout and then call bind. The resulting object holds the views in public
 * final fields set once, and getRoot returns the root for display.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityMycountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMycountPhone;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvLoginUsername;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only bind creates instances, so every field refers to a view that was found in the tree.
   */
  private ActivityMycountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMycountPhone,
      @NonNull LinearLayout llClick, @NonNull LinearLayout llDelete, @NonNull LinearLayout llPhone,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvLoginUsername,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivMycountPhone = ivMycountPhone;
    this.llClick = llClick;
    this.llDelete = llDelete;
    this.llPhone = llPhone;
    this.toolbar = toolbar;
    this.tvLoginUsername = tvLoginUsername;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMycountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMycountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; the parent is consulted only
    // for layout parameters.
    View root = inflater.inflate(R.layout.activity_mycount, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMycountBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_mycount_phone;
      // Searches rootView and its descendants; a different view class under this id throws
      // ClassCastException on assignment.
      ImageView ivMycountPhone = rootView.findViewById(id);
      if (ivMycountPhone == null) {
        break missingId;
      }

      id = R.id.ll_click;
      LinearLayout llClick = rootView.findViewById(id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_login_username;
      TextView tvLoginUsername = rootView.findViewById(id);
      if (tvLoginUsername == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only after all seven views were found; the cast requires a LinearLayout root.
      return new ActivityMycountBinding((LinearLayout) rootView, ivMycountPhone, llClick, llDelete,
          llPhone, toolbar, tvLoginUsername, tvPhone);
    }
    // For example, when only tv_phone is missing, id still holds R.id.tv_phone here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
