/*
 * Binds the fragment_member_recharge_compose layout, whose LinearLayout root holds two required
 * TextViews, tvShishouMoney and tvZengsongMoney. inflate builds the tree and delegates to bind,
 * which fails fast with a NullPointerException naming the first absent ID.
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

public final class FragmentMemberRechargeComposeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShishouMoney;

  @NonNull
  public final TextView tvZengsongMoney;

  private FragmentMemberRechargeComposeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShishouMoney, @NonNull TextView tvZengsongMoney) {
    this.rootView = rootView;
    this.tvShishouMoney = tvShishouMoney;
    this.tvZengsongMoney = tvZengsongMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberRechargeComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberRechargeComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so the returned root is the layout's
    // own top view and bind can cast it.
    View root = inflater.inflate(R.layout.fragment_member_recharge_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberRechargeComposeBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a missing tv_shishou_money is reported even if tv_zengsong_money is
    // also missing, because its break comes first.
    missingId: {
      id = R.id.tv_shishou_money;
      TextView tvShishouMoney = rootView.findViewById(id);
      if (tvShishouMoney == null) {
        break missingId;
      }

      id = R.id.tv_zengsong_money;
      TextView tvZengsongMoney = rootView.findViewById(id);
      if (tvZengsongMoney == null) {
        break missingId;
      }

      // Reached only when both views exist; the fields are final, so the binding keeps these
      // references for its lifetime.
      return new FragmentMemberRechargeComposeBinding((LinearLayout) rootView, tvShishouMoney,
          tvZengsongMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
