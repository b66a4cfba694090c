/*
 * Binds the activity_tongcheng_shop_classify layout, exposing its root, its toolbar and a
 * pull-to-refresh list. inflate creates the tree and hands the root to bind, which finds both
 * children in order and throws for the first one missing.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityTongchengShopClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final PullToRefreshListView xlvShopClassifyContent;

  private ActivityTongchengShopClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar toolbar, @NonNull PullToRefreshListView xlvShopClassifyContent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.xlvShopClassifyContent = xlvShopClassifyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTongchengShopClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTongchengShopClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tongcheng_shop_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTongchengShopClassifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id naming it; e.g. a layout with a toolbar but
    // no xlv_shop_classify_content leaves id at R.id.xlv_shop_classify_content.
    missingId: {
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.xlv_shop_classify_content;
      PullToRefreshListView xlvShopClassifyContent = rootView.findViewById(id);
      if (xlvShopClassifyContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException even
      // when both children were found.
      return new ActivityTongchengShopClassifyBinding((LinearLayout) rootView, toolbar,
          xlvShopClassifyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
