/*
 * Times one scan run as a set of nested, named sections. A single static recorder is used: start()
 * builds it with a root frame, beginSection and endSection push and pop frames while writing
 * timestamps to an event log and durations to a duration log, and end() closes the run. The calls
 * must come in the order start, begin/end pairs, end. In debug mode the logs are written through
 * Logger when the run ends.
 */
package com.alipay.mobile.scansdk.monitor;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.Stack;

/**
 * 监控工具类
 */

@MpaasClassInfo(ExportJarName="unknown", Level="product", Product=":android-phone-wallet-scanexport")
public class ScanTrace {

    public static final String TAG = "ScanTrace";

    /**
     * Holds one trace run. state is 0 before start(), 1 while running and 2 after end(); sections
     * are recorded only while state is 1.
     */
    @MpaasClassInfo(ExportJarName="unknown", Level="product", Product=":android-phone-wallet-scanexport")
    private static class TraceRecorder {
        private StringBuilder extras;
        private StringBuilder eventLog;
        private StringBuilder durationLog;
        private int state;
        /**
         * The bottom frame is the root pushed by start(), with null names. Each beginSection
         * pushes one frame and each endSection pops one.
         */
        private Stack<SectionFrame> sections;

        TraceRecorder() {
            extras = new StringBuilder();
        }

        public void addExtra(String key, String value) {
            // Entries are joined as key=value followed by "^". For example, ("a","1") then
            // ("b","2") gives "a=1^b=2^". Only the constructor creates this builder, so start()
            // does not clear it.
            extras.append(key).append("=").append(value).append("^");
        }

        void start() {
            state = 1;
            long time = SystemClock.elapsedRealtime();
            eventLog = new StringBuilder(100);
            // In the event log, "start=" marks the run start, "[" a section begin and "]" a
            // section end, and each entry ends with "###".
            eventLog.append("start=").append(time).append("###");

            durationLog = new StringBuilder(100);

            sections = new Stack<>();
            SectionFrame section = new SectionFrame();
            section.active = true;
            section.startTime = time;
            sections.push(section);
        }

        void beginSection(String bizName, String sectionName) {
            if (state != 1 || eventLog == null || sections == null) {
                return;
            }

            long time = SystemClock.elapsedRealtime();
            eventLog.append("[").append(bizName).append("_").append(sectionName)
                    .append("=").append(time).append("###");

            SectionFrame section = new SectionFrame();
            section.bizName = bizName;
            section.sectionName = sectionName;
            section.active = true;
            section.startTime = time;
            sections.push(section);
        }

        void endSection(String bizName, String sectionName) {
            if (state != 1 || eventLog == null || sections == null || sections.empty()
                    || durationLog == null) {
                return;
            }

            long time = SystemClock.elapsedRealtime();
            eventLog.append("]").append(bizName).append("_").append(sectionName)
                    .append("=").append(time).append("###");

            // The frame is popped before the names are compared, so a mismatched end discards that
            // frame and writes no duration for it.
            SectionFrame section = sections.pop();
            if (!TextUtils.equals(section.bizName, bizName)
                    || !TextUtils.equals(section.sectionName, sectionName)) {
                return;
            }
            if (time < section.startTime) {
                return;
            }

            // Example: a section begun at 1000 and ended at 1250 with the same names appends
            // "biz_sec=250###".
            durationLog.append(bizName).append("_").append(sectionName)
                    .append("=").append(time - section.startTime).append("###");
        }

        void end() {
            // state becomes 2 before the checks, so later section calls are ignored even if this
            // method returns early. If a mismatched endSection already popped the root, the stack
            // is empty and nothing is reported.
            state = 2;
            if (eventLog == null || sections == null || sections.empty() || durationLog == null) {
                return;
            }

            long time = SystemClock.elapsedRealtime();
            eventLog.append("end=").append(time);

            boolean stop = false;

            // Only the root frame left: report the total duration
            if (sections.size() == 1) {
                SectionFrame section = sections.pop();
                // Only the root frame built by start() has null names. For example, a start at
                // 5000 and an end at 5800 gives "total=800". If a section is still open, the size
                // is above 1, so no total is written and only the event log is reported.
                if (section.bizName == null && section.sectionName == null) {
                    stop = true;
                    durationLog.append("total").append("=").append(time - section.startTime);
                }
            }

            report(stop);
        }

        private void report(boolean stop) {
            // Outside debug mode, the built strings are simply dropped.
            if (!Logger.debug) {
                return;
            }

            Logger.d(TAG, eventLog);
            if (stop) {
                Logger.d(TAG, durationLog.toString());
            }
        }
    }

    @MpaasClassInfo(ExportJarName="unknown", Level="product", Product=":android-phone-wallet-scanexport")
    private static class SectionFrame {
        String bizName;
        String sectionName;
        boolean active;
        long startTime;
    }

    /**
     * The one shared recorder. start() replaces it and drops any unfinished run, and every static
     * entry point ignores calls while it is null.
     */
    private static TraceRecorder recorder;

    public static void start() {
        recorder = new TraceRecorder();
        recorder.start();
    }

    public static void addExtra(String key, String value) {
        if (recorder != null) {
            recorder.addExtra(key, value);
        }
    }

    public static void beginSection(String bizName, String sectionName) {
        if (Logger.debug) {
            // In debug mode the call is logged even when no recorder exists yet.
            Logger.d(TAG, "beginScanTraceSection", ", bizName:", bizName, ", sectionName:", sectionName);
        }

        if (recorder != null) {
            recorder.beginSection(bizName, sectionName);
        }
    }

    public static void endSection(String bizName, String sectionName) {
        if (Logger.debug) {
            Logger.d(TAG, "endScanTraceSection", ", bizName:", bizName, ", sectionName:", sectionName);
        }

        if (recorder != null) {
            recorder.endSection(bizName, sectionName);
        }
    }

    public static void end() {
        if (recorder != null) {
            recorder.end();
        }
    }
}
