/*
 * Builds one process-wide speech synthesizer and speaks text with it. The first getInstance call
 * starts a background setup thread. That thread copies the model files from assets into an app
 * storage folder, checks them and the license, and configures the synthesizer in mixed
 * online/offline mode, setting isInit only at the end. speak runs on its own thread: it speaks at
 * once if setup succeeded, otherwise it restarts setup when none is running and checks again every
 * three seconds. isInit, initThead and mSpeechSynthesizer are shared between these threads without
 * locks.
 */
package com.velnora.lewaimai.shop.util;

import android.content.Context;
import android.os.Environment;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SpeechUtil {
    /**
     * Marked volatile so that, together with the double check in getInstance, another thread
     * cannot see a half-built instance.
     */
    private static volatile SpeechUtil instance;
    /**
     * Set to true only as the last step of initialTts, after every earlier step returned 0; speak
     * reads it to choose between speaking and waiting.
     */
    private boolean isInit = false;
    private Context context;
    /**
     * Non-null while a setup thread is running; the thread clears it when it finishes, which lets
     * Init start another attempt.
     */
    private InitThead initThead;
    private SpeechSynthesizer mSpeechSynthesizer;
    /**
     * Folder that holds the copied model files. It is set by initialEnv and read by
     * checkOfflineResources and initialTts, so the environment must be prepared first.
     */
    private String mSpeechDirPath;
    private final static String SAMPLE_DIR_NAME = "baiduTTS";
    private final static String SPEECH_FEMALE_MODEL_NAME = "bd_etts_common_speech_f7_mand_eng_high_am-mix_v3.0.0_20170512.dat";
    private final static String SPEECH_MALE_MODEL_NAME = "bd_etts_common_speech_yyjw_mand_eng_high_am-mix_v3.0.0_20170512.dat";
    private final static String TEXT_MODEL_NAME = "bd_etts_text.dat";

    private SpeechUtil(Context activity) {
        // Keeps the application context, so the long-lived singleton holds no Activity.
        context = activity.getApplicationContext();
        isInit = false;
        Init();
    }

    private void Init() {
        // Skips starting setup if setup already succeeded or a thread is running; the check and
        // the assignment are not atomic.
        if (!isInit && initThead == null) {
            initThead = new InitThead();
            initThead.start();
        }
    }

    /**
     * 测试鉴权，判断鉴权文件是否存在,用于判断是否已经授权成功
     */
    private boolean checkAuth() {
        // Asks the SDK whether the offline license is valid for MIX mode; a failure here makes
        // initialTts abort setup.
        AuthInfo authInfo = mSpeechSynthesizer.auth(TtsMode.MIX);
        if (!authInfo.isSuccess()) {
            String errorMsg = authInfo.getTtsError().getDetailMessage();
            System.out.println("测试授权失败：" + errorMsg);
            return false;
        } else {
            System.out.println("测试验证通过，离线正式授权文件存在。");
            return true;
        }
    }

    /**
     * 检查离线资源文件（文本模型和女声模型）是否存在且可读
     */
    private boolean checkOfflineResources() {
        // Checks only the text model and the female model, because these are the two files
        // initialTts passes to the engine.
        String[] filenames = {TEXT_MODEL_NAME, SPEECH_FEMALE_MODEL_NAME};
        for (int i = 0; i < filenames.length; i++) {
            String filename = filenames[i];
            String filePath = mSpeechDirPath + "/" + filename;
            File f = new File(filePath);
            if (!f.canRead()) {
                System.out.println("测试[ERROR] 文件不存在或者不可读取，请从assets目录复制同名文件到：" + filePath);
                System.out.println("测试[ERROR] 初始化失败！！！");
                return false;
            }
        }
        return true;
    }

    /**
     * 将assets中的资源文件拷贝到指定路径
     */
    private void copyFromAssetsToSdcard(boolean isCover, String source, String dest) {
        File file = new File(dest);
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            // With isCover true, the file is always overwritten; with false, it is copied only
            // when the existing file's length differs from the asset's available() count.
            if (isCover) {
                if (file.exists())
                    file.delete();
                is = context.getResources().getAssets().open(source);
                fos = new FileOutputStream(dest);
                byte[] buffer = new byte[1024];
                int size = 0;
                // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
                while ((size = is.read(buffer)) >= 0) {
                    fos.write(buffer, 0, size);
                }
            } else {
                if (file.exists()) {
                    //如果存在文件判断大小和assets里面提取大小是否一致，不一致删除旧的文件重新拷贝
                    int length = getFileLength(file);
                    is = context.getResources().getAssets().open(source);
                    // Uses available() as the asset size: for example, a leftover 0-byte file
                    // against a 5000-byte asset differs, so the old file is deleted and copied
                    // again.
                    if (length != is.available()) {
                        file.delete();
                        fos = new FileOutputStream(dest);
                        byte[] buffer = new byte[1024];
                        int size = 0;
                        while ((size = is.read(buffer)) >= 0) {
                            fos.write(buffer, 0, size);
                        }
                    }
                } else {
                    // A freshly created file has length 0, so any non-empty asset differs and gets
                    // copied; an empty asset leaves the empty file as it is.
                    file.createNewFile();
                    //新建空文件后比较大小，不一致则重新拷贝
                    int length = getFileLength(file);
                    is = context.getResources().getAssets().open(source);
                    if (length != is.available()) {
                        file.delete();
                        fos = new FileOutputStream(dest);
                        byte[] buffer = new byte[1024];
                        int size = 0;
                        while ((size = is.read(buffer)) >= 0) {
                            fos.write(buffer, 0, size);
                        }
                    }
                }
            }
        } catch (FileNotFoundException e) {
            System.out.println("测试离线：" + e.toString());
        } catch (IOException e) {
            System.out.println("测试离线：" + e.toString());
        } finally {
            // Each stream is closed in its own try, so a failure closing one does not skip closing
            // the other.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    System.out.println("测试离线：" + e.toString());
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    System.out.println("测试离线：" + e.toString());
                }
            }
        }
    }

    /**
     * Takes available() on a fresh stream as the file size; returns 0 when the file is missing or
     * cannot be opened.
     */
    private int getFileLength(File file) {
        int length = 0;
        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                length = fis.available();
            } catch (Exception e) {

            }
        }
        return length;
    }

    public static SpeechUtil getInstance(Context context) {
        // Double-checked locking: only the first caller's context is used, and contexts passed in
        // later calls are ignored.
        if (instance == null) {
            synchronized (SpeechUtil.class) {
                if (instance == null) {
                    instance = new SpeechUtil(context);
                }
            }
        }
        return instance;
    }

    public static boolean hasSDcard() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    private void initialEnv() {
        try {
            // With external storage mounted, prefers a baiduTTS folder under the app's external
            // files dir.
            if (hasSDcard()) {
                File releaseDir = context.getExternalFilesDir(null);
                mSpeechDirPath = releaseDir.getAbsolutePath() + "/baiduTTS";
                // If the folder cannot be created, falls back to getExternalFilesDir with
                // SAMPLE_DIR_NAME, which the system creates.
                if (!makeDir(mSpeechDirPath)) {
                    mSpeechDirPath = context.getExternalFilesDir(SAMPLE_DIR_NAME).getAbsolutePath();
                }
            } else {
                // Without mounted external storage, tries the internal files dir first.
                File releaseDir = context.getFilesDir();
                mSpeechDirPath = releaseDir.getAbsolutePath() + "/baiduTTS";
                if (!makeDir(mSpeechDirPath)) {
                    mSpeechDirPath = context.getExternalFilesDir(SAMPLE_DIR_NAME).getAbsolutePath();
                }
            }
            // 1. female model
            copyFromAssetsToSdcard(false, SPEECH_FEMALE_MODEL_NAME, mSpeechDirPath + "/" + SPEECH_FEMALE_MODEL_NAME);
            // 2. male model
            copyFromAssetsToSdcard(false, SPEECH_MALE_MODEL_NAME, mSpeechDirPath + "/" + SPEECH_MALE_MODEL_NAME);
            // 3. text model
            copyFromAssetsToSdcard(false, TEXT_MODEL_NAME, mSpeechDirPath + "/" + TEXT_MODEL_NAME);
        } catch (Exception e) {
            System.out.println("测试离线：" + e.toString());
        }
    }

    private void initialTts() {
        try {
            // 测试离线合成功能，需要测试离线授权文件和离线资源文件
            if (!checkOfflineResources()) {
                return;
            }
            // 1.获取实例
            mSpeechSynthesizer = SpeechSynthesizer.getInstance();
            mSpeechSynthesizer.setContext(context.getApplicationContext());

            // 2. 设置appId，appKey.secretKey
            int result = mSpeechSynthesizer.setAppId("YOUR_APP_ID");
            if (result != 0) {
                return;
            }
            result = mSpeechSynthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");
            if (result != 0) {
                return;
            }
            // 3. 设置离线合成功能
            // 验证离线正式授权文件
            if (!checkAuth()) {
                return;
            }
            // 文本模型文件路径 (离线引擎使用)
            result = mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, mSpeechDirPath
                    + "/" + TEXT_MODEL_NAME);
            if (result != 0) {
                return;
            }
            // 声学模型文件路径 (离线引擎使用)，使用女声模型
            result = mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, mSpeechDirPath
                    + "/" + SPEECH_FEMALE_MODEL_NAME);
            if (result != 0) {
                return;
            }
            // 4. 设置在线发声音人： 0 普通女声（默认） 1 普通男声 2 特别男声 3 情感男声 4 情感儿童声
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
            // 设置合成的音量，0-9 ，默认 5
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "9");
            // 设置合成的语速，0-9 ，默认 5
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "6");
            // 设置合成的语调，0-9 ，默认 5
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "9");
            // 该参数设置为TtsMode.MIX生效。即纯在线模式不生效。1,离在线结果不一致。2,影响合成速度，建议默认不设置（仅wifi情况下使用）。
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_HIGH_SPEED_SYNTHESIZE_WIFI);
            // 支持双声道。范围(0 - 1]，默认值1.0。必须设置后，stereo参数才能正常生效。
            mSpeechSynthesizer.setStereoVolume(1.0f, 1.0f);

            // 5. 初始化引擎，合成引擎运行
            final int result_2 = mSpeechSynthesizer.initTts(TtsMode.MIX);
            System.out.println("测试reslut3:" + result_2);
            if (result_2 != 0) {
                return;
            }
            // 设置日志打印
            LoggerProxy.printable(true);
            // Marks the synthesizer ready; this is the only place isInit becomes true.
            isInit = true;
        } catch (Exception e) {

        }
    }

    private boolean makeDir(String dirPath) {
        File file = new File(dirPath);
        // An existing path counts as success without creating anything.
        if (!file.exists()) {
            // 创建目录
            return file.mkdirs();
        }
        return true;
    }

    /**
     * Each call starts its own thread, so this class does not queue several calls or fix the order
     * in which they speak.
     */
    public void speak(final String content) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Loops until interrupted: speaks once and stops, or checks every 3 seconds
                // while setup is running. If a setup attempt ends without success, this thread
                // gives up.
                while (!isInterrupted()) {
                    try {
                        if (isInit) {
                            // Fetches the SDK singleton again if the field is still null when
                            // isInit is true.
                            if (mSpeechSynthesizer == null){
                                mSpeechSynthesizer = SpeechSynthesizer.getInstance();
                            }
                            int result = mSpeechSynthesizer.speak(content);
                            if (result != 0) {
                                MyLogUtils.printf(MyLogUtils.DEBUG, "speechUtils", "合成器失败");
                            }
                            // Sets the interrupt flag so the loop ends after one attempt to speak,
                            // whether or not it succeeded.
                            interrupt();
                        } else {
                            try {
                                // Example: if setup fails after 1 second, then after the 3-second
                                // sleep isInit is false and initThead is null, so the thread
                                // stops. If setup is still running, the loop repeats, Init does
                                // nothing, and it sleeps again.
                                Init();
                                Thread.sleep(3000);
                                if (!isInit && initThead == null) {
                                    interrupt();
                                }
                            } catch (Exception e) {

                            }
                        }
                    } catch (Exception e) {
                        // Any other exception ends the thread without speaking.
                        interrupt();
                    }
                }
            }
        }.start();
    }

    private class InitThead extends Thread {

        @Override
        public void run() {
            super.run();
            // initialEnv runs before initialTts because the latter needs mSpeechDirPath and the
            // copied files.
            initialEnv();
            initialTts();
            interrupt();
            // Cleared only after initialTts returns, so speak sees either success or a finished
            // attempt, and a later Init may retry.
            initThead = null;
        }
    }
}
