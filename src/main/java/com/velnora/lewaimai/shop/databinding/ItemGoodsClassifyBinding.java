/*
 * Binds the item_goods_classify layout, a LinearLayout root with three ImageViews and two
 * TextViews, to typed fields. Both inflate overloads create the tree and delegate to bind, which
 * checks the five ids in a fixed order and throws a NullPointerException naming the first one
 * missing; only when all are found does it call the private constructor.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemGoodsClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView classifyMenu;

  /**
   * Bound from iv_tuodong; pinIcon below comes from iv_zhiding, and nameText and timeText from
   * tv_classify_name and tv_classify_time.
   */
  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so instances come only from bind after every lookup returned a non-null view.
   */
  private ItemGoodsClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView classifyMenu, @NonNull ImageView ivTuodong, @NonNull ImageView ivZhiding,
      @NonNull TextView tvClassifyName, @NonNull TextView tvClassifyTime) {
    this.rootView = rootView;
    this.classifyMenu = classifyMenu;
    this.dragIcon = ivTuodong;
    this.pinIcon = ivZhiding;
    this.nameText = tvClassifyName;
    this.timeText = tvClassifyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build the root's layout params from
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsClassifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findViewById also checks the root itself and returns the first match in tree order, so an id
    // repeated in the layout binds its first occurrence.
    missingId: {
      id = R.id.classify_menu;
      ImageView classifyMenu = rootView.findViewById(id);
      if (classifyMenu == null) {
        break missingId;
      }

      id = R.id.iv_tuodong;
      ImageView ivTuodong = rootView.findViewById(id);
      if (ivTuodong == null) {
        break missingId;
      }

      id = R.id.iv_zhiding;
      ImageView ivZhiding = rootView.findViewById(id);
      if (ivZhiding == null) {
        break missingId;
      }

      id = R.id.tv_classify_name;
      TextView tvClassifyName = rootView.findViewById(id);
      if (tvClassifyName == null) {
        break missingId;
      }

      id = R.id.tv_classify_time;
      TextView tvClassifyTime = rootView.findViewById(id);
      if (tvClassifyTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout, so bind must be
      // given the layout's root view.
      return new ItemGoodsClassifyBinding((LinearLayout) rootView, classifyMenu, ivTuodong,
          ivZhiding, tvClassifyName, tvClassifyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
