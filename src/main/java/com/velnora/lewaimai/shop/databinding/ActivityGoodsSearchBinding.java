/*
 * Wraps the activity_goods_search layout. inflate builds the tree and passes its root to bind,
 * which finds five child views by ID in a fixed order and builds the binding only when all of them
 * are present. The first missing one aborts with a NullPointerException naming its ID, so every
 * public field of a returned instance is non-null.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public final class ActivityGoodsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from iv_back but typed LinearLayout, so that ID must sit on a LinearLayout, or the cast
   * in bind fails.
   */
  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final PullToRefreshListView contentList;

  @NonNull
  public final EditText searchContentEdit;

  @NonNull
  public final LinearLayout searchShopLayout;

  @NonNull
  public final TextView searchText;

  private ActivityGoodsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backButton, @NonNull PullToRefreshListView contentList,
      @NonNull EditText searchContentEdit, @NonNull LinearLayout searchShopLayout,
      @NonNull TextView searchText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentList = contentList;
    this.searchContentEdit = searchContentEdit;
    this.searchShopLayout = searchShopLayout;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of parent, while parent still shapes the
    // root's layout parameters; attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_goods_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSearchBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its resource name.
    int id;
    // The search field is looked up first, so a layout missing both et_search_content and iv_back
    // reports only et_search_content.
    missingId: {
      id = R.id.et_search_content;
      EditText searchContentEdit = (EditText) rootView.findViewById(id);
      if (searchContentEdit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout backButton = (LinearLayout) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_search_shop;
      LinearLayout searchShopLayout = (LinearLayout) rootView.findViewById(id);
      if (searchShopLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = (TextView) rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.xlv_content;
      PullToRefreshListView contentList = (PullToRefreshListView) rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other top-level type makes this cast throw
      // ClassCastException instead of the missing-view error.
      return new ActivityGoodsSearchBinding((LinearLayout) rootView, backButton, contentList,
          searchContentEdit, searchShopLayout, searchText);
    }
    // Reached only after a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
