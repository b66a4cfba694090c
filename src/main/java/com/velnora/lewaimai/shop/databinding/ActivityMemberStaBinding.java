/*
 * Binds the activity_member_sta layout: a LinearLayout root holding four LinearLayout sections, a
 * CustomToolbar and two TextViews. The inflate overloads create the tree and delegate to bind.
 * bind resolves the seven child views in a fixed order and either builds the binding or throws,
 * naming the first id it did not find. Callers keep the returned instance, read its public final
 * fields to fill or wire the views, and show getRoot on screen.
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

public final class ActivityMemberStaBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMemberAnalysis;

  @NonNull
  public final LinearLayout llMemberChongzhi;

  @NonNull
  public final LinearLayout llMemberCost;

  @NonNull
  public final LinearLayout llMemberNum;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvTodayConsume;

  @NonNull
  public final TextView tvTodayRecharge;

  /**
   * Only bind calls this, after each lookup has succeeded, so no field can hold null.
   */
  private ActivityMemberStaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMemberAnalysis, @NonNull LinearLayout llMemberChongzhi,
      @NonNull LinearLayout llMemberCost, @NonNull LinearLayout llMemberNum,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvTodayConsume,
      @NonNull TextView tvTodayRecharge) {
    this.rootView = rootView;
    this.llMemberAnalysis = llMemberAnalysis;
    this.llMemberChongzhi = llMemberChongzhi;
    this.llMemberCost = llMemberCost;
    this.llMemberNum = llMemberNum;
    this.toolbar = toolbar;
    this.tvTodayConsume = tvTodayConsume;
    this.tvTodayRecharge = tvTodayRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberStaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no container: the root gets no parent-derived layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot fixed at false, a non-null parent only lets the inflater build layout
    // parameters of the parent's type for the root. The view is attached, if at all, by the next
    // step.
    View root = inflater.inflate(R.layout.activity_member_sta, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null, so the two
      // must be supplied together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberStaBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Checks run in field order, so when several views are missing the one reported is the
    // earliest, for example ll_member_analysis before toolbar.
    missingId: {
      id = R.id.ll_member_analysis;
      LinearLayout llMemberAnalysis = rootView.findViewById(id);
      if (llMemberAnalysis == null) {
        break missingId;
      }

      id = R.id.ll_member_chongzhi;
      LinearLayout llMemberChongzhi = rootView.findViewById(id);
      if (llMemberChongzhi == null) {
        break missingId;
      }

      id = R.id.ll_member_cost;
      LinearLayout llMemberCost = rootView.findViewById(id);
      if (llMemberCost == null) {
        break missingId;
      }

      id = R.id.ll_member_num;
      LinearLayout llMemberNum = rootView.findViewById(id);
      if (llMemberNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_today_consume;
      TextView tvTodayConsume = rootView.findViewById(id);
      if (tvTodayConsume == null) {
        break missingId;
      }

      id = R.id.tv_today_recharge;
      TextView tvTodayRecharge = rootView.findViewById(id);
      if (tvTodayRecharge == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast fails if the layout root is
      // not a LinearLayout.
      return new ActivityMemberStaBinding((LinearLayout) rootView, llMemberAnalysis,
          llMemberChongzhi, llMemberCost, llMemberNum, toolbar, tvTodayConsume, tvTodayRecharge);
    }
    // Converts the last id tried into its resource name. If only tv_today_recharge is absent, the
    // message ends with package:id/tv_today_recharge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
