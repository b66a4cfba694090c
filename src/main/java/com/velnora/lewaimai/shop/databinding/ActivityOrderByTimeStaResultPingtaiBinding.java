/*
 * Gives typed access to the result layout of the order-by-time statistics: a content container, a
 * custom toolbar and six text views for shop name, statistics time, time, total orders, waimai
 * orders and percent. inflate builds R.layout.activity_order_by_time_sta_result_pingtai and passes
 * its root to bind, and bind can also wrap a tree inflated elsewhere. All eight lookups must
 * succeed before the private constructor stores the views, so no field is ever null. A missing ID
 * ends bind with a NullPointerException carrying that ID's resource name.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityOrderByTimeStaResultPingtaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatisTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalOrderNum;

  @NonNull
  public final TextView tvWaimaiOrder;

  private ActivityOrderByTimeStaResultPingtaiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvPercent, @NonNull TextView tvShopName,
      @NonNull TextView tvStatisTime, @NonNull TextView tvTime,
      @NonNull TextView tvTotalOrderNum, @NonNull TextView tvWaimaiOrder) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.toolbar = toolbar;
    this.tvPercent = tvPercent;
    this.tvShopName = tvShopName;
    this.tvStatisTime = tvStatisTime;
    this.tvTime = tvTime;
    this.tvTotalOrderNum = tvTotalOrderNum;
    this.tvWaimaiOrder = tvWaimaiOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderByTimeStaResultPingtaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout root's layout_* attributes only take effect once a
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderByTimeStaResultPingtaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than parent, which bind expects. Parent
    // supplies layout parameters, and addView attaches the view afterwards when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_by_time_sta_result_pingtai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderByTimeStaResultPingtaiBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_statis_time;
      TextView tvStatisTime = rootView.findViewById(id);
      if (tvStatisTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_order_num;
      TextView tvTotalOrderNum = rootView.findViewById(id);
      if (tvTotalOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_waimai_order;
      TextView tvWaimaiOrder = rootView.findViewById(id);
      if (tvWaimaiOrder == null) {
        break missingId;
      }

      // Lookups run in field order, from ll_content through tv_waimai_order. So with toolbar and
      // tv_percent both absent, the error names toolbar. R.id.toolbar resolves to the first match
      // under rootView in depth-first order. The root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ActivityOrderByTimeStaResultPingtaiBinding((LinearLayout) rootView, llContent,
          toolbar, tvPercent, tvShopName, tvStatisTime, tvTime, tvTotalOrderNum, tvWaimaiOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
