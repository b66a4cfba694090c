/*
 * Wraps the horizonal_line_right layout and keeps its root as a plain View; no children are looked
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

public final class HorizonalLineRightBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HorizonalLineRightBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizonalLineRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizonalLineRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params, and the layout's root is returned. Attaching below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.horizonal_line_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizonalLineRightBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null rootView is caught here with a message that
    // names it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HorizonalLineRightBinding(rootView);
  }
}
