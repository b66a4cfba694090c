// Stand-in for Alibaba Cloud's OSS SDK (not served by the Maven registry; a storage service). It
// does not reach the endpoint it is given: each put sends the file's bytes to the backend
// stand-in's upload endpoint, POST {shop.api}/upload?key=<object key> (the system property
// shop.api is the API host the app uses), and answers with the stored path. Without shop.api the
// put fails as a client error.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSSClient implements OSS {

    private final ClientConfiguration conf;
    private final ExecutorService executor;

    /**
     * The context and credential provider are ignored here, unlike the SDK's client, which signs
     * each put with the provider's credentials.
     */
    public OSSClient(Context context, String endpoint, OSSAuthCredentialsProvider credentialProvider,
                     ClientConfiguration conf) {
        this.conf = conf == null ? new ClientConfiguration() : conf;
        this.executor = Executors.newFixedThreadPool(Math.max(1, this.conf.maxConcurrentRequest));
    }

    @Override
    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    PutObjectResult result = putObject(request);
                    callback.onSuccess(request, result);
                } catch (ClientException e) {
                    callback.onFailure(request, e, null);
                } catch (ServiceException e) {
                    callback.onFailure(request, null, e);
                }
            }
        });
    }

    private PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        String host = System.getProperty("shop.api");
        if (host == null || host.isEmpty()) {
            throw new ClientException("no upload server: the system property shop.api is not set", null);
        }
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(Paths.get(request.getUploadFilePath()));
        } catch (IOException e) {
            throw new ClientException("cannot read " + request.getUploadFilePath(), e);
        }
        IOException last = null;
        for (int attempt = 0; attempt <= conf.maxErrorRetry; attempt++) {
            try {
                return send(host, request, bytes);
            } catch (IOException e) {
                last = e;
            }
        }
        throw new ClientException("upload failed: " + last, last);
    }

    private PutObjectResult send(String host, PutObjectRequest request, byte[] bytes)
            throws IOException, ServiceException {
        URL url = new URL(host + "/upload?key=" + URLEncoder.encode(request.getObjectKey(), "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(conf.connectionTimeout);
            connection.setReadTimeout(conf.socketTimeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            if (request.getProgressCallback() != null) {
                // Progress is reported once, after the whole body is written, unlike the SDK,
                // which reports it in steps as the bytes go out.
                request.getProgressCallback().onProgress(request, bytes.length, bytes.length);
            }
            int status = connection.getResponseCode();
            String body = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            if (status >= 400) {
                throw new ServiceException(status, "upload refused", String.valueOf(status), null, host, body);
            }
            try {
                JSONObject answer = new JSONObject(body);
                if (answer.optInt("errcode", -1) != 0) {
                    throw new ServiceException(status, answer.optString("errmsg"),
                            String.valueOf(answer.optInt("errcode")), null, host, body);
                }
                String path = answer.getJSONObject("data").getString("path");
                // The stored path fills the request id, which the SDK takes from the response
                // header. The whole answer is kept as the server callback body, which the SDK
                // fills only when a server callback was set.
                return new PutObjectResult(md5(bytes), path, body);
            } catch (org.json.JSONException e) {
                throw new ServiceException(status, "unreadable answer", "InvalidResponse", null, host, body);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** OSS's ETag of a simple put: the upper-case hex MD5 of the content. */
    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
