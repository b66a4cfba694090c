/*
 * Holds a response whose data has a list of BuildPrintInfo entries and a count given as a String.
 * Nothing here checks the count against the list size.
 */
package com.velnora.lewaimai.shop.bean.shop;

import java.util.ArrayList;

public class GetBuildPrintResponse {
    public String errcode;
    public String errmsg;
    public BuildPrint data;

    public class BuildPrint{
        public ArrayList<BuildPrintInfo> building_orders;
        public String count;
    }
}
