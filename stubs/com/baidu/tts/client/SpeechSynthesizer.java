// Stand-in for Baidu's speech synthesis SDK (not served by the Maven registry; a speech engine).
// It synthesizes no sound: speak() keeps each text it is asked to say, in order, where a run or a
// test reads it (getSpokenTexts()). Like the SDK, it needs a context, an app id and key before
// initTts, model files that exist, and initTts before speak. The SDK's licence check (auth) is a
// licence server's answer that can't be had: it always refuses, so initTts never succeeds here.
package com.baidu.tts.client;

import android.content.Context;
import android.util.Log;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {

    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
    public static final String MIX_MODE_HIGH_SPEED_SYNTHESIZE_WIFI = "MIX_MODE_HIGH_SPEED_SYNTHESIZE_WIFI";

    /** Error codes (non-zero) of the calls below. */
    public static final int ERROR_NOT_READY = -1;
    public static final int ERROR_BAD_ARGUMENT = -2;
    public static final int ERROR_MODEL_FILE = -3;

    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();
    private static final List<String> SPOKEN = new ArrayList<>();

    private Context context;
    private final Map<String, String> params = new HashMap<>();
    private boolean initialized;

    public static SpeechSynthesizer getInstance() {
        return INSTANCE;
    }

    /** Every text spoken since the start, oldest first. */
    public static List<String> getSpokenTexts() {
        synchronized (SPOKEN) {
            return Collections.unmodifiableList(new ArrayList<>(SPOKEN));
        }
    }

    public synchronized void setContext(Context context) {
        this.context = context;
    }

    public synchronized int setAppId(String appId) {
        if (appId == null || appId.isEmpty()) {
            return ERROR_BAD_ARGUMENT;
        }
        return 0;
    }

    public synchronized int setApiKey(String apiKey, String secretKey) {
        if (apiKey == null || apiKey.isEmpty() || secretKey == null || secretKey.isEmpty()) {
            return ERROR_BAD_ARGUMENT;
        }
        return 0;
    }

    /** The licence check: no licence server answers here, so it always refuses. */
    public synchronized AuthInfo auth(TtsMode mode) {
        return new AuthInfo("no licence for " + mode);
    }

    public synchronized int setParam(String key, String value) {
        if ((PARAM_TTS_TEXT_MODEL_FILE.equals(key) || PARAM_TTS_SPEECH_MODEL_FILE.equals(key))
                && (value == null || !new File(value).canRead())) {
            return ERROR_MODEL_FILE;
        }
        // A kept parameter only shows up in speak's log line and changes nothing that is recorded,
        // unlike the SDK, where per, vol, spd and pit set the voice, volume, speed and pitch.
        params.put(key, value);
        return 0;
    }

    public synchronized int setStereoVolume(float leftVolume, float rightVolume) {
        return leftVolume > 0f && leftVolume <= 1f && rightVolume > 0f && rightVolume <= 1f ? 0 : ERROR_BAD_ARGUMENT;
    }

    public synchronized int initTts(TtsMode mode) {
        if (context == null || !auth(mode).isSuccess()) {
            return ERROR_NOT_READY;
        }
        initialized = true;
        return 0;
    }

    public int speak(String text) {
        synchronized (this) {
            if (!initialized) {
                return ERROR_NOT_READY;
            }
        }
        if (text == null || text.isEmpty()) {
            return ERROR_BAD_ARGUMENT;
        }
        synchronized (SPOKEN) {
            SPOKEN.add(text);
        }
        if (LoggerProxy.isPrintable()) {
            Log.d("SpeechSynthesizer", "speak: " + text + " " + params);
        }
        return 0;
    }
}
