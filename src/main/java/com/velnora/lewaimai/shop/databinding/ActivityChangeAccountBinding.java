/*
 * Binds the activity_change_account layout to typed fields. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up five required children by ID in a fixed order
 * and hands them to the private constructor. bind can also be called directly on an existing view
 * tree.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ActivityChangeAccountBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final ListView lv;

  @NonNull
  public final ImageView toolbarImgBack;

  @NonNull
  public final TextView toolbarTvMenu;

  @NonNull
  public final TextView toolbarTvTitle;

  private ActivityChangeAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOther, @NonNull ListView lv, @NonNull ImageView toolbarImgBack,
      @NonNull TextView toolbarTvMenu, @NonNull TextView toolbarTvTitle) {
    this.rootView = rootView;
    this.llOther = llOther;
    this.lv = lv;
    this.toolbarImgBack = toolbarImgBack;
    this.toolbarTvMenu = toolbarTvMenu;
    this.toolbarTvTitle = toolbarTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without generated layout params, so its layout_
    // attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block. The constructor is skipped and the
    // later IDs are never searched.
    missingId: {
      id = R.id.ll_other;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.toolbar_img_back;
      ImageView toolbarImgBack = rootView.findViewById(id);
      if (toolbarImgBack == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_menu;
      TextView toolbarTvMenu = rootView.findViewById(id);
      if (toolbarTvMenu == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_title;
      TextView toolbarTvTitle = rootView.findViewById(id);
      if (toolbarTvTitle == null) {
        break missingId;
      }

      // Only reached when every required view was found. If the root is not a LinearLayout, the
      // cast throws ClassCastException.
      return new ActivityChangeAccountBinding((LinearLayout) rootView, llOther, lv, toolbarImgBack,
          toolbarTvMenu, toolbarTvTitle);
    }
    // If ll_other is the first absent view, id still holds R.id.ll_other. The message then ends in
    // ":id/ll_other".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
