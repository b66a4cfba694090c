/*
 * Ties the activity_group_scan layout to typed fields for its toolbar, its shop-choosing and
 * select rows, a select icon and three text views. inflate produces the tree from the layout and
 * delegates to bind. bind checks eight ids in a fixed order and builds the holder only when all
 * are present, so every public field is non-null after construction.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityGroupScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llChooseShop;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvSure;

  /**
   * Private constructor whose only caller is bind, so the fields are assigned once, after all
   * lookups succeed.
   */
  private ActivityGroupScanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llChooseShop, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llSelect, @NonNull CustomToolbar toolbar, @NonNull TextView tv1,
      @NonNull TextView tvShop, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llChooseShop = llChooseShop;
    this.llInfo = llInfo;
    this.llSelect = llSelect;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvShop = tvShop;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the root unparented and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to true, inflate would return the parent instead of the layout root, and
    // bind would then search the wrong view. Attaching is therefore left to addView.
    View root = inflater.inflate(R.layout.activity_group_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupScanBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips to the error path below with id still set to the failed lookup.
    // Reaching the return means no lookup broke out.
    missingId: {
      id = R.id.iv_select;
      // If a view is found under this id but is of another class, this assignment throws
      // ClassCastException rather than breaking out.
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_choose_shop;
      LinearLayout llChooseShop = rootView.findViewById(id);
      if (llChooseShop == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActivityGroupScanBinding((LinearLayout) rootView, ivSelect, llChooseShop, llInfo,
          llSelect, toolbar, tv1, tvShop, tvSure);
    }
    // getResourceName turns the int id into a package:type/entry string. For example, when only
    // tv_sure is missing the result is <package>:id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
