package com.velnora.lewaimai.shop.base;

import java.util.Collection;

/**
 * The same list adapter as BaseListAdapter, under the name most adapters use.
 */
public abstract class MyBaseAdapter extends BaseListAdapter {
    /**
     * Passes the collection straight to BaseListAdapter and adds nothing of its own.
     */
    public MyBaseAdapter(Collection<?> collection) {
        super(collection);
    }
}
