/*
 * Wraps the activity_goods_subclassify layout, whose LinearLayout root contains a CustomToolbar
 * and a PullToRefreshListView. inflate builds the tree and hands its root to bind. bind requires
 * both views and otherwise throws a NullPointerException naming the first missing ID.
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

public final class ActivityGoodsSubclassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView contentList;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Both views arrive already checked non-null by bind, the only caller of this private
   * constructor.
   */
  private ActivityGoodsSubclassifyBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView contentList, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsSubclassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSubclassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here; with attachToParent true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_goods_subclassify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSubclassifyBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its resource name.
    int id;
    // toolbar is checked first, so if both views are absent the error names toolbar.
    missingId: {
      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.xlv_content;
      PullToRefreshListView contentList = (PullToRefreshListView) rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given something other than a
      // LinearLayout.
      return new ActivityGoodsSubclassifyBinding((LinearLayout) rootView, contentList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
