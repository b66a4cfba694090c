// Stand-in for the Meizu push SDK (not served by the Maven registry; a push service): whether push is switched on.
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus {

    private final String code;
    private final String message;

    public PushSwitchStatus(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "PushSwitchStatus{code=" + code + ", message=" + message + "}";
    }
}
