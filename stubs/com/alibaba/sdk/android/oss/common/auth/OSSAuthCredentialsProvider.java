// Stand-in for Alibaba Cloud's OSS SDK (not served by the Maven registry; a storage service): where
// the SDK would fetch its upload credentials. The stand-in client needs none and never calls it.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSAuthCredentialsProvider {

    private final String authServerUrl;

    public OSSAuthCredentialsProvider(String authServerUrl) {
        this.authServerUrl = authServerUrl;
    }

    @Override
    public String toString() {
        return "OSSAuthCredentialsProvider{" + authServerUrl + "}";
    }
}
