/*
 * Binds the xlistview layout: a LinearLayout root holding a PullToRefreshListView and a TextView
 * under tv_empty. Both inflate overloads go through bind. bind must find myxlistview and then
 * tv_empty before it builds the binding; otherwise it throws and returns nothing.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public final class XlistviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final TextView emptyTv;

  private XlistviewBinding(@NonNull LinearLayout rootView, @NonNull PullToRefreshListView listView,
      @NonNull TextView emptyTv) {
    this.rootView = rootView;
    this.listView = listView;
    this.emptyTv = emptyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XlistviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, so the caller must add
    // it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XlistviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and adding happens below, so attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.xlistview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XlistviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported in the exception.
    int id;
    missingId: {
      id = R.id.myxlistview;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // Checked only after myxlistview is found, so if both ids are absent the message names
      // myxlistview.
      id = R.id.tv_empty;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both children are found, so a wrong root type
      // shows up as ClassCastException.
      return new XlistviewBinding((LinearLayout) rootView, listView, emptyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
