/*
 * Parsed data for a three-level province, city and county picker; each level lists the next, and
 * the picker shows the areaName of each level through getPickerViewText.
 */
package com.velnora.lewaimai.shop.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province with its cities and their counties, as read from assets/province_city.txt.
 */
public class Province implements IPickerViewData {
    private String areaName;
    private List<CitiesBean> cities;

    public String getAreaName() {
        return areaName;
    }

    public List<CitiesBean> getCities() {
        return cities;
    }

    public String getPickerViewText() {
        return areaName;
    }

    /**
     * One city of a province, holding its counties; of the shown levels, it is the only one whose
     * name has a setter.
     */
    public static class CitiesBean implements IPickerViewData {
        private String areaName;
        private List<CountiesBean> counties;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getPickerViewText() {
            return areaName;
        }

        public static class CountiesBean {
            private String areaName;
        }
    }
}
