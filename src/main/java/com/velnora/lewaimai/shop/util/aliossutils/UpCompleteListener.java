/*
 * Receives an upload's final outcome as a success flag and descriptive text.
 */
package com.velnora.lewaimai.shop.util.aliossutils;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String info);
}
