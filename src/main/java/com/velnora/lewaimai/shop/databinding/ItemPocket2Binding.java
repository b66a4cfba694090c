/*
 * Binds the item_pocket2 layout, a LinearLayout root with a single TextView, tv_pocket_name. Both
 * inflate overloads end in bind, which looks the TextView up once and fails fast if it is absent.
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

public final class ItemPocket2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPocketName;

  private ItemPocket2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvPocketName) {
    this.rootView = rootView;
    this.tvPocketName = tvPocketName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPocket2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes from the XML are not applied until a container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPocket2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pocket2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPocket2Binding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, reaching the code after this block always means tv_pocket_name was not
    // found, and the message names it.
    missingId: {
      id = R.id.tv_pocket_name;
      TextView tvPocketName = rootView.findViewById(id);
      if (tvPocketName == null) {
        break missingId;
      }

      return new ItemPocket2Binding((LinearLayout) rootView, tvPocketName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
