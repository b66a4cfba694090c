/*
 * Binds the list footer layout: a LinearLayout root containing a RelativeLayout content area, a
 * hint text view and a progress bar. inflate creates the tree from
 * R.layout.mmessagexlistview_footer and delegates to bind, while bind alone can wrap a tree
 * created elsewhere. bind succeeds only when all three ids resolve under the root.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class MmessagexlistviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mmessagexlistviewFooterContent;

  @NonNull
  public final TextView mmessagexlistviewFooterHintTextview;

  @NonNull
  public final ProgressBar mmessagexlistviewFooterProgressbar;

  private MmessagexlistviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mmessagexlistviewFooterContent,
      @NonNull TextView mmessagexlistviewFooterHintTextview,
      @NonNull ProgressBar mmessagexlistviewFooterProgressbar) {
    this.rootView = rootView;
    this.mmessagexlistviewFooterContent = mmessagexlistviewFooterContent;
    this.mmessagexlistviewFooterHintTextview = mmessagexlistviewFooterHintTextview;
    this.mmessagexlistviewFooterProgressbar = mmessagexlistviewFooterProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmessagexlistviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root gets no layout parameters from a
    // container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmessagexlistviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is split from inflation: false here, then addView on request, so a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.mmessagexlistview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmessagexlistviewFooterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so that a missing one can be reported.
    int id;
    // Lookups run content, hint text, progress bar; the first null jumps past the return, leaving
    // id on that entry for the message below.
    missingId: {
      id = R.id.mmessagexlistview_footer_content;
      RelativeLayout mmessagexlistviewFooterContent = rootView.findViewById(id);
      if (mmessagexlistviewFooterContent == null) {
        break missingId;
      }

      id = R.id.mmessagexlistview_footer_hint_textview;
      TextView mmessagexlistviewFooterHintTextview = rootView.findViewById(id);
      if (mmessagexlistviewFooterHintTextview == null) {
        break missingId;
      }

      id = R.id.mmessagexlistview_footer_progressbar;
      ProgressBar mmessagexlistviewFooterProgressbar = rootView.findViewById(id);
      if (mmessagexlistviewFooterProgressbar == null) {
        break missingId;
      }

      return new MmessagexlistviewFooterBinding((LinearLayout) rootView,
          mmessagexlistviewFooterContent, mmessagexlistviewFooterHintTextview,
          mmessagexlistviewFooterProgressbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text,
    // and throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
