/*
 * Gives typed access to the activity_client_relationship layout: two LinearLayout rows, the
 * toolbar, and two TextViews found under tv_not_read_comment_num and tv_not_read_message_num.
 * inflate creates the views and bind verifies all five before the private constructor stores them.
 * Any absent view makes bind throw, so each public field of a returned binding refers to a real
 * view.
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
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityClientRelationshipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView unreadCommentNumText;

  @NonNull
  public final TextView unreadMessageNumText;

  private ActivityClientRelationshipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShopComment, @NonNull LinearLayout llShopMessage,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvNotReadCommentNum,
      @NonNull TextView tvNotReadMessageNum) {
    // Each parameter is copied into a final field; commentLayout and messageLayout come from
    // ll_shop_comment and ll_shop_message.
    this.root = rootView;
    this.commentLayout = llShopComment;
    this.messageLayout = llShopMessage;
    this.toolbar = toolbar;
    this.unreadCommentNumText = tvNotReadCommentNum;
    this.unreadMessageNumText = tvNotReadMessageNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityClientRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call so that bind always receives the inflated root rather
    // than the parent. With a null parent, attachToParent must be false.
    View root = inflater.inflate(R.layout.activity_client_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientRelationshipBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    missingId: {
      // Lookups run in a fixed order starting with ll_shop_comment; that order decides which ID
      // the exception names when several views are missing.
      id = R.id.ll_shop_comment;
      LinearLayout llShopComment = rootView.findViewById(id);
      if (llShopComment == null) {
        break missingId;
      }

      id = R.id.ll_shop_message;
      LinearLayout llShopMessage = rootView.findViewById(id);
      if (llShopMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_not_read_comment_num;
      TextView tvNotReadCommentNum = rootView.findViewById(id);
      if (tvNotReadCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_not_read_message_num;
      TextView tvNotReadMessageNum = rootView.findViewById(id);
      if (tvNotReadMessageNum == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so no constructor argument can be null.
      return new ActivityClientRelationshipBinding((LinearLayout) rootView, llShopComment,
          llShopMessage, toolbar, tvNotReadCommentNum, tvNotReadMessageNum);
    }
    // getResourceName gives the failing ID in package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
