// Stand-in for Alibaba Cloud's OSS SDK (not served by the Maven registry; a storage service).
package com.alibaba.sdk.android.oss.model;

public class OSSRequest {

    public enum CRC64Config {
        NULL, YES, NO
    }

    /**
     * CRC64 is kept, but this stub checks no checksum, unlike the SDK.
     */
    private CRC64Config crc64 = CRC64Config.NULL;

    public void setCRC64(CRC64Config crc64) {
        this.crc64 = crc64;
    }

}
