/*
 * Wraps one choice string so that a picker view can show it.
 */
package com.velnora.lewaimai.shop.bean.preset;

import com.contrarywind.interfaces.IPickerViewData;

public class OpenCloseBean implements IPickerViewData {
    public String choose;

    @Override
    public String getPickerViewText() {
        return choose;
    }
}
