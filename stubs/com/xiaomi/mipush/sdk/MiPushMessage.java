// Stand-in for the Xiaomi push SDK (not served by the Maven registry; a push service): one pushed
// message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * The SDK's class also has getTitle and setters; this one has neither.
 */
public class MiPushMessage implements Serializable {

    private final String content;
    private final String title;
    private final String alias;
    private final String topic;

    public MiPushMessage(String title, String content, String alias, String topic) {
        this.title = title;
        this.content = content;
        this.alias = alias;
        this.topic = topic;
    }

    public String getContent() {
        return content;
    }

    public String getAlias() {
        return alias;
    }

    public String getTopic() {
        return topic;
    }

    @Override
    public String toString() {
        return "MiPushMessage{title=" + title + ", content=" + content + ", alias=" + alias + ", topic=" + topic + "}";
    }
}
