/*
 * Wraps the fragment_progress layout so callers get its LinearLayout root and its pull-to-refresh
 * list without looking them up. Both inflate overloads end in bind, which finds the list by id and
 * builds the holder, or throws a NullPointerException naming the id if the list is absent.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public final class FragmentProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView listView;

  private FragmentProgressBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, so bind always receives the inflated tree.
    View root = inflater.inflate(R.layout.fragment_progress, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that a break out of this block leaves it holding the id of
    // the absent view.
    missingId: {
      id = R.id.myxlistview;
      PullToRefreshListView listView = rootView.findViewById(R.id.myxlistview);
      if (listView == null) {
        break missingId;
      }

      return new FragmentProgressBinding((LinearLayout) rootView, listView);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
