/*
 * Builds a WeChat web-page share message and sends it through the given IWXAPI on a new background
 * thread, because the thumbnail is first downloaded from imageUrl. thumbnail fetches and decodes
 * the picture, scales it to a 150 by 150 square and encodes it as JPEG; if any of those steps
 * fails, the message goes without a thumbnail.
 */
package com.velnora.lewaimai.shop.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Shares a web page to WeChat: scene 0 to a chat, 1 to the moments; the picture at imageUrl,
 * made small, is the thumbnail.
 */
public class ShareUtils {
    private static final int THUMB_SIZE = 150;

    public void WXShareUrl(final IWXAPI wxApi, final String url, final String imageUrl, final String title,
                           final String description, final int scene) {
        // Each call starts its own thread, so the share returns at once and sendReq runs only
        // after the download finishes or fails.
        new Thread() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage message = new WXMediaMessage(webpage);
                message.title = title;
                message.description = description;
                message.thumbData = thumbnail(imageUrl);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction is a label plus the current milliseconds, so two shares differ
                // unless they start in the same millisecond.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = message;
                // Only 1 picks the moments; 0 and any other value go to a chat.
                req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                wxApi.sendReq(req);
            }
        }.start();
    }

    private static byte[] thumbnail(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        try (InputStream in = new URL(imageUrl).openStream()) {
            Bitmap image = BitmapFactory.decodeStream(in);
            if (image == null) {
                return null;
            }
            Bitmap thumb = Bitmap.createScaledBitmap(image, THUMB_SIZE, THUMB_SIZE, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
