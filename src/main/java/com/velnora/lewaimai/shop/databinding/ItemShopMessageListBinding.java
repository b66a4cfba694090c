/*
 * Wraps one inflated message-list row and gives typed access to its LinearLayout root and seven
 * child views. Both inflate methods load the row layout and pass its root to bind. bind looks up
 * every child by ID in a fixed order and builds the object only when all of them are found. All
 * fields are final, so callers set text or visibility directly on the stored views without
 * repeating lookups.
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

import com.velnora.lewaimai.shop.R;

public final class ItemShopMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llAddHeightTest;

  @NonNull
  public final TextView tvMessageNotRead;

  @NonNull
  public final TextView tvMessageRead;

  @NonNull
  public final TextView tvShopMessageContent;

  @NonNull
  public final TextView tvShopMessageDate;

  @NonNull
  public final TextView tvShopMessageShop;

  @NonNull
  public final TextView tvShopMessageUsername;

  private ItemShopMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddHeightTest, @NonNull TextView tvMessageNotRead,
      @NonNull TextView tvMessageRead, @NonNull TextView tvShopMessageContent,
      @NonNull TextView tvShopMessageDate, @NonNull TextView tvShopMessageShop,
      @NonNull TextView tvShopMessageUsername) {
    this.root = rootView;
    this.llAddHeightTest = llAddHeightTest;
    this.tvMessageNotRead = tvMessageNotRead;
    this.tvMessageRead = tvMessageRead;
    this.tvShopMessageContent = tvShopMessageContent;
    this.tvShopMessageDate = tvShopMessageDate;
    this.tvShopMessageShop = tvShopMessageShop;
    this.tvShopMessageUsername = tvShopMessageUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemShopMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container builds layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. Passing false makes the call
    // return the row itself rather than the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_shop_message_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopMessageListBinding bind(@NonNull View rootView) {
    // On the first missing child view, throws with its resource name.
    int id;
    // The labeled block lets each failed lookup skip the constructor call while id still holds the
    // ID that was not found. For example, if tv_message_read is absent, the two earlier lookups
    // succeed and the thrown message names tv_message_read.
    missingId: {
      id = R.id.ll_add_height_test;
      LinearLayout llAddHeightTest = rootView.findViewById(id);
      if (llAddHeightTest == null) {
        break missingId;
      }

      id = R.id.tv_message_not_read;
      TextView tvMessageNotRead = rootView.findViewById(id);
      if (tvMessageNotRead == null) {
        break missingId;
      }

      id = R.id.tv_message_read;
      TextView tvMessageRead = rootView.findViewById(id);
      if (tvMessageRead == null) {
        break missingId;
      }

      id = R.id.tv_shop_message_content;
      TextView tvShopMessageContent = rootView.findViewById(id);
      if (tvShopMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_shop_message_date;
      TextView tvShopMessageDate = rootView.findViewById(id);
      if (tvShopMessageDate == null) {
        break missingId;
      }

      id = R.id.tv_shop_message_shop;
      TextView tvShopMessageShop = rootView.findViewById(id);
      if (tvShopMessageShop == null) {
        break missingId;
      }

      id = R.id.tv_shop_message_username;
      TextView tvShopMessageUsername = rootView.findViewById(id);
      if (tvShopMessageUsername == null) {
        break missingId;
      }

      // The root is cast without a check. A view that is not a LinearLayout therefore fails here
      // with ClassCastException, after all the child lookups have passed.
      return new ItemShopMessageListBinding((LinearLayout) rootView, llAddHeightTest,
          tvMessageNotRead, tvMessageRead, tvShopMessageContent, tvShopMessageDate,
          tvShopMessageShop, tvShopMessageUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
