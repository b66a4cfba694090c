package com.velnora.lewaimai.shop.widget;

/**
 * Receives the range chosen in a {@link TimeSelectDialog}: start and end as "HH:mm", and which
 * row (the number given to showDialog) opened it.
 */
public interface OnTimeSelectListener extends TimeSelector.OnConfirmListener {
    void onTimeSelect(String startTime, String endTime, int which);

    /**
     * Lets a lambda or anonymous class implement only onTimeSelect; the picker's confirm reaches
     * it with position passed on as which.
     */
    @Override
    default void confirm(String startTime, String endTime, int position) {
        onTimeSelect(startTime, endTime, position);
    }
}
