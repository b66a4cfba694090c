// Stand-in for Baidu's speech synthesis SDK (not served by the Maven registry; a speech engine):
// the outcome of checking the app's credentials.
package com.baidu.tts.auth;

public class AuthInfo {

    private final TtsError ttsError;

    public AuthInfo(String errorMessage) {
        ttsError = errorMessage == null ? null : new TtsError(errorMessage);
    }

    public boolean isSuccess() {
        return ttsError == null;
    }

    public TtsError getTtsError() {
        return ttsError;
    }

    public static class TtsError {

        private final String detailMessage;

        TtsError(String detailMessage) {
            this.detailMessage = detailMessage;
        }

        public String getDetailMessage() {
            return detailMessage;
        }
    }
}
