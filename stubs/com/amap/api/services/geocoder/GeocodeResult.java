// Stand-in for AMap's search SDK (see AMapException): the answer to a geocode.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
