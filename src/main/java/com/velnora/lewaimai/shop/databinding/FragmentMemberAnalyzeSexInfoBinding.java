/*
 * Binds the fragment_member_analyze_sex_info layout to three TextView fields and its LinearLayout
 * root; inflate delegates to bind, which either returns a full binding or throws naming the first
 * missing ID.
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

public final class FragmentMemberAnalyzeSexInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMenMun;

  @NonNull
  public final TextView tvOtherNum;

  @NonNull
  public final TextView tvWomenNum;

  private FragmentMemberAnalyzeSexInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMenMun, @NonNull TextView tvOtherNum, @NonNull TextView tvWomenNum) {
    this.rootView = rootView;
    this.tvMenMun = tvMenMun;
    this.tvOtherNum = tvOtherNum;
    this.tvWomenNum = tvWomenNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberAnalyzeSexInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberAnalyzeSexInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_analyze_sex_info, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberAnalyzeSexInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is tv_men_mun, tv_other_num, then tv_women_num, and that order decides which ID
    // is reported when more than one is missing.
    missingId: {
      id = R.id.tv_men_mun;
      TextView tvMenMun = rootView.findViewById(id);
      if (tvMenMun == null) {
        break missingId;
      }

      id = R.id.tv_other_num;
      TextView tvOtherNum = rootView.findViewById(id);
      if (tvOtherNum == null) {
        break missingId;
      }

      id = R.id.tv_women_num;
      TextView tvWomenNum = rootView.findViewById(id);
      if (tvWomenNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the three children were already checked
      // non-null above.
      return new FragmentMemberAnalyzeSexInfoBinding((LinearLayout) rootView, tvMenMun, tvOtherNum,
          tvWomenNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
