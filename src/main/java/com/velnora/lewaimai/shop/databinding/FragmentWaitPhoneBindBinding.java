/*
 * Gives typed access to the fragment_wait_phone_bind layout: a LinearLayout root with an EditText,
 * a TextView, a PullToRefreshListView and a view with id empty that is wrapped as an
 * EmptyNoViewBinding. inflate builds the layout and bind resolves the four ids in order, building
 * the binding only when all are found.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public final class FragmentWaitPhoneBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding made from the view under id empty, not that view itself.
   */
  @NonNull
  public final EmptyNoViewBinding emptyBinding;

  @NonNull
  public final EditText etNo;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private so instances come only from bind, where each argument has passed a null check.
   */
  private FragmentWaitPhoneBindBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding emptyBinding, @NonNull EditText etNo,
      @NonNull PullToRefreshListView listView, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.emptyBinding = emptyBinding;
    this.etNo = etNo;
    this.listView = listView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wait_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitPhoneBindBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The lookup order is empty, et_no, myxlistview, tv_search; the first absent one breaks out
    // and is the only one named.
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      EmptyNoViewBinding emptyBinding = EmptyNoViewBinding.bind(empty);

      id = R.id.et_no;
      // The EditText type comes from this declaration; a different widget under et_no throws
      // ClassCastException.
      EditText etNo = rootView.findViewById(id);
      if (etNo == null) {
        break missingId;
      }

      id = R.id.myxlistview;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout for this cast to succeed.
      return new FragmentWaitPhoneBindBinding((LinearLayout) rootView, emptyBinding, etNo, listView,
          tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
