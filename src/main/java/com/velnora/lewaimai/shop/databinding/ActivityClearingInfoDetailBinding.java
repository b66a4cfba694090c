/*
 * Wraps the activity_clearing_info_detail layout. inflate builds the view tree and passes its root
 * to bind, which collects the eight required child views by ID and stores them in final public
 * fields. Calls run in a fixed order: inflate, then bind, then the private constructor. bind
 * throws instead of returning a partly filled binding when any of the views is absent.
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

public final class ActivityClearingInfoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView failedReasonText;

  @NonNull
  public final LinearLayout failedReasonLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView cardNoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView balanceText;

  private ActivityClearingInfoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView failedReason, @NonNull LinearLayout llFailedReason,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvCardNo, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvYue) {
    this.root = rootView;
    // Fields are named apart from their layout IDs; balanceText, for instance, receives the view
    // found under tv_yue, and failedReasonLayout the one under ll_failed_reason.
    this.failedReasonText = failedReason;
    this.failedReasonLayout = llFailedReason;
    this.toolbar = toolbar;
    this.cardNoText = tvCardNo;
    this.nameText = tvName;
    this.statusText = tvStatus;
    this.timeText = tvTime;
    this.balanceText = tvYue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityClearingInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, which leaves the
    // returned root outside any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearingInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, since it would then return the parent instead of the
    // root. The explicit addView is the one attach step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_clearing_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearingInfoDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    missingId: {
      // failed_reason is looked up first, so when it is missing it is the ID reported, even if
      // later views are missing too.
      id = R.id.failed_reason;
      TextView failedReason = rootView.findViewById(id);
      if (failedReason == null) {
        break missingId;
      }

      id = R.id.ll_failed_reason;
      LinearLayout llFailedReason = rootView.findViewById(id);
      if (llFailedReason == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = rootView.findViewById(id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_yue;
      TextView tvYue = rootView.findViewById(id);
      if (tvYue == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast then requires the root to be
      // a LinearLayout.
      return new ActivityClearingInfoDetailBinding((LinearLayout) rootView, failedReason,
          llFailedReason, toolbar, tvCardNo, tvName, tvStatus, tvTime, tvYue);
    }
    // Because id is assigned before each lookup, it names the view whose lookup broke out of the
    // labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
