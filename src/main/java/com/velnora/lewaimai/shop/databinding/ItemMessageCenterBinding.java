/*
 * Wraps one inflated item_message_center layout and holds final references to its root and three
 * required child views, so callers reach them without repeated lookups. Both inflate overloads end
 * in bind, which looks up each child by id under the root and either builds the binding or throws
 * an exception that names the first absent id. The constructor is private, so bind is the only way
 * to get an instance, and each reference comes from the one view tree passed to it.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pointImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  private ItemMessageCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView point,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pointImage = point;
    this.dateText = tvDate;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated layout's own root. The parent only
    // supplies layout params here, and attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.item_message_center, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id that was looked up last, so after a break it names the first absent
    // view. For example, if point is found but tv_date is not, the exception names tv_date.
    missingId: {
      id = R.id.point;
      ImageView point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMessageCenterBinding((LinearLayout) rootView, point, tvDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
