/*
 * Holds typed references to the views of the activity_checkout_record layout, so callers reach
 * them without repeated lookups. inflate builds the view tree from that layout and hands its root
 * to bind. bind looks up each of the twelve required child views by ID and passes them to the
 * private constructor. A binding is therefore created only when every required view exists and the
 * root is a LinearLayout; otherwise bind throws. The fields are final, so a binding keeps pointing
 * at the same views for its whole life.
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

public final class ActivityCheckoutRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout customLayout;

  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ListView recordList;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView day15Text;

  @NonNull
  public final TextView day30Text;

  @NonNull
  public final TextView day7Text;

  @NonNull
  public final TextView dayCustomText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView tipText;

  /**
   * Private, so bind is the only way to obtain an instance, and bind has already checked every
   * argument for null.
   */
  private ActivityCheckoutRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActivityCheckoutRecordCustom, @NonNull LinearLayout llDay,
      @NonNull LinearLayout llTitle, @NonNull ListView lvRecord, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvDay15, @NonNull TextView tvDay30, @NonNull TextView tvDay7,
      @NonNull TextView tvDayCustom, @NonNull TextView tvEndtime, @NonNull TextView tvStarttime,
      @NonNull TextView tvTip) {
    // Field names differ from the layout IDs, for example recordList takes the view found under
    // lv_record, so these assignments are the map between the two.
    this.root = rootView;
    this.customLayout = llActivityCheckoutRecordCustom;
    this.dayLayout = llDay;
    this.titleLayout = llTitle;
    this.recordList = lvRecord;
    this.toolbar = toolbar;
    this.day15Text = tvDay15;
    this.day30Text = tvDay30;
    this.day7Text = tvDay7;
    this.dayCustomText = tvDayCustom;
    this.endTimeText = tvEndtime;
    this.startTimeText = tvStarttime;
    this.tipText = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCheckoutRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a container
    // and stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because the inflater would otherwise return the parent rather
    // than the inflated root, and bind needs the root. Attaching is done by the addView below
    // instead, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_checkout_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    // If ll_day and tv_tip were both absent, ll_day would be reported, because it is checked
    // second and the block ends at the first failure.
    missingId: {
      id = R.id.ll_activity_checkout_record_custom;
      LinearLayout llActivityCheckoutRecordCustom = rootView.findViewById(id);
      if (llActivityCheckoutRecordCustom == null) {
        break missingId;
      }

      id = R.id.ll_day;
      LinearLayout llDay = rootView.findViewById(id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lv_record;
      ListView lvRecord = rootView.findViewById(id);
      if (lvRecord == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_day_15;
      TextView tvDay15 = rootView.findViewById(id);
      if (tvDay15 == null) {
        break missingId;
      }

      id = R.id.tv_day_30;
      TextView tvDay30 = rootView.findViewById(id);
      if (tvDay30 == null) {
        break missingId;
      }

      id = R.id.tv_day_7;
      TextView tvDay7 = rootView.findViewById(id);
      if (tvDay7 == null) {
        break missingId;
      }

      id = R.id.tv_day_custom;
      TextView tvDayCustom = rootView.findViewById(id);
      if (tvDayCustom == null) {
        break missingId;
      }

      id = R.id.tv_endtime;
      TextView tvEndtime = rootView.findViewById(id);
      if (tvEndtime == null) {
        break missingId;
      }

      id = R.id.tv_starttime;
      TextView tvStarttime = rootView.findViewById(id);
      if (tvStarttime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other kind of root ends in a
      // ClassCastException rather than the missing-view message.
      return new ActivityCheckoutRecordBinding((LinearLayout) rootView,
          llActivityCheckoutRecordCustom, llDay, llTitle, lvRecord, toolbar, tvDay15, tvDay30,
          tvDay7, tvDayCustom, tvEndtime, tvStarttime, tvTip);
    }
    // id still holds the ID whose lookup failed, because it is set before each lookup.
    // getResourceName turns that ID into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
