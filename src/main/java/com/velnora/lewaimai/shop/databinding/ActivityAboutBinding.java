/*
 * Gives typed access to the views of the activity_about layout: a LinearLayout root holding two
 * LinearLayout rows, a CustomToolbar and four TextViews. Either inflate overload inflates the
 * layout, adds it to a parent on request, and hands the result to bind. Callers may also call bind
 * on a view tree they already hold. bind resolves every child by ID and either returns a fully
 * populated binding or throws, so a returned instance never has a null field.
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
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBeian;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvBeian;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPnoneNumber;

  @NonNull
  public final TextView tvVersionInfo;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBeian,
      @NonNull LinearLayout llCall, @NonNull CustomToolbar toolbar, @NonNull TextView tvBeian,
      @NonNull TextView tvDate, @NonNull TextView tvPnoneNumber, @NonNull TextView tvVersionInfo) {
    this.rootView = rootView;
    this.llBeian = llBeian;
    this.llCall = llCall;
    this.toolbar = toolbar;
    this.tvBeian = tvBeian;
    this.tvDate = tvDate;
    this.tvPnoneNumber = tvPnoneNumber;
    this.tvVersionInfo = tvVersionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // container; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root instead of the
    // parent. The attach is done just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_beian;
      LinearLayout llBeian = rootView.findViewById(id);
      if (llBeian == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_beian;
      TextView tvBeian = rootView.findViewById(id);
      if (tvBeian == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_pnone_number;
      TextView tvPnoneNumber = rootView.findViewById(id);
      if (tvPnoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_version_info;
      TextView tvVersionInfo = rootView.findViewById(id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, llBeian, llCall, toolbar, tvBeian,
          tvDate, tvPnoneNumber, tvVersionInfo);
    }
    // Reached only through a break, so id still holds the first ID whose lookup returned null. If
    // tv_beian and tv_date were both absent, tv_beian is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
