/*
 * Holds the views of the activity_bind_order layout and exposes them as typed final fields. Either
 * inflate overload builds the view tree and passes it to bind, which finds every required view by
 * ID and only then calls the private constructor. bind can also be called on a tree inflated
 * elsewhere. After construction the fields never change, and getRoot returns the outer
 * LinearLayout for the caller to display.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.TailNumberInputView;

public final class ActivityBindOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyNoViewBinding empty;

  @NonNull
  public final TailNumberInputView tailNumberInput;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityBindOrderBinding(@NonNull LinearLayout rootView, @NonNull EmptyNoViewBinding empty,
      @NonNull TailNumberInputView tailNumberInput, @NonNull ImageView backImage,
      @NonNull LinearLayout contentLayout, @NonNull PullToRefreshListView listView,
      @NonNull RelativeLayout backLayout, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.empty = empty;
    this.tailNumberInput = tailNumberInput;
    this.backImage = backImage;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.backLayout = backLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added to parent by hand just below, so
    // bind always gets the layout's own root rather than the container. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_bind_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      EmptyNoViewBinding binding_empty = EmptyNoViewBinding.bind(empty);

      id = R.id.et_tail;
      TailNumberInputView tailNumberInput = rootView.findViewById(id);
      if (tailNumberInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The list lands in listView although its ID is myxlistview. Field names here do not always
      // follow their IDs: contentLayout comes from ll_1 and backImage from iv_back, while
      // backLayout comes from rl_back.
      id = R.id.myxlistview;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new ActivityBindOrderBinding((LinearLayout) rootView, binding_empty, tailNumberInput,
          backImage, contentLayout, listView, backLayout, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
