/*
 * Gives typed access to the operating statistics layout: two LinearLayout rows and a custom
 * toolbar under a LinearLayout root. inflate builds R.layout.activity_operate_sta and routes the
 * result through bind. bind accepts any already inflated tree. Only a tree containing all three
 * IDs yields an instance. Otherwise a NullPointerException reports the first one missing.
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

public final class ActivityOperateStaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClient;

  @NonNull
  public final LinearLayout llOrderByTime;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityOperateStaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClient,
      @NonNull LinearLayout llOrderByTime, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.llClient = llClient;
    this.llOrderByTime = llOrderByTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperateStaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperateStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout's own root for bind. Parent is used only for layout
    // parameters here and receives the view through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_operate_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperateStaBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ll_client;
      LinearLayout llClient = rootView.findViewById(id);
      if (llClient == null) {
        break missingId;
      }

      id = R.id.ll_order_by_time;
      LinearLayout llOrderByTime = rootView.findViewById(id);
      if (llOrderByTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so each ID may sit at any depth. The
      // root itself must be a LinearLayout for this cast to succeed.
      return new ActivityOperateStaBinding((LinearLayout) rootView, llClient, llOrderByTime,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
