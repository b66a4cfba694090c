/*
 * Maps the activity_group_shop_basci layout onto a toolbar and six text views. inflate builds the
 * hierarchy and bind resolves each id against it, throwing on the first absent id. The resulting
 * object exposes those views, plus the LinearLayout root through getRoot.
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

public final class ActivityGroupShopBasciBinding implements ViewBinding {
  /**
   * The root is kept private and handed out only through getRoot, the ViewBinding contract method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvFaren;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvType;

  /**
   * bind has already checked every argument for null, which is what the NonNull annotations
   * require.
   */
  private ActivityGroupShopBasciBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvAddress, @NonNull TextView tvArea,
      @NonNull TextView tvFaren, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvFaren = tvFaren;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupShopBasciBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupShopBasciBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching is left to the addView call below so that the
    // value passed on to bind is always this layout's root.
    View root = inflater.inflate(R.layout.activity_group_shop_basci, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupShopBasciBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from toolbar first to tv_type last. When several views are missing, only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_faren;
      TextView tvFaren = rootView.findViewById(id);
      if (tvFaren == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a LinearLayout; any other root
      // class makes it throw ClassCastException.
      return new ActivityGroupShopBasciBinding((LinearLayout) rootView, toolbar, tvAddress, tvArea,
          tvFaren, tvName, tvPhone, tvType);
    }
    // Reached only via break. The local String named missingId shares its name with the label,
    // which Java allows because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
