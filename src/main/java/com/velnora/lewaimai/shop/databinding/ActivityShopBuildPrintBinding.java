/*
 * Binds the activity_shop_build_print layout. The inflate methods inflate it and hand the root to
 * bind, which finds ten views by id under that root and passes them to the private constructor.
 * The ll_empty entry is not stored as a view: bind wraps it with EmptyNoViewBinding.bind and keeps
 * that binding in emptyBinding, so callers reach those views through the nested binding. A
 * returned instance has no null fields, and the root must be a LinearLayout.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityShopBuildPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchInfoEdit;

  @NonNull
  public final ImageView closeSearchInfoImage;

  /**
   * Binding built from the view found under ll_empty; that view itself is not kept as a separate
   * field.
   */
  @NonNull
  public final EmptyNoViewBinding emptyBinding;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refresh container from the smartrefresh library, found under the smartRefreshLayout id.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView allPrintText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  /**
   * The llEmpty parameter carries the wrapped EmptyNoViewBinding, not the raw view.
   */
  private ActivityShopBuildPrintBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchInfo, @NonNull ImageView ivCloseSearchInfo,
      @NonNull EmptyNoViewBinding llEmpty, @NonNull LinearLayout llTime,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvAllPrint, @NonNull TextView tvCount,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.searchInfoEdit = etSearchInfo;
    this.closeSearchInfoImage = ivCloseSearchInfo;
    this.emptyBinding = llEmpty;
    this.timeLayout = llTime;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.allPrintText = tvAllPrint;
    this.countText = tvCount;
    this.timeText = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityShopBuildPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static ActivityShopBuildPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the value passed to bind, whatever
    // parent is given.
    View root = inflater.inflate(R.layout.activity_shop_build_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBuildPrintBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends in an exception naming it.
    int id;
    missingId: {
      id = R.id.et_search_info;
      EditText etSearchInfo = (EditText) rootView.findViewById(id);
      if (etSearchInfo == null) {
        break missingId;
      }

      id = R.id.iv_close_search_info;
      ImageView ivCloseSearchInfo = (ImageView) rootView.findViewById(id);
      if (ivCloseSearchInfo == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // Fetched as a plain View with no cast, because it is only handed on to
      // EmptyNoViewBinding.bind.
      View llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }
      // Runs only after the null check, so EmptyNoViewBinding.bind never receives null from here.
      // Any exception it raises leaves this method before the remaining lookups run.
      EmptyNoViewBinding binding_llEmpty = EmptyNoViewBinding.bind(llEmpty);

      id = R.id.ll_time;
      LinearLayout llTime = (LinearLayout) rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all_print;
      TextView tvAllPrint = (TextView) rootView.findViewById(id);
      if (tvAllPrint == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // All ten lookups succeeded; rootView is cast to LinearLayout here and fails with
      // ClassCastException for any other root class.
      return new ActivityShopBuildPrintBinding((LinearLayout) rootView, etSearchInfo,
          ivCloseSearchInfo, binding_llEmpty, llTime, recyclerView, smartRefreshLayout, toolbar,
          tvAllPrint, tvCount, tvTime);
    }
    // Turns the int id that failed into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
