// Stand-in for Alibaba Cloud's OSS SDK (not served by the Maven registry; a storage service): what
// the storage answered to a put.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {

    private final String eTag;
    private final String requestId;
    private final String serverCallbackReturnBody;

    public PutObjectResult(String eTag, String requestId, String serverCallbackReturnBody) {
        this.eTag = eTag;
        this.requestId = requestId;
        this.serverCallbackReturnBody = serverCallbackReturnBody;
    }

    public String getETag() {
        return eTag;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getServerCallbackReturnBody() {
        return serverCallbackReturnBody;
    }
}
