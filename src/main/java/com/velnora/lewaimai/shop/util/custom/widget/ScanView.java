package com.velnora.lewaimai.shop.util.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.velnora.lewaimai.shop.databinding.ViewScanBinding;

/**
 * The overlay of the scan screens: scan window, scan line, tip, torch and gallery buttons
 * (R.layout.view_scan).
 */
public class ScanView extends FrameLayout {
    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's views are attached directly under this FrameLayout.
        ViewScanBinding.inflate(LayoutInflater.from(context), this);
    }
}
