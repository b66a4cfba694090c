package com.velnora.lewaimai.shop.utils.imageuploadutils;

/**
 * An UpYun form upload that could not be made (a policy that can't be built, a refused upload).
 */
public class UpYunException extends Exception {
    /**
     * Reason code: 10 means a field is missing for a policy, 11 means the JSON could not be built,
     * 12 means the policy cannot be read.
     */
    public final int code;

    public UpYunException(int code, String message) {
        super(message);
        this.code = code;
    }
}
