package com.garralia.search.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Build;
import android.os.Environment;
import android.os.Process;

import com.garralia.search.util.CrashHandler;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/** App start installs the crash handler; an uncaught exception leaves its report on external storage. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAppStartTest {

    /** Lets everything through except System.exit, which the handler calls last. */
    private static final class NoExit extends SecurityManager {
        /**
         * Left empty so that every check other than exit passes, including restoring the previous
         * manager in the finally block.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // Turns the handler's final exit call into an exception the test catches, so the test
            // JVM keeps running; the status is carried in the message.
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void uncaughtExceptionWritesACrashReport() throws Exception {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Only app start under Robolectric has run at this point, so the handler must already be
        // the process-wide default.
        assertSame(CrashHandler.getInstance(), handler);

        File dir = new File(Environment.getExternalStorageDirectory(), "WebBrowser/error");
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            handler.uncaughtException(Thread.currentThread(),
                    new RuntimeException("page crashed", new IllegalStateException("root cause")));
            fail("the handler ends the process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored in finally so later tests do not run with exit blocked.
            System.setSecurityManager(previous);
        }
        // The exit comes last, so the process kill must already have happened before the exception
        // was caught.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        File[] reports = dir.listFiles();
        // Exactly one file: the directory must hold only this crash's report.
        assertEquals(1, reports.length);
        // Name pattern: "crash-", four digits, then five underscore-separated two-digit fields,
        // then ".txt".
        assertTrue(reports[0].getName().matches("crash-\\d{4}(_\\d\\d){5}\\.txt"));
        String report = new String(Files.readAllBytes(reports[0].toPath()));
        assertTrue(report.startsWith("Time: "));
        assertTrue(report.contains("\nPhone :" + Build.MODEL + "\n"));
        assertTrue(report.contains("Exception: java.lang.RuntimeException: page crashed"));
        // The cause's line shows that the report carries the chained cause, not only the top
        // exception.
        assertTrue(report.contains("java.lang.IllegalStateException: root cause"));
    }
}
