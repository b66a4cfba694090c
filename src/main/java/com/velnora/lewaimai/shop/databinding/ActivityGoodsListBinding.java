/*
 * Holds typed references to the twelve views of the activity_goods_list layout, whose root is a
 * RelativeLayout. The views include a check box, a TitlePopupWindow, several LinearLayout
 * containers, text views, and a PullToRefreshListView under xlv_content. inflate creates the tree
 * from the layout and passes it to bind. bind looks each id up in a fixed order and builds the
 * binding only when all twelve are present. Otherwise it throws NullPointerException naming the
 * first id that was not found.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.TitlePopupWindow;

public final class ActivityGoodsListBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, unlike the LinearLayout roots of the other bindings here, so
   * getRoot and the cast in bind use that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckCheck2;

  /**
   * The TitlePopupWindow is looked up as a view inside this layout, so it must be declared in the
   * layout under goods_list_popup.
   */
  @NonNull
  public final TitlePopupWindow goodsListPopup;

  /**
   * Despite its name, ivBack is typed and looked up as a LinearLayout, so the view at iv_back must
   * be one.
   */
  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final LinearLayout llSearchGoods;

  @NonNull
  public final LinearLayout llUp;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvPiliang;

  @NonNull
  public final PullToRefreshListView xlvContent;

  /**
   * The constructor is private, so every instance comes from bind after all twelve lookups
   * returned non-null views.
   */
  private ActivityGoodsListBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckCheck2,
      @NonNull TitlePopupWindow goodsListPopup, @NonNull LinearLayout ivBack,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llDown, @NonNull LinearLayout llPop,
      @NonNull LinearLayout llSearchGoods, @NonNull LinearLayout llUp, @NonNull TextView textView12,
      @NonNull TextView tvMenu, @NonNull TextView tvPiliang,
      @NonNull PullToRefreshListView xlvContent) {
    this.rootView = rootView;
    this.ckCheck2 = ckCheck2;
    this.goodsListPopup = goodsListPopup;
    this.ivBack = ivBack;
    this.llCancel = llCancel;
    this.llDown = llDown;
    this.llPop = llPop;
    this.llSearchGoods = llSearchGoods;
    this.llUp = llUp;
    this.textView12 = textView12;
    this.tvMenu = tvMenu;
    this.tvPiliang = tvPiliang;
    this.xlvContent = xlvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's root. Attaching is a separate
    // step below.
    View root = inflater.inflate(R.layout.activity_goods_list, parent, false);
    // Asking to attach requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsListBinding bind(@NonNull View rootView) {
    // id is declared before the labeled block so that, after a break, it still identifies the
    // lookup that returned null.
    int id;
    missingId: {
      // Lookups follow the field order, and each one writes id first. If both ll_pop and tv_menu
      // are missing, the message names ll_pop, because it is checked earlier.
      id = R.id.ck_check2;
      CheckBox ckCheck2 = rootView.findViewById(id);
      if (ckCheck2 == null) {
        break missingId;
      }

      id = R.id.goods_list_popup;
      TitlePopupWindow goodsListPopup = rootView.findViewById(id);
      if (goodsListPopup == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_down;
      LinearLayout llDown = rootView.findViewById(id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.ll_pop;
      LinearLayout llPop = rootView.findViewById(id);
      if (llPop == null) {
        break missingId;
      }

      id = R.id.ll_search_goods;
      LinearLayout llSearchGoods = rootView.findViewById(id);
      if (llSearchGoods == null) {
        break missingId;
      }

      id = R.id.ll_up;
      LinearLayout llUp = rootView.findViewById(id);
      if (llUp == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_piliang;
      TextView tvPiliang = rootView.findViewById(id);
      if (tvPiliang == null) {
        break missingId;
      }

      id = R.id.xlv_content;
      // Assigning to PullToRefreshListView casts the found view, so a view of another class at
      // xlv_content throws ClassCastException instead of reaching the missing-id path.
      PullToRefreshListView xlvContent = rootView.findViewById(id);
      if (xlvContent == null) {
        break missingId;
      }

      // This cast requires rootView itself to be a RelativeLayout; a tree rooted in any other type
      // throws ClassCastException.
      return new ActivityGoodsListBinding((RelativeLayout) rootView, ckCheck2, goodsListPopup,
          ivBack, llCancel, llDown, llPop, llSearchGoods, llUp, textView12, tvMenu, tvPiliang,
          xlvContent);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
