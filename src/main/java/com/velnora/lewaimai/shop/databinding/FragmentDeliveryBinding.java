/*
 * Wraps the root of the fragment_delivery layout as a FrameLayout without binding any child views;
 * inflate builds the tree, optionally adds it to parent, and bind checks and casts the root.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class FragmentDeliveryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentDeliveryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater returns the new root and not parent; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryBinding bind(@NonNull View rootView) {
    // Fails at once with the message rootView; a root that is not a FrameLayout fails the cast
    // below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDeliveryBinding((FrameLayout) rootView);
  }
}
