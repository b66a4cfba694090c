package com.zxing.support.library.camera;

import android.hardware.Camera;

/**
 * Callback for the result of one autofocus attempt on an Android camera.
 */
public interface AutoFucesListener {
    /**
     * 监听相机的自动聚焦
     *
     * @param success 是否聚焦成功
     * @param camera  聚焦的相机
     */
    void onAutoFocus(boolean success, Camera camera);
}
