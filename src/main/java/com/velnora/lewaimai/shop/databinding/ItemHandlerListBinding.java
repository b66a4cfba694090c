/*
 * Binds one item_handler_list layout and keeps references to an ImageView, a LinearLayout and five
 * TextViews under a LinearLayout root. inflate builds the tree from the layout resource and calls
 * bind. bind looks up each child by ID in a fixed order, stops at the first lookup that returns
 * null, and throws a NullPointerException naming that ID. When every child is found, the root is
 * cast to LinearLayout and all views go to the private constructor.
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

public final class ItemHandlerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goImage;

  /**
   * Comes from R.id.ll_click. It is a separate LinearLayout inside the root, not the root itself.
   */
  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView customerIdText;

  @NonNull
  public final TextView orderContentText;

  @NonNull
  public final TextView tableNameText;

  @NonNull
  public final TextView timeText;

  /**
   * Comes from R.id.tv_weixin_name. The other TextViews map the same way, from tv_customer_id,
   * tv_order_content, tv_table_name and tv_time.
   */
  @NonNull
  public final TextView weixinNameText;

  /**
   * Private, so bind is the only way to get an instance. The constructor stores each argument in
   * the field at the same position.
   */
  private ItemHandlerListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGo,
      @NonNull LinearLayout llClick, @NonNull TextView tvCustomerId,
      @NonNull TextView tvOrderContent, @NonNull TextView tvTableName, @NonNull TextView tvTime,
      @NonNull TextView tvWeixinName) {
    this.rootView = rootView;
    this.goImage = ivGo;
    this.clickLayout = llClick;
    this.customerIdText = tvCustomerId;
    this.orderContentText = tvOrderContent;
    this.tableNameText = tvTableName;
    this.timeText = tvTime;
    this.weixinNameText = tvWeixinName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not resolved and the view stays detached.
   */
  @NonNull
  public static ItemHandlerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandlerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false. The item is attached below only when asked, so bind receives the item
    // root and not the parent.
    View root = inflater.inflate(R.layout.item_handler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandlerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, starting with iv_go and ending with tv_weixin_name. For
      // example, if ll_click and tv_time are both missing, the break happens at ll_click, so the
      // message names ll_click.
      id = R.id.iv_go;
      ImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.ll_click;
      LinearLayout llClick = rootView.findViewById(id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.tv_customer_id;
      TextView tvCustomerId = rootView.findViewById(id);
      if (tvCustomerId == null) {
        break missingId;
      }

      id = R.id.tv_order_content;
      TextView tvOrderContent = rootView.findViewById(id);
      if (tvOrderContent == null) {
        break missingId;
      }

      id = R.id.tv_table_name;
      TextView tvTableName = rootView.findViewById(id);
      if (tvTableName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weixin_name;
      TextView tvWeixinName = rootView.findViewById(id);
      if (tvWeixinName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new ItemHandlerListBinding((LinearLayout) rootView, ivGo, llClick, tvCustomerId,
          tvOrderContent, tvTableName, tvTime, tvWeixinName);
    }
    // The message carries the resource name of the ID that failed, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
