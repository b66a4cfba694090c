/*
 * Gives typed access to the two text views of the item_else_info layout under a LinearLayout root.
 * The inflate methods create the view tree and pass it to bind. bind finds both views before
 * constructing the binding and throws a NullPointerException naming the first ID it cannot find.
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

public final class ItemElseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView infoNameText;

  @NonNull
  public final TextView infoValueText;

  private ItemElseInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfoName,
      @NonNull TextView tvInfoValue) {
    this.root = rootView;
    this.infoNameText = tvInfoName;
    this.infoValueText = tvInfoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemElseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment, so the root's
    // layout_* attributes get no parent-derived params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned root is always the inflated
    // view; the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_else_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElseInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // tv_info_name is checked first, so if both views are missing, only tv_info_name appears in
    // the exception.
    missingId: {
      id = R.id.tv_info_name;
      TextView tvInfoName = rootView.findViewById(id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tv_info_value;
      TextView tvInfoValue = rootView.findViewById(id);
      if (tvInfoValue == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new ItemElseInfoBinding((LinearLayout) rootView, tvInfoName, tvInfoValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
