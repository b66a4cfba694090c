package com.velnora.lewaimai.shop.util.spinerwidget;

import android.content.Context;

/**
 * The shop chooser of the group-buy verification screen: a {@link SpinerPopWindow}.
 */
public class NewSpinerPopWindow2 extends SpinerPopWindow {
    /**
     * This adds nothing to SpinerPopWindow; its rows and behaviour are the same.
     */
    public NewSpinerPopWindow2(Context context) {
        super(context);
    }
}
