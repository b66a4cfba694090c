/*
 * Holds typed references into an inflated activity_tongcheng_shop tree: a pull-to-refresh list,
 * two text views and several linear layouts, plus the root exposed a second time as mainLayout.
 * inflate builds the tree and delegates to bind, which can also be called on an existing tree.
 * bind resolves the children in a fixed order and either returns a complete binding or throws for
 * the first id it cannot find.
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

public final class ActivityTongchengShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final LinearLayout llAddShop;

  @NonNull
  public final LinearLayout llSearchShop;

  @NonNull
  public final LinearLayout llShopClassify;

  @NonNull
  public final LinearLayout llType;

  /**
   * Same object as rootView: bind assigns the cast root instead of searching for it, so this
   * reference can never be reported missing.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final PullToRefreshListView xlvContent;

  private ActivityTongchengShopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull LinearLayout llAddShop, @NonNull LinearLayout llSearchShop,
      @NonNull LinearLayout llShopClassify, @NonNull LinearLayout llType,
      @NonNull LinearLayout mainLayout, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull PullToRefreshListView xlvContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAddShop = llAddShop;
    this.llSearchShop = llSearchShop;
    this.llShopClassify = llShopClassify;
    this.llType = llType;
    this.mainLayout = mainLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.xlvContent = xlvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTongchengShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTongchengShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens through addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tongcheng_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTongchengShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the constructor to the error below; e.g. if ll_type is missing,
    // the four earlier lookups succeed, id is left at R.id.ll_type and that name appears in the
    // message.
    missingId: {
      id = R.id.iv_back;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_add_shop;
      LinearLayout llAddShop = rootView.findViewById(id);
      if (llAddShop == null) {
        break missingId;
      }

      id = R.id.ll_search_shop;
      LinearLayout llSearchShop = rootView.findViewById(id);
      if (llSearchShop == null) {
        break missingId;
      }

      id = R.id.ll_shop_classify;
      LinearLayout llShopClassify = rootView.findViewById(id);
      if (llShopClassify == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps its previous value; the cast requires the root to be a
      // LinearLayout, otherwise ClassCastException is thrown instead of the missing-id error.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.xlv_content;
      PullToRefreshListView xlvContent = rootView.findViewById(id);
      if (xlvContent == null) {
        break missingId;
      }

      return new ActivityTongchengShopBinding((LinearLayout) rootView, ivBack, llAddShop,
          llSearchShop, llShopClassify, llType, mainLayout, tv1, tv2, xlvContent);
    }
    // Converts the failing id to its resource name for the message; only the first absent view in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
