/*
 * Binds the activity_shop_stock_up layout: a toolbar, a time row with its label, a RecyclerView, a
 * SmartRefreshLayout and an empty-state section. bind finds each child by ID in order. The
 * empty-state child is located first and then passed to EmptyNoViewBinding.bind, so this binding
 * holds a nested binding for that section rather than its views. Any required ID not found stops
 * binding with a NullPointerException that names it.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityShopStockUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * A nested binding built from the ll_empty child rather than a view of this layout.
   */
  @NonNull
  public final EmptyNoViewBinding emptyBinding;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView timeText;

  private ActivityShopStockUpBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding emptyBinding, @NonNull LinearLayout timeLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomToolbar toolbar, @NonNull TextView timeText) {
    this.rootLayout = rootView;
    this.emptyBinding = emptyBinding;
    this.timeLayout = timeLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityShopStockUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopStockUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_shop_stock_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopStockUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_empty;
      // Looked up as a plain View because only its presence is checked here; the typed views
      // inside it are left to EmptyNoViewBinding.bind.
      View llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }
      // Called only after the null check, so EmptyNoViewBinding.bind never gets a null root from
      // here; anything it throws propagates out of this bind because nothing catches it.
      EmptyNoViewBinding emptyBinding = EmptyNoViewBinding.bind(llEmpty);

      id = R.id.ll_time;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // RecyclerView and SmartRefreshLayout are checked separately, so either can be absent and is
      // reported on its own.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups and the nested bind have succeeded.
      return new ActivityShopStockUpBinding((LinearLayout) rootView, emptyBinding, timeLayout,
          recyclerView, refreshLayout, toolbar, timeText);
    }
    // For example, a missing smartRefreshLayout gives a message ending in id/smartRefreshLayout,
    // because id was set to it just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
