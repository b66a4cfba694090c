package com.velnora.lewaimai.shop.widget.wheeltime;

/**
 * The date check of {@link JudgeDate}, under the name the dine-in search uses.
 */
public class TimeFormatUtil extends JudgeDate {
}
