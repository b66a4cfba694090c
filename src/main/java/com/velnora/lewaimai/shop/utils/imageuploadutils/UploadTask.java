/*
 * Uploads a local file to UpYun storage off the main thread and reports the outcome to a Handler.
 * The background step checks the file and name, builds a signed policy for the remote path, and
 * calls the uploader; the main-thread step sends a Message whose what is the status and whose obj
 * is the result text.
 */
package com.velnora.lewaimai.shop.utils.imageuploadutils;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.velnora.lewaimai.shop.util.MyLogUtils;

import java.io.File;

/**
 * 异步上传，结果通过 Handler 发送。
 */
public class UploadTask extends AsyncTask<Void, Void, String> {

    private static final String TAG = "UploadTask";
    public static final int ERROR = -1;
    private Handler handler;
    private File file = null;
    private String path = null;
    private String name = null;
    /**
     * Sent back as message.what when the upload succeeds; replaced by ERROR on any failure.
     */
    private int status;
    private String BUCKET;
    private String TEST_API_KEY;

    public UploadTask(Handler handler,File file, String path, String name, int status, String BUCKET,String TEST_API_KEY) {
        this.handler = handler;
        this.file = file;
        this.path = path;
        this.name = name;
        this.status = status;
        this.BUCKET=BUCKET;
        this.TEST_API_KEY=TEST_API_KEY;
    }

    @Override
    protected String doInBackground(Void... params) {
        String result = null;
        MyLogUtils.printf(MyLogUtils.DEBUG, TAG, "上传的文件大小为：" + file.length());
        if (!file.exists()) {
            status = ERROR;
            result = "文件不存在！";
        } else if (TextUtils.isEmpty(name)) {
            status = ERROR;
            result = "文件名不能为空!";
        } else {
            String filePath = file.getAbsolutePath();
            // Joined without a separator, so path must end with "/": "/img/" + "a.jpg" gives
            // "/img/a.jpg".
            String remotePath = path + name;
            // Unix seconds, 50000 seconds ahead: at 1,000,000 this gives 1,050,000.
            long expiration = System.currentTimeMillis() / 1000 + 50000;
            try {
                String policy = UpYunUtils.makePolicy(remotePath,
                        expiration,BUCKET);
                MyLogUtils.printf(MyLogUtils.DEBUG, TAG, "policy = " + policy);
                String sign = UpYunUtils.signature(policy + "&" + TEST_API_KEY);
                result = Uploader.uploadLargePic(policy, sign, BUCKET,filePath);
            } catch (UpYunException e) {
                // result stays null here, which onPostExecute reports as a failure.
                e.printStackTrace();
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Validation messages are non-empty, so they pass through unchanged with ERROR already
        // set.
        if (TextUtils.isEmpty(result)) {
            status = ERROR;
            result = "上传失败";
        }
        Message message = Message.obtain();
        message.what = status;
        message.obj = result;
        handler.sendMessage(message);
    }
}
