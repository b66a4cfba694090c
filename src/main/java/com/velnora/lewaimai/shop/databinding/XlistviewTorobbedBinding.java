/*
 * Binds the xlistview_torobbed layout: a LinearLayout root holding a LinearLayout under
 * ll_load_more, a PullToRefreshListView, a TextView under tv_load and a TextView under
 * tv_order_tip. Its lookups match XlistviewRefundBinding's except that the fourth id is
 * tv_order_tip instead of tv_should_show. Both inflate overloads pass through bind, which either
 * returns a binding with every field set or throws.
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

public final class XlistviewTorobbedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadMoreLayout;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final TextView loadTv;

  @NonNull
  public final TextView orderTipTv;

  /**
   * Arguments map by position to loadMoreLayout, listView, loadTv and orderTipTv, so bind's
   * constructor call must keep this order.
   */
  private XlistviewTorobbedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoadMore, @NonNull PullToRefreshListView myxlistview,
      @NonNull TextView tvLoad, @NonNull TextView tvOrderTip) {
    this.rootView = rootView;
    this.loadMoreLayout = llLoadMore;
    this.listView = myxlistview;
    this.loadTv = tvLoad;
    this.orderTipTv = tvOrderTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XlistviewTorobbedBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; its XML layout params are ignored until the caller adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XlistviewTorobbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.xlistview_torobbed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XlistviewTorobbedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported in the exception.
    int id;
    missingId: {
      id = R.id.ll_load_more;
      LinearLayout llLoadMore = rootView.findViewById(id);
      if (llLoadMore == null) {
        break missingId;
      }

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

      id = R.id.tv_order_tip;
      TextView tvOrderTip = rootView.findViewById(id);
      if (tvOrderTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, even after all
      // four children are found.
      return new XlistviewTorobbedBinding((LinearLayout) rootView, llLoadMore, myxlistview, tvLoad,
          tvOrderTip);
    }
    // Reached only through a break; a layout that lacks only tv_order_tip produces a message
    // naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
