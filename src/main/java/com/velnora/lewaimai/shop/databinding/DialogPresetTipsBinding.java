/*
 * Binds the dialog_preset_tips layout, which has an outer ll_outside area, an inner ll_tips area,
 * and close and show-course texts. inflate creates the views and passes them to bind, which finds
 * all four children by id. bind either returns a binding whose fields are all non-null or throws
 * with the name of the first id it could not find.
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

public final class DialogPresetTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * closeText comes from tv_close and showCourseText from tv_show_course, while the two
   * LinearLayout fields keep the names of their ids.
   */
  @NonNull
  public final TextView closeText;

  @NonNull
  public final LinearLayout llOutside;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView showCourseText;

  private DialogPresetTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOutside,
      @NonNull LinearLayout llTips, @NonNull TextView tvClose, @NonNull TextView tvShowCourse) {
    this.rootView = rootView;
    this.llOutside = llOutside;
    this.llTips = llTips;
    this.closeText = tvClose;
    this.showCourseText = tvShowCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPresetTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPresetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with false for attaching; when attachToParent
    // is true the root is added by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_preset_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPresetTipsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // ll_outside is checked first, so if the layout lacks both it and tv_close, only ll_outside
      // appears in the exception message.
      id = R.id.ll_outside;
      LinearLayout llOutside = rootView.findViewById(id);
      if (llOutside == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_show_course;
      TextView tvShowCourse = rootView.findViewById(id);
      if (tvShowCourse == null) {
        break missingId;
      }

      return new DialogPresetTipsBinding((LinearLayout) rootView, llOutside, llTips, tvClose,
          tvShowCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
