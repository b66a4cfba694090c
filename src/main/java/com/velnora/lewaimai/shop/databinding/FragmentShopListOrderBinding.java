/*
 * Wraps the fragment_shop_list_order layout. The static inflate methods build the view tree, and
 * bind looks up four required child views by ID. It stores them in final fields of a new instance,
 * together with the LinearLayout root. A missing ID makes bind throw instead of returning a
 * binding with gaps.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public final class FragmentShopListOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTitle;

  /**
   * The list view arrives under the name of its layout ID, myxlistview, but is stored in the
   * listView field, so code reads it as binding.listView.
   */
  private FragmentShopListOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull PullToRefreshListView myxlistview, @NonNull TextView tvMenu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.listView = myxlistview;
    this.tvMenu = tvMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopListOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to build layout params, and it returns
    // the layout's own root, which bind needs. Adding the view afterwards keeps that root. A
    // caller passing true must also supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_list_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopListOrderBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that finds nothing breaks out of this labelled block and skips the return. id then
    // still holds the ID that failed: a layout without tv_title leaves id at R.id.tv_title.
    missingId: {
      id = R.id.iv_back;
      LinearLayout ivBack = (LinearLayout) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.myxlistview;
      PullToRefreshListView listView = (PullToRefreshListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = (TextView) rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This root cast needs the layout's top element to be a LinearLayout, or it throws
      // ClassCastException.
      return new FragmentShopListOrderBinding((LinearLayout) rootView, ivBack, listView, tvMenu,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
