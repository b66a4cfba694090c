/*
 * Binds the fragment_order_more layout, a LinearLayout root holding a ViewPager, a RadioGroup and
 * four radio buttons. Each inflate overload builds the tree and delegates to bind, which finds the
 * six children by ID in turn. bind throws a NullPointerException naming the first absent ID; on
 * success it returns a holder whose fields never change.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velnora.lewaimai.shop.R;

public final class FragmentOrderMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The buttons map to rb_canceled, rb_failed, rb_refund and rb_succeed. rb_refund, rg_navigation
   * and vp_order are ID names the fragment_order binding also uses, but each binding searches only
   * under its own root.
   */
  @NonNull
  public final RadioButton canceledButton;

  @NonNull
  public final RadioButton failedButton;

  @NonNull
  public final RadioButton refundButton;

  @NonNull
  public final RadioButton succeedButton;

  @NonNull
  public final RadioGroup navigationGroup;

  @NonNull
  public final ViewPager orderPager;

  private FragmentOrderMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbCanceled, @NonNull RadioButton rbFailed,
      @NonNull RadioButton rbRefund, @NonNull RadioButton rbSucceed,
      @NonNull RadioGroup rgNavigation, @NonNull ViewPager vpOrder) {
    this.rootView = rootView;
    this.canceledButton = rbCanceled;
    this.failedButton = rbFailed;
    this.refundButton = rbRefund;
    this.succeedButton = rbSucceed;
    this.navigationGroup = rgNavigation;
    this.orderPager = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as this layout's root; addView then attaches it
    // only when asked, and fails if the parent is null.
    View root = inflater.inflate(R.layout.fragment_order_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it still identifies the failing
    // view; lookups run canceled, failed, refund, succeed, navigation group, pager.
    missingId: {
      id = R.id.rb_canceled;
      RadioButton rbCanceled = (RadioButton) rootView.findViewById(id);
      if (rbCanceled == null) {
        break missingId;
      }

      id = R.id.rb_failed;
      RadioButton rbFailed = (RadioButton) rootView.findViewById(id);
      if (rbFailed == null) {
        break missingId;
      }

      id = R.id.rb_refund;
      RadioButton rbRefund = (RadioButton) rootView.findViewById(id);
      if (rbRefund == null) {
        break missingId;
      }

      id = R.id.rb_succeed;
      RadioButton rbSucceed = (RadioButton) rootView.findViewById(id);
      if (rbSucceed == null) {
        break missingId;
      }

      id = R.id.rg_navigation;
      RadioGroup rgNavigation = (RadioGroup) rootView.findViewById(id);
      if (rgNavigation == null) {
        break missingId;
      }

      id = R.id.vp_order;
      ViewPager vpOrder = (ViewPager) rootView.findViewById(id);
      if (vpOrder == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a root of another type fails
      // here with ClassCastException.
      return new FragmentOrderMoreBinding((LinearLayout) rootView, rbCanceled, rbFailed, rbRefund,
          rbSucceed, rgNavigation, vpOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
