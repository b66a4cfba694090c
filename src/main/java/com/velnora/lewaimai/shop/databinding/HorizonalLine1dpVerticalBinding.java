/*
 * Wraps the horizonal_line_1dp_vertical layout and keeps its root as a plain View; no children are
 * looked up. inflate builds the view and hands it to bind, which wraps it after a null check.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class HorizonalLine1dpVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HorizonalLine1dpVerticalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizonalLine1dpVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizonalLine1dpVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here, and the layout's own root is returned.
    // Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.horizonal_line_1dp_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizonalLine1dpVerticalBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so this explicit test turns a null rootView into an
    // error that names it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HorizonalLine1dpVerticalBinding(rootView);
  }
}
