/*
 * Binds the fragment_statistics layout. It collects one MyGridView, four LinearLayouts and ten
 * TextViews from the tree, using the same inflate-then-bind path, so an instance exists only when
 * every one of those views was found. All of them are held in final fields next to the
 * LinearLayout root.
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
import com.velnora.lewaimai.shop.util.MyGridView;

public final class FragmentStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's MyGridView. The gv_fragment_statistics element must be declared with
   * that class, or the cast in bind fails.
   */
  @NonNull
  public final MyGridView gvFragmentStatistics;

  @NonNull
  public final LinearLayout llPaotui;

  @NonNull
  public final LinearLayout llTongCityFaTie;

  @NonNull
  public final LinearLayout llTongSta;

  @NonNull
  public final LinearLayout llWaimai;

  @NonNull
  public final TextView tvFaTie;

  @NonNull
  public final TextView tvODes;

  @NonNull
  public final TextView tvPaotuiAccount;

  @NonNull
  public final TextView tvPaotuiOrder;

  @NonNull
  public final TextView tvTDes;

  @NonNull
  public final TextView tvTongCityAccount;

  @NonNull
  public final TextView tvTongOrder;

  @NonNull
  public final TextView tvTongSale;

  @NonNull
  public final TextView tvWaimaiAccount;

  @NonNull
  public final TextView tvWaimaiOrder;

  /**
   * Most parameters are TextViews, so swapping two of them still compiles. bind must pass the
   * arguments in exactly this order.
   */
  private FragmentStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull MyGridView gvFragmentStatistics, @NonNull LinearLayout llPaotui,
      @NonNull LinearLayout llTongCityFaTie, @NonNull LinearLayout llTongSta,
      @NonNull LinearLayout llWaimai, @NonNull TextView tvFaTie, @NonNull TextView tvODes,
      @NonNull TextView tvPaotuiAccount, @NonNull TextView tvPaotuiOrder,
      @NonNull TextView tvTDes, @NonNull TextView tvTongCityAccount,
      @NonNull TextView tvTongOrder, @NonNull TextView tvTongSale,
      @NonNull TextView tvWaimaiAccount, @NonNull TextView tvWaimaiOrder) {
    this.rootView = rootView;
    this.gvFragmentStatistics = gvFragmentStatistics;
    this.llPaotui = llPaotui;
    this.llTongCityFaTie = llTongCityFaTie;
    this.llTongSta = llTongSta;
    this.llWaimai = llWaimai;
    this.tvFaTie = tvFaTie;
    this.tvODes = tvODes;
    this.tvPaotuiAccount = tvPaotuiAccount;
    this.tvPaotuiOrder = tvPaotuiOrder;
    this.tvTDes = tvTDes;
    this.tvTongCityAccount = tvTongCityAccount;
    this.tvTongOrder = tvTongOrder;
    this.tvTongSale = tvTongSale;
    this.tvWaimaiAccount = tvWaimaiAccount;
    this.tvWaimaiOrder = tvWaimaiOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind needs. A caller
    // passing true must supply a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block past the return. id keeps the ID of the lookup that
    // failed.
    missingId: {
      // Lookups run in alphabetical order of ID name. With several IDs absent, the error names the
      // first one in that order.
      id = R.id.gv_fragment_statistics;
      MyGridView gvFragmentStatistics = (MyGridView) rootView.findViewById(id);
      if (gvFragmentStatistics == null) {
        break missingId;
      }

      id = R.id.ll_paotui;
      LinearLayout llPaotui = (LinearLayout) rootView.findViewById(id);
      if (llPaotui == null) {
        break missingId;
      }

      id = R.id.ll_tong_city_fa_tie;
      LinearLayout llTongCityFaTie = (LinearLayout) rootView.findViewById(id);
      if (llTongCityFaTie == null) {
        break missingId;
      }

      id = R.id.ll_tong_sta;
      LinearLayout llTongSta = (LinearLayout) rootView.findViewById(id);
      if (llTongSta == null) {
        break missingId;
      }

      id = R.id.ll_waimai;
      LinearLayout llWaimai = (LinearLayout) rootView.findViewById(id);
      if (llWaimai == null) {
        break missingId;
      }

      id = R.id.tv_fa_tie;
      TextView tvFaTie = (TextView) rootView.findViewById(id);
      if (tvFaTie == null) {
        break missingId;
      }

      // tv_o_des and tv_t_des are distinct IDs, and both are required.
      id = R.id.tv_o_des;
      TextView tvODes = (TextView) rootView.findViewById(id);
      if (tvODes == null) {
        break missingId;
      }

      id = R.id.tv_paotui_account;
      TextView tvPaotuiAccount = (TextView) rootView.findViewById(id);
      if (tvPaotuiAccount == null) {
        break missingId;
      }

      id = R.id.tv_paotui_order;
      TextView tvPaotuiOrder = (TextView) rootView.findViewById(id);
      if (tvPaotuiOrder == null) {
        break missingId;
      }

      id = R.id.tv_t_des;
      TextView tvTDes = (TextView) rootView.findViewById(id);
      if (tvTDes == null) {
        break missingId;
      }

      id = R.id.tv_tong_city_account;
      TextView tvTongCityAccount = (TextView) rootView.findViewById(id);
      if (tvTongCityAccount == null) {
        break missingId;
      }

      id = R.id.tv_tong_order;
      TextView tvTongOrder = (TextView) rootView.findViewById(id);
      if (tvTongOrder == null) {
        break missingId;
      }

      id = R.id.tv_tong_sale;
      TextView tvTongSale = (TextView) rootView.findViewById(id);
      if (tvTongSale == null) {
        break missingId;
      }

      id = R.id.tv_waimai_account;
      TextView tvWaimaiAccount = (TextView) rootView.findViewById(id);
      if (tvWaimaiAccount == null) {
        break missingId;
      }

      // The last lookup: passing this check means all 15 child views resolved.
      id = R.id.tv_waimai_order;
      TextView tvWaimaiOrder = (TextView) rootView.findViewById(id);
      if (tvWaimaiOrder == null) {
        break missingId;
      }

      // The rootView cast requires the layout's top element to be a LinearLayout.
      return new FragmentStatisticsBinding((LinearLayout) rootView, gvFragmentStatistics, llPaotui,
          llTongCityFaTie, llTongSta, llWaimai, tvFaTie, tvODes, tvPaotuiAccount, tvPaotuiOrder,
          tvTDes, tvTongCityAccount, tvTongOrder, tvTongSale, tvWaimaiAccount, tvWaimaiOrder);
    }
    // For example, a layout lacking tv_tong_sale leaves id at R.id.tv_tong_sale, and the message
    // ends in id/tv_tong_sale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
