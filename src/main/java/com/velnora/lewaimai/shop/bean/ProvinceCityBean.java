/*
 * Models a three-level area tree parsed from a response: data lists provinces, each province lists
 * cities and each city lists counties, and every level carries an areaName and an areaId.
 */
package com.velnora.lewaimai.shop.bean;

import java.util.ArrayList;

/**
 * data is an ArrayList, so callers reach levels by position, for example
 * data.get(0).cities.get(0).counties for the first city's counties.
 */
public class ProvinceCityBean {

    /**
     * data : [{"areaName":"北京","areaId":"110000","cities":[{"areaName":"北京市","areaId":"110100","counties":[{"areaName":"东城区","areaId":"110101"},{"areaName":"西城区","areaId":"110102"},{"areaName":"朝阳区","areaId":"110105"},{"areaName":"丰台区","areaId":"110106"},{"areaName":"石景山区","areaId":"110107"},{"areaName":"海淀区","areaId":"110108"},{"areaName":"门头沟区","areaId":"110109"},{"areaName":"房山区","areaId":"110111"},{"areaName":"通州区","areaId":"110112"},{"areaName":"顺义区","areaId":"110113"},{"areaName":"昌平区","areaId":"110114"},{"areaName":"大兴区","areaId":"110115"},{"areaName":"怀柔区","areaId":"110116"},{"areaName":"平谷区","areaId":"110117"}]}]}]
     */

    public ArrayList<ProvinceData> data;

    /**
     * The levels are static nested classes, so each one can be created and used without a
     * ProvinceCityBean instance.
     */
    public static class ProvinceData {
        /**
         * areaName : 北京
         * areaId : 110000
         * cities : [{"areaName":"北京市","areaId":"110100","counties":[{"areaName":"东城区","areaId":"110101"},{"areaName":"西城区","areaId":"110102"},{"areaName":"朝阳区","areaId":"110105"},{"areaName":"丰台区","areaId":"110106"},{"areaName":"石景山区","areaId":"110107"},{"areaName":"海淀区","areaId":"110108"},{"areaName":"门头沟区","areaId":"110109"},{"areaName":"房山区","areaId":"110111"},{"areaName":"通州区","areaId":"110112"},{"areaName":"顺义区","areaId":"110113"},{"areaName":"昌平区","areaId":"110114"},{"areaName":"大兴区","areaId":"110115"},{"areaName":"怀柔区","areaId":"110116"},{"areaName":"平谷区","areaId":"110117"}]}]
         */

        public String areaName;
        /**
         * areaId is a String at every level, so IDs compare with equals, not as numbers.
         */
        public String areaId;
        public ArrayList<CityData> cities;
    }

    public static class CityData {
        /**
         * areaName : 北京市
         * areaId : 110100
         * counties : [{"areaName":"东城区","areaId":"110101"},{"areaName":"西城区","areaId":"110102"},{"areaName":"朝阳区","areaId":"110105"},{"areaName":"丰台区","areaId":"110106"},{"areaName":"石景山区","areaId":"110107"},{"areaName":"海淀区","areaId":"110108"},{"areaName":"门头沟区","areaId":"110109"},{"areaName":"房山区","areaId":"110111"},{"areaName":"通州区","areaId":"110112"},{"areaName":"顺义区","areaId":"110113"},{"areaName":"昌平区","areaId":"110114"},{"areaName":"大兴区","areaId":"110115"},{"areaName":"怀柔区","areaId":"110116"},{"areaName":"平谷区","areaId":"110117"}]
         */

        public String areaName;
        public String areaId;
        /**
         * counties is the leaf list; CountyData has no further children.
         */
        public ArrayList<CountyData> counties;
    }

    public static class CountyData {
        /**
         * areaName : 东城区
         * areaId : 110101
         */

        public String areaName;
        /**
         * CountyData keeps only the two fields shared by all levels.
         */
        public String areaId;
    }
}
