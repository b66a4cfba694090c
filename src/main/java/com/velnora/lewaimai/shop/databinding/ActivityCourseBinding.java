/*
 * Binds the activity_course layout: a LinearLayout root with a progress bar, a toolbar and a
 * WebView. inflate creates the tree and passes its root to bind. bind resolves the three children
 * in order and builds the instance only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final WebView wv1;

  /**
   * Private; the only caller is bind, which has already rejected null views.
   */
  private ActivityCourseBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbView,
      @NonNull CustomToolbar toolbar, @NonNull WebView wv1) {
    this.rootView = rootView;
    this.pbView = pbView;
    this.toolbar = toolbar;
    this.wv1 = wv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams. Attaching happens on the next line, if requested, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.pb_view;
      ProgressBar pbView = rootView.findViewById(id);
      if (pbView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout id is wv_1 while the field is wv1. This lookup is what links them.
      id = R.id.wv_1;
      WebView wv1 = rootView.findViewById(id);
      if (wv1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though all three
      // children were found.
      return new ActivityCourseBinding((LinearLayout) rootView, pbView, toolbar, wv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
