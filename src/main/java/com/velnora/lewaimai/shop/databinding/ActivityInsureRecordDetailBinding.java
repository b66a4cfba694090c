/*
 * Binds the activity_insure_record_detail layout to eleven typed child views: one ImageView, three
 * LinearLayouts and seven TextViews. The inflate overloads create the tree and hand its root to
 * bind. bind checks every id before anything is built. The binding holds no state beyond these
 * final references, set once in the private constructor.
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

public final class ActivityInsureRecordDetailBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot. bind casts the incoming view to LinearLayout, so
   * any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFailed;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFailedReason;

  @NonNull
  public final TextView tvIdNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all eleven
   * lookups succeeded. Every public field is therefore non-null.
   */
  private ActivityInsureRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llFailed, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llSuccess, @NonNull TextView tvEndTime,
      @NonNull TextView tvFailedReason, @NonNull TextView tvIdNo, @NonNull TextView tvName,
      @NonNull TextView tvNo, @NonNull TextView tvRecord, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llFailed = llFailed;
    this.llRoot = llRoot;
    this.llSuccess = llSuccess;
    this.tvEndTime = tvEndTime;
    this.tvFailedReason = tvFailedReason;
    this.tvIdNo = tvIdNo;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvRecord = tvRecord;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsureRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the caller must add the
    // returned root to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsureRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater. With true, inflate would return
    // parent rather than the layout root. Attaching by hand below keeps root pointing at the
    // inflated layout for bind.
    View root = inflater.inflate(R.layout.activity_insure_record_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsureRecordDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id names it in the error.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several ids are missing only the first one in
      // this sequence is reported.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_failed;
      // findViewById's result is cast to the variable's type here. A view with this id that is not
      // a LinearLayout throws ClassCastException rather than breaking to the error below.
      LinearLayout llFailed = rootView.findViewById(id);
      if (llFailed == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = rootView.findViewById(id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_failed_reason;
      TextView tvFailedReason = rootView.findViewById(id);
      if (tvFailedReason == null) {
        break missingId;
      }

      id = R.id.tv_id_no;
      TextView tvIdNo = rootView.findViewById(id);
      if (tvIdNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups returned null.
      return new ActivityInsureRecordDetailBinding((LinearLayout) rootView, ivBack, llFailed,
          llRoot, llSuccess, tvEndTime, tvFailedReason, tvIdNo, tvName, tvNo, tvRecord,
          tvStartTime);
    }
    // id still holds the value set just before the failed lookup. If tv_name were missing, the
    // text would end with a name of the form package:id/tv_name. getResourceName itself throws
    // Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
