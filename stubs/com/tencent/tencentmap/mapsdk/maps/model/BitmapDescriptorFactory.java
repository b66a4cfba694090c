// Stand-in for Tencent's map SDK (not served by the Maven registry; a map renderer): makes the pictures of markers and lines.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    /** The picture of a drawable resource of the running app (null when it cannot be decoded). */
    public static BitmapDescriptor fromResource(int resourceId) {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return new BitmapDescriptor(BitmapFactory.decodeResource(app.getResources(), resourceId));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return new BitmapDescriptor(null);
        }
    }
}
