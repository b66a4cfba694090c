// Stand-in for Tencent's map SDK (not served by the Maven registry; a map renderer): the user's
// agreement to the privacy terms. The stand-in reaches no Tencent service and takes the call as it is.
package com.tencent.tencentmap.mapsdk.maps;

public final class TencentMapInitializer {

    private TencentMapInitializer() {
    }

    public static void setAgreePrivacy(boolean agree) {
    }
}
