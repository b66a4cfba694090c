/*
 * Shows the fast-food cart in a dialog, as a list of cart goods driven by CartDetailAdapter plus a
 * clear action. The listener set beforehand reaches the adapter for plus and minus, and it is told
 * when the cart is emptied.
 */
package com.velnora.lewaimai.shop.function.fastfood;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnora.lewaimai.shop.R;

/**
 * The fast-food cart shown over the ordering screen: each chosen goods with plus and minus, and
 * a button that empties the cart.
 */
public class CartDialog extends Dialog {
    private final ShopCart cart;
    private CartItemListener listener;

    public CartDialog(Context context, ShopCart cart, int theme) {
        super(context, theme);
        this.cart = cart;
    }

    /**
     * Must be called before the dialog is first shown. onCreate hands the listener to the adapter
     * once, so a later call reaches only the clear button.
     */
    public void setCartItemListener(CartItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cart);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_cart);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CartDetailAdapter adapter = new CartDetailAdapter(getContext(), cart);
        adapter.setItemListener(listener);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the shared cart and lets the screen recount before the dialog closes.
                // With no listener set, the cart still empties.
                cart.clear();
                if (listener != null) {
                    listener.refreshCounts();
                }
                dismiss();
            }
        });
    }
}
