/*
 * Binds the activity_camera2 layout, which holds a camera preview, a crop image view, and three
 * groups of controls: option buttons, crop edge views and result buttons. inflate builds the tree
 * and hands the root to bind. bind looks up fifteen required children one by one and stops at the
 * first missing id, so the private constructor only runs when all fifteen are present. The holder
 * binds the same ids and types as ActivityCameraBinding, but reads them from a different layout
 * file. The fields are final once set.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.mycamera.camera.CameraPreview;
import com.velnora.lewaimai.shop.util.mycamera.cropper.CropImageView;

public final class ActivityCamera2Binding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to RelativeLayout, so the layout's top element
   * has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Custom preview view found by id camera_preview; bind returns it unchanged, and any camera
   * start or stop is left to the caller.
   */
  @NonNull
  public final CameraPreview cameraPreview;

  @NonNull
  public final CropImageView cropImageView;

  /**
   * Filled from fl_camera_option; like the other fields, its name differs from the layout id, so
   * match fields to ids through the assignments in bind and the constructor.
   */
  @NonNull
  public final FrameLayout cameraOptionLayout;

  /**
   * The six ImageView fields map to iv_camera_close, _crop, _flash, _result_cancel, _result_ok and
   * _take, in that order of lookup.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView cropButton;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView resultCancelButton;

  @NonNull
  public final ImageView resultOkButton;

  @NonNull
  public final ImageView takeButton;

  /**
   * The three LinearLayout groups come from ll_camera_crop_container, ll_camera_option and
   * ll_camera_result.
   */
  @NonNull
  public final LinearLayout cropContainer;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final LinearLayout resultContainer;

  /**
   * Unlike the left and top crop views, this one is typed TextView, so the view under
   * view_camera_crop_bottom must be a TextView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView cropBottomView;

  @NonNull
  public final View cropLeftView;

  @NonNull
  public final View cropTopView;

  /**
   * Parameters follow the lookup order in bind one for one; adding a view means adding a field, a
   * parameter, a lookup step and an argument in matching positions.
   */
  private ActivityCamera2Binding(@NonNull RelativeLayout rootView,
      @NonNull CameraPreview cameraPreview, @NonNull CropImageView cropImageView,
      @NonNull FrameLayout flCameraOption, @NonNull ImageView ivCameraClose,
      @NonNull ImageView ivCameraCrop, @NonNull ImageView ivCameraFlash,
      @NonNull ImageView ivCameraResultCancel, @NonNull ImageView ivCameraResultOk,
      @NonNull ImageView ivCameraTake, @NonNull LinearLayout llCameraCropContainer,
      @NonNull LinearLayout llCameraOption, @NonNull LinearLayout llCameraResult,
      @NonNull TextView viewCameraCropBottom, @NonNull View viewCameraCropLeft,
      @NonNull View viewCameraCropTop) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.cropImageView = cropImageView;
    this.cameraOptionLayout = flCameraOption;
    this.closeButton = ivCameraClose;
    this.cropButton = ivCameraCrop;
    this.flashButton = ivCameraFlash;
    this.resultCancelButton = ivCameraResultCancel;
    this.resultOkButton = ivCameraResultOk;
    this.takeButton = ivCameraTake;
    this.cropContainer = llCameraCropContainer;
    this.optionContainer = llCameraOption;
    this.resultContainer = llCameraResult;
    this.cropBottomView = viewCameraCropBottom;
    this.cropLeftView = viewCameraCropLeft;
    this.cropTopView = viewCameraCropTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is added only by the explicit branch below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_camera2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamera2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is updated before each findViewById, so when a break leaves the block it still names the
    // view that failed; if cameraPreview is found but crop_image_view is not, the exception
    // reports crop_image_view.
    missingId: {
      id = R.id.camera_preview;
      CameraPreview cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.fl_camera_option;
      FrameLayout flCameraOption = rootView.findViewById(id);
      if (flCameraOption == null) {
        break missingId;
      }

      id = R.id.iv_camera_close;
      ImageView ivCameraClose = rootView.findViewById(id);
      if (ivCameraClose == null) {
        break missingId;
      }

      id = R.id.iv_camera_crop;
      ImageView ivCameraCrop = rootView.findViewById(id);
      if (ivCameraCrop == null) {
        break missingId;
      }

      id = R.id.iv_camera_flash;
      ImageView ivCameraFlash = rootView.findViewById(id);
      if (ivCameraFlash == null) {
        break missingId;
      }

      id = R.id.iv_camera_result_cancel;
      ImageView ivCameraResultCancel = rootView.findViewById(id);
      if (ivCameraResultCancel == null) {
        break missingId;
      }

      id = R.id.iv_camera_result_ok;
      ImageView ivCameraResultOk = rootView.findViewById(id);
      if (ivCameraResultOk == null) {
        break missingId;
      }

      id = R.id.iv_camera_take;
      ImageView ivCameraTake = rootView.findViewById(id);
      if (ivCameraTake == null) {
        break missingId;
      }

      id = R.id.ll_camera_crop_container;
      LinearLayout llCameraCropContainer = rootView.findViewById(id);
      if (llCameraCropContainer == null) {
        break missingId;
      }

      id = R.id.ll_camera_option;
      LinearLayout llCameraOption = rootView.findViewById(id);
      if (llCameraOption == null) {
        break missingId;
      }

      id = R.id.ll_camera_result;
      LinearLayout llCameraResult = rootView.findViewById(id);
      if (llCameraResult == null) {
        break missingId;
      }

      id = R.id.view_camera_crop_bottom;
      // findViewById infers the target type here, so a plain View under this id fails the TextView
      // assignment instead of producing null.
      TextView viewCameraCropBottom = rootView.findViewById(id);
      if (viewCameraCropBottom == null) {
        break missingId;
      }

      id = R.id.view_camera_crop_left;
      View viewCameraCropLeft = rootView.findViewById(id);
      if (viewCameraCropLeft == null) {
        break missingId;
      }

      id = R.id.view_camera_crop_top;
      View viewCameraCropTop = rootView.findViewById(id);
      if (viewCameraCropTop == null) {
        break missingId;
      }

      // Each view reached here is non-null, which keeps the @NonNull annotations on the fields
      // true.
      return new ActivityCamera2Binding((RelativeLayout) rootView, cameraPreview, cropImageView,
          flCameraOption, ivCameraClose, ivCameraCrop, ivCameraFlash, ivCameraResultCancel,
          ivCameraResultOk, ivCameraTake, llCameraCropContainer, llCameraOption, llCameraResult,
          viewCameraCropBottom, viewCameraCropLeft, viewCameraCropTop);
    }
    // Turns the numeric id into its full resource name for the message; this runs only after a
    // break, never on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
