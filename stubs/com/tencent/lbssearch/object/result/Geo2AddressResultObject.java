// Stand-in for Tencent's location search SDK (not served by the Maven registry; a web service): the address of a point.
package com.tencent.lbssearch.object.result;

public class Geo2AddressResultObject {

    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public String address;
        public FormattedAddresses formatted_addresses;
    }

    public static class FormattedAddresses {
        public String recommend;
    }
}
