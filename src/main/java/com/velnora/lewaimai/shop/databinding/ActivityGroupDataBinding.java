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

/**
 * View binding for the layout {@link R.layout#activity_group_data}.
 */
public final class ActivityGroupDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * caiwuStat, hexiaoStat and moneyStat are filled from ll_caiwu_sta, ll_hexiao_sta and
   * ll_money_sta respectively.
   */
  @NonNull
  public final LinearLayout caiwuStat;

  @NonNull
  public final LinearLayout hexiaoStat;

  @NonNull
  public final LinearLayout moneyStat;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView hexiaoMoneyText;

  @NonNull
  public final TextView hexiaoNumText;

  /**
   * Private and filled positionally from bind. The three LinearLayout arguments are adjacent, so
   * their order must match the fields they feed, or rows get crossed without a compile error.
   */
  private ActivityGroupDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCaiwuSta, @NonNull LinearLayout llHexiaoSta,
      @NonNull LinearLayout llMoneySta, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvHexiaoMoney, @NonNull TextView tvHexiaoNum) {
    this.root = rootView;
    this.caiwuStat = llCaiwuSta;
    this.hexiaoStat = llHexiaoSta;
    this.moneyStat = llMoneySta;
    this.toolbar = toolbar;
    this.hexiaoMoneyText = tvHexiaoMoney;
    this.hexiaoNumText = tvHexiaoNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGroupDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs; the parent
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_group_data, parent, false);
    // Throws on a null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Views are checked in a fixed order. A missing ll_hexiao_sta stops the search there, so the
      // message names it even if later ids are also absent.
      id = R.id.ll_caiwu_sta;
      LinearLayout llCaiwuSta = rootView.findViewById(R.id.ll_caiwu_sta);
      if (llCaiwuSta == null) {
        break missingId;
      }

      id = R.id.ll_hexiao_sta;
      LinearLayout llHexiaoSta = rootView.findViewById(R.id.ll_hexiao_sta);
      if (llHexiaoSta == null) {
        break missingId;
      }

      id = R.id.ll_money_sta;
      LinearLayout llMoneySta = rootView.findViewById(R.id.ll_money_sta);
      if (llMoneySta == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hexiao_money;
      TextView tvHexiaoMoney = rootView.findViewById(R.id.tv_hexiao_money);
      if (tvHexiaoMoney == null) {
        break missingId;
      }

      id = R.id.tv_hexiao_num;
      TextView tvHexiaoNum = rootView.findViewById(R.id.tv_hexiao_num);
      if (tvHexiaoNum == null) {
        break missingId;
      }

      // The root cast is deferred until here, so a root of another type throws ClassCastException
      // only after every lookup passed.
      return new ActivityGroupDataBinding((LinearLayout) rootView, llCaiwuSta, llHexiaoSta,
          llMoneySta, toolbar, tvHexiaoMoney, tvHexiaoNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps callers from ever holding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
