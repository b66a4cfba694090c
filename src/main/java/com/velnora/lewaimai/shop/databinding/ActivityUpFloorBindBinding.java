/*
 * Binds the activity_up_floor_bind layout, exposing its ListView and CustomToolbar as final fields
 * on top of a LinearLayout root. inflate builds the view tree and passes it to bind, which checks
 * lv_info and then toolbar and throws if either is absent.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityUpFloorBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvInfo;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityUpFloorBindBinding(@NonNull LinearLayout rootView, @NonNull ListView lvInfo,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.lvInfo = lvInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpFloorBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpFloorBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the addView below attaches when requested and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_up_floor_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpFloorBindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lv_info;
      ListView lvInfo = rootView.findViewById(id);
      if (lvInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. If lv_info and toolbar are both missing, the
      // error names lv_info, because it is checked first.
      return new ActivityUpFloorBindBinding((LinearLayout) rootView, lvInfo, toolbar);
    }
    // id holds whichever lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
