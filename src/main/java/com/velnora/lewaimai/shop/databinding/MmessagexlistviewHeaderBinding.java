/*
 * Binds the list header layout: a LinearLayout root with a RelativeLayout content area, a progress
 * bar and an inner LinearLayout for text. Both inflate overloads run bind on the new root, and
 * bind constructs the binding only after finding all three children, throwing otherwise.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class MmessagexlistviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mmessagexlistviewHeaderContent;

  @NonNull
  public final ProgressBar mmessagexlistviewHeaderProgressbar;

  @NonNull
  public final LinearLayout mmessagexlistviewHeaderText;

  private MmessagexlistviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mmessagexlistviewHeaderContent,
      @NonNull ProgressBar mmessagexlistviewHeaderProgressbar,
      @NonNull LinearLayout mmessagexlistviewHeaderText) {
    this.rootView = rootView;
    this.mmessagexlistviewHeaderContent = mmessagexlistviewHeaderContent;
    this.mmessagexlistviewHeaderProgressbar = mmessagexlistviewHeaderProgressbar;
    this.mmessagexlistviewHeaderText = mmessagexlistviewHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmessagexlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmessagexlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is only used for layout parameters here; the view is added
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mmessagexlistview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmessagexlistviewHeaderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so that a missing one can be reported.
    int id;
    missingId: {
      id = R.id.mmessagexlistview_header_content;
      RelativeLayout mmessagexlistviewHeaderContent = rootView.findViewById(id);
      if (mmessagexlistviewHeaderContent == null) {
        break missingId;
      }

      id = R.id.mmessagexlistview_header_progressbar;
      ProgressBar mmessagexlistviewHeaderProgressbar = rootView.findViewById(id);
      if (mmessagexlistviewHeaderProgressbar == null) {
        break missingId;
      }

      id = R.id.mmessagexlistview_header_text;
      // This field is typed LinearLayout, so a view with this id of another type fails with
      // ClassCastException at this assignment rather than being reported as missing.
      LinearLayout mmessagexlistviewHeaderText = rootView.findViewById(id);
      if (mmessagexlistviewHeaderText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all three
      // lookups have succeeded.
      return new MmessagexlistviewHeaderBinding((LinearLayout) rootView,
          mmessagexlistviewHeaderContent, mmessagexlistviewHeaderProgressbar,
          mmessagexlistviewHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
