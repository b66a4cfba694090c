/*
 * Wraps the title_popupwindow layout, a LinearLayout root holding an ImageView and a TextView.
 * inflate builds the tree and calls bind, which looks up R.id.iv_title then R.id.tv_title and
 * returns a holder only when both exist.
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

public final class TitlePopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleText;

  private TitlePopupwindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView titleIcon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleIcon = titleIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlePopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlePopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; false returns the inflated root, attached by
    // hand below when requested.
    View root = inflater.inflate(R.layout.title_popupwindow, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlePopupwindowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If both views are absent, the exception names iv_title because it is checked first.
      id = R.id.iv_title;
      ImageView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new TitlePopupwindowBinding((LinearLayout) rootView, titleIcon, titleText);
    }
    // id still holds the failed lookup's ID, rendered by getResourceName as package:type/entry
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
