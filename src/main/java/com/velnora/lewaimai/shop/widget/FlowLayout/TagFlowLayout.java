package com.velnora.lewaimai.shop.widget.FlowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tags in rows that the user selects by tapping. With one allowed choice a tap moves the choice
 * to the tapped tag; with more, a tap toggles the tag, and a tag past the limit is refused. The
 * selected tag views get setSelected(true), so their background selectors show the state.
 */
public class TagFlowLayout extends FlowParent {
    private TagAdapter adapter;
    /**
     * 1 or less means single choice.
     */
    private int maxSelectCount = 1;
    /**
     * Keeps insertion order, so getSelectedPosition returns the earliest selection still held.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    private TagSelectListener selectListener;
    private TagCanSelectListener canSelectListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // Attached first, so later notifyDataChanged calls reach this layout.
        adapter.attach(this);
        rebuildTags();
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnSelectListener(TagSelectListener listener) {
        selectListener = listener;
    }

    public void setOnIsCanSelectListener(TagCanSelectListener listener) {
        canSelectListener = listener;
    }

    /** Selects the tag at position as a tap would, without asking whether it may be selected. */
    public void setSelected(int position) {
        // Ignored before an adapter is set, or when the position is out of range.
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        // In multi-choice mode a tag that is already selected is toggled off.
        select(position);
    }

    /** The first selected position, or -1 when none is selected. */
    public int getSelectedPosition() {
        return selected.isEmpty() ? -1 : selected.iterator().next();
    }

    @SuppressWarnings("unchecked")
    void rebuildTags() {
        // A rebuild drops every selection, and the selection listener is not told.
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a can-select listener every tag may be tapped. The check applies
                    // only to taps.
                    if (canSelectListener == null || canSelectListener.isCanSelect(position)) {
                        select(position);
                    }
                }
            });
            addView(tag);
        }
    }

    private void select(int position) {
        if (maxSelectCount <= 1) {
            // Single choice: tapping the tag already selected keeps it selected and still notifies
            // the listener.
            selected.clear();
            selected.add(position);
        } else if (!selected.remove(position)) {
            // At the limit the tap is ignored: no state change and no callback.
            if (selected.size() >= maxSelectCount) {
                return;
            }
            selected.add(position);
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Child index equals tag position, because rebuildTags adds one child per position in
            // order.
            getChildAt(i).setSelected(selected.contains(i));
        }
        if (selectListener != null) {
            // A copy, so the listener can keep or change it without touching the selection.
            selectListener.onTagSelected(new LinkedHashSet<>(selected));
        }
    }

    public interface TagSelectListener {
        /** The positions now selected. */
        default void onTagSelected(Set<Integer> selectPosSet) {
            // Listeners may override either method; the default passes through to onSelected.
            onSelected(selectPosSet);
        }

        default void onSelected(Set<Integer> selectPosSet) {
        }
    }

    public interface TagCanSelectListener {
        boolean isCanSelect(int position);
    }
}
