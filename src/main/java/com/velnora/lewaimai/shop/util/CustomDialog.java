/*
 * Builds a Dialog whose content, size, style and outside-touch behaviour come from a Builder.
 * Builder setters only store values, except addViewOnclick, which reaches into the view at once.
 * The size is applied to the window when the dialog is built.
 */
package com.velnora.lewaimai.shop.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog around a view of the caller's, made with its Builder: the view, its size in pixels
 * (-1 fills the screen, -2 wraps the view), a style, whether a touch outside closes it, and click
 * listeners for views in it.
 */
public class CustomDialog extends Dialog {
    private CustomDialog(Builder builder) {
        super(builder.context, builder.style);
        setContentView(builder.view);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        Window window = getWindow();
        // The LayoutParams width and height are replaced with the builder's values; WRAP_CONTENT
        // (-2) is used when none was set.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = builder.width;
            params.height = builder.height;
            window.setAttributes(params);
        }
    }

    public static final class Builder {
        private final Context context;
        private View view;
        /**
         * Stays 0 unless set, so Dialog falls back to the context's default dialog theme.
         */
        private int style;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Defaults to true, so a touch outside closes the dialog unless the caller turns it off.
         */
        private boolean cancelTouchout = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(View view) {
            this.view = view;
            return this;
        }

        public Builder heightpx(int height) {
            this.height = height;
            return this;
        }

        public Builder widthpx(int width) {
            this.width = width;
            return this;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        public Builder cancelTouchout(boolean cancelTouchout) {
            this.cancelTouchout = cancelTouchout;
            return this;
        }

        /**
         * Looks the id up in the view right away, so view() must be called before this; the id
         * must also exist in that view.
         */
        public Builder addViewOnclick(int viewId, View.OnClickListener listener) {
            view.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
