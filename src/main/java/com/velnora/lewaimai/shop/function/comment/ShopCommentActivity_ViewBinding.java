/*
 * Looks up four views of a ShopCommentActivity by id under a root view and stores them in the
 * activity's fields, then clears those fields again in unbind. Construction must happen after the
 * layout exists, and unbind may run only once.
 */
package com.velnora.lewaimai.shop.function.comment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.TitlePopupWindow;

public class ShopCommentActivity_ViewBinding implements Unbinder {
    private ShopCommentActivity target;

    @UiThread
    public ShopCommentActivity_ViewBinding(ShopCommentActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind call hit the exception above
        // instead of running again.
        this.target = null;

        target.iv_back = null;
        target.shop_list_popup = null;
        target.tv_menu = null;
        target.myXlistView = null;
    }

    @UiThread
    public ShopCommentActivity_ViewBinding(ShopCommentActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
        target.shop_list_popup = Utils.findRequiredViewAsType(source, R.id.shop_list_popup, "field 'shop_list_popup'", TitlePopupWindow.class);
        target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
        target.myXlistView = Utils.findRequiredViewAsType(source, R.id.xlv_content, "field 'myXlistView'", PullToRefreshListView.class);
    }
}
