/*
 * Binds the fragment_advance_order layout, a LinearLayout root holding a CustomToolbar, a
 * ViewPager, four LinearLayouts, four rbAdvanceOrder TextViews and four numbered tv TextViews.
 * Either inflate overload inflates the layout unattached, attaches it to parent only when asked,
 * and passes the root to bind. bind looks up all fourteen children by id in a fixed order, stops
 * at the first absent one and throws with its resource name. The binding is built only when every
 * lookup succeeds. All fields are final and set once in the private constructor, so an instance
 * holds every view.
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
import androidx.viewpager.widget.ViewPager;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class FragmentAdvanceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  /**
   * The four rbAdvanceOrder fields are typed TextView, so the casts in bind need only TextViews at
   * those ids.
   */
  @NonNull
  public final TextView rbAdvanceOrderDue;

  @NonNull
  public final TextView rbAdvanceOrderLater;

  @NonNull
  public final TextView rbAdvanceOrderToday;

  @NonNull
  public final TextView rbAdvanceOrderTomorrow;

  /**
   * toolbar is cast to the project's CustomToolbar, so the view at R.id.toolbar must be that class
   * or a subclass of it.
   */
  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final ViewPager vpAdvanceOrder;

  /**
   * The constructor is private, so instances come only from bind, which passes non-null views for
   * all fourteen children.
   */
  private FragmentAdvanceOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull TextView rbAdvanceOrderDue, @NonNull TextView rbAdvanceOrderLater,
      @NonNull TextView rbAdvanceOrderToday, @NonNull TextView rbAdvanceOrderTomorrow,
      @NonNull CustomToolbar toolbar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull ViewPager vpAdvanceOrder) {
    this.root = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.rbAdvanceOrderDue = rbAdvanceOrderDue;
    this.rbAdvanceOrderLater = rbAdvanceOrderLater;
    this.rbAdvanceOrderToday = rbAdvanceOrderToday;
    this.rbAdvanceOrderTomorrow = rbAdvanceOrderTomorrow;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.vpAdvanceOrder = vpAdvanceOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAdvanceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvanceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, which bind requires. parent
    // must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_advance_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvanceOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ll_1 to ll_4, then the four rb_advance_order ids, then toolbar, then tv_1 to
    // tv_4, then vp_advance_order. A break leaves id at the failing lookup. For example, if ll_1
    // is found but ll_2 is not, the message names ll_2 and nothing after it is checked.
    missingId: {
      id = R.id.ll_1;
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = (LinearLayout) rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = (LinearLayout) rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = (LinearLayout) rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.rb_advance_order_due;
      TextView rbAdvanceOrderDue = (TextView) rootView.findViewById(id);
      if (rbAdvanceOrderDue == null) {
        break missingId;
      }

      id = R.id.rb_advance_order_later;
      TextView rbAdvanceOrderLater = (TextView) rootView.findViewById(id);
      if (rbAdvanceOrderLater == null) {
        break missingId;
      }

      id = R.id.rb_advance_order_today;
      TextView rbAdvanceOrderToday = (TextView) rootView.findViewById(id);
      if (rbAdvanceOrderToday == null) {
        break missingId;
      }

      id = R.id.rb_advance_order_tomorrow;
      TextView rbAdvanceOrderTomorrow = (TextView) rootView.findViewById(id);
      if (rbAdvanceOrderTomorrow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = (TextView) rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = (TextView) rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.vp_advance_order;
      ViewPager vpAdvanceOrder = (ViewPager) rootView.findViewById(id);
      if (vpAdvanceOrder == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root cast requires a
      // LinearLayout root.
      return new FragmentAdvanceOrderBinding((LinearLayout) rootView, ll1, ll2, ll3, ll4,
          rbAdvanceOrderDue, rbAdvanceOrderLater, rbAdvanceOrderToday, rbAdvanceOrderTomorrow,
          toolbar, tv1, tv2, tv3, tv4, vpAdvanceOrder);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
