/*
 * A process-wide handler for uncaught exceptions, kept as a single instance created eagerly.
 * install must run first: it saves the previous default handler, registers this one and builds the
 * report folder path under external storage. On a crash, uncaughtException writes a text report
 * with the time, the device model and the stack traces of the exception and its causes to a
 * timestamped file, then kills the process.
 */
package com.garralia.search.util;

import android.os.Build;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Ends with a separator so a file name can be appended directly; it stays null until install
     * runs.
     */
    private String reportDirectory;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * Returns null if printing fails. Each cause is printed again in full after the top trace, in
     * addition to the "Caused by" sections that printStackTrace already writes.
     */
    private String formatStackTrace(Throwable throwable) {
        String result = null;
        StringWriter writer = null;
        PrintWriter printWriter = null;
        try {
            writer = new StringWriter();
            printWriter = new PrintWriter(writer);
            throwable.printStackTrace(printWriter);
            Throwable cause = throwable.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            result = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(printWriter);
            closeQuietly(writer);
        }
        return result;
    }

    /**
     * Errors on close are swallowed so that cleanup in finally blocks cannot throw.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Writes the text in the platform default charset; any write error is dropped, which can leave
     * the file empty or partly written.
     */
    private void writeToFile(String content, String fileName) {
        if (prepareFile(fileName)) {
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(fileName);
                outputStream.write(content.getBytes());
            } catch (Exception ignored) {
            }
            finally {
                closeQuietly(outputStream);
            }
        }
    }

    /**
     * Creates any missing parent folders and replaces an existing file with an empty one. Returns
     * false when creation fails, and in that case writeToFile writes nothing.
     */
    private static boolean prepareFile(String filePath) {
        boolean created = false;
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
        try {
            created = file.createNewFile();
        } catch (IOException ignored) {
        }
        return created;
    }

    //安装 CrashHandler
    public final void install(String folderName) {
        // The current default handler is saved before this instance replaces it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        reportDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + folderName + File.separator + "error" + File.separator;
    }

    // 捕获异常
    public final void uncaughtException(Thread thread, Throwable throwable) {
        if (throwable != null) {
            StringBuffer buffer = new StringBuffer();

            // The timestamp uses only underscores as separators, so it is valid in a file name
            // "crash-<stamp>.txt". Two crashes in the same second share a name, and the later
            // report replaces the earlier one because prepareFile deletes the existing file.
            String time = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
            buffer.append("Time: " + time).append("\n");
            buffer.append("Phone :" + Build.MODEL).append("\n");
            buffer.append("Exception: " + formatStackTrace(throwable));
            time = "crash-" + time + ".txt";
            writeToFile(buffer.toString(), reportDirectory + time);
        }

        // For any non-null throwable the else branch runs, so the process is killed instead of
        // being passed to the previous handler.
        if (throwable == null && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
