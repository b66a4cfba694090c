// Stand-in for AMap's 3D map SDK (see model/LatLng): the app's privacy consent. The stand-in
// reaches no AMap service, so it needs none and takes the calls as they are.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
