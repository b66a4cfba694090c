/*
 * Holds typed references to the activity_delivery_manager layout: three LinearLayout rows with
 * delivery group list, delivery list and delivery location ids, plus a toolbar. The inflate
 * overloads produce the tree and hand it to bind, which resolves each child by id and fails fast
 * when any is absent. Because the constructor is private and called only after those checks, a
 * built instance always has all four fields set.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityDeliveryManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDeliveryGroupList;

  @NonNull
  public final LinearLayout llDeliveryList;

  @NonNull
  public final LinearLayout llDeliveryLocation;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityDeliveryManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDeliveryGroupList, @NonNull LinearLayout llDeliveryList,
      @NonNull LinearLayout llDeliveryLocation, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.llDeliveryGroupList = llDeliveryGroupList;
    this.llDeliveryList = llDeliveryList;
    this.llDeliveryLocation = llDeliveryLocation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because inflating with true would return the parent rather than
    // the new layout, which bind needs as its root.
    View root = inflater.inflate(R.layout.activity_delivery_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryManagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks to the error path; id is assigned
    // before each findViewById so it holds the view that was not found.
    missingId: {
      id = R.id.ll_delivery_group_list;
      LinearLayout llDeliveryGroupList = rootView.findViewById(id);
      if (llDeliveryGroupList == null) {
        break missingId;
      }

      id = R.id.ll_delivery_list;
      LinearLayout llDeliveryList = rootView.findViewById(id);
      if (llDeliveryList == null) {
        break missingId;
      }

      id = R.id.ll_delivery_location;
      LinearLayout llDeliveryLocation = rootView.findViewById(id);
      if (llDeliveryLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the cast assumes the layout's top
      // element is a LinearLayout.
      return new ActivityDeliveryManagerBinding((LinearLayout) rootView, llDeliveryGroupList,
          llDeliveryList, llDeliveryLocation, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
