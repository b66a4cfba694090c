// Stand-in for AMap's search SDK (see AMapException): an input suggestion.
package com.amap.api.services.help;

public class Tip {
}
