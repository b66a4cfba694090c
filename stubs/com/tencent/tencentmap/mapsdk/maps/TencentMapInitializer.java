// Stand-in for Tencent's map SDK (not served by the Maven registry; a map renderer): the user's agreement to the privacy terms, which the SDK needs before it draws.
package com.tencent.tencentmap.mapsdk.maps;

public final class TencentMapInitializer {

    private static boolean agreePrivacy;

    private TencentMapInitializer() {
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public static boolean getAgreePrivacy() {
        return agreePrivacy;
    }
}
