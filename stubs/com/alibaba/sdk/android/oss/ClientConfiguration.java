// Stand-in for Alibaba Cloud's OSS SDK (not served by the Maven registry; a storage service): the
// client's timeouts, parallel uploads and retries.
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {

    int connectionTimeout = 60 * 1000;
    int socketTimeout = 60 * 1000;
    int maxConcurrentRequest = 5;
    int maxErrorRetry = 2;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }
}
