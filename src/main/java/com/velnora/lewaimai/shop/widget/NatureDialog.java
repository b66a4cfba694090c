package com.velnora.lewaimai.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * The dialog for choosing a goods item's options. It fills the window: the content sits at the
 * bottom over a dimmed backdrop, and the whole-window container is where the add-to-cart dot is
 * drawn. A tap on the backdrop closes it.
 */
public class NatureDialog extends Dialog {
    /** The window-filling container the content and the flying dots are added to. */
    public final FrameLayout container;
    /**
     * The same object as container.
     */
    public final FrameLayout containerLayout;
    /** The content view once set. */
    public View anchorView;
    /**
     * The same view as anchorView.
     */
    public View contentView;

    public NatureDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        container = new FrameLayout(context);
        containerLayout = container;
        // Black at 0x66 alpha as the dimmed backdrop.
        container.setBackgroundColor(0x66000000);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(container);
        Window window = getWindow();
        if (window != null) {
            // Clears the window's own background and fills the screen, so only the container's
            // colour shows behind the content.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void setContent(View view) {
        anchorView = view;
        contentView = view;
        // Removes the earlier content and any dots still flying.
        container.removeAllViews();
        // A clickable content keeps taps on it from reaching the backdrop.
        view.setClickable(true);
        // Full width, placed at the bottom, as tall as its content.
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setView(View view) {
        setContent(view);
    }

    public void showDialog() {
        show();
    }

    public void dismissDialog() {
        dismiss();
    }
}
