// Stand-in for Baidu's speech synthesis SDK (not served by the Maven registry; a speech engine):
// whether the SDK logs.
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {

    private static boolean printable;

    public static void printable(boolean enabled) {
        printable = enabled;
    }

    public static boolean isPrintable() {
        return printable;
    }
}
