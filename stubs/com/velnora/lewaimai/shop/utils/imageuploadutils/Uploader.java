// Stand-in for the UpYun form upload (UpYun's servers can't be had): posts the file to the shop
// backend stand-in's upload endpoint, POST {shop.api}/upload?key=<the policy's save-key> (the system
// property shop.api is the API host the app uses), and answers with the server's JSON
// ({errcode, data: {path, url}}).
package com.velnora.lewaimai.shop.utils.imageuploadutils;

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

public class Uploader {

    /**
     * The bucket argument is not used in this stub, while UpYun's form upload puts the bucket in
     * the path of the address it posts to.
     */
    public static String uploadLargePic(String policy, String signature, String bucket, String filePath) throws UpYunException {
        String host = System.getProperty("shop.api");
        if (host == null || host.isEmpty()) {
            throw new UpYunException(20, "no upload server: the system property shop.api is not set");
        }
        if (signature == null || signature.isEmpty()) {
            throw new UpYunException(21, "no signature");
        }
        try {
            byte[] bytes = Files.readAllBytes(Paths.get(filePath));
            URL url = new URL(host + "/upload?key=" + URLEncoder.encode(UpYunUtils.saveKey(policy), "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
                int status = connection.getResponseCode();
                try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    for (int n; in != null && (n = in.read(buf)) > 0; ) {
                        body.write(buf, 0, n);
                    }
                    if (status >= 400) {
                        throw new UpYunException(status, "upload refused");
                    }
                    return body.toString(StandardCharsets.UTF_8.name());
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new UpYunException(22, "upload failed: " + e);
        }
    }
}
