/*
 * Stores eleven views of a ShopCommentDetailActivity in its fields: the toolbar, the text views
 * for shop name, content, user name, date and reply, the rating bar, the reply input and button,
 * and two layouts. The two-argument constructor looks up each view by id under a root view, and
 * unbind sets the same fields back to null. Binding has to happen before the activity's callbacks
 * touch these fields, and unbind can run only once.
 */
package com.velnora.lewaimai.shop.function.comment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.RatingBar;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ShopCommentDetailActivity_ViewBinding implements Unbinder {
  private ShopCommentDetailActivity target;

  @UiThread
  public ShopCommentDetailActivity_ViewBinding(ShopCommentDetailActivity target) {
    // The decor view is used as the root, so setContentView must already have run; the detail
    // activity binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw above instead of clearing the fields
    // twice.
    this.target = null;

    target.mToolbar = null;
    target.tv_comment_detail_shop_name = null;
    target.rb_comment_detail_star = null;
    target.tv_comment_detail_content = null;
    target.tv_comment_detail_username = null;
    target.tv_comment_detail_init_date = null;
    target.tv_comment_detail_reply = null;
    target.et_comment_reply = null;
    target.bt_reply_comment = null;
    target.ll_comment_reply = null;
    target.is_view = null;
  }

  @UiThread
  public ShopCommentDetailActivity_ViewBinding(ShopCommentDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name if the id is missing from the layout or
    // the view has another type, so a layout change surfaces here and not later as a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_comment_detail_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_detail_shop_name, "field 'tv_comment_detail_shop_name'", TextView.class);
    target.rb_comment_detail_star = Utils.findRequiredViewAsType(source, R.id.rb_comment_detail_star, "field 'rb_comment_detail_star'", RatingBar.class);
    target.tv_comment_detail_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_detail_content, "field 'tv_comment_detail_content'", TextView.class);
    target.tv_comment_detail_username = Utils.findRequiredViewAsType(source, R.id.tv_comment_detail_username, "field 'tv_comment_detail_username'", TextView.class);
    target.tv_comment_detail_init_date = Utils.findRequiredViewAsType(source, R.id.tv_comment_detail_init_date, "field 'tv_comment_detail_init_date'", TextView.class);
    target.tv_comment_detail_reply = Utils.findRequiredViewAsType(source, R.id.tv_comment_detail_reply, "field 'tv_comment_detail_reply'", TextView.class);
    target.et_comment_reply = Utils.findRequiredViewAsType(source, R.id.et_comment_reply, "field 'et_comment_reply'", EditText.class);
    target.bt_reply_comment = Utils.findRequiredViewAsType(source, R.id.bt_reply_comment, "field 'bt_reply_comment'", Button.class);
    target.ll_comment_reply = Utils.findRequiredViewAsType(source, R.id.ll_comment_reply, "field 'll_comment_reply'", LinearLayout.class);
    // is_view is the container that showDetail makes visible once the comment data is filled in.
    target.is_view = Utils.findRequiredViewAsType(source, R.id.is_view, "field 'is_view'", LinearLayout.class);
  }
}
