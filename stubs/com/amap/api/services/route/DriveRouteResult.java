// Stand-in for AMap's search SDK (see core/AMapException): a route result that the app's listener
// receives; this stand-in only plans riding routes.
package com.amap.api.services.route;

public class DriveRouteResult {
}
