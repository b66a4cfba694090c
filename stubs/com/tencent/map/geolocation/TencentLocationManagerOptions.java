// Stand-in for Tencent's location SDK (not served by the Maven registry; a location service): the
// manager's options; the app only holds one.
package com.tencent.map.geolocation;

public class TencentLocationManagerOptions {
}
