package com.velnora.lewaimai.shop.widget;

/**
 * The dialog for a business-hours range: the start/end picker of {@link TimeSelector}.
 */
public class TimeSelectDialog extends TimeSelector {

    /**
     * An OnTimeSelectListener is a confirm listener, so the picker reaches it through confirm.
     */
    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        setOnConfirmListener(listener);
    }

    /** The range shown in the pickers, as "HH:mm-HH:mm". */
    public void setTime(String time) {
        setCurrentTime(time);
    }
}
