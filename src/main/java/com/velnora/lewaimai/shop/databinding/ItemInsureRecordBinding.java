/*
 * Gives typed access to a View named jiange and three TextViews (tv_start, tv_end, tv_status)
 * inside the item_insure_record layout, whose root must be a LinearLayout. inflate creates the
 * tree and optionally attaches it. bind then resolves the four children in order and either builds
 * the holder or throws a NullPointerException naming the first absent ID.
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

public final class ItemInsureRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget class for this ID.
   */
  @NonNull
  public final View jiange;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStatus;

  private ItemInsureRecordBinding(@NonNull LinearLayout rootView, @NonNull View jiange,
      @NonNull TextView tvEnd, @NonNull TextView tvStart, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.jiange = jiange;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_insure_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsureRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jiange;
      View jiange = rootView.findViewById(id);
      if (jiange == null) {
        break missingId;
      }

      id = R.id.tv_end;
      // The generic result of findViewById is inferred as TextView here. A view with this ID that
      // is not a TextView raises ClassCastException at this assignment rather than yielding null.
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Arguments follow the constructor's order (jiange, tvEnd, tvStart, tvStatus). Three are
      // TextViews, so swapping them would still compile but wire the wrong views.
      return new ItemInsureRecordBinding((LinearLayout) rootView, jiange, tvEnd, tvStart, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
