/*
 * Turns the fragment_c_order_more layout into fields for four radio buttons, a radio group and a
 * ViewPager. inflate creates the layout and passes its root to bind. bind looks up the six views
 * in order and throws naming the first missing id. Otherwise it builds the binding around the
 * root, cast to LinearLayout.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velnora.lewaimai.shop.R;

public final class FragmentCOrderMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RadioButton rbFailed;

  @NonNull
  public final RadioButton rbRefund;

  @NonNull
  public final RadioButton rbSongda;

  @NonNull
  public final RadioButton rbSucceed;

  @NonNull
  public final RadioGroup rgNavigation;

  @NonNull
  public final ViewPager vpOrder;

  /**
   * Private, so construction goes through bind, which has checked every view first.
   */
  private FragmentCOrderMoreBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbFailed,
      @NonNull RadioButton rbRefund, @NonNull RadioButton rbSongda, @NonNull RadioButton rbSucceed,
      @NonNull RadioGroup rgNavigation, @NonNull ViewPager vpOrder) {
    this.root = rootView;
    this.rbFailed = rbFailed;
    this.rbRefund = rbRefund;
    this.rbSongda = rbSongda;
    this.rbSucceed = rbSucceed;
    this.rgNavigation = rgNavigation;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCOrderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCOrderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout parameters. Attaching needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_c_order_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCOrderMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Stops at the first view not found, and id then holds that view's id. If rb_songda is absent,
    // the exception names rb_songda, and rb_succeed, rg_navigation and vp_order are not looked up.
    missingId: {
      id = R.id.rb_failed;
      RadioButton rbFailed = rootView.findViewById(id);
      if (rbFailed == null) {
        break missingId;
      }

      id = R.id.rb_refund;
      RadioButton rbRefund = rootView.findViewById(id);
      if (rbRefund == null) {
        break missingId;
      }

      id = R.id.rb_songda;
      RadioButton rbSongda = rootView.findViewById(id);
      if (rbSongda == null) {
        break missingId;
      }

      id = R.id.rb_succeed;
      RadioButton rbSucceed = rootView.findViewById(id);
      if (rbSucceed == null) {
        break missingId;
      }

      id = R.id.rg_navigation;
      RadioGroup rgNavigation = rootView.findViewById(id);
      if (rgNavigation == null) {
        break missingId;
      }

      id = R.id.vp_order;
      ViewPager vpOrder = rootView.findViewById(id);
      if (vpOrder == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast requires a LinearLayout root.
      return new FragmentCOrderMoreBinding((LinearLayout) rootView, rbFailed, rbRefund, rbSongda,
          rbSucceed, rgNavigation, vpOrder);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
