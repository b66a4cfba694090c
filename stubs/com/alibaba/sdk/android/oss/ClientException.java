// Stand-in for Alibaba Cloud's OSS SDK (not served by the Maven registry; a storage service): a
// failure on this side, such as no connection.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
