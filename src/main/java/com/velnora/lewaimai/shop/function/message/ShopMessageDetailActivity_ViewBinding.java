/*
 * Connects the view fields of ShopMessageDetailActivity to its layout and later releases them. The
 * constructor looks up each required view by ID under a root view and assigns it to the matching
 * field; unbind sets those fields back to null and may be called only once.
 */
package com.velnora.lewaimai.shop.function.message;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.mMessageXlistView.mMessageXListView;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ShopMessageDetailActivity_ViewBinding implements Unbinder {
  private ShopMessageDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set, as initView does
   * before ButterKnife.bind.
   */
  @UiThread
  public ShopMessageDetailActivity_ViewBinding(ShopMessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMessageDetailActivity_ViewBinding(ShopMessageDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is of another type, naming the field in
    // the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.myXlistView = Utils.findRequiredViewAsType(source, R.id.xlv_content, "field 'myXlistView'", mMessageXListView.class);
    target.et_message_reply = Utils.findRequiredViewAsType(source, R.id.et_message_reply, "field 'et_message_reply'", EditText.class);
    target.bt_succeed = Utils.findRequiredViewAsType(source, R.id.bt_succeed, "field 'bt_succeed'", TextView.class);
    target.mMessageCanReply = Utils.findRequiredViewAsType(source, R.id.message_can_reply, "field 'mMessageCanReply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call fail above instead of clearing twice.
    this.target = null;

    target.mToolbar = null;
    target.myXlistView = null;
    target.et_message_reply = null;
    target.bt_succeed = null;
    target.mMessageCanReply = null;
  }
}
