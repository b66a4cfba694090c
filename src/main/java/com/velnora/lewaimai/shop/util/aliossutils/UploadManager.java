/*
 * Uploads local files to a fixed OSS bucket through one shared client, and reports progress and
 * the result through the two listener interfaces. The singleton builds the client once. Each
 * upload call then normalises the key, checks that the file exists and starts an asynchronous put.
 * The SDK callbacks pass progress and the outcome on to whichever listeners are not null.
 */
package com.velnora.lewaimai.shop.util.aliossutils;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.velnora.lewaimai.shop.base.BaseApplication;

import java.io.File;

public class UploadManager {
    /**
     * Single client reused by every upload and assigned only in the constructor.
     */
    private OSS mOss;
    private static UploadManager instance;

    private UploadManager() {
        // The provider obtains credentials from the remote server at this URL, not from values
        // held in the app.
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider("https://auth.example/sts-server/sts.php");

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        mOss = new OSSClient(BaseApplication.getInstance(), "https://oss-cn-hangzhou.aliyuncs.com", credentialProvider, conf);

    }

    /**
     * Lazily creates the instance on the first call. The second null check inside the lock stops
     * two threads that both saw null from each building a client.
     */
    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * upKey becomes the object key in the bucket, and uploadFilePath must name an existing local
     * file. Either listener may be null.
     */
    public void upload(final String upKey, String uploadFilePath, final UpCompleteListener completeListener, final UpProgressListener upProgressListener) {
        String filename = upKey;
        // Only one leading slash is removed: "/img/a.jpg" becomes "img/a.jpg", while "//a" becomes
        // "/a".
        if (filename.startsWith("/")) {
            filename = filename.substring(1, filename.length());
        }
        final long upload_start = System.currentTimeMillis();
        OSSLog.logDebug(" 测试upload start");

        System.out.println("测试“" + upload_start + ":" + filename + ":" + "lewaimai-image");
        String content = uploadFilePath;
        // A missing file only logs warnings and returns, so neither listener is called for it.
        if (!new File(content).exists()) {
            Log.w("测试AsyncPutImage", "FileNotExist");
            Log.w("测试LocalFile", content);
            return;
        }
        OSSLog.logDebug("测试create PutObjectRequest ");
        PutObjectRequest put = new PutObjectRequest("lewaimai-image", filename, content);
        // Asks the SDK to verify a CRC64 checksum of the uploaded data.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        //设置上传过程回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("测试PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                long percent = (currentSize * 100) / totalSize;
                if (upProgressListener != null) {
                    // The argument order is swapped relative to the SDK callback to match
                    // onRequestProgress. For example, 300 of 1200 bytes sent arrives as (1200,
                    // 300).
                    upProgressListener.onRequestProgress(totalSize, currentSize);
                }
            }
        });
        OSSLog.logDebug(" 测试asyncPutObject ");
        // Returns immediately, and the outcome arrives later through onSuccess or onFailure below.
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                Log.d("测试PutObject", "UploadSuccess");
                Log.d("测试ETag", result.getETag());
                Log.d("测试RequestId", result.getRequestId());
                long upload_end = System.currentTimeMillis();
                // Elapsed milliseconds divided by 1000f give fractional seconds, so 2500 ms logs
                // 2.5.
                OSSLog.logDebug("测试upload cost: " + (upload_end - upload_start) / 1000f);
                // Summary handed to the listener, one field per line. The Callback line carries
                // the body the server returned for a server callback.
                String info = "Bucket: " + "lewaimai-image" + "\n" +
                        "Object: " + request.getObjectKey() + "\n" +
                        "ETag: " + result.getETag() + "\n" +
                        "RequestId: " + result.getRequestId() + "\n" +
                        "Callback: " + result.getServerCallbackReturnBody();
                System.out.println("测试：" + info);
                if (null != completeListener)
                    completeListener.onComplete(true, info);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Stays empty if neither exception is supplied, so the listener then gets false
                // with empty text.
                String info = "";
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    info = clientExcepion.toString();
                    System.out.println("测试info2：" + info);
                }
                // This is checked after the client exception, so when both are present the service
                // exception's text overwrites it and is what the listener receives.
                if (serviceException != null) {
                    // 服务异常
                    Log.e("测试ErrorCode", serviceException.getErrorCode());
                    Log.e("测试RequestId", serviceException.getRequestId());
                    Log.e("测试HostId", serviceException.getHostId());
                    Log.e("测试RawMessage", serviceException.getRawMessage());
                    info = serviceException.toString();
                    System.out.println("测试info3：" + info);
                }
                if (null != completeListener)
                    completeListener.onComplete(false, info);
            }
        });
    }
}
