/*
 * Binds the notification layout, whose RelativeLayout root holds an icon and three text views for
 * title, content and time. inflate creates the tree and hands it to bind, which finds the four
 * children by id, constructs the binding when all exist, and otherwise throws with the name of the
 * first absent id.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class MyNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customIcon;

  @NonNull
  public final TextView tvCustomContent;

  @NonNull
  public final TextView tvCustomTime;

  @NonNull
  public final TextView tvCustomTitle;

  private MyNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView customIcon,
      @NonNull TextView tvCustomContent, @NonNull TextView tvCustomTime,
      @NonNull TextView tvCustomTitle) {
    this.rootView = rootView;
    this.customIcon = customIcon;
    this.tvCustomContent = tvCustomContent;
    this.tvCustomTime = tvCustomTime;
    this.tvCustomTitle = tvCustomTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and addView below runs only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.my_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNotificationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so that a missing one can be reported.
    int id;
    // Checks run icon, content, time, title, which decides the reported id when several are
    // missing.
    missingId: {
      id = R.id.custom_icon;
      ImageView customIcon = rootView.findViewById(id);
      if (customIcon == null) {
        break missingId;
      }

      id = R.id.tv_custom_content;
      TextView tvCustomContent = rootView.findViewById(id);
      if (tvCustomContent == null) {
        break missingId;
      }

      id = R.id.tv_custom_time;
      TextView tvCustomTime = rootView.findViewById(id);
      if (tvCustomTime == null) {
        break missingId;
      }

      id = R.id.tv_custom_title;
      TextView tvCustomTitle = rootView.findViewById(id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      // Unlike the LinearLayout bindings, this root is cast to RelativeLayout, so binding a tree
      // whose root is another type throws ClassCastException.
      return new MyNotificationBinding((RelativeLayout) rootView, customIcon, tvCustomContent,
          tvCustomTime, tvCustomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
