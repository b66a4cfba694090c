/*
 * Connects the activity_group_sta_by_day layout to a pull-to-refresh list, the include found under
 * R.id.empty, a toolbar and three text views. bind first resolves the include and wraps it with
 * EmptyNoGroupBinding.bind, then checks the rest and builds the holder. Both inflate overloads end
 * in that same bind call.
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

public final class ActivityGroupStaByDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the include; its root is the view found under R.id.empty.
   */
  @NonNull
  public final EmptyNoGroupBinding empty;

  @NonNull
  public final PullToRefreshListView myxlistview;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private ActivityGroupStaByDayBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoGroupBinding empty, @NonNull PullToRefreshListView myxlistview,
      @NonNull CustomToolbar toolbar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3) {
    this.rootView = rootView;
    this.empty = empty;
    this.myxlistview = myxlistview;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupStaByDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupStaByDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_sta_by_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupStaByDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is fetched as a plain View because this holder keeps its binding class, not a
      // concrete widget type.
      View empty;
      id = R.id.empty;
      empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // This nested bind call runs before the remaining checks, so it is made even when a later
      // view here is missing and bind then throws.
      EmptyNoGroupBinding binding_empty = EmptyNoGroupBinding.bind(empty);

      id = R.id.myxlistview;
      PullToRefreshListView myxlistview = rootView.findViewById(id);
      if (myxlistview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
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

      // Constructed only after all six lookups succeed. The nested binding is passed in place of
      // the include's raw View.
      return new ActivityGroupStaByDayBinding((LinearLayout) rootView, binding_empty, myxlistview,
          toolbar, tv1, tv2, tv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
