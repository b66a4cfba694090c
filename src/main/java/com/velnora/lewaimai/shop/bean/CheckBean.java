package com.velnora.lewaimai.shop.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One choice in a list with a tick: its text, an optional number (a bank's union-pay number, a
 * count) and whether it is ticked.
 */
public class CheckBean implements IPickerViewData {
    private String text;
    private String num;
    /**
     * Starts unticked until setChecked is called.
     */
    private boolean checked;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The picker shows the text only; num and the tick are not shown there.
     */
    public String getPickerViewText() {
        return text;
    }
}
