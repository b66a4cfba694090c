/*
 * Binds the item_select_delivery_group layout, whose RelativeLayout root holds a TextView and a
 * CheckBox. inflate builds the root and hands it to bind, and bind can also wrap an existing root.
 * bind finds both children by ID and throws, naming the ID, if either is absent, so a returned
 * object always has both fields set.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemSelectDeliveryGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView diliverymanName;

  /**
   * The ID tv_select_border resolves here to a CheckBox, while item_select_diliveryman uses the
   * same ID for an ImageView; each bind casts to the type its own layout declares.
   */
  @NonNull
  public final CheckBox selectBorder;

  private ItemSelectDeliveryGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView diliverymanName, @NonNull CheckBox selectBorder) {
    this.rootView = rootView;
    this.diliverymanName = diliverymanName;
    this.selectBorder = selectBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDeliveryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDeliveryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens separately so bind sees the item
    // root, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_delivery_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDeliveryGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_diliveryman_name;
      TextView diliverymanName = (TextView) rootView.findViewById(id);
      if (diliverymanName == null) {
        break missingId;
      }

      // Reached only after tv_diliveryman_name was found. id is overwritten, so a failure from
      // here on reports tv_select_border.
      id = R.id.tv_select_border;
      CheckBox selectBorder = (CheckBox) rootView.findViewById(id);
      if (selectBorder == null) {
        break missingId;
      }

      return new ItemSelectDeliveryGroupBinding((RelativeLayout) rootView, diliverymanName,
          selectBorder);
    }
    // id names whichever of the two lookups failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
