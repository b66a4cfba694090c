package com.velnora.lewaimai.shop.base;

import android.widget.BaseAdapter;

import java.util.Collection;
import java.util.Iterator;

/**
 * A list adapter over the caller's own collection (kept, not copied, so notifyDataSetChanged()
 * shows its changes); the subclass writes getView().
 */
public abstract class BaseListAdapter extends BaseAdapter {
    private final Collection<?> collection;

    public BaseListAdapter(Collection<?> collection) {
        this.collection = collection;
    }

    @Override
    public int getCount() {
        // A null collection counts as empty, so the list shows nothing.
        return collection == null ? 0 : collection.size();
    }

    @Override
    public Object getItem(int position) {
        // This walks from the start on every call, so item n costs n steps. The collection's
        // iteration order decides the positions.
        Iterator<?> it = collection.iterator();
        for (int i = 0; i < position; i++) {
            it.next();
        }
        // The position must be below getCount(). At or past the end, the iterator throws.
        return it.next();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
