/*
 * Binds the fragment_wait_send layout to typed fields for its root and three children. Either
 * inflate overload builds the view tree and passes its root to bind. bind finds each required
 * child by id and returns a binding that holds them, or it throws with the name of the first id it
 * could not find. The root must be a LinearLayout, and because every field is final the binding
 * keeps the views found when bind ran.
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

public final class FragmentWaitSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRout;

  @NonNull
  public final TextView tvFloorType;

  @NonNull
  public final TextView tvListType;

  private FragmentWaitSendBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRout,
      @NonNull TextView tvFloorType, @NonNull TextView tvListType) {
    this.rootView = rootView;
    this.flRout = flRout;
    this.tvFloorType = tvFloorType;
    this.tvListType = tvListType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that has no parent and no layout params from a container, so the caller must
    // add getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply the root's layout params while the call still
    // returns the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_wait_send, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitSendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.fl_rout;
      FrameLayout flRout = (FrameLayout) rootView.findViewById(id);
      if (flRout == null) {
        break missingId;
      }

      id = R.id.tv_floor_type;
      TextView tvFloorType = (TextView) rootView.findViewById(id);
      if (tvFloorType == null) {
        break missingId;
      }

      id = R.id.tv_list_type;
      TextView tvListType = (TextView) rootView.findViewById(id);
      if (tvListType == null) {
        break missingId;
      }

      return new FragmentWaitSendBinding((LinearLayout) rootView, flRout, tvFloorType, tvListType);
    }
    // id still holds the lookup that returned null. getResourceName gives its full
    // package:type/name form, so a missing list view is reported with a name ending in
    // id/tv_list_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
