/*
 * Binds the fragment_member_analyze_balance_info layout to four TextView fields plus its root.
 * inflate creates the tree and delegates to bind, which validates each child before construction,
 * so the private constructor is only reached with a full set of views.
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

public final class FragmentMemberAnalyzeBalanceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBalance1;

  @NonNull
  public final TextView tvBalance2;

  @NonNull
  public final TextView tvBalance3;

  @NonNull
  public final TextView tvBalance4;

  /**
   * Private so that instances come only from bind, after every lookup has passed.
   */
  private FragmentMemberAnalyzeBalanceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBalance1, @NonNull TextView tvBalance2, @NonNull TextView tvBalance3,
      @NonNull TextView tvBalance4) {
    this.rootView = rootView;
    this.tvBalance1 = tvBalance1;
    this.tvBalance2 = tvBalance2;
    this.tvBalance3 = tvBalance3;
    this.tvBalance4 = tvBalance4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberAnalyzeBalanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberAnalyzeBalanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root pick up layout params from parent yet
    // leaves the add to the attachToParent flag.
    View root = inflater.inflate(R.layout.fragment_member_analyze_balance_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberAnalyzeBalanceInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_balance1 through tv_balance4; findViewById searches the root and its
    // descendants, and the first null result ends the block with id naming that view.
    missingId: {
      id = R.id.tv_balance1;
      TextView tvBalance1 = rootView.findViewById(id);
      if (tvBalance1 == null) {
        break missingId;
      }

      id = R.id.tv_balance2;
      TextView tvBalance2 = rootView.findViewById(id);
      if (tvBalance2 == null) {
        break missingId;
      }

      id = R.id.tv_balance3;
      TextView tvBalance3 = rootView.findViewById(id);
      if (tvBalance3 == null) {
        break missingId;
      }

      id = R.id.tv_balance4;
      TextView tvBalance4 = rootView.findViewById(id);
      if (tvBalance4 == null) {
        break missingId;
      }

      return new FragmentMemberAnalyzeBalanceInfoBinding((LinearLayout) rootView, tvBalance1,
          tvBalance2, tvBalance3, tvBalance4);
    }
    // getResourceName turns the numeric id into its package-qualified resource name so the error
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
