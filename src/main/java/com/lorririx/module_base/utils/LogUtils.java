/*
 * Writes a message to the Android log at a chosen level, prefixed with the file, method and line
 * of the top stack frames. Each level method creates a Throwable at the call site, and
 * getMethodNames copies up to three of its frames into shared static arrays. createLog then
 * formats those arrays around the message. The methods are synchronized because both steps go
 * through the same static state.
 */
package com.lorririx.module_base.utils;

import android.util.Log;

public class LogUtils {
    static String className;//类名
    static String methodName;//方法名
    static int lineNumber;//行数

    static String className0;//类名
    static String methodName0;//方法名
    static int lineNumber0;//行数

    /**
     * getMethodNames fills these arrays and createLog reads them within the same synchronized
     * call. All three are always created with the same length.
     */
    static String[] classNames; // 类名
    static String[] methodNames; // 方法名
    static int[] lineNumbers; // 行数

    /**
     * 是否可以打印log
     *
     * @return
     */
    public static boolean isDebuggable() {
        // Always returns true, so every level method logs.
        return true;
    }

    /**
     * 返回方法的信息
     *
     * @param log
     * @return
     */
    private static String createLog(String log) {

        StringBuffer buffer = new StringBuffer();
        buffer.append("================");
        for (int i = 0; i < classNames.length; i++) {
            buffer.append("================");
            buffer.append(methodNames[i]);
            buffer.append("(").append(classNames[i]).append(":").append(lineNumbers[i]).append(")").append("================:\n");
        }

        buffer.append(log);

        return buffer.toString();
    }

    private static void getMethodNames(StackTraceElement[] sElements) {
        // Frame 0 is the level method itself (for example e), frame 1 is its caller and frame 2 is
        // the caller's caller. A shorter stack gives fewer entries.
        int method_length = Math.min(sElements.length, 3);
        //取调用栈的前三层
        classNames = new String[method_length];
        methodNames = new String[method_length];
        lineNumbers = new int[method_length];
        for (int i = 0; i < method_length; i++) {
            // getFileName gives the source file name, not the class name, and returns null when
            // the frame has no file information.
            classNames[i] = sElements[i].getFileName();
            methodNames[i] = sElements[i].getMethodName();
            lineNumbers[i] = sElements[i].getLineNumber();
        }
    }

    public static synchronized void e(String log) {

        if (!isDebuggable()) {
            return;
        }
        // The Throwable only captures the current stack and is never thrown.
        Throwable throwable = new Throwable();
        StackTraceElement[] sElements = throwable.getStackTrace();
        getMethodNames(sElements);
        Log.e(className, createLog(log));
    }


    public static synchronized void i(String log) {

        if (!isDebuggable()) {
            return;
        }
        Throwable throwable = new Throwable();
        StackTraceElement[] sElements = throwable.getStackTrace();
        getMethodNames(sElements);
        Log.i(className, createLog(log));
    }

    public static synchronized void d(String log) {

        if (!isDebuggable()) {
            return;
        }
        Throwable throwable = new Throwable();
        StackTraceElement[] sElements = throwable.getStackTrace();
        getMethodNames(sElements);
        Log.d(className, createLog(log));
    }

    public static synchronized void v(String log) {

        if (!isDebuggable()) {
            return;
        }
        Throwable throwable = new Throwable();
        StackTraceElement[] sElements = throwable.getStackTrace();
        getMethodNames(sElements);
        Log.v(className, createLog(log));
    }

    public static synchronized void w(String log) {

        if (!isDebuggable()) {
            return;
        }
        Throwable throwable = new Throwable();
        StackTraceElement[] sElements = throwable.getStackTrace();
        getMethodNames(sElements);
        Log.w(className, createLog(log));
    }
}
