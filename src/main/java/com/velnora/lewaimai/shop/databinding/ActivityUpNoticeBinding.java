/*
 * Binds the activity_up_notice layout, giving typed access to a CheckBox, two LinearLayouts, the
 * CustomToolbar and a TextView under a LinearLayout root. Both inflate methods end in bind, and
 * bind is the only caller of the private constructor, so every instance holds all five views. A
 * layout lacking any of them fails in bind with a NullPointerException carrying the missing id's
 * resource name.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityUpNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under cb_tuisong must be a CheckBox, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CheckBox cbTuisong;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvNotification;

  private ActivityUpNoticeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbTuisong,
      @NonNull LinearLayout llNotice, @NonNull LinearLayout llNotification,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.cbTuisong = cbTuisong;
    this.llNotice = llNotice;
    this.llNotification = llNotification;
    this.toolbar = toolbar;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_up_notice, parent, false);
    // Only when attachToParent is true is the view added, after inflating with attach false. A
    // null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so if several views are absent the error names the first. For
    // example, a layout missing both ll_notice and toolbar reports ll_notice.
    missingId: {
      id = R.id.cb_tuisong;
      CheckBox cbTuisong = rootView.findViewById(id);
      if (cbTuisong == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      LinearLayout llNotification = rootView.findViewById(id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityUpNoticeBinding((LinearLayout) rootView, cbTuisong, llNotice,
          llNotification, toolbar, tvNotification);
    }
    // id still holds the failed lookup's id, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
