/*
 * Gives typed access to the views of the activity_info_income_sta_result layout: a LinearLayout, a
 * PieChart from the MPAndroidChart library, a CustomToolbar and fifteen TextViews. inflate builds
 * the layout and forwards the root to bind. bind resolves all eighteen ids one after another and
 * either returns a binding holding them or throws, naming the first id it could not find. No
 * lookup is repeated after construction, so callers read the public final fields directly.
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

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityInfoIncomeStaResultBinding implements ViewBinding {
  /**
   * Root LinearLayout the lookups were made against; it is the same object getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvChongwu;

  @NonNull
  public final TextView tvJiancai;

  @NonNull
  public final TextView tvJiaoyu;

  @NonNull
  public final TextView tvLife;

  @NonNull
  public final TextView tvNonglin;

  @NonNull
  public final TextView tvOldCar;

  @NonNull
  public final TextView tvPinche;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvShangwu;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvStatisTime;

  @NonNull
  public final TextView tvZhaopin;

  @NonNull
  public final TextView tvZulin;

  private ActivityInfoIncomeStaResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShow, @NonNull PieChart pieChart, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvAreaName, @NonNull TextView tvCar, @NonNull TextView tvChongwu,
      @NonNull TextView tvJiancai, @NonNull TextView tvJiaoyu, @NonNull TextView tvLife,
      @NonNull TextView tvNonglin, @NonNull TextView tvOldCar, @NonNull TextView tvPinche,
      @NonNull TextView tvSearch, @NonNull TextView tvShangwu, @NonNull TextView tvShop,
      @NonNull TextView tvStatisTime, @NonNull TextView tvZhaopin, @NonNull TextView tvZulin) {
    this.rootView = rootView;
    this.llShow = llShow;
    this.pieChart = pieChart;
    this.toolbar = toolbar;
    this.tvAreaName = tvAreaName;
    this.tvCar = tvCar;
    this.tvChongwu = tvChongwu;
    this.tvJiancai = tvJiancai;
    this.tvJiaoyu = tvJiaoyu;
    this.tvLife = tvLife;
    this.tvNonglin = tvNonglin;
    this.tvOldCar = tvOldCar;
    this.tvPinche = tvPinche;
    this.tvSearch = tvSearch;
    this.tvShangwu = tvShangwu;
    this.tvShop = tvShop;
    this.tvStatisTime = tvStatisTime;
    this.tvZhaopin = tvZhaopin;
    this.tvZulin = tvZulin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoIncomeStaResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoIncomeStaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens on the next line so that bind always
    // receives the layout's own root, whereas an attaching inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_info_income_sta_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoIncomeStaResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves exactly the failing id
    // behind for the error message after the block.
    missingId: {
      id = R.id.ll_show;
      LinearLayout llShow = rootView.findViewById(id);
      if (llShow == null) {
        break missingId;
      }

      // This id is pieChart in camel case, unlike the snake-case ids around it, so the layout must
      // use that exact spelling.
      id = R.id.pieChart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      TextView tvAreaName = rootView.findViewById(id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = rootView.findViewById(id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_chongwu;
      TextView tvChongwu = rootView.findViewById(id);
      if (tvChongwu == null) {
        break missingId;
      }

      id = R.id.tv_jiancai;
      TextView tvJiancai = rootView.findViewById(id);
      if (tvJiancai == null) {
        break missingId;
      }

      id = R.id.tv_jiaoyu;
      TextView tvJiaoyu = rootView.findViewById(id);
      if (tvJiaoyu == null) {
        break missingId;
      }

      id = R.id.tv_life;
      TextView tvLife = rootView.findViewById(id);
      if (tvLife == null) {
        break missingId;
      }

      id = R.id.tv_nonglin;
      TextView tvNonglin = rootView.findViewById(id);
      if (tvNonglin == null) {
        break missingId;
      }

      id = R.id.tv_old_car;
      TextView tvOldCar = rootView.findViewById(id);
      if (tvOldCar == null) {
        break missingId;
      }

      id = R.id.tv_pinche;
      TextView tvPinche = rootView.findViewById(id);
      if (tvPinche == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_shangwu;
      TextView tvShangwu = rootView.findViewById(id);
      if (tvShangwu == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_statis_time;
      TextView tvStatisTime = rootView.findViewById(id);
      if (tvStatisTime == null) {
        break missingId;
      }

      id = R.id.tv_zhaopin;
      TextView tvZhaopin = rootView.findViewById(id);
      if (tvZhaopin == null) {
        break missingId;
      }

      id = R.id.tv_zulin;
      TextView tvZulin = rootView.findViewById(id);
      if (tvZulin == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the layout's root
      // element to be a LinearLayout, or a ClassCastException escapes instead of the missing-id
      // error.
      return new ActivityInfoIncomeStaResultBinding((LinearLayout) rootView, llShow, pieChart,
          toolbar, tvAreaName, tvCar, tvChongwu, tvJiancai, tvJiaoyu, tvLife, tvNonglin, tvOldCar,
          tvPinche, tvSearch, tvShangwu, tvShop, tvStatisTime, tvZhaopin, tvZulin);
    }
    // Example: with tv_search missing but tv_area_name through tv_pinche present, the checks run
    // up to tv_search and break there, and this line resolves R.id.tv_search to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
