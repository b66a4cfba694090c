/*
 * Wraps the views of the activity_group_sta_result layout in final fields so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each of fourteen IDs in a fixed order and calls the private constructor only
 * when all are present; otherwise it throws NullPointerException naming the first absent ID.
 * getRoot returns the same LinearLayout that bind received, ready to be set as content or added to
 * a container.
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
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityGroupStaResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds what EmptyNoGroupBinding.bind returned for the view with ID empty, not that view itself,
   * so its children are reached through this object.
   */
  @NonNull
  public final EmptyNoGroupBinding emptyBinding;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * Field names differ from layout IDs; this one holds the view found under R.id.myxlistview, and
   * the constructor's parameter order gives the full mapping.
   */
  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView failText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView successText;

  /**
   * bind is the only caller and passes views in its lookup order, so every argument here has
   * already passed a null check.
   */
  private ActivityGroupStaResultBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoGroupBinding empty, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout llSta,
      @NonNull PullToRefreshListView myxlistview, @NonNull CustomToolbar toolbar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvEnd,
      @NonNull TextView tvFail, @NonNull TextView tvStart, @NonNull TextView tvSuc) {
    this.rootView = rootView;
    this.emptyBinding = empty;
    this.firstLayout = ll1;
    this.secondLayout = ll2;
    this.thirdLayout = ll3;
    this.statusLayout = llSta;
    this.listView = myxlistview;
    this.toolbar = toolbar;
    this.firstText = tv1;
    this.secondText = tv2;
    this.thirdText = tv3;
    this.endText = tvEnd;
    this.failText = tvFail;
    this.startText = tvStart;
    this.successText = tvSuc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupStaResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupStaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the return value, since attaching through
    // the inflater would return the parent instead. A non-null parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_group_sta_result, parent, false);
    // Attaching is done by hand here, so attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupStaResultBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // A break leaves this block with id still set to the lookup that failed, and later lookups
    // never run. For example, if ll_2 and tv_3 are both absent, the break comes at ll_2 and only
    // that ID is reported.
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      EmptyNoGroupBinding binding_empty = EmptyNoGroupBinding.bind(empty);

      id = R.id.ll_1;
      // findViewById searches rootView and its descendants. A view found under this ID but of
      // another type fails the cast with ClassCastException before the null check is reached.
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

      id = R.id.ll_sta;
      LinearLayout llSta = (LinearLayout) rootView.findViewById(id);
      if (llSta == null) {
        break missingId;
      }

      id = R.id.myxlistview;
      PullToRefreshListView myxlistview = (PullToRefreshListView) rootView.findViewById(id);
      if (myxlistview == null) {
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

      id = R.id.tv_end;
      TextView tvEnd = (TextView) rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = (TextView) rootView.findViewById(id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_suc;
      TextView tvSuc = (TextView) rootView.findViewById(id);
      if (tvSuc == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout itself; the other views
      // only need to lie somewhere inside it.
      return new ActivityGroupStaResultBinding((LinearLayout) rootView, binding_empty, ll1, ll2,
          ll3, llSta, myxlistview, toolbar, tv1, tv2, tv3, tvEnd, tvFail, tvStart, tvSuc);
    }
    // getResourceName yields the full package:type/entry name of the failed ID, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
