/*
 * Binds fragment_wait_yun_list_info to typed fields: a LinearLayout root holding an included
 * empty-state layout, a pull-to-refresh list and two TextViews. bind resolves each view by id in
 * order and throws with the name of the first one missing. The included part is wrapped in its own
 * EmptyNoViewBinding, so callers reach its children through emptyView.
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

public final class FragmentWaitYunListInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyNoViewBinding emptyView;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final TextView tvAllSubmit;

  @NonNull
  public final TextView tvAllTrans;

  private FragmentWaitYunListInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding emptyView, @NonNull PullToRefreshListView listView,
      @NonNull TextView tvAllSubmit, @NonNull TextView tvAllTrans) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listView = listView;
    this.tvAllSubmit = tvAllSubmit;
    this.tvAllTrans = tvAllTrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitYunListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), which leaves the caller to attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitYunListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params while the layout's own root is
    // returned for bind.
    View root = inflater.inflate(R.layout.fragment_wait_yun_list_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitYunListInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.empty;
      // Found as a plain View because its children are bound by EmptyNoViewBinding.bind below, not
      // by this class.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The field stores this wrapper, not the raw view found under R.id.empty.
      EmptyNoViewBinding binding_emptyView = EmptyNoViewBinding.bind(emptyView);

      // The list is registered under the id myxlistview, which does not match the field name
      // listView.
      id = R.id.myxlistview;
      PullToRefreshListView listView = (PullToRefreshListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_all_submit;
      TextView tvAllSubmit = (TextView) rootView.findViewById(id);
      if (tvAllSubmit == null) {
        break missingId;
      }

      id = R.id.tv_all_trans;
      TextView tvAllTrans = (TextView) rootView.findViewById(id);
      if (tvAllTrans == null) {
        break missingId;
      }

      return new FragmentWaitYunListInfoBinding((LinearLayout) rootView, binding_emptyView, listView,
          tvAllSubmit, tvAllTrans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
