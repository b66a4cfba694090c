package com.velnora.lewaimai.shop.widget.FlowLayout;

import android.view.View;

import java.util.List;

/**
 * Makes the view of each tag shown by a {@link TagFlowLayout}.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        // A null list counts as no tags.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        // position must be from 0 to getCount() - 1.
        return data.get(position);
    }

    public abstract View getView(FlowParent parent, int position, T t);

    /** Rebuilds the tags of the layout showing this adapter from the current data. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.rebuildTags();
        }
    }

    /**
     * Set by TagFlowLayout.setAdapter; until then notifyDataChanged does nothing.
     */
    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
