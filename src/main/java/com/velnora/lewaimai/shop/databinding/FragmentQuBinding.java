/*
 * Holds typed references to the views of the fragment_qu layout under its LinearLayout root:
 * twelve numbered text views, a frame layout, three linear layouts and five more text views. Both
 * inflate overloads end in bind, which looks up each view in a fixed order. It returns a holder
 * only when all 21 views are found. The first absent id ends the lookups and is reported by name
 * in a NullPointerException, so views after it are never checked.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class FragmentQuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bot1;

  @NonNull
  public final TextView bot2;

  @NonNull
  public final TextView bot3;

  @NonNull
  public final TextView bot4;

  @NonNull
  public final TextView bot5;

  @NonNull
  public final TextView bot6;

  @NonNull
  public final FrameLayout flRout;

  @NonNull
  public final LinearLayout llChooseSelf;

  @NonNull
  public final LinearLayout llGoBuy;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGoBuy;

  @NonNull
  public final TextView tvQuList;

  @NonNull
  public final TextView tvShop;

  /**
   * The constructor is private, so a holder can only come from bind, which passes in views it has
   * already checked for null; that is what lets every public field stay non-null.
   */
  private FragmentQuBinding(@NonNull LinearLayout rootView, @NonNull TextView bot1,
      @NonNull TextView bot2, @NonNull TextView bot3, @NonNull TextView bot4,
      @NonNull TextView bot5, @NonNull TextView bot6, @NonNull FrameLayout flRout,
      @NonNull LinearLayout llChooseSelf, @NonNull LinearLayout llGoBuy,
      @NonNull LinearLayout llGuide, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tvChoose, @NonNull TextView tvGet, @NonNull TextView tvGoBuy,
      @NonNull TextView tvQuList, @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.bot1 = bot1;
    this.bot2 = bot2;
    this.bot3 = bot3;
    this.bot4 = bot4;
    this.bot5 = bot5;
    this.bot6 = bot6;
    this.flRout = flRout;
    this.llChooseSelf = llChooseSelf;
    this.llGoBuy = llGoBuy;
    this.llGuide = llGuide;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvChoose = tvChoose;
    this.tvGet = tvGet;
    this.tvGoBuy = tvGoBuy;
    this.tvQuList = tvQuList;
    this.tvShop = tvShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params and returns the
    // layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_qu, parent, false);
    // Attaching is a separate step, and it needs a non-null parent whenever attachToParent is
    // true, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before calling findViewById. A break
    // therefore leaves id pointing at the first missing view. For example, if bot_1 through tv_2
    // resolve but tv_3 does not, the block exits with id equal to R.id.tv_3, and the message below
    // names tv_3.
    missingId: {
      id = R.id.bot_1;
      // findViewById searches rootView and its descendants. A view of another type under this id
      // would fail at the implicit cast rather than come back null.
      TextView bot1 = rootView.findViewById(R.id.bot_1);
      if (bot1 == null) {
        break missingId;
      }

      id = R.id.bot_2;
      TextView bot2 = rootView.findViewById(R.id.bot_2);
      if (bot2 == null) {
        break missingId;
      }

      id = R.id.bot_3;
      TextView bot3 = rootView.findViewById(R.id.bot_3);
      if (bot3 == null) {
        break missingId;
      }

      id = R.id.bot_4;
      TextView bot4 = rootView.findViewById(R.id.bot_4);
      if (bot4 == null) {
        break missingId;
      }

      id = R.id.bot_5;
      TextView bot5 = rootView.findViewById(R.id.bot_5);
      if (bot5 == null) {
        break missingId;
      }

      id = R.id.bot_6;
      TextView bot6 = rootView.findViewById(R.id.bot_6);
      if (bot6 == null) {
        break missingId;
      }

      id = R.id.fl_rout;
      FrameLayout flRout = rootView.findViewById(R.id.fl_rout);
      if (flRout == null) {
        break missingId;
      }

      id = R.id.ll_choose_self;
      LinearLayout llChooseSelf = rootView.findViewById(R.id.ll_choose_self);
      if (llChooseSelf == null) {
        break missingId;
      }

      id = R.id.ll_go_buy;
      LinearLayout llGoBuy = rootView.findViewById(R.id.ll_go_buy);
      if (llGoBuy == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = rootView.findViewById(R.id.ll_guide);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(R.id.tv_1);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(R.id.tv_2);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(R.id.tv_3);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(R.id.tv_4);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = rootView.findViewById(R.id.tv_5);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = rootView.findViewById(R.id.tv_6);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = rootView.findViewById(R.id.tv_choose);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(R.id.tv_get);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_go_buy;
      TextView tvGoBuy = rootView.findViewById(R.id.tv_go_buy);
      if (tvGoBuy == null) {
        break missingId;
      }

      id = R.id.tv_qu_list;
      TextView tvQuList = rootView.findViewById(R.id.tv_qu_list);
      if (tvQuList == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = rootView.findViewById(R.id.tv_shop);
      if (tvShop == null) {
        break missingId;
      }

      // This is reached only after all 21 lookups succeed. The arguments must stay in the
      // constructor's parameter order, because most of them share the TextView type and a swapped
      // pair would still compile. The cast assumes the layout root is a LinearLayout and throws
      // ClassCastException for any other root.
      return new FragmentQuBinding((LinearLayout) rootView, bot1, bot2, bot3, bot4, bot5, bot6,
          flRout, llChooseSelf, llGoBuy, llGuide, tv1, tv2, tv3, tv4, tv5, tv6, tvChoose, tvGet,
          tvGoBuy, tvQuList, tvShop);
    }
    // getResourceName converts the id left by the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
