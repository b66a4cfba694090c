/*
 * Binds the image-selection layout: a send TextView and a GridView under a LinearLayout root.
 * inflate creates the tree detached, adds it to parent when asked, then delegates to bind. bind
 * finds both views in order or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ActivitySelectimgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final GridView gridView;

  /**
   * activity_selectimg_send is stored as sendButton and noScrollgridview as gridView; each is
   * assigned once here, as the fields are final.
   */
  private ActivitySelectimgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activitySelectimgSend, @NonNull GridView noScrollgridview) {
    this.rootView = rootView;
    this.sendButton = activitySelectimgSend;
    this.gridView = noScrollgridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_selectimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectimgBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the resource name of the last looked-up id.
    int id;
    missingId: {
      id = R.id.activity_selectimg_send;
      TextView activitySelectimgSend = rootView.findViewById(id);
      if (activitySelectimgSend == null) {
        break missingId;
      }

      // This is reached only when the send view was found; if noScrollgridview is then absent, id
      // still holds R.id.noScrollgridview, which the message reports.
      id = R.id.noScrollgridview;
      GridView noScrollgridview = rootView.findViewById(id);
      if (noScrollgridview == null) {
        break missingId;
      }

      return new ActivitySelectimgBinding((LinearLayout) rootView, activitySelectimgSend,
          noScrollgridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
