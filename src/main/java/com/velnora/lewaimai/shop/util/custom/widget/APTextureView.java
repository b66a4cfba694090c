package com.velnora.lewaimai.shop.util.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The surface of the scan screens' camera preview. With no camera here it stays empty.
 */
public class APTextureView extends TextureView {
    /**
     * The only constructor is the layout one, so this view is made from XML.
     */
    public APTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
