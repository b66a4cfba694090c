/*
 * Wraps the activity_goods_new_list layout in an object whose final fields hold its twenty-five
 * child views, so callers can reach them without doing their own lookups. inflate builds the view
 * tree and passes its root to bind. bind finds each child by ID in a fixed order and hands them
 * all to the private constructor only once every one has been found. A single missing view aborts
 * the whole binding with a NullPointerException naming that view's ID, so no returned instance
 * holds a null field.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

/**
 * Instances come only from bind, through the private constructor, and every field is final and
 * assigned once there.
 */
public final class ActivityGoodsNewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLayout;

  /**
   * The all, noXiajia, saleOut and xiajia fields form four matching sets: a LinearLayout, a
   * TextView, a count TextView and a plain View. bind fills each set from the ll_, tv_,
   * tv_..._count and v_ IDs of the same stem.
   */
  @NonNull
  public final TextView allCountText;

  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final TextView allText;

  @NonNull
  public final View allView;

  /**
   * Bound from iv_back yet typed LinearLayout, so the view carrying that ID must be a
   * LinearLayout, otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final ListView classifyList;

  /**
   * Bound from xlv_content as a PullToRefreshListView from the pull-to-refresh library, unlike
   * classifyList, which is a plain ListView.
   */
  @NonNull
  public final PullToRefreshListView contentList;

  @NonNull
  public final LinearLayout manLayout;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView noXiajiaCountText;

  @NonNull
  public final LinearLayout noXiajiaLayout;

  @NonNull
  public final TextView noXiajiaText;

  @NonNull
  public final View noXiajiaView;

  @NonNull
  public final LinearLayout piliangLayout;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final TextView saleOutCountText;

  @NonNull
  public final LinearLayout saleOutLayout;

  @NonNull
  public final TextView saleOutText;

  @NonNull
  public final View saleOutView;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final TextView xiajiaCountText;

  @NonNull
  public final LinearLayout xiajiaLayout;

  @NonNull
  public final TextView xiajiaText;

  @NonNull
  public final View xiajiaView;

  /**
   * Takes its arguments in field-name order, which differs from the lookup order in bind. Besides
   * the root there are eight TextView and nine LinearLayout parameters, so swapping two of the
   * same type would still compile but bind the wrong views.
   */
  private ActivityGoodsNewListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addLayout, @NonNull TextView allCountText,
      @NonNull LinearLayout allLayout, @NonNull TextView allText, @NonNull View allView,
      @NonNull LinearLayout backButton, @NonNull ListView classifyList,
      @NonNull PullToRefreshListView contentList, @NonNull LinearLayout manLayout,
      @NonNull ImageView menuButton, @NonNull TextView noXiajiaCountText,
      @NonNull LinearLayout noXiajiaLayout, @NonNull TextView noXiajiaText,
      @NonNull View noXiajiaView, @NonNull LinearLayout piliangLayout,
      @NonNull ImageView searchButton, @NonNull TextView saleOutCountText,
      @NonNull LinearLayout saleOutLayout, @NonNull TextView saleOutText,
      @NonNull View saleOutView, @NonNull LinearLayout sortLayout,
      @NonNull TextView xiajiaCountText, @NonNull LinearLayout xiajiaLayout,
      @NonNull TextView xiajiaText, @NonNull View xiajiaView) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.allCountText = allCountText;
    this.allLayout = allLayout;
    this.allText = allText;
    this.allView = allView;
    this.backButton = backButton;
    this.classifyList = classifyList;
    this.contentList = contentList;
    this.manLayout = manLayout;
    this.menuButton = menuButton;
    this.noXiajiaCountText = noXiajiaCountText;
    this.noXiajiaLayout = noXiajiaLayout;
    this.noXiajiaText = noXiajiaText;
    this.noXiajiaView = noXiajiaView;
    this.piliangLayout = piliangLayout;
    this.searchButton = searchButton;
    this.saleOutCountText = saleOutCountText;
    this.saleOutLayout = saleOutLayout;
    this.saleOutText = saleOutText;
    this.saleOutView = saleOutView;
    this.sortLayout = sortLayout;
    this.xiajiaCountText = xiajiaCountText;
    this.xiajiaLayout = xiajiaLayout;
    this.xiajiaText = xiajiaText;
    this.xiajiaView = xiajiaView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsNewListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root gets
    // none from its XML until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout parameters suited to parent while
    // still returning the new root, not parent, which bind needs; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_goods_new_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before any view
      // is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsNewListBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its resource name.
    int id;
    // A successful lookup falls through to the next one, while break skips the return and reaches
    // the throw below with id still holding the ID that failed. Example: if ll_man is absent,
    // iv_back through ll_all pass, id becomes R.id.ll_man, the lookup yields null, and the message
    // names ll_man; later IDs are never checked, even if they are also absent.
    missingId: {
      // id is assigned before each lookup rather than after, so on break it already names the view
      // that was not found.
      id = R.id.iv_back;
      LinearLayout backButton = (LinearLayout) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView menuButton = (ImageView) rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchButton = (ImageView) rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout addLayout = (LinearLayout) rootView.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout allLayout = (LinearLayout) rootView.findViewById(id);
      if (allLayout == null) {
        break missingId;
      }

      id = R.id.ll_man;
      LinearLayout manLayout = (LinearLayout) rootView.findViewById(id);
      if (manLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_xiajia;
      LinearLayout noXiajiaLayout = (LinearLayout) rootView.findViewById(id);
      if (noXiajiaLayout == null) {
        break missingId;
      }

      id = R.id.ll_piliang;
      LinearLayout piliangLayout = (LinearLayout) rootView.findViewById(id);
      if (piliangLayout == null) {
        break missingId;
      }

      id = R.id.ll_sale_out;
      LinearLayout saleOutLayout = (LinearLayout) rootView.findViewById(id);
      if (saleOutLayout == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout sortLayout = (LinearLayout) rootView.findViewById(id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.ll_xiajia;
      LinearLayout xiajiaLayout = (LinearLayout) rootView.findViewById(id);
      if (xiajiaLayout == null) {
        break missingId;
      }

      id = R.id.lv_classify;
      ListView classifyList = (ListView) rootView.findViewById(id);
      if (classifyList == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView allText = (TextView) rootView.findViewById(id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView allCountText = (TextView) rootView.findViewById(id);
      if (allCountText == null) {
        break missingId;
      }

      id = R.id.tv_no_xiajia;
      TextView noXiajiaText = (TextView) rootView.findViewById(id);
      if (noXiajiaText == null) {
        break missingId;
      }

      id = R.id.tv_no_xiajia_count;
      TextView noXiajiaCountText = (TextView) rootView.findViewById(id);
      if (noXiajiaCountText == null) {
        break missingId;
      }

      id = R.id.tv_sale_out;
      TextView saleOutText = (TextView) rootView.findViewById(id);
      if (saleOutText == null) {
        break missingId;
      }

      id = R.id.tv_sale_out_count;
      TextView saleOutCountText = (TextView) rootView.findViewById(id);
      if (saleOutCountText == null) {
        break missingId;
      }

      id = R.id.tv_xiajia;
      TextView xiajiaText = (TextView) rootView.findViewById(id);
      if (xiajiaText == null) {
        break missingId;
      }

      id = R.id.tv_xiajia_count;
      TextView xiajiaCountText = (TextView) rootView.findViewById(id);
      if (xiajiaCountText == null) {
        break missingId;
      }

      id = R.id.v_all;
      // A plain View needs no cast, so any widget type carrying this ID is accepted.
      View allView = rootView.findViewById(id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.v_no_xiajia;
      View noXiajiaView = rootView.findViewById(id);
      if (noXiajiaView == null) {
        break missingId;
      }

      id = R.id.v_sale_out;
      View saleOutView = rootView.findViewById(id);
      if (saleOutView == null) {
        break missingId;
      }

      id = R.id.v_xiajia;
      View xiajiaView = rootView.findViewById(id);
      if (xiajiaView == null) {
        break missingId;
      }

      id = R.id.xlv_content;
      PullToRefreshListView contentList = (PullToRefreshListView) rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null. findViewById searched
      // rootView and its descendants, and this root cast throws ClassCastException if the view
      // given to bind is not a LinearLayout.
      return new ActivityGoodsNewListBinding((LinearLayout) rootView, addLayout, allCountText,
          allLayout, allText, allView, backButton, classifyList, contentList, manLayout, menuButton,
          noXiajiaCountText, noXiajiaLayout, noXiajiaText, noXiajiaView, piliangLayout, searchButton,
          saleOutCountText, saleOutLayout, saleOutText, saleOutView, sortLayout, xiajiaCountText,
          xiajiaLayout, xiajiaText, xiajiaView);
    }
    // getResourceName returns the full package:type/entry form, so the example above reports
    // com.velnora.lewaimai.shop:id/ll_man.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
