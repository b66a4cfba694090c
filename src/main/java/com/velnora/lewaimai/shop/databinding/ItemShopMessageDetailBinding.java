/*
 * Binds the item_shop_message_detail layout. Unlike its sibling holders, its root is a
 * RelativeLayout, and getRoot returns that narrower type. inflate builds the tree and passes the
 * root to bind. bind finds the content, date and reply TextViews by ID, and it either returns a
 * holder with all three or throws, naming the first missing one.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemShopMessageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageDate;

  @NonNull
  public final TextView tvMessageReply;

  private ItemShopMessageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageDate,
      @NonNull TextView tvMessageReply) {
    this.rootView = rootView;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageDate = tvMessageDate;
    this.tvMessageReply = tvMessageReply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, and when attachToParent is true,
    // addView attaches it afterwards so bind still receives the root rather than parent.
    View root = inflater.inflate(R.layout.item_shop_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopMessageDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return with id still holding that view's ID. For example, if
    // tv_message_reply is missing, the exception reports tv_message_reply's resource name.
    missingId: {
      id = R.id.tv_message_content;
      TextView tvMessageContent = rootView.findViewById(id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_date;
      TextView tvMessageDate = rootView.findViewById(id);
      if (tvMessageDate == null) {
        break missingId;
      }

      id = R.id.tv_message_reply;
      TextView tvMessageReply = rootView.findViewById(id);
      if (tvMessageReply == null) {
        break missingId;
      }

      // bind only accepts a root that is a RelativeLayout, since passing a LinearLayout-rooted
      // view here would fail at this cast.
      return new ItemShopMessageDetailBinding((RelativeLayout) rootView, tvMessageContent,
          tvMessageDate, tvMessageReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
