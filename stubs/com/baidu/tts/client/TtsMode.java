// Stand-in for Baidu's speech synthesis SDK (not served by the Maven registry; a speech engine).
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE, OFFLINE, MIX
}
