/*
 * Shows the cart's goods in a list backed by CartDetailAdapter, with a clear button that empties
 * the cart, tells the listener and closes the dialog.
 */
package com.velnora.lewaimai.shop.function.zhengcan.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnora.lewaimai.shop.R;

/**
 * The dine-in cart shown over the ordering screen: each chosen goods with plus and minus, and a
 * button that empties the cart.
 */
public class CartDialog extends Dialog {
    private final ShoppingCart cart;
    /**
     * onCreate reads this when it builds the adapter, so it must be set before the dialog is first
     * shown for the list's plus and minus to reach it; the clear button reads it at click time.
     */
    private GoodsActionListener listener;

    public CartDialog(Context context, ShoppingCart cart, int theme) {
        super(context, theme);
        this.cart = cart;
    }

    public void setListener(GoodsActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cart);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_cart);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CartDetailAdapter adapter = new CartDetailAdapter(getContext(), cart);
        adapter.setListener(listener);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear resets each kept goods' count to 0 before emptying the map, so the counts
                // shown match once onCartChanged runs.
                cart.clear();
                if (listener != null) {
                    listener.onCartChanged();
                }
                dismiss();
            }
        });
    }
}
