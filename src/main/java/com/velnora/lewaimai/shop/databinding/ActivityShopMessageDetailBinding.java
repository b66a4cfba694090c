/*
 * Holds typed references to the views of the activity_shop_message_detail layout: a reply
 * EditText, a TextView held as btSucceed, the messageCanReply row, the toolbar and an
 * mMessageXListView. Both inflate overloads end in bind. bind is also the entry point for an
 * already inflated root and the only path to the private constructor.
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

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.mMessageXlistView.mMessageXListView;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityShopMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btSucceed;

  @NonNull
  public final EditText etMessageReply;

  @NonNull
  public final LinearLayout messageCanReply;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final mMessageXListView xlvContent;

  private ActivityShopMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btSucceed, @NonNull EditText etMessageReply,
      @NonNull LinearLayout messageCanReply, @NonNull CustomToolbar toolbar,
      @NonNull mMessageXListView xlvContent) {
    this.rootView = rootView;
    this.btSucceed = btSucceed;
    this.etMessageReply = etMessageReply;
    this.messageCanReply = messageCanReply;
    this.toolbar = toolbar;
    this.xlvContent = xlvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned root has no parent until the caller adds it. With
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_shop_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopMessageDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the code after the labeled block can report which
    // view was absent. bt_succeed is checked first and xlv_content last.
    missingId: {
      id = R.id.bt_succeed;
      TextView btSucceed = rootView.findViewById(id);
      if (btSucceed == null) {
        break missingId;
      }

      id = R.id.et_message_reply;
      EditText etMessageReply = rootView.findViewById(id);
      if (etMessageReply == null) {
        break missingId;
      }

      id = R.id.message_can_reply;
      LinearLayout messageCanReply = rootView.findViewById(id);
      if (messageCanReply == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.xlv_content;
      mMessageXListView xlvContent = rootView.findViewById(id);
      if (xlvContent == null) {
        break missingId;
      }

      // The cast means bind accepts only a LinearLayout root; any other view type fails with
      // ClassCastException even when every ID is found.
      return new ActivityShopMessageDetailBinding((LinearLayout) rootView, btSucceed, etMessageReply,
          messageCanReply, toolbar, xlvContent);
    }
    // getResourceName converts the integer ID to its package-qualified name, so the message reads
    // like "Missing required view with ID: <package>:id/toolbar" rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
