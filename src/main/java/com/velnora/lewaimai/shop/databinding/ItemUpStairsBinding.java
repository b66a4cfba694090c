/*
 * Wraps the views of the item_up_stairs layout so callers reach each child through a final field
 * instead of repeated lookups. The inflate overloads build the view tree from that layout and pass
 * its root to bind. bind finds all ten children by id in a fixed order, stops at the first one
 * that is absent, and only then builds the object through the private constructor. Each instance
 * holds the views of one inflated tree and shares nothing with other instances.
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

public final class ItemUpStairsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bindLayout;

  @NonNull
  public final LinearLayout opLayout;

  @NonNull
  public final TextView bindText;

  @NonNull
  public final TextView exceptionText;

  @NonNull
  public final TextView orderNoText;

  /**
   * Looked up under the id tv_platform, yet it must be an ImageView, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView platformImage;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView songdaText;

  @NonNull
  public final TextView songdaNotifyText;

  @NonNull
  public final TextView transText;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private ItemUpStairsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bindLayout,
      @NonNull LinearLayout opLayout, @NonNull TextView bindText, @NonNull TextView exceptionText,
      @NonNull TextView orderNoText, @NonNull ImageView platformImage, @NonNull TextView sendText,
      @NonNull TextView songdaText, @NonNull TextView songdaNotifyText,
      @NonNull TextView transText) {
    this.rootView = rootView;
    this.bindLayout = bindLayout;
    this.opLayout = opLayout;
    this.bindText = bindText;
    this.exceptionText = exceptionText;
    this.orderNoText = orderNoText;
    this.platformImage = platformImage;
    this.sendText = sendText;
    this.songdaText = songdaText;
    this.songdaNotifyText = songdaNotifyText;
    this.transText = transText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpStairsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root from the layout file's
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpStairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates without attaching, using parent only to build the root's layout params,
    // and attaches by hand below; attachToParent true with a null parent makes parent.addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.item_up_stairs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpStairsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if ll_bind and ll_op are found but tv_bind is not, id holds R.id.tv_bind when the
    // break runs, and the later ids are never searched.
    missingId: {
      id = R.id.ll_bind;
      LinearLayout bindLayout = rootView.findViewById(id);
      if (bindLayout == null) {
        break missingId;
      }

      id = R.id.ll_op;
      LinearLayout opLayout = rootView.findViewById(id);
      if (opLayout == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView bindText = rootView.findViewById(id);
      if (bindText == null) {
        break missingId;
      }

      id = R.id.tv_exception;
      TextView exceptionText = rootView.findViewById(id);
      if (exceptionText == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView orderNoText = rootView.findViewById(id);
      if (orderNoText == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      ImageView platformImage = rootView.findViewById(id);
      if (platformImage == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendText = rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.tv_songda;
      TextView songdaText = rootView.findViewById(id);
      if (songdaText == null) {
        break missingId;
      }

      id = R.id.tv_songda_notify;
      TextView songdaNotifyText = rootView.findViewById(id);
      if (songdaNotifyText == null) {
        break missingId;
      }

      id = R.id.tv_trans;
      TextView transText = rootView.findViewById(id);
      if (transText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all ten
      // children were found.
      return new ItemUpStairsBinding((LinearLayout) rootView, bindLayout, opLayout, bindText,
          exceptionText, orderNoText, platformImage, sendText, songdaText, songdaNotifyText,
          transText);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
