// Stand-in for the Meizu push SDK (not served by the Maven registry; a push service): the result of registering, with the push id.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {

    private final String code;
    private final String message;

    public RegisterStatus(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "RegisterStatus{code=" + code + ", message=" + message + "}";
    }
}
