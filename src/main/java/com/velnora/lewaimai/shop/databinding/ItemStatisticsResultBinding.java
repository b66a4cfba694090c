/*
 * Wraps an inflated statistics-result row with a LinearLayout root, three TextViews and a plain
 * View exposed as separator. The TextViews hold the fail count, the date and the success count.
 * Inflate loads the row and passes it to bind, which looks up the four children by ID and builds
 * the object only when all four are present.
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

public final class ItemStatisticsResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvFailNum;

  @NonNull
  public final TextView tvResultDate;

  @NonNull
  public final TextView tvSuccessNum;

  /**
   * Found through R.id.view1 and typed as View, so any widget with that ID is accepted.
   */
  @NonNull
  public final View separator;

  private ItemStatisticsResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFailNum, @NonNull TextView tvResultDate,
      @NonNull TextView tvSuccessNum, @NonNull View view1) {
    this.root = rootView;
    this.tvFailNum = tvFailNum;
    this.tvResultDate = tvResultDate;
    this.tvSuccessNum = tvSuccessNum;
    this.separator = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStatisticsResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; false makes the call return the row root for
    // bind.
    View root = inflater.inflate(R.layout.item_statistics_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsResultBinding bind(@NonNull View rootView) {
    // On the first missing child view, throws with its resource name.
    int id;
    // Lookups stop at the first null. If tv_fail_num and tv_result_date exist but tv_success_num
    // does not, view1 is never looked up and the message names tv_success_num.
    missingId: {
      id = R.id.tv_fail_num;
      TextView tvFailNum = rootView.findViewById(id);
      if (tvFailNum == null) {
        break missingId;
      }

      id = R.id.tv_result_date;
      TextView tvResultDate = rootView.findViewById(id);
      if (tvResultDate == null) {
        break missingId;
      }

      id = R.id.tv_success_num;
      TextView tvSuccessNum = rootView.findViewById(id);
      if (tvSuccessNum == null) {
        break missingId;
      }

      id = R.id.view1;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemStatisticsResultBinding((LinearLayout) rootView, tvFailNum, tvResultDate,
          tvSuccessNum, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
