// Stand-in for AMap's search SDK (see AMapException): the places a search found.
package com.amap.api.services.poisearch;

public class PoiResult {
}
