/*
 * Binds the views of the activity_fadan_static_detail_info layout to five typed fields: a
 * ListView, a CustomToolbar, and three TextViews under the date, total number and total price ids.
 * The inflate overloads create the tree and hand its root to bind. bind finds all five children by
 * id and either returns a fully populated instance or throws a NullPointerException naming the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityFadanStaticDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by bind as R.id.list from this app's imported R class.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Called only from bind, after all five lookups have succeeded.
   */
  private ActivityFadanStaticDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ListView list, @NonNull CustomToolbar toolbar, @NonNull TextView tvDate,
      @NonNull TextView tvTotalNum, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvTotalNum = tvTotalNum;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFadanStaticDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFadanStaticDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root itself. Attaching happens
    // afterwards only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fadan_static_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFadanStaticDetailInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order; if both tv_date and tv_total_price are missing, only
    // tv_date is reported, because the first failing check breaks out.
    missingId: {
      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so bind throws ClassCastException for a root of any other
      // type.
      return new ActivityFadanStaticDetailInfoBinding((LinearLayout) rootView, list, toolbar,
          tvDate, tvTotalNum, tvTotalPrice);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
