/*
 * Wraps an inflated shop-name row: the inflate methods load its layout, and bind looks up the
 * single tv_name TextView under the LinearLayout root, throwing if it is absent.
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

public final class ItemShopNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvName;

  private ItemShopNameBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.root = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemShopNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false keeps the returned view the row root. The row is
    // attached to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopNameBinding bind(@NonNull View rootView) {
    // On the first missing child view, throws with its resource name.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Succeeds only if rootView is a LinearLayout; any other root type throws ClassCastException
      // even when tv_name was found.
      return new ItemShopNameBinding((LinearLayout) rootView, tvName);
    }
    // Only the break reaches this line, so id is R.id.tv_name. getResourceName turns it into the
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
