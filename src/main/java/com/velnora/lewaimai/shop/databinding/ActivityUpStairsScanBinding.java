/*
 * Binds the views of the activity_up_stairs_scan layout: a back button, a status bar, a ScanView,
 * an APTextureView and a text view, all inside a FrameLayout root. inflate creates the tree and
 * passes it to bind. bind resolves the five ids in order and constructs the object only if all of
 * them are found. This layout has no empty-view sub-binding, so every field is a plain view.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.custom.widget.APTextureView;
import com.velnora.lewaimai.shop.util.custom.widget.ScanView;

/**
 * getRoot returns a FrameLayout here, unlike the LinearLayout roots of the other bindings.
 */
public final class ActivityUpStairsScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the back id and typed as ImageButton, so the view in the layout must be that class
   * or a subclass.
   */
  @NonNull
  public final ImageButton backButton;

  /**
   * Despite the rl_status id, the lookup expects a LinearLayout.
   */
  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final ScanView scanView;

  @NonNull
  public final APTextureView surfaceView;

  @NonNull
  public final TextView bindText;

  /**
   * Private; bind calls it only after all five lookups have returned non-null.
   */
  private ActivityUpStairsScanBinding(@NonNull FrameLayout rootView, @NonNull ImageButton back,
      @NonNull LinearLayout rlStatus, @NonNull ScanView scanView,
      @NonNull APTextureView surfaceView, @NonNull TextView tvBind) {
    this.rootView = rootView;
    this.backButton = back;
    this.statusLayout = rlStatus;
    this.scanView = scanView;
    this.surfaceView = surfaceView;
    this.bindText = tvBind;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpStairsScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpStairsScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_up_stairs_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpStairsScanBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds the id being searched, which is then reported.
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rl_status;
      LinearLayout rlStatus = rootView.findViewById(id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ScanView scanView = rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.surface_view;
      // The found view is assigned straight to APTextureView, so a view of another class under
      // surface_view fails at run time.
      APTextureView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ActivityUpStairsScanBinding((FrameLayout) rootView, back, rlStatus, scanView,
          surfaceView, tvBind);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
