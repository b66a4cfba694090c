/*
 * Binds the item_client_sta_result layout and holds its result date and total number text views.
 * Both inflate paths finish in bind, which throws a NullPointerException naming the missing id
 * instead of returning a partial binding.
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

/**
 * Fields are final and set once, so reading them costs no further findViewById searches.
 */
public final class ItemClientStaResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView resultDate;

  @NonNull
  public final TextView totalNum;

  private ItemClientStaResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvResultDate, @NonNull TextView tvTotalNum) {
    this.root = rootView;
    this.resultDate = tvResultDate;
    this.totalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemClientStaResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientStaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below yields the same tree as letting the inflater attach,
    // but the returned view stays the layout root rather than the parent, which bind needs for its
    // lookups and cast.
    View root = inflater.inflate(R.layout.item_client_sta_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientStaResultBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error names the missing one.
    int id;
    // The total number view is only searched for once the result date view has been found.
    missingId: {
      id = R.id.tv_result_date;
      TextView tvResultDate = rootView.findViewById(id);
      if (tvResultDate == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      return new ItemClientStaResultBinding((LinearLayout) rootView, tvResultDate, tvTotalNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
