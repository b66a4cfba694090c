/*
 * A courier record with id, name, account and must_and_guard, all as Strings.
 */
package com.velnora.lewaimai.shop.bean.qucan;

import com.contrarywind.interfaces.IPickerViewData;

public class CourierInfo implements IPickerViewData {
    /**
     * "id": 11,
     * "name": "浙江",
     * "account": "11"
     */
    public String id;
    public String name;
    public String account;
    //保广 0：非保广;1:保广员
    public String must_and_guard;

    /**
     * The picker shows only name, so a null name gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
