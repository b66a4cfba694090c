// Stand-in for AMap's search SDK (see AMapException): a place found by a search.
package com.amap.api.services.core;

public class PoiItem {
}
