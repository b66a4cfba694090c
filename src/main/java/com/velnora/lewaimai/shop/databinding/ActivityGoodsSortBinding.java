/*
 * Wraps the activity_goods_sort layout in six typed fields: a ListView, a RecyclerView, a
 * SmartRefreshLayout, two TextViews and a LinearLayout. inflate builds the tree and passes its
 * root to bind. bind looks up each child by ID and builds the binding through the private
 * constructor only when none is missing. Otherwise it throws a NullPointerException naming the
 * first absent ID.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnora.lewaimai.shop.R;

public final class ActivityGoodsSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final ListView classifyList;

  /**
   * recyclerList and refreshLayout are bound from the camel-case IDs recyclerView and
   * smartRefreshLayout, not from IDs matching these field names.
   */
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView sortText;

  /**
   * saveText and sortText are both TextViews, so swapping those two arguments would compile yet
   * bind each field to the other's view.
   */
  private ActivityGoodsSortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backButton, @NonNull ListView classifyList,
      @NonNull RecyclerView recyclerList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView saveText, @NonNull TextView sortText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.classifyList = classifyList;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.saveText = saveText;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than parent, which bind needs; parent still
    // supplies layout parameters, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goods_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSortBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its resource name.
    int id;
    // Lookups run in ID-name order, iv_back first; if recyclerView and smartRefreshLayout are both
    // absent, only recyclerView is reported.
    missingId: {
      id = R.id.iv_back;
      LinearLayout backButton = (LinearLayout) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.lv_classify;
      ListView classifyList = (ListView) rootView.findViewById(id);
      if (classifyList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerList = (RecyclerView) rootView.findViewById(id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The cast ties this ID to a SmartRefreshLayout; a different widget with this ID throws
      // ClassCastException instead of the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = (TextView) rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView sortText = (TextView) rootView.findViewById(id);
      if (sortText == null) {
        break missingId;
      }

      return new ActivityGoodsSortBinding((LinearLayout) rootView, backButton, classifyList,
          recyclerList, refreshLayout, saveText, sortText);
    }
    // id still holds the value set just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
