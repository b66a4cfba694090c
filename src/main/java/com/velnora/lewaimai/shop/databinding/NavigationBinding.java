/*
 * Binds the navigation bar layout: a RelativeLayout root with a back area that is a LinearLayout
 * and two text views. inflate feeds the new root to bind, which resolves the three ids in turn and
 * throws on the first missing one.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class NavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTitle;

  private NavigationBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull TextView tvMenu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvMenu = tvMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout parameters apply, then attaches only on
    // request; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so that a missing one can be reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      // ivBack is typed LinearLayout, so an iv_back view of any other type throws
      // ClassCastException here instead of being reported missing.
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new NavigationBinding((RelativeLayout) rootView, ivBack, tvMenu, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
