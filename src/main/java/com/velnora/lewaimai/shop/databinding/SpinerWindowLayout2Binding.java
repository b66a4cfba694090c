/*
 * Wraps the spiner_window_layout2 layout in a holder exposing its ListView. inflate creates the
 * tree from that layout, attaches it to a parent only on request, and calls bind, which locates
 * the ListView by R.id.listview and keeps it with the LinearLayout root.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class SpinerWindowLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  private SpinerWindowLayout2Binding(@NonNull LinearLayout rootView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinerWindowLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerWindowLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attaching false gives the root layout params that fit that
    // parent, while still returning the inflated root itself; attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.spiner_window_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerWindowLayout2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      return new SpinerWindowLayout2Binding((LinearLayout) rootView, listView);
    }
    // Reached only through the break, so id still holds R.id.listview; getResourceName turns it
    // into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
