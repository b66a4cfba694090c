/*
 * Binds the group-shop search layout: a nested empty-state binding, a search EditText, two
 * LinearLayouts, a pull-to-refresh list and a TextView, all under a LinearLayout root. inflate
 * builds the tree detached, optionally adds it to the parent, and passes it to bind. bind checks
 * each id in a fixed order and stops at the first one not found, throwing a NullPointerException
 * that names it. Otherwise every field is set once through the private constructor.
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

public final class ActivitySearchGroupShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyNoGroupBinding empty;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout searchShop;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final TextView searchText;

  /**
   * Parameter names follow the layout ids while the fields use other names; for example,
   * etSearchContent is stored as searchInput and myxlistview as listView.
   */
  private ActivitySearchGroupShopBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoGroupBinding empty, @NonNull EditText etSearchContent,
      @NonNull LinearLayout ivBack, @NonNull LinearLayout llSearchShop,
      @NonNull PullToRefreshListView myxlistview, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.empty = empty;
    this.searchInput = etSearchContent;
    this.back = ivBack;
    this.searchShop = llSearchShop;
    this.listView = myxlistview;
    this.searchText = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchGroupShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGroupShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here, and it must be non-null when attachToParent is
    // true because addView is called on it.
    View root = inflater.inflate(R.layout.activity_search_group_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGroupShopBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the resource name of the last looked-up id.
    int id;
    missingId: {
      // Because id is reassigned before each lookup, a break leaves it holding the id of the view
      // that was absent. For example, if iv_back is not found, the message ends in the resource
      // name for iv_back and the later ids are never checked.
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      EmptyNoGroupBinding binding_empty = EmptyNoGroupBinding.bind(empty);

      id = R.id.et_search_content;
      EditText etSearchContent = rootView.findViewById(id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search_shop;
      LinearLayout llSearchShop = rootView.findViewById(id);
      if (llSearchShop == null) {
        break missingId;
      }

      id = R.id.myxlistview;
      PullToRefreshListView myxlistview = rootView.findViewById(id);
      if (myxlistview == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivitySearchGroupShopBinding((LinearLayout) rootView, binding_empty,
          etSearchContent, ivBack, llSearchShop, myxlistview, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
