/*
 * Turns the fragment_c_mine layout into final fields, renaming most views on the way in. The
 * constructor takes parameters named after the layout ids and stores them under other field names,
 * such as ll_changepsd into changePasswordLayout. inflate builds the layout and forwards the root
 * to bind, and bind can also be called on an existing view. bind looks up seventeen views in order
 * and throws on the first one missing, naming its resource. Otherwise it builds the binding around
 * a root that must be a LinearLayout.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.MyircleImageView;

/**
 * Holds view references only; no field changes after construction.
 */
public final class FragmentCMineBinding implements ViewBinding {
  /**
   * The layout's top view, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView noticeIcon;

  /**
   * Typed as MyircleImageView, so the view found at iv_shop_logo must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final MyircleImageView shopLogo;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout changePasswordLayout;

  @NonNull
  public final LinearLayout financeStatLayout;

  @NonNull
  public final LinearLayout financialLayout;

  /**
   * A RelativeLayout, unlike the neighbouring LinearLayout fields, even though its id is ll_msg.
   * The layout must use a RelativeLayout for this id, or the typed lookup in bind fails.
   */
  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final LinearLayout orderStatLayout;

  @NonNull
  public final LinearLayout printLayout;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final TextView redDot;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final TextView shopLevelText;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final TextView todayIncomeText;

  @NonNull
  public final TextView todayOrderText;

  /**
   * Parameter names follow the layout ids while the fields use other names. Because of that, only
   * position links each argument in bind to its field, and a reordering on either side would
   * silently swap views.
   */
  private FragmentCMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNotice,
      @NonNull MyircleImageView ivShopLogo, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llChangepsd, @NonNull LinearLayout llFinSta,
      @NonNull LinearLayout llFinancial, @NonNull RelativeLayout llMsg,
      @NonNull LinearLayout llNotice, @NonNull LinearLayout llOrderSta,
      @NonNull LinearLayout llPrint, @NonNull LinearLayout llSettting, @NonNull TextView redDot,
      @NonNull TextView tvDueDate, @NonNull TextView tvShopLevel, @NonNull TextView tvShopName,
      @NonNull TextView tvTodayIncome, @NonNull TextView tvTodayOrder) {
    this.root = rootView;
    this.noticeIcon = ivNotice;
    this.shopLogo = ivShopLogo;
    this.aboutLayout = llAbout;
    this.changePasswordLayout = llChangepsd;
    this.financeStatLayout = llFinSta;
    this.financialLayout = llFinancial;
    this.messageLayout = llMsg;
    this.noticeLayout = llNotice;
    this.orderStatLayout = llOrderSta;
    this.printLayout = llPrint;
    this.settingLayout = llSettting;
    this.redDot = redDot;
    this.dueDateText = tvDueDate;
    this.shopLevelText = tvShopLevel;
    this.shopNameText = tvShopName;
    this.todayIncomeText = tvTodayIncome;
    this.todayOrderText = tvTodayOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so parent only informs layout parameters
    // here. A null parent combined with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.fragment_c_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception from bind comes after the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null. For instance, a layout lacking both
    // ll_msg and ll_notice reports only ll_msg, because that id is checked first.
    missingId: {
      id = R.id.iv_notice;
      ImageView ivNotice = rootView.findViewById(id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_shop_logo;
      MyircleImageView ivShopLogo = rootView.findViewById(id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = rootView.findViewById(id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_changepsd;
      LinearLayout llChangepsd = rootView.findViewById(id);
      if (llChangepsd == null) {
        break missingId;
      }

      id = R.id.ll_fin_sta;
      LinearLayout llFinSta = rootView.findViewById(id);
      if (llFinSta == null) {
        break missingId;
      }

      id = R.id.ll_financial;
      LinearLayout llFinancial = rootView.findViewById(id);
      if (llFinancial == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      // Assigning the result to RelativeLayout casts it, so a view with this id of a different
      // type fails with ClassCastException rather than with the missing-view message.
      RelativeLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_order_sta;
      LinearLayout llOrderSta = rootView.findViewById(id);
      if (llOrderSta == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = rootView.findViewById(id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_settting;
      LinearLayout llSettting = rootView.findViewById(id);
      if (llSettting == null) {
        break missingId;
      }

      id = R.id.red_dot;
      TextView redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_shop_level;
      TextView tvShopLevel = rootView.findViewById(id);
      if (tvShopLevel == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_today_income;
      TextView tvTodayIncome = rootView.findViewById(id);
      if (tvTodayIncome == null) {
        break missingId;
      }

      id = R.id.tv_today_order;
      TextView tvTodayOrder = rootView.findViewById(id);
      if (tvTodayOrder == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast requires the root
      // itself to be a LinearLayout.
      return new FragmentCMineBinding((LinearLayout) rootView, ivNotice, ivShopLogo, llAbout,
          llChangepsd, llFinSta, llFinancial, llMsg, llNotice, llOrderSta, llPrint, llSettting,
          redDot, tvDueDate, tvShopLevel, tvShopName, tvTodayIncome, tvTodayOrder);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
