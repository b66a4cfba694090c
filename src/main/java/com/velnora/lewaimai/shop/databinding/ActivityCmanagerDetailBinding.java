/*
 * Supplies typed references for the activity_cmanager_detail layout, which mixes an ImageView,
 * three LinearLayouts, a WebView under myweb and eight TextViews. inflate builds the tree and
 * passes the root to bind. bind resolves the thirteen required views in a fixed order and
 * constructs the binding only when none is missing; otherwise it throws, naming the first absent
 * ID. No CustomToolbar is bound here; the back control is a LinearLayout found under iv_back.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ActivityCmanagerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout goodsLayout;

  /**
   * The WebView is bound like any other view; this class does not load any content into it.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView showText;

  @NonNull
  public final TextView showTimeText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView titleText;

  private ActivityCmanagerDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView info,
      @NonNull LinearLayout ivBack, @NonNull LinearLayout llContent, @NonNull LinearLayout llGoods,
      @NonNull WebView myweb, @NonNull TextView tvEndTime, @NonNull TextView tvMenu,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvShow,
      @NonNull TextView tvShowTime, @NonNull TextView tvStartTime, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.infoImage = info;
    // backLayout holds the LinearLayout under iv_back and infoImage the ImageView under info;
    // field types follow the classes of the views, not the prefixes of their IDs.
    this.backLayout = ivBack;
    this.contentLayout = llContent;
    this.goodsLayout = llGoods;
    this.webView = myweb;
    this.endTimeText = tvEndTime;
    this.menuText = tvMenu;
    this.nameText = tvName;
    this.numText = tvNum;
    this.showText = tvShow;
    this.showTimeText = tvShowTime;
    this.startTimeText = tvStartTime;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCmanagerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCmanagerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root rather than the parent. The
    // conditional addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cmanager_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCmanagerDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    missingId: {
      // info is checked first, so a layout missing both info and tv_title reports info.
      id = R.id.info;
      ImageView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = rootView.findViewById(id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.myweb;
      // The lookup assigns the result to a WebView variable; a view of another class under myweb
      // would fail at this assignment rather than at the null check.
      WebView myweb = rootView.findViewById(id);
      if (myweb == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_show_time;
      TextView tvShowTime = rootView.findViewById(id);
      if (tvShowTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded by this point; the cast requires the root to be a
      // LinearLayout.
      return new ActivityCmanagerDetailBinding((LinearLayout) rootView, info, ivBack, llContent,
          llGoods, myweb, tvEndTime, tvMenu, tvName, tvNum, tvShow, tvShowTime, tvStartTime,
          tvTitle);
    }
    // Since id was set just before the failing lookup, the exception names that view in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
