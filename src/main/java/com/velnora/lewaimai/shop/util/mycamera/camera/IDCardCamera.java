package com.velnora.lewaimai.shop.util.mycamera.camera;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the ID-card camera from a screen, which gets the picture back in onActivityResult: the
 * request code is the card side given to openCamera, the result code {@link #RESULT_CODE}, and
 * getImagePath reads the saved picture's path from the data.
 */
public class IDCardCamera {
    /**
     * The caller compares resultCode with this value, not with RESULT_OK.
     */
    public static final int RESULT_CODE = 0x11;
    static final String TAKE_TYPE = "take_type";
    static final String IMAGE_PATH = "image_path";
    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    /** type: 1 the card's front, 2 its back. */
    public void openCamera(int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(TAKE_TYPE, type);
        // The request code is the card side, so the caller tells front (1) from back (2) by
        // requestCode.
        activity.startActivityForResult(intent, type);
    }

    public static String getImagePath(Intent data) {
        // Null data, as when the camera is left without keeping a photo, gives null.
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }
}
