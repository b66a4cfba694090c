/*
 * Binds the item_more_fragment layout to an icon ImageView and two TextViews under a LinearLayout
 * root. Callers either inflate through this class or pass an already inflated root to bind. Either
 * way, bind looks up each child by id and either returns the binding or throws an exception naming
 * the missing id. The reference fields are final and set once, in the private constructor.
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

public final class ItemMoreFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after all three lookups succeed, so none of the fields is null.
   */
  private ItemMoreFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemMoreFragment, @NonNull TextView tvItemMoreFragmentTag,
      @NonNull TextView tvItemMoreFragmentTitle) {
    this.rootView = rootView;
    this.iconImage = ivItemMoreFragment;
    this.tagText = tvItemMoreFragmentTag;
    this.titleText = tvItemMoreFragmentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach. The root then carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout root; attaching, if wanted, is done
    // below.
    View root = inflater.inflate(R.layout.item_more_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks icon, tag and title in that order. On the first null, control leaves the block and id
    // names that view.
    missingId: {
      id = R.id.iv_item_more_fragment;
      ImageView ivItemMoreFragment = rootView.findViewById(id);
      if (ivItemMoreFragment == null) {
        break missingId;
      }

      id = R.id.tv_item_more_fragment_tag;
      TextView tvItemMoreFragmentTag = rootView.findViewById(id);
      if (tvItemMoreFragmentTag == null) {
        break missingId;
      }

      id = R.id.tv_item_more_fragment_title;
      TextView tvItemMoreFragmentTitle = rootView.findViewById(id);
      if (tvItemMoreFragmentTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemMoreFragmentBinding((LinearLayout) rootView, ivItemMoreFragment,
          tvItemMoreFragmentTag, tvItemMoreFragmentTitle);
    }
    // Builds the message from the resource name of the id that failed, such as
    // "package:id/tv_item_more_fragment_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
