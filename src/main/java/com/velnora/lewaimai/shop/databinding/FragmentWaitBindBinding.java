/*
 * Gives typed access to the fragment_wait_bind layout: a LinearLayout root with a FrameLayout, a
 * LinearLayout and two TextViews inside. inflate creates the layout and defers to bind, which
 * resolves the four children by id before building the binding and throws if one is missing.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class FragmentWaitBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRout;

  @NonNull
  public final LinearLayout llSaoma;

  @NonNull
  public final TextView tvFloorType;

  @NonNull
  public final TextView tvListType;

  /**
   * Called only by bind after all four lookups succeed.
   */
  private FragmentWaitBindBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRout,
      @NonNull LinearLayout llSaoma, @NonNull TextView tvFloorType, @NonNull TextView tvListType) {
    this.rootView = rootView;
    this.flRout = flRout;
    this.llSaoma = llSaoma;
    this.tvFloorType = tvFloorType;
    this.tvListType = tvListType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater; the root is added below instead, so bind
    // is given the root and not the parent.
    View root = inflater.inflate(R.layout.fragment_wait_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitBindBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The first missing view in the order fl_rout, ll_saoma, tv_floor_type, tv_list_type ends the
    // block early and is the one named in the exception.
    missingId: {
      id = R.id.fl_rout;
      FrameLayout flRout = rootView.findViewById(id);
      if (flRout == null) {
        break missingId;
      }

      id = R.id.ll_saoma;
      LinearLayout llSaoma = rootView.findViewById(id);
      if (llSaoma == null) {
        break missingId;
      }

      id = R.id.tv_floor_type;
      TextView tvFloorType = rootView.findViewById(id);
      if (tvFloorType == null) {
        break missingId;
      }

      id = R.id.tv_list_type;
      TextView tvListType = rootView.findViewById(id);
      if (tvListType == null) {
        break missingId;
      }

      return new FragmentWaitBindBinding((LinearLayout) rootView, flRout, llSaoma, tvFloorType,
          tvListType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
