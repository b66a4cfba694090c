package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * View binding for the layout {@link R.layout#activity_group_hexiao}.
 */
public final class ActivityGroupHexiaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout fendianChooser;

  /**
   * Filled from et_num. The lookup assigns it as an EditText, so a different view class under that
   * id fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final EditText numberInput;

  @NonNull
  public final LinearLayout shopChooser;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * tv1Text is filled from the id tv_1, while shopText and sureText come from tv_shop and tv_sure.
   */
  @NonNull
  public final TextView tv1Text;

  @NonNull
  public final TextView shopText;

  @NonNull
  public final TextView sureText;

  /**
   * Private; bind passes the views in the order it found them, which is the parameter order here.
   */
  private ActivityGroupHexiaoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseFendian, @NonNull EditText etNum,
      @NonNull LinearLayout llChooseShop, @NonNull CustomToolbar toolbar, @NonNull TextView tv1,
      @NonNull TextView tvShop, @NonNull TextView tvSure) {
    this.root = rootView;
    this.fendianChooser = chooseFendian;
    this.numberInput = etNum;
    this.shopChooser = llChooseShop;
    this.toolbar = toolbar;
    this.tv1Text = tv1;
    this.shopText = tvShop;
    this.sureText = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGroupHexiaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupHexiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, since bind
    // reads ids from it.
    View root = inflater.inflate(R.layout.activity_group_hexiao, parent, false);
    // parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupHexiaoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // choose_fendian is checked first and tv_sure last. With both et_num and tv_sure missing,
      // the message names et_num.
      id = R.id.choose_fendian;
      LinearLayout chooseFendian = rootView.findViewById(R.id.choose_fendian);
      if (chooseFendian == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = rootView.findViewById(R.id.et_num);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.ll_choose_shop;
      LinearLayout llChooseShop = rootView.findViewById(R.id.ll_choose_shop);
      if (llChooseShop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(R.id.tv_1);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = rootView.findViewById(R.id.tv_shop);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(R.id.tv_sure);
      if (tvSure == null) {
        break missingId;
      }

      // rootView is cast only after all seven views were found.
      return new ActivityGroupHexiaoBinding((LinearLayout) rootView, chooseFendian, etNum,
          llChooseShop, toolbar, tv1, tvShop, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps callers from ever receiving a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
