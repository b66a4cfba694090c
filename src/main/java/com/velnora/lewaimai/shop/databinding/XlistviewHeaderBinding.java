/*
 * Binds the xlistview_header layout: a LinearLayout root containing an arrow ImageView, a
 * RelativeLayout content area, a hint TextView, a ProgressBar, a LinearLayout text block and a
 * time TextView. bind resolves all six under the xlistview_header_* ids in a fixed order and stops
 * at the first one that is absent. The constructor then maps each view to a shorter field name.
 * Callers inflate once and keep the binding to reach these views without further lookups.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class XlistviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView timeTv;

  /**
   * Arguments are matched by position, so bind's constructor call must keep the order arrow,
   * content, hint, progress bar, text, time.
   */
  private XlistviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView xlistviewHeaderArrow, @NonNull RelativeLayout xlistviewHeaderContent,
      @NonNull TextView xlistviewHeaderHintTextview,
      @NonNull ProgressBar xlistviewHeaderProgressbar, @NonNull LinearLayout xlistviewHeaderText,
      @NonNull TextView xlistviewHeaderTime) {
    this.rootView = rootView;
    this.arrowView = xlistviewHeaderArrow;
    this.contentLayout = xlistviewHeaderContent;
    this.hintTextView = xlistviewHeaderHintTextview;
    this.progressBar = xlistviewHeaderProgressbar;
    this.textLayout = xlistviewHeaderText;
    this.timeTv = xlistviewHeaderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but with the parent's layout params; attachToParent true then adds the
    // root via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xlistview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XlistviewHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported in the exception.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both the arrow and time views are missing,
      // id is still xlistview_header_arrow when the break jumps, so the message names the arrow.
      id = R.id.xlistview_header_arrow;
      ImageView xlistviewHeaderArrow = rootView.findViewById(id);
      if (xlistviewHeaderArrow == null) {
        break missingId;
      }

      id = R.id.xlistview_header_content;
      RelativeLayout xlistviewHeaderContent = rootView.findViewById(id);
      if (xlistviewHeaderContent == null) {
        break missingId;
      }

      id = R.id.xlistview_header_hint_textview;
      TextView xlistviewHeaderHintTextview = rootView.findViewById(id);
      if (xlistviewHeaderHintTextview == null) {
        break missingId;
      }

      id = R.id.xlistview_header_progressbar;
      ProgressBar xlistviewHeaderProgressbar = rootView.findViewById(id);
      if (xlistviewHeaderProgressbar == null) {
        break missingId;
      }

      id = R.id.xlistview_header_text;
      // Typed as LinearLayout: if the view under this id is some other type, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      LinearLayout xlistviewHeaderText = rootView.findViewById(id);
      if (xlistviewHeaderText == null) {
        break missingId;
      }

      id = R.id.xlistview_header_time;
      TextView xlistviewHeaderTime = rootView.findViewById(id);
      if (xlistviewHeaderTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, even after all
      // six children are found.
      return new XlistviewHeaderBinding((LinearLayout) rootView, xlistviewHeaderArrow,
          xlistviewHeaderContent, xlistviewHeaderHintTextview, xlistviewHeaderProgressbar,
          xlistviewHeaderText, xlistviewHeaderTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
