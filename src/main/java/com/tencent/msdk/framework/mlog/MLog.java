/*
 * Forwards log lines to native level-specific loggers, tagging each with the class, method and
 * line of the code that called the log method. Each public log method runs under the class lock:
 * initJniLogInfo copies one stack frame into the shared jni_ fields, then the native call passes
 * them on, so both steps must stay together inside the same synchronized method. The static block
 * loads the native library before any native method is called. intentToString and getStackTrace
 * turn an Intent or a Throwable into text for logging.
 */
package com.tencent.msdk.framework.mlog;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.tools.HexUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Set;

/**
 * MLogger class.
 */
public class MLog {

    /*
     * Tag of MSDK.
     */
    private static final String DEFAULT_TAG = "MSDK";

    /**
     * Frame index used by getTraceInfo when reached through getMsg; it is one deeper than the 4
     * the log methods pass because getMsg adds a frame of its own.
     */
    private static final int STACK_TRACE_DEEP = 5;

    /**
     * Shared static slots filled by initJniLogInfo and read right after; the log methods are
     * synchronized so that concurrent calls do not overwrite each other's values.
     */
    private static String jni_shortClsName;
    private static String jni_methodName;
    private static int jni_lineNumber;

    /**
     * level indexes the array from Thread.getStackTrace, whose first entries are the stack-walking
     * calls and this method itself; it returns false, so the caller skips logging, when the index
     * is out of range or the walk throws.
     */
    public static boolean initJniLogInfo(int level) {
        StackTraceElement elements[] = null;
        try {
            elements = Thread.currentThread().getStackTrace();
        } catch (Exception e) {
            MLog.e(e);
            return false;
        }

        if (elements == null || level < 0 || level >= elements.length) {
            return false;
        }
        String className = elements[level].getClassName();
        jni_methodName = elements[level].getMethodName();
        jni_lineNumber = elements[level].getLineNumber();

        // Keeps only the simple name, so "com.tencent.msdk.framework.MSDKEnv" becomes "MSDKEnv".
        int lastIndex = className.lastIndexOf(".");
        if (lastIndex != -1) {
            jni_shortClsName = className.substring(lastIndex + 1);
        }
        return true;
    }

    static {
        // Runs once, when MLog is first used, so the native library is loaded before the first
        // native log call has to bind.
        MSDKEnv.getInstance();
        MSDKEnv.tryLoadSo();
    }

    // Fatal Level
    private static native void LOG_FALAL(String tag, String clsName, String methodName, int lineNumber, String msg);

    // Error Level
    private static native void LOG_ERROR(String tag, String clsName, String methodName, int lineNumber, String msg);

    // Warn Level
    private static native void LOG_WARN(String tag, String clsName, String methodName, int lineNumber, String msg);

    // Info Level
    private static native void LOG_INFO(String tag, String clsName, String methodName, int lineNumber, String msg);

    // Debug Level
    private static native void LOG_DEBUG(String tag, String clsName, String methodName, int lineNumber, String msg);

    // Verbose Level
    private static native void LOG_VERBOSE(String tag, String clsName, String methodName, int lineNumber, String msg);

    // 栈深度4对应调用日志方法的代码位置
    public static synchronized void d(String msg) {
        if (initJniLogInfo(4)) {
            MLog.LOG_DEBUG(DEFAULT_TAG, jni_shortClsName, jni_methodName, jni_lineNumber, msg);
        }
    }

    public static synchronized void i(String msg) {
        if (initJniLogInfo(4)) {
            MLog.LOG_INFO(DEFAULT_TAG, jni_shortClsName, jni_methodName, jni_lineNumber, msg);
        }
    }

    public static synchronized void w(String msg) {
        if (initJniLogInfo(4)) {
            MLog.LOG_WARN(DEFAULT_TAG, jni_shortClsName, jni_methodName, jni_lineNumber, msg);
        }
    }

    /**
     * The throwable is logged as its full printed stack trace, built by getStackTrace.
     */
    public static synchronized void w(Throwable e) {
        if (initJniLogInfo(4)) {
            MLog.LOG_WARN(DEFAULT_TAG, jni_shortClsName, jni_methodName, jni_lineNumber, getStackTrace(e));
        }
    }

    public static synchronized void e(String msg) {
        if (initJniLogInfo(4)) {
            MLog.LOG_ERROR(DEFAULT_TAG, jni_shortClsName, jni_methodName, jni_lineNumber, msg);
        }
    }

    public static synchronized void e(Throwable e) {
        if (initJniLogInfo(4)) {
            MLog.LOG_ERROR(DEFAULT_TAG, jni_shortClsName, jni_methodName, jni_lineNumber, getStackTrace(e));
        }
    }

    /**
     * Lists the action, component, flags and scheme, then one line per extra: byte arrays as hex,
     * strings, longs and integers by value, and anything else as "(unknown type)"; an Integer
     * extra "id" of 7 adds "id: 7". A failure while reading extras is logged, and the text built
     * so far is returned.
     */
    public static String intentToString(Intent intent) {
        StringBuilder sb = new StringBuilder("MLog Intent: \n");
        sb.append("Action: " + intent.getAction() + "\n");
        sb.append("Component: " + intent.getComponent() + "\n");
        sb.append("Flags: " + intent.getFlags() + "\n");
        sb.append("Scheme: " + intent.getScheme() + "\n");
        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Set<String> keys = bundle.keySet();
                for (String key : keys) {
                    if (bundle.get(key) instanceof byte[]) {
                        sb.append(key + ": " + HexUtil.bytes2HexStr(bundle.getByteArray(key)));
                    } else if (bundle.get(key) instanceof String) {
                        sb.append(key + ": " + bundle.getString(key));
                    } else if (bundle.get(key) instanceof Long) {
                        sb.append(key + ": " + bundle.getLong(key));
                    } else if (bundle.get(key) instanceof Integer) {
                        sb.append(key + ": " + bundle.getInt(key));
                    } else {
                        sb.append(key + ": (unknown type)");
                    }
                    sb.append("\n");
                }
            }
        } catch (Exception e) {
            MLog.e(e);
        }
        return sb.toString();
    }

    public static String getStackTrace(Throwable e) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // printStackTrace also writes any causes and suppressed exceptions, so the string holds
        // the whole chain.
        e.printStackTrace(printWriter);
        return stringWriter.toString();
    }

    /**
     * 取调用该方法的代码行所在类、函数、行号<br/>
     * 取该函数位置请修改level的值
     *
     * @param level
     * @return 返回格式：[CLASS.METHOD:LINE]
     */
    private static String getTraceInfo(int level) {
        StackTraceElement elements[] = null;
        try {
            elements = Thread.currentThread().getStackTrace();
        } catch (Exception e) {
            MLog.e(e);
            return "";
        }

        // Returns an empty tag when the stack cannot be read or the level is out of range.
        if (elements == null || level < 0 || level >= elements.length) {
            return "";
        }
        String className = elements[level].getClassName();
        String methodName = elements[level].getMethodName();
        int lineNumber = elements[level].getLineNumber();
        String shortClsName = "";

        // If the class name has no dot, the short name stays empty, giving a tag such as
        // "[.run:12]".
        int lastIndex = className.lastIndexOf(".");
        if (lastIndex != -1) {
            shortClsName = className.substring(lastIndex + 1);
        }
        return ("[" + shortClsName + "." + methodName + ":" + lineNumber + "]");
    }

    private static String getMsg(String msg) {
        // Prefixes the message with the tag and a space, for example "[Foo.bar:42] started".
        return getTraceInfo(STACK_TRACE_DEEP) + " " + msg;
    }

}
