/*
 * Binds the activity_shop_comment layout, giving typed access to a back layout, a
 * TitlePopupWindow, a menu text view and a pull-to-refresh list. The inflate methods inflate the
 * layout and call bind, which resolves four ids under the root and builds the instance only when
 * all of them are present.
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
import com.velnora.lewaimai.shop.widget.TitlePopupWindow;

public final class ActivityShopCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout even though it is found under iv_back, so ImageView methods do not apply to it.
   */
  @NonNull
  public final LinearLayout backLayout;

  /**
   * Project widget found under shop_list_popup; bind casts that view to TitlePopupWindow, so the
   * layout must declare that class at that id.
   */
  @NonNull
  public final TitlePopupWindow shopListPopup;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final PullToRefreshListView contentList;

  private ActivityShopCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull TitlePopupWindow shopListPopup, @NonNull TextView tvMenu,
      @NonNull PullToRefreshListView xlvContent) {
    this.rootView = rootView;
    this.backLayout = ivBack;
    this.shopListPopup = shopListPopup;
    this.menuText = tvMenu;
    this.contentList = xlvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static ActivityShopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the value passed to bind.
    View root = inflater.inflate(R.layout.activity_shop_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopCommentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends in an exception naming it.
    int id;
    missingId: {
      id = R.id.iv_back;
      // Cast to LinearLayout to match backLayout's type; a view of another class under iv_back
      // fails here with ClassCastException.
      LinearLayout ivBack = (LinearLayout) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.shop_list_popup;
      TitlePopupWindow shopListPopup = (TitlePopupWindow) rootView.findViewById(id);
      if (shopListPopup == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = (TextView) rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.xlv_content;
      PullToRefreshListView xlvContent = (PullToRefreshListView) rootView.findViewById(id);
      if (xlvContent == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the root must be a LinearLayout for this cast
      // to pass.
      return new ActivityShopCommentBinding((LinearLayout) rootView, ivBack, shopListPopup, tvMenu,
          xlvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
