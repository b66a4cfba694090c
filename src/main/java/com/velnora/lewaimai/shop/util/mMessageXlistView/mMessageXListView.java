package com.velnora.lewaimai.shop.util.mMessageXlistView;

import android.content.Context;
import android.util.AttributeSet;

import com.velnora.lewaimai.shop.utils.XListView.XListView;

/**
 * The conversation list: an {@link XListView} where pulling down fetches older messages, until
 * the screen says there are none left.
 */
public class mMessageXListView extends XListView {

    public mMessageXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Same as setXListViewListener; the interface adds nothing to IXListViewListener.
     */
    public void setImmessgeXListViewListener(ImmessgeXListViewListener listener) {
        setXListViewListener(listener);
    }

    /** No older messages: pulling down no longer asks for more. */
    public void noMoreData() {
        // Turns off only the pull-down; setPullRefreshEnable(true) turns fetching back on.
        setPullRefreshEnable(false);
    }

    public interface ImmessgeXListViewListener extends IXListViewListener {
    }
}
