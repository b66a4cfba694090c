package com.velnora.lewaimai.shop.more.delivery_manger.delivery_list;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.utils.imageuploadutils.UploadTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The courier's new picture uploaded (UploadTask, status 4): its stored path becomes the
 * courier's picture, the old one is named for removal, and the form is saved. A failed upload
 * says why and saves nothing.
 */
class UploadResultHandler extends Handler {
    private final CreateDeliveryActivity activity;

    UploadResultHandler(CreateDeliveryActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The loading dialog goes after a failure as well as a success.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (msg.what == UploadTask.ERROR) {
            UIUtils.showToastSafe(String.valueOf(msg.obj));
            return;
        }
        String path;
        try {
            // Only data.path of the answer is used; a missing key counts as a failed upload and
            // nothing is saved.
            path = new JSONObject(String.valueOf(msg.obj)).getJSONObject("data").getString("path");
        } catch (JSONException e) {
            UIUtils.showToastSafe("上传失败");
            return;
        }
        activity.headPicture = path;
        // A new courier, or one whose data never loaded, has no old picture, so an empty one is
        // named.
        activity.oldHeadPicture = activity.createMode || activity.deliveryInfo == null ? "" : activity.deliveryInfo.head_picture;
        // Saving comes after both fields are set, so the save carries the new path.
        activity.saveDelivery();
    }
}
