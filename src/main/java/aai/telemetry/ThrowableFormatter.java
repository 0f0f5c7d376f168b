/*
 * Static helper that renders a Throwable's printed stack trace, including causes, as a String,
 * using the same logic as TelemetryTracker.getStack.
 */
package aai.telemetry;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * @description: 异常解析工具类
 */
public abstract class ThrowableFormatter extends TelemetryBase {
    /**
     * 从{@link Throwable}中解析日志栈
     *
     * @param throwable 异常
     * @return 日志栈
     */
    public static String getStackTrace(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        try (PrintWriter printWriter = new PrintWriter(stringWriter)) {
            // A null throwable throws NullPointerException here, which the catch turns into a null
            // return.
            throwable.printStackTrace(printWriter);
            return stringWriter.toString();
        } catch (Exception ex) {
            return null;
        }
    }
}
