/*
 * Turns the fragment_c_order layout into public final fields: three bot and three tv text views,
 * three radio buttons, a radio group and a ViewPager. inflate builds the layout and delegates to
 * bind. bind resolves the eleven views in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. The private constructor runs only after every lookup succeeds, so
 * no field is ever null.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velnora.lewaimai.shop.R;

public final class FragmentCOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView bot1;

  @NonNull
  public final TextView bot2;

  @NonNull
  public final TextView bot3;

  @NonNull
  public final RadioButton rbDelivery;

  @NonNull
  public final RadioButton rbRefund;

  @NonNull
  public final RadioButton rbWait;

  @NonNull
  public final RadioGroup rgNavigation;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final ViewPager vpOrder;

  /**
   * Only bind calls this, after confirming each argument is non-null; the constructor does nothing
   * but store them.
   */
  private FragmentCOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView bot1,
      @NonNull TextView bot2, @NonNull TextView bot3, @NonNull RadioButton rbDelivery,
      @NonNull RadioButton rbRefund, @NonNull RadioButton rbWait,
      @NonNull RadioGroup rgNavigation, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull ViewPager vpOrder) {
    this.root = rootView;
    this.bot1 = bot1;
    this.bot2 = bot2;
    this.bot3 = bot3;
    this.rbDelivery = rbDelivery;
    this.rbRefund = rbRefund;
    this.rbWait = rbWait;
    this.rgNavigation = rgNavigation;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control. A true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_c_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id unchanged. For example, a layout missing rb_refund
    // throws naming rb_refund, even if tv_1 to tv_3 are also absent.
    missingId: {
      id = R.id.bot_1;
      TextView bot1 = rootView.findViewById(id);
      if (bot1 == null) {
        break missingId;
      }

      id = R.id.bot_2;
      TextView bot2 = rootView.findViewById(id);
      if (bot2 == null) {
        break missingId;
      }

      id = R.id.bot_3;
      TextView bot3 = rootView.findViewById(id);
      if (bot3 == null) {
        break missingId;
      }

      id = R.id.rb_delivery;
      RadioButton rbDelivery = rootView.findViewById(id);
      if (rbDelivery == null) {
        break missingId;
      }

      id = R.id.rb_refund;
      RadioButton rbRefund = rootView.findViewById(id);
      if (rbRefund == null) {
        break missingId;
      }

      id = R.id.rb_wait;
      RadioButton rbWait = rootView.findViewById(id);
      if (rbWait == null) {
        break missingId;
      }

      id = R.id.rg_navigation;
      RadioGroup rgNavigation = rootView.findViewById(id);
      if (rgNavigation == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.vp_order;
      ViewPager vpOrder = rootView.findViewById(id);
      if (vpOrder == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a LinearLayout.
      return new FragmentCOrderBinding((LinearLayout) rootView, bot1, bot2, bot3, rbDelivery,
          rbRefund, rbWait, rgNavigation, tv1, tv2, tv3, vpOrder);
    }
    // The numeric id is converted to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
