/*
 * Binds the item_shop_comment_list layout: a LinearLayout root holding six views, one of them the
 * RatingBar from the app's own util package rather than the platform widget. inflate creates the
 * tree and delegates to bind. bind resolves each child by ID in a fixed order and throws on the
 * first one it cannot find, so a finished holder always has all six views. Each field is final and
 * set only in the private constructor.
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
import com.velnora.lewaimai.shop.util.RatingBar;

public final class ItemShopCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddHeightTest;

  @NonNull
  public final RatingBar rbCommentStar;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentShop;

  /**
   * Four parameters share the TextView type, so passing them in the wrong order would still
   * compile but would bind text to the wrong views. bind's call must keep this order.
   */
  private ItemShopCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddHeightTest, @NonNull RatingBar rbCommentStar,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentDate,
      @NonNull TextView tvCommentName, @NonNull TextView tvCommentShop) {
    this.rootView = rootView;
    this.llAddHeightTest = llAddHeightTest;
    this.rbCommentStar = rbCommentStar;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentName = tvCommentName;
    this.tvCommentShop = tvCommentShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent. When
    // attachToParent is true, the root is added to parent explicitly afterwards.
    View root = inflater.inflate(R.layout.item_shop_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCommentListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first missing view. For example, if tv_comment_date is absent, id is
    // left at R.id.tv_comment_date, and getResourceName turns it into the package-qualified
    // resource name used in the exception.
    missingId: {
      id = R.id.ll_add_height_test;
      LinearLayout llAddHeightTest = rootView.findViewById(id);
      if (llAddHeightTest == null) {
        break missingId;
      }

      id = R.id.rb_comment_star;
      RatingBar rbCommentStar = rootView.findViewById(id);
      if (rbCommentStar == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      TextView tvCommentDate = rootView.findViewById(id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      TextView tvCommentName = rootView.findViewById(id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tv_comment_shop;
      TextView tvCommentShop = rootView.findViewById(id);
      if (tvCommentShop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only works on views whose root has that type.
      return new ItemShopCommentListBinding((LinearLayout) rootView, llAddHeightTest, rbCommentStar,
          tvCommentContent, tvCommentDate, tvCommentName, tvCommentShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
