package com.velnora.lewaimai.shop.util.spinerwidget;

import android.content.Context;

/**
 * The shop chooser of the group-buy scan screen: a {@link SpinerPopWindow}.
 */
public class NewSpinerPopWindow extends SpinerPopWindow {
    /**
     * This adds nothing to SpinerPopWindow; its rows and behaviour are the same.
     */
    public NewSpinerPopWindow(Context context) {
        super(context);
    }
}
