/*
 * Binds the item_pop_date layout: two TextViews and a WheelView from the com.contrarywind library,
 * under a LinearLayout root. inflate creates the tree and passes it to bind, which resolves
 * tv_close, tv_confirm and wheel_time in that order and then builds the binding. A missing child
 * stops the lookup and raises a NullPointerException naming it.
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

import com.contrarywind.view.WheelView;
import com.velnora.lewaimai.shop.R;

public final class ItemPopDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Because findViewById has a generic return type, the found view is assigned straight to
   * WheelView. If the wheel_time id belongs to another view class, bind fails with
   * ClassCastException at that assignment.
   */
  @NonNull
  public final WheelView wheelTime;

  private ItemPopDateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvConfirm, @NonNull WheelView wheelTime) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.wheelTime = wheelTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_date, parent, false);
    // attachToParent true requires a non-null parent. The root is added after inflation, so the
    // inflate call still returns the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_time;
      WheelView wheelTime = rootView.findViewById(id);
      if (wheelTime == null) {
        break missingId;
      }

      return new ItemPopDateBinding((LinearLayout) rootView, tvClose, tvConfirm, wheelTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
