/*
 * Binds the activity_shop_rank layout to typed fields. inflate builds the view tree from the
 * layout resource and passes the root to bind, and bind looks up each required child by ID and
 * hands them all to the private constructor. A caller can inflate through this class or pass an
 * already inflated root to bind. In both paths the root must be a LinearLayout, because bind casts
 * it. Every field is final and set once, so the object keeps the views that existed at bind time,
 * and a missing child stops binding with a NullPointerException that names its resource ID.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityShopRankBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after its cast to LinearLayout; getRoot returns it, and
   * mainLayout refers to the same object.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView alipayImage;

  @NonNull
  public final ImageView weixinPayImage;

  @NonNull
  public final LinearLayout alipayLayout;

  @NonNull
  public final LinearLayout dayPriceLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final LinearLayout rankDetailLayout;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final LinearLayout weixinLayout;

  /**
   * Not looked up by ID: it is the root view itself, so it is always the same object as rootLayout
   * and has no missing-view check.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dueTimeText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView infoStatusText;

  @NonNull
  public final TextView initTimeText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView statusDetailText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private ActivityShopRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView alipayImage,
      @NonNull ImageView weixinPayImage, @NonNull LinearLayout alipayLayout,
      @NonNull LinearLayout dayPriceLayout, @NonNull LinearLayout payLayout,
      @NonNull LinearLayout rankDetailLayout, @NonNull LinearLayout rootContainer,
      @NonNull LinearLayout typeLayout, @NonNull LinearLayout weixinLayout,
      @NonNull LinearLayout mainLayout, @NonNull CustomToolbar toolbar, @NonNull TextView dateText,
      @NonNull TextView dueTimeText, @NonNull TextView feeText, @NonNull TextView infoStatusText,
      @NonNull TextView initTimeText, @NonNull TextView levelText, @NonNull TextView payText,
      @NonNull TextView statusText, @NonNull TextView statusDetailText, @NonNull TextView timeText,
      @NonNull Spinner typeSpinner) {
    this.rootLayout = rootView;
    this.alipayImage = alipayImage;
    this.weixinPayImage = weixinPayImage;
    this.alipayLayout = alipayLayout;
    this.dayPriceLayout = dayPriceLayout;
    this.payLayout = payLayout;
    this.rankDetailLayout = rankDetailLayout;
    this.rootContainer = rootContainer;
    this.typeLayout = typeLayout;
    this.weixinLayout = weixinLayout;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.dateText = dateText;
    this.dueTimeText = dueTimeText;
    this.feeText = feeText;
    this.infoStatusText = infoStatusText;
    this.initTimeText = initTimeText;
    this.levelText = levelText;
    this.payText = payText;
    this.statusText = statusText;
    this.statusDetailText = statusDetailText;
    this.timeText = timeText;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityShopRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add the returned
    // root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, so the root joins parent only through addView
    // below; when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_shop_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShopRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step sets id before calling findViewById, so when a break fires id still holds the ID
    // that failed; the checks run in a fixed order, so if tv_fee and tv_level are both absent only
    // tv_fee is reported.
    missingId: {
      id = R.id.iv_alipay;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID; the assignment to a typed local casts the result, so a view of another class fails
      // with ClassCastException rather than the missing-view error.
      ImageView alipayImage = rootView.findViewById(id);
      if (alipayImage == null) {
        break missingId;
      }

      id = R.id.iv_weixin_pay;
      ImageView weixinPayImage = rootView.findViewById(id);
      if (weixinPayImage == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout alipayLayout = rootView.findViewById(id);
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.ll_day_price;
      LinearLayout dayPriceLayout = rootView.findViewById(id);
      if (dayPriceLayout == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.ll_rank_detail;
      LinearLayout rankDetailLayout = rootView.findViewById(id);
      if (rankDetailLayout == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout rootContainer = rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout weixinLayout = rootView.findViewById(id);
      if (weixinLayout == null) {
        break missingId;
      }

      // A plain cast, not a lookup: if rootView is not a LinearLayout, this throws
      // ClassCastException after the first nine lookups have passed.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_due_time;
      TextView dueTimeText = rootView.findViewById(id);
      if (dueTimeText == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView feeText = rootView.findViewById(id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.tv_info_status;
      TextView infoStatusText = rootView.findViewById(id);
      if (infoStatusText == null) {
        break missingId;
      }

      id = R.id.tv_init_time;
      TextView initTimeText = rootView.findViewById(id);
      if (initTimeText == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView payText = rootView.findViewById(id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_status_detail;
      TextView statusDetailText = rootView.findViewById(id);
      if (statusDetailText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      // The ID tv_type is bound as a Spinner, so the layout must declare that view as a Spinner or
      // a subclass of it.
      Spinner typeSpinner = rootView.findViewById(id);
      if (typeSpinner == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view; this cast repeats the one already
      // made for mainLayout.
      return new ActivityShopRankBinding((LinearLayout) rootView, alipayImage, weixinPayImage,
          alipayLayout, dayPriceLayout, payLayout, rankDetailLayout, rootContainer, typeLayout,
          weixinLayout, mainLayout, toolbar, dateText, dueTimeText, feeText, infoStatusText,
          initTimeText, levelText, payText, statusText, statusDetailText, timeText, typeSpinner);
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry, ending in
    // id/tv_fee when tv_fee is the missing view, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although nothing null was dereferenced, so code that handles
    // missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
