/*
 * Gives typed access to the views of the activity_account_man layout: a ListView, an ImageView and
 * two TextViews under a LinearLayout root, with no CustomToolbar among them. Both inflate
 * overloads end in bind, which finds each child by ID and either returns a complete binding or
 * throws.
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

public final class ActivityAccountManBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lv;

  @NonNull
  public final ImageView toolbarImgBack;

  @NonNull
  public final TextView toolbarTvMenu;

  @NonNull
  public final TextView toolbarTvTitle;

  private ActivityAccountManBinding(@NonNull LinearLayout rootView, @NonNull ListView lv,
      @NonNull ImageView toolbarImgBack, @NonNull TextView toolbarTvMenu,
      @NonNull TextView toolbarTvTitle) {
    this.rootView = rootView;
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
  public static ActivityAccountManBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root is returned; attachToParent true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_account_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The generic findViewById result is cast to the assigned type at this assignment. A view
      // with this ID that is not a ListView therefore fails here with ClassCastException instead
      // of yielding null.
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

      // Requires the view given to bind to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivityAccountManBinding((LinearLayout) rootView, lv, toolbarImgBack,
          toolbarTvMenu, toolbarTvTitle);
    }
    // Only a break gets here, so id is the first missing ID. With toolbar_tv_menu and
    // toolbar_tv_title both absent, toolbar_tv_menu is named because it is checked third.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
