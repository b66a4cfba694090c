// Stand-in for Alibaba Cloud's OSS SDK (not served by the Maven registry; a storage service).
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
