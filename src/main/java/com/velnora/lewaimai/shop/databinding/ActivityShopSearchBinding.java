/*
 * Binds the activity_shop_search layout: a search input, a back control, a search area, a search
 * label and a pull-to-refresh result list under a LinearLayout root. inflate turns the layout
 * resource into views and hands the root to bind. bind resolves five children by ID in a fixed
 * order and builds the object only when all of them exist. There is no toolbar field, and
 * rootLayout is the only reference kept to the root.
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

public final class ActivityShopSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final EditText searchContentEdit;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout searchShopLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final PullToRefreshListView contentList;

  private ActivityShopSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchContentEdit, @NonNull LinearLayout backLayout,
      @NonNull LinearLayout searchShopLayout, @NonNull TextView searchText,
      @NonNull PullToRefreshListView contentList) {
    this.rootLayout = rootView;
    this.searchContentEdit = searchContentEdit;
    this.backLayout = backLayout;
    this.searchShopLayout = searchShopLayout;
    this.searchText = searchText;
    this.contentList = contentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root has no parent and the caller must attach it;
    // with true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_shop_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_search_content;
      EditText searchContentEdit = rootView.findViewById(id);
      if (searchContentEdit == null) {
        break missingId;
      }

      // The ID iv_back is bound as a LinearLayout, so the layout must declare that view as a
      // LinearLayout or a subclass, or this assignment throws ClassCastException.
      id = R.id.iv_back;
      LinearLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.ll_search_shop;
      LinearLayout searchShopLayout = rootView.findViewById(id);
      if (searchShopLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // The last lookup; if only xlv_content is missing, the four earlier views were found and
      // then discarded when the exception is thrown.
      id = R.id.xlv_content;
      PullToRefreshListView contentList = rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a LinearLayout fails with
      // ClassCastException after all five lookups succeed.
      return new ActivityShopSearchBinding((LinearLayout) rootView, searchContentEdit, backLayout,
          searchShopLayout, searchText, contentList);
    }
    // For example, a layout lacking tv_search yields a message ending in id/tv_search, since id
    // was last set to that value before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
