/*
 * Binds the xlistview_refund layout: a LinearLayout root holding a LinearLayout under
 * ll_load_more, a PullToRefreshListView, a TextView under tv_load and a TextView under
 * tv_should_show. bind checks the four ids in order and builds the binding only once all of them
 * are present. Both inflate overloads end in bind, so the public fields are never null.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public final class XlistviewRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadMoreLayout;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final TextView loadTv;

  @NonNull
  public final TextView shouldShowTv;

  /**
   * Parameters are named after the layout ids and map by position to loadMoreLayout, listView,
   * loadTv and shouldShowTv.
   */
  private XlistviewRefundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoadMore, @NonNull PullToRefreshListView myxlistview,
      @NonNull TextView tvLoad, @NonNull TextView tvShouldShow) {
    this.rootView = rootView;
    this.loadMoreLayout = llLoadMore;
    this.listView = myxlistview;
    this.loadTv = tvLoad;
    this.shouldShowTv = tvShouldShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XlistviewRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XlistviewRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with the parent's layout params; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.xlistview_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XlistviewRefundBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported in the exception.
    int id;
    missingId: {
      id = R.id.ll_load_more;
      LinearLayout llLoadMore = rootView.findViewById(id);
      if (llLoadMore == null) {
        break missingId;
      }

      // The myxlistview id is also used by the other list bindings; here it is checked second,
      // after ll_load_more.
      id = R.id.myxlistview;
      PullToRefreshListView myxlistview = rootView.findViewById(id);
      if (myxlistview == null) {
        break missingId;
      }

      id = R.id.tv_load;
      TextView tvLoad = rootView.findViewById(id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tv_should_show;
      TextView tvShouldShow = rootView.findViewById(id);
      if (tvShouldShow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new XlistviewRefundBinding((LinearLayout) rootView, llLoadMore, myxlistview, tvLoad,
          tvShouldShow);
    }
    // id holds the last id tried, so a layout that has ll_load_more and myxlistview but no tv_load
    // reports tv_load.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
