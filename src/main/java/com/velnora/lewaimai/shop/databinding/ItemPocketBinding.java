/*
 * Binds the item_pocket layout: a TextView plus a view_line section wrapped by its own
 * HorizonalLineRightBinding. bind finds tv_pocket_name, then view_line, and hands view_line to
 * HorizonalLineRightBinding.bind. Callers therefore reach view_line through that wrapper in
 * viewLine rather than through a raw view.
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

public final class ItemPocketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPocketName;

  /**
   * Holds the wrapper returned for view_line, not the found View itself.
   */
  @NonNull
  public final HorizonalLineRightBinding viewLine;

  private ItemPocketBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPocketName,
      @NonNull HorizonalLineRightBinding viewLine) {
    this.rootView = rootView;
    this.tvPocketName = tvPocketName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pocket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPocketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_pocket_name;
      TextView tvPocketName = rootView.findViewById(id);
      if (tvPocketName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }
      // The nested bind runs only after view_line is found, so a missing view_line is reported by
      // this method under its own id.
      HorizonalLineRightBinding binding_viewLine = HorizonalLineRightBinding.bind(viewLine);

      return new ItemPocketBinding((LinearLayout) rootView, tvPocketName, binding_viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
