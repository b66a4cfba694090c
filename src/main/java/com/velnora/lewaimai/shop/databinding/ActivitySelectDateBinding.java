/*
 * Binds the date-picking layout, which holds one AliDateView under a LinearLayout root. inflate
 * creates the tree, adds it to parent only when asked, and delegates to bind, which finds the date
 * view or throws a NullPointerException naming its id.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.AliDateView.AliDateView;

public final class ActivitySelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AliDateView dateView;

  /**
   * Takes the view found under R.id.alidate and exposes it as dateView.
   */
  private ActivitySelectDateBinding(@NonNull LinearLayout rootView, @NonNull AliDateView alidate) {
    this.rootView = rootView;
    this.dateView = alidate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the new tree detached, so it is added to parent at most
    // once, below.
    View root = inflater.inflate(R.layout.activity_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDateBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the resource name of the last looked-up id.
    int id;
    missingId: {
      // With a single lookup, a break here always means alidate was not found, so id names it in
      // the message.
      id = R.id.alidate;
      AliDateView alidate = rootView.findViewById(id);
      if (alidate == null) {
        break missingId;
      }

      return new ActivitySelectDateBinding((LinearLayout) rootView, alidate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
