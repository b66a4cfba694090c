// Stand-in for Tencent's location search SDK (not served by the Maven registry; a web service): the parts of a planned route.
package com.tencent.lbssearch.object.result;

public class RoutePlanningObject {

    public static class Step {
        public String instruction;
        public String road_name;
        public String dir_desc;
        public String act_desc;
        public float distance;
    }
}
