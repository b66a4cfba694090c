/*
 * Holds typed references to the views of the toolbar layout, a LinearLayout root with two image
 * views and two text views. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated tree straight to bind. bind
 * resolves each child id once and throws at the first one it cannot find, so a constructed binding
 * has all four fields set.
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

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toolbarImgBack;

  @NonNull
  public final ImageView toolbarImgMenu;

  @NonNull
  public final TextView toolbarTvMenu;

  @NonNull
  public final TextView toolbarTvTitle;

  private LayoutToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView toolbarImgBack,
      @NonNull ImageView toolbarImgMenu, @NonNull TextView toolbarTvMenu,
      @NonNull TextView toolbarTvTitle) {
    this.rootView = rootView;
    this.toolbarImgBack = toolbarImgBack;
    this.toolbarImgMenu = toolbarImgMenu;
    this.toolbarTvMenu = toolbarTvMenu;
    this.toolbarTvTitle = toolbarTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // parameters; attaching is done separately by addView, which needs a non-null parent when
    // attachToParent is true, otherwise a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so that a missing one can be reported.
    int id;
    // A lookup that returns null leaves this labelled block early with id still holding that
    // lookup's id; ids are tried in the order back image, menu image, menu text, title, so only
    // the first missing one is reported.
    missingId: {
      id = R.id.toolbar_img_back;
      ImageView toolbarImgBack = rootView.findViewById(id);
      if (toolbarImgBack == null) {
        break missingId;
      }

      id = R.id.toolbar_img_menu;
      ImageView toolbarImgMenu = rootView.findViewById(id);
      if (toolbarImgMenu == null) {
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

      // The root must itself be a LinearLayout; any other type makes this cast throw
      // ClassCastException.
      return new LayoutToolbarBinding((LinearLayout) rootView, toolbarImgBack, toolbarImgMenu,
          toolbarTvMenu, toolbarTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
