/*
 * Wraps the horizonal_line_1dp layout and keeps its root as a plain View; no children are looked
 * up. inflate builds the view and passes it to bind, which wraps it after a null check.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class HorizonalLine1dpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HorizonalLine1dpBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizonalLine1dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizonalLine1dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here, and the layout's root is returned. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.horizonal_line_1dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizonalLine1dpBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null rootView is caught here and
    // fails with a message that names it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HorizonalLine1dpBinding(rootView);
  }
}
