/*
 * Puts a ListView backed by a String spinner adapter into a PopupWindow sized to its content.
 * refreshData hands the rows and the highlighted index to the adapter. Tapping a row closes the
 * popup, then passes the row's position to the listener, if one is set.
 */
package com.velnora.lewaimai.shop.util.spinerwidget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * A drop-down list under a field, like a spinner: tapping a row closes it and reports the row.
 */
public class SpinerPopWindow extends PopupWindow {
    private final AbstractSpinerAdapter<String> adapter;
    private AbstractSpinerAdapter.IOnItemSelectListener itemListener;

    public SpinerPopWindow(Context context) {
        super(context);
        // An empty anonymous subclass, because the adapter class is abstract.
        adapter = new AbstractSpinerAdapter<String>(context) {
        };
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before the listener runs; with no listener set, a tap only
                // closes it.
                dismiss();
                if (itemListener != null) {
                    itemListener.onItemClick(position);
                }
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with the background set below, let a tap outside the
        // popup or the back key close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
    }

    public void setItemListener(AbstractSpinerAdapter.IOnItemSelectListener listener) {
        itemListener = listener;
    }

    /** The rows to offer, with the one at selectedIndex highlighted. */
    public void refreshData(List<String> items, int selectedIndex) {
        // The positions later reported to the listener index into this list.
        adapter.refreshData(items, selectedIndex);
    }
}
