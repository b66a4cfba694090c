/*
 * Binds the dialog_province_city layout, which has two WheelView pickers for province and city and
 * cancel and ok texts. inflate creates the views and calls bind, which resolves all four children
 * by id. The result either has every field set or a NullPointerException is thrown naming the
 * first id that was not found.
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

import com.wx.wheelview.widget.WheelView;
import com.velnora.lewaimai.shop.R;

public final class DialogProvinceCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cancelText comes from tv_cancel and okText from tv_ok, while the two WheelView fields keep
   * their id names wl_city and wl_province.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final WheelView wlCity;

  @NonNull
  public final WheelView wlProvince;

  private DialogProvinceCityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull WheelView wlCity, @NonNull WheelView wlProvince) {
    this.rootView = rootView;
    this.cancelText = tvCancel;
    this.okText = tvOk;
    this.wlCity = wlCity;
    this.wlProvince = wlProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProvinceCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProvinceCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; if attachToParent is true, the root
    // is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_province_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProvinceCityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The city wheel is looked up before the province wheel, so if both are missing the
      // exception names wl_city.
      id = R.id.wl_city;
      WheelView wlCity = rootView.findViewById(id);
      if (wlCity == null) {
        break missingId;
      }

      id = R.id.wl_province;
      WheelView wlProvince = rootView.findViewById(id);
      if (wlProvince == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException even though all four views were found.
      return new DialogProvinceCityBinding((LinearLayout) rootView, tvCancel, tvOk, wlCity,
          wlProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
