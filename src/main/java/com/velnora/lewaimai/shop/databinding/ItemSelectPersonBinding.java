/*
 * Binds the item_select_person layout, giving typed access to its LinearLayout root and its single
 * TextView, found by ID tv_person. The inflate overloads build the root and pass it to bind, which
 * can also wrap a root inflated elsewhere and throws if the TextView is absent.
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

public final class ItemSelectPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView person;

  private ItemSelectPersonBinding(@NonNull LinearLayout rootView, @NonNull TextView person) {
    this.rootView = rootView;
    this.person = person;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachment is done separately so bind gets the
    // item root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPersonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_person;
      TextView person = (TextView) rootView.findViewById(id);
      if (person == null) {
        break missingId;
      }

      // Reached only when tv_person was found; the root must be a LinearLayout or the cast throws.
      return new ItemSelectPersonBinding((LinearLayout) rootView, person);
    }
    // With a single lookup, id here is always R.id.tv_person.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
