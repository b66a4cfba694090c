package com.velnora.lewaimai.shop.utils.imageuploadutils;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The UpYun form API's policy and signature: the policy is the Base64 of a JSON object naming the
 * bucket, where the file is saved (save-key) and when the policy expires (Unix seconds); the
 * signature is the lower-case MD5 of "policy&form API key".
 */
public class UpYunUtils {

    /**
     * Returns NO_WRAP Base64 with no line breaks, so saveKey must decode it with the same flag.
     */
    public static String makePolicy(String saveKey, long expiration, String bucket) throws UpYunException {
        // All three fields are required, and expiration must be positive Unix seconds; otherwise
        // code 10 is thrown.
        if (saveKey == null || saveKey.isEmpty() || bucket == null || bucket.isEmpty() || expiration <= 0) {
            throw new UpYunException(10, "save-key, bucket and expiration are needed for a policy");
        }
        try {
            JSONObject policy = new JSONObject();
            policy.put("bucket", bucket);
            policy.put("save-key", saveKey);
            policy.put("expiration", expiration);
            return Base64.encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (JSONException e) {
            throw new UpYunException(11, e.toString());
        }
    }

    /** The save-key that a policy names. */
    public static String saveKey(String policy) throws UpYunException {
        try {
            return new JSONObject(new String(Base64.decode(policy, Base64.NO_WRAP), StandardCharsets.UTF_8)).getString("save-key");
        } catch (JSONException | IllegalArgumentException e) {
            throw new UpYunException(12, "policy not readable");
        }
    }

    /**
     * Returns the lower-case hex MD5 of the UTF-8 text, always 32 characters.
     */
    public static String signature(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask makes the byte unsigned, so a byte of 0xf0 prints as "f0" and not as a
                // negative value.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
