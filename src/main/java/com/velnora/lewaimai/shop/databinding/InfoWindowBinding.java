/*
 * Binds the info_window layout: a LinearLayout root with one TextView under info_window_name.
 * inflate builds the view tree and passes it to bind. bind returns the binding if the TextView is
 * found, and otherwise throws a NullPointerException with that id's resource name.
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

public final class InfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoWindowName;

  private InfoWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView infoWindowName) {
    this.rootView = rootView;
    this.infoWindowName = infoWindowName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root that the caller must place in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.info_window_name;
      TextView infoWindowName = (TextView) rootView.findViewById(id);
      if (infoWindowName == null) {
        break missingId;
      }

      // The cast of the root assumes the layout's top element is a LinearLayout.
      return new InfoWindowBinding((LinearLayout) rootView, infoWindowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
