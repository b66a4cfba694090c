/*
 * Binds the camera dialog layout: a LinearLayout root with a cancel button and two LinearLayouts,
 * selectPic and takePhoto, which are exposed as the choices' containers. inflate builds the views
 * and passes them to bind, or bind is called directly on an existing view. bind returns an
 * instance only if all three IDs are found under the root; otherwise it throws, naming the ID that
 * failed.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout selectPicLayout;

  @NonNull
  public final LinearLayout takePhotoLayout;

  private DialogCameraBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull LinearLayout selectPic, @NonNull LinearLayout takePhoto) {
    this.rootView = rootView;
    this.cancelButton = cancel;
    this.selectPicLayout = selectPic;
    this.takePhotoLayout = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching happens below, when requested, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // The IDs in this layout are cancel, selectPic and takePhoto, unlike the tv_ and bt_
      // prefixes in the other dialogs. The fields still use the Button and Layout suffixes: for
      // example, R.id.selectPic becomes selectPicLayout.
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.selectPic;
      LinearLayout selectPic = rootView.findViewById(id);
      if (selectPic == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      LinearLayout takePhoto = rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. Passing any other view type throws
      // ClassCastException.
      return new DialogCameraBinding((LinearLayout) rootView, cancel, selectPic, takePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
