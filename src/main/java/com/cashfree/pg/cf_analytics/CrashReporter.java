/*
 * Installs itself as the process-wide uncaught-exception handler and, when reporting is enabled,
 * turns a crash into a report. It walks the throwable's cause chain and records each throwable's
 * frames. A fatal CrashReport goes to AnalyticsManager only if some frame belongs to a class under
 * the SDK package prefix and an app key is set. Whatever happens, control then passes to the
 * handler that was installed before, or the process exits.
 */
package com.cashfree.pg.cf_analytics;

import com.cashfree.pg.cf_analytics.crash.CrashReport;
import com.cashfree.pg.cf_analytics.crash.ErrorInfo;
import com.cashfree.pg.cf_analytics.crash.Severity;
import com.cashfree.pg.cf_analytics.crash.StackFrame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {

    public final Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Off by default, and appKey must also be non-null before any report is sent.
     */
    public boolean isReportingEnabled = false;
    public String appKey;

    public CrashReporter() {
        // The previous handler must be read before this one is installed. Read afterwards, it
        // would return this object, and forwarding would call itself endlessly.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {

        if (isReportingEnabled) {
            long threadId = thread.getId();
            boolean crashFound = false;
            List<ErrorInfo> errorInfoList = new ArrayList<>();

            Throwable currentThrowable = throwable;
            // Builds one ErrorInfo per throwable, from the outermost exception down to the root
            // cause, so the last list entry is the deepest cause.
            while (currentThrowable != null) {
                List<StackFrame> stackFrameList = new ArrayList<>();
                for (StackTraceElement stackTraceElement : currentThrowable.getStackTrace()) {
                    String methodName = stackTraceElement.getMethodName(), fileName = stackTraceElement.getFileName(),
                            lineNumber = stackTraceElement.getFileName();
                    int lineNo = stackTraceElement.getLineNumber();
                    String className = stackTraceElement.getClassName();
                    StackFrame stackFrame = new StackFrame(methodName, className, fileName, lineNumber, lineNo);
                    if (className.contains("com.cashfree.pg")) {
                        stackFrame.isApp = true;
                        crashFound = true;
                    }

                    stackFrameList.add(stackFrame);
                }
                // getStackTrace lists the throwing frame first. After reversal the thread's entry
                // frame is first and the throwing frame is last, which the context lookup below
                // relies on.
                Collections.reverse(stackFrameList);

                String type = currentThrowable.getClass().getSimpleName();
                String message = currentThrowable.getMessage();
                String framework = currentThrowable.getClass().getPackage() != null ?
                        currentThrowable.getClass().getPackage().getName() : "unknown";

                errorInfoList.add(new ErrorInfo(type, message, framework, stackFrameList, threadId));

                currentThrowable = currentThrowable.getCause();
            }

            // only crashes that pass through SDK code are reported
            if (crashFound && appKey != null) {
                ErrorInfo rootError = errorInfoList.get(errorInfoList.size() - 1);
                rootError.isApp = false;

                JSONArray errorArray = new JSONArray();
                for (ErrorInfo errorInfo : errorInfoList) {
                    errorArray.put(errorInfo.toJSON());
                }

                // The root cause may have an empty stack trace, in which case the context is "unknown".
                String context = "unknown";
                // Example: a root cause thrown in method bar of class pkg.Foo gives the context
                // "pkg.Foo in bar".
                if (!rootError.stackTrace.isEmpty()) {
                    StackFrame lastFrame = (StackFrame) rootError.stackTrace.get(rootError.stackTrace.size() - 1);
                    context = lastFrame.className + " in " + lastFrame.methodName;
                }

                CrashReport crashReport = new CrashReport(
                        appKey,
                        errorArray.toString(),
                        Severity.fatal.name(),
                        context,
                        System.currentTimeMillis());

                AnalyticsManager.instance.reportCrash(crashReport, null);
            }
        }

        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
            return;
        }

        // Reached only when no earlier handler existed; it ends the process with status 10.
        System.exit(10);
    }
}
