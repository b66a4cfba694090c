/*
 * Binds the fragment_member_analyze_age_info layout, a LinearLayout root holding six TextViews,
 * tvAge1 through tvAge6. Both inflate overloads end in bind, which checks each child in numeric
 * order and either returns a holder with all six or throws; the holder's fields are final, so a
 * binding never changes which views it points to.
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

public final class FragmentMemberAnalyzeAgeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAge1;

  @NonNull
  public final TextView tvAge2;

  @NonNull
  public final TextView tvAge3;

  @NonNull
  public final TextView tvAge4;

  @NonNull
  public final TextView tvAge5;

  @NonNull
  public final TextView tvAge6;

  private FragmentMemberAnalyzeAgeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAge1, @NonNull TextView tvAge2, @NonNull TextView tvAge3,
      @NonNull TextView tvAge4, @NonNull TextView tvAge5, @NonNull TextView tvAge6) {
    this.rootView = rootView;
    this.tvAge1 = tvAge1;
    this.tvAge2 = tvAge2;
    this.tvAge3 = tvAge3;
    this.tvAge4 = tvAge4;
    this.tvAge5 = tvAge5;
    this.tvAge6 = tvAge6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberAnalyzeAgeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberAnalyzeAgeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_analyze_age_info, parent, false);
    // Adding the root only after inflation keeps root pointing at the layout itself rather than at
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberAnalyzeAgeInfoBinding bind(@NonNull View rootView) {
    int id;
    // If tv_age3 is absent, the break skips the remaining lookups with id still set to tv_age3,
    // and that ID's resource name goes into the exception.
    missingId: {
      id = R.id.tv_age1;
      TextView tvAge1 = rootView.findViewById(id);
      if (tvAge1 == null) {
        break missingId;
      }

      id = R.id.tv_age2;
      TextView tvAge2 = rootView.findViewById(id);
      if (tvAge2 == null) {
        break missingId;
      }

      id = R.id.tv_age3;
      TextView tvAge3 = rootView.findViewById(id);
      if (tvAge3 == null) {
        break missingId;
      }

      id = R.id.tv_age4;
      TextView tvAge4 = rootView.findViewById(id);
      if (tvAge4 == null) {
        break missingId;
      }

      id = R.id.tv_age5;
      TextView tvAge5 = rootView.findViewById(id);
      if (tvAge5 == null) {
        break missingId;
      }

      id = R.id.tv_age6;
      TextView tvAge6 = rootView.findViewById(id);
      if (tvAge6 == null) {
        break missingId;
      }

      // All six lookups succeeded here, so every field handed to the constructor is non-null as
      // its annotation promises.
      return new FragmentMemberAnalyzeAgeInfoBinding((LinearLayout) rootView, tvAge1, tvAge2,
          tvAge3, tvAge4, tvAge5, tvAge6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
