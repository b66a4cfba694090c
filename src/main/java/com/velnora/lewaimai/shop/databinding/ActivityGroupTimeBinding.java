/*
 * Gives typed access to nine views of the activity_group_time layout: four LinearLayouts, four
 * TextViews and the toolbar. inflate builds the tree and hands its root to bind. bind finds each
 * ID in a fixed order and builds the binding only if none is missing. Otherwise it throws
 * NullPointerException naming the first absent ID.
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

public final class ActivityGroupTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * time1Layout through weekLayout hold the views with IDs ll_time1, ll_time2, ll_time3 and
   * ll_week, and time1Text through weekText hold tv_time1 through tv_week.
   */
  @NonNull
  public final LinearLayout time1Layout;

  @NonNull
  public final LinearLayout time2Layout;

  @NonNull
  public final LinearLayout time3Layout;

  @NonNull
  public final LinearLayout weekLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView time1Text;

  @NonNull
  public final TextView time2Text;

  @NonNull
  public final TextView time3Text;

  @NonNull
  public final TextView weekText;

  /**
   * Only bind calls this, passing views already found in the same order as the parameters.
   */
  private ActivityGroupTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTime1, @NonNull LinearLayout llTime2,
      @NonNull LinearLayout llTime3, @NonNull LinearLayout llWeek,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvTime1, @NonNull TextView tvTime2,
      @NonNull TextView tvTime3, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.time1Layout = llTime1;
    this.time2Layout = llTime2;
    this.time3Layout = llTime3;
    this.weekLayout = llWeek;
    this.toolbar = toolbar;
    this.time1Text = tvTime1;
    this.time2Text = tvTime2;
    this.time3Text = tvTime3;
    this.weekText = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated root as the return value, so bind gets the layout's
    // own top view.
    View root = inflater.inflate(R.layout.activity_group_time, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it by this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupTimeBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // All four LinearLayouts are checked before the toolbar and TextViews. If ll_week and tv_time1
    // are both missing, the break happens at ll_week and that is the ID reported.
    missingId: {
      id = R.id.ll_time1;
      // If a view with this ID exists but is not a LinearLayout, the cast throws
      // ClassCastException before the null check.
      LinearLayout llTime1 = (LinearLayout) rootView.findViewById(id);
      if (llTime1 == null) {
        break missingId;
      }

      id = R.id.ll_time2;
      LinearLayout llTime2 = (LinearLayout) rootView.findViewById(id);
      if (llTime2 == null) {
        break missingId;
      }

      id = R.id.ll_time3;
      LinearLayout llTime3 = (LinearLayout) rootView.findViewById(id);
      if (llTime3 == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = (LinearLayout) rootView.findViewById(id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = (TextView) rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = (TextView) rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time3;
      TextView tvTime3 = (TextView) rootView.findViewById(id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = (TextView) rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // bind also requires rootView itself to be a LinearLayout, checked only by this cast after
      // all lookups pass.
      return new ActivityGroupTimeBinding((LinearLayout) rootView, llTime1, llTime2, llTime3,
          llWeek, toolbar, tvTime1, tvTime2, tvTime3, tvWeek);
    }
    // Turns the failed numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
