/*
 * Receives upload progress as total bytes and bytes sent so far.
 */
package com.velnora.lewaimai.shop.util.aliossutils;

public interface UpProgressListener {
    void onRequestProgress(long total, long count);
}
