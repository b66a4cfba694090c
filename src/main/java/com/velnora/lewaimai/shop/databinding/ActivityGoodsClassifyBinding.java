/*
 * Binds the activity_goods_classify layout, with a LinearLayout root, to a RecyclerView, a
 * SmartRefreshLayout, a toolbar, and an empty-state section. The empty-state section is wrapped in
 * its own EmptyNoViewBinding rather than held as a raw view. inflate builds the tree and delegates
 * to bind. bind resolves each id in order and throws NullPointerException naming the first one it
 * cannot find.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityGoodsClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a nested binding for the view at ll_empty, so callers reach that section's
   * children through it rather than through separate fields here.
   */
  @NonNull
  public final EmptyNoViewBinding llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * The constructor is private, so instances come only from bind after every required view,
   * including the nested binding, has been obtained.
   */
  private ActivityGoodsClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding llEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned. Any attaching happens by hand
    // below, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_goods_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsClassifyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id naming the first missing view in the
    // order ll_empty, recyclerView, smartRefreshLayout, toolbar.
    missingId: {
      id = R.id.ll_empty;
      // This lookup is typed as plain View because it is only handed to EmptyNoViewBinding.bind,
      // which does its own typed lookups.
      View llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any failure inside EmptyNoViewBinding.bind
      // surfaces from that call, ahead of checks on the other views here.
      EmptyNoViewBinding binding_llEmpty = EmptyNoViewBinding.bind(llEmpty);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityGoodsClassifyBinding((LinearLayout) rootView, binding_llEmpty, recyclerView,
          smartRefreshLayout, toolbar);
    }
    // This line runs only after a break; the stored id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
