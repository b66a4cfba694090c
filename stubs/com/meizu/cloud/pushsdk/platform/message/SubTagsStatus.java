// Stand-in for the Meizu push SDK (not served by the Maven registry; a push service): the result of subscribing tags.
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus {

    private final String code;
    private final String message;

    public SubTagsStatus(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "SubTagsStatus{code=" + code + ", message=" + message + "}";
    }
}
