// Stand-in for the Meizu push SDK (not served by the Maven registry; a push service): a pushed
// notification with the app's own (self-defined) content.
package com.meizu.cloud.pushsdk.handler;

import java.io.Serializable;

public class MzPushMessage implements Serializable {

    private final String title;
    private final String content;
    private final String selfDefineContentString;

    public MzPushMessage(String title, String content, String selfDefineContentString) {
        this.title = title;
        this.content = content;
        this.selfDefineContentString = selfDefineContentString;
    }

    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }

    @Override
    public String toString() {
        return "MzPushMessage{title=" + title + ", content=" + content + ", selfDefineContentString="
                + selfDefineContentString + "}";
    }
}
