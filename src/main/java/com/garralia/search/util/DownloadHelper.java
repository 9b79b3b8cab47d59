/*
 * Static helpers for a browser: settings and string lists in default SharedPreferences, downloads
 * through the system DownloadManager, history calls through HistoryDatabase, bookmark text files,
 * size and date formatting, and view styling. Every settings and list method reads the static sp,
 * so initPreferences must run first or they throw NullPointerException. Each list is stored as a
 * count key plus one key per index, and each load method clears its argument and reads back
 * exactly that count. startDownload adds each new download id to such a list, and getDownloads
 * queries DownloadManager for each stored id. DownloadProgressPoller reads the manager and last id
 * left in static fields.
 */
package com.garralia.search.util;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.privateweb.browser_pro.R;

import com.garralia.search.database.HistoryDatabase;

public final class DownloadHelper {

    public static HistoryDatabase dbHelper;
    public static SQLiteDatabase database;
    public static Cursor cursor;
    public static StringBuilder textBuilder;
    /**
     * Overwritten by every startDownload enqueue; DownloadProgressPoller queries this id.
     */
    static long downloadId;
    /**
     * Stays null until the first startDownload call, so DownloadProgressPoller must not run before
     * that.
     */
    static DownloadManager downloadManager;
    /**
     * A Handler built with no arguments binds to the Looper of the thread that loads this class,
     * and construction throws if that thread has none.
     */
    static Handler handler = new Handler();
    /**
     * Once posted to handler it reposts itself every 1000 ms, so
     * handler.removeCallbacks(progressPoller) is the only way to stop it.
     */
    static Runnable progressPoller = new DownloadProgressPoller();
    /**
     * Replaced on every recordVisit call, whether or not a thread is started for it.
     */
    private static Runnable recordVisitTask;
    /**
     * Null until initPreferences runs; all settings, list and download-id methods dereference it.
     */
    private static SharedPreferences sp;

    static {
        // Like handler, this construction runs at class load and needs a Looper on the loading
        // thread.
        new MessageHandler();
    }

    /**
     * 获取数据库版本号
     */
    public static int getDatabaseVersion() {
        // Returns -1 when no version has been stored yet.
        return sp.getInt("ijoysoft_database_version", -1);
    }

    /**
     * EXTRA_EMAIL and EXTRA_CC take String arrays, so each single address is wrapped in a
     * one-element array. The message/rfc822 type narrows the share chooser to mail-capable apps.
     */
    public static Intent createEmailIntent(String address, String subject, String text, String cc) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(android.content.Intent.EXTRA_CC, new String[]{cc});
        intent.setType("message/rfc822");
        return intent;
    }

    /**
     * Blocking network call, so it must run off the main thread or Android raises
     * NetworkOnMainThreadException. Only the connect step has a 5000 ms limit. Any status other
     * than 200 gives null, and decodeStream can also return null when the body is not a decodable
     * image.
     */
    public static Bitmap fetchBitmap(String path) throws IOException {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(5000);
        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            InputStream inStream = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inStream);
            inStream.close();
            conn.disconnect();
            return bitmap;
        }
        return null;
    }

    /**
     * Picks the largest unit the size reaches, e.g. 1572864 bytes gives 1.5MB; sizes under 1024
     * are given in bytes, e.g. 512B.
     */
    public static String formatFileSize(long size) {
        // The thresholds are powers of 1024 (1024^3, 1024^2, 1024). roundRatio returns a float, so
        // trailing zeros vanish: 1536 gives 1.5KB and 1024 gives 1.0KB.
        String fileSize = null;
        if (size >= 1073741824)
            fileSize = roundRatio(size, 1073741824) + "GB";
        else if (size < 1073741824 && size >= 1048576)
            fileSize = roundRatio(size, 1048576) + "MB";
        else if (size < (1048576) && size >= 1024)
            fileSize = roundRatio(size, 1024) + "KB";
        else
            fileSize = size + "B";
        return fileSize;
    }

    /**
     * 设置数据库版本号
     */
    public static void setDatabaseVersion(int databaseVersion) {
        // Written with apply, so it is saved asynchronously under the key getDatabaseVersion
        // reads.
        sp.edit().putInt("ijoysoft_database_version", 2).apply();
    }

    /**
     * Clears all history through the helper and closes it.
     */
    public static void clearHistory(Context context) {
        // A fresh helper is opened for this one call and closed right after.
        HistoryDatabase history = new HistoryDatabase(context);
        history.clearHistory();


        history.close();

    }

    public static void recordVisit(Context context, ContentResolver contentResolver, boolean add, String url, String title) {
        recordVisitTask = new RecordVisitTask(add, contentResolver, url, context, title);
        if (url != null && !url.startsWith("file://")) {
            new Thread(recordVisitTask).start();
        }
    }

    /**
     * This and the following apply* helpers always use the white or blue resource variants; none
     * of them reads the saved style.
     */
    public static void applyWhiteBackground(Context context, View mainContent) {
        mainContent.setBackgroundColor(context.getResources().getColor(R.color.style_white));
    }

    public static void applyCheckBoxStyle(Context context, CheckBox checkBox) {
        checkBox.setBackground(context.getResources().getDrawable(R.drawable.checkbox_selector_blue));
    }

    public static void applyEditTextStyle(Context context, EditText editText) {
        editText.setBackground(context.getResources().getDrawable(R.drawable.bg_edittext_blue));
    }

    public static void applyCloseIconStyle(Context context, ImageView popListItemClose) {
        popListItemClose.setImageDrawable(context.getResources().getDrawable(R.drawable.pop_list_item_close_blue));
    }

    public static void applyNoPicStyle(Context context, ImageView imgIcon, TextView textView) {
        textView.setTextColor(context.getResources().getColor(R.color.style_blue));
        imgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.no_pic_down_blue));
    }

    public static void applyProgressBarStyle(Context context, ProgressBar progressBar) {
        progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.profressbar_blue));
    }

    public static void applyRadioStyle(Context context, RadioButton radioButton) {
        radioButton.setBackground(context.getResources().getDrawable(R.drawable.checkbox_selector_blue));
    }

    public static void applyTextColor(Context context, TextView textView) {
        textView.setTextColor(context.getResources().getColor(R.color.style_blue));
    }

    /**
     * Removes the entry for url from history.
     */
    public static void removeFromHistory(Context context, String url) {
        // Same open, call, close pattern as clearHistory, with one helper per call.
        HistoryDatabase history = new HistoryDatabase(context);
        history.removeByUrl(url);
        history.close();
    }

    /**
     * The dialog is cancelable, so back or an outside tap also closes it. The Ok button works only
     * because AlertDialog dismisses itself after any button's listener runs.
     */
    public static void showAlert(Context activity, String titleText, String messageText) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(titleText);
        dialog.setMessage(messageText).setCancelable(true).setPositiveButton("Ok", new NoOpClickListener());

        dialog.create().show();
    }

    /**
     * Enqueues a download into the public external directory named by the "download" setting, then
     * appends its id to the persisted id list so getDownloads can find it later.
     */
    public static void startDownload(Context context, String url, String contentDisposition, String mimetype) {
        // Only NullPointerException, IllegalArgumentException and SecurityException are turned
        // into a toast. Request throws IllegalArgumentException for URIs that are not http or
        // https. A failed enqueue never reaches the id list.
        try {
            // Build download manager request
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // The name comes from Content-Disposition if present, otherwise from the URL path,
            // with an extension chosen from mimetype when the URL has none. The same name is used
            // for the notification title and the file on disk.
            String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
            request.setTitle(filename);
            request.setDescription(url);
            // Set notification visibility on Gingerbread or later
            if (DeviceInfo.sdkVersion >= Build.VERSION_CODES.GINGERBREAD) {
                // Media scanning lets the finished file show in gallery and music apps, and
                // VISIBILITY_VISIBLE_NOTIFY_COMPLETED keeps the notification visible after the
                // download finishes.
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }


            // This is the separate "settings" preference file, not sp. The stored "download" value
            // becomes the public directory type, with DIRECTORY_DOWNLOADS when unset.
            SharedPreferences prefs = context.getSharedPreferences("settings",
                    Context.MODE_PRIVATE);
            String directoryType = prefs.getString("download", Environment.DIRECTORY_DOWNLOADS);
            request.setDestinationInExternalPublicDir(directoryType, filename);
            // Enqueue the download
            Log.i("Barebones", "Downloading" + filename);
            // enqueue returns a new id for each request; storing it statically is what lets
            // DownloadProgressPoller follow this download.
            downloadId = downloadManager.enqueue(request);
            List data = new ArrayList<Long>();
            // The load, append, save sequence rewrites the whole persisted list, so ids stay in
            // enqueue order. getDownloads depends on that order when it reverses its result.
            loadDownloadIds(data);
            data.add(downloadId);
            saveDownloadIds(data);
        } catch (NullPointerException e) {
            Log.e("Barebones", "Problem downloading");
            Toast.makeText(context, "Error Downloading File",
                    Toast.LENGTH_SHORT).show();
        } catch (IllegalArgumentException e) {
            Log.e("Barebones", "Problem downloading");
            Toast.makeText(context, "Error Downloading File",
                    Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            Log.e("Barebones", "Problem downloading");
            Toast.makeText(context, "Error Downloading File",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public static void setViewWhiteBackground(View mainContent) {
        // Unlike applyWhiteBackground, this passes the resource id directly, so no Context is
        // needed.
        mainContent.setBackgroundResource(R.color.style_white);
    }

    public static void applyThemeBackground(View mainContent, int style) {
        // Style values 0 to 5 pick blue, black, green, pink, orange and cyan. Any other value
        // leaves the background unchanged. getDefaultStyle's 0 therefore means blue.
        switch (style) {
            case 0:
                mainContent.setBackgroundResource(R.color.style_blue);
                break;
            case 1:
                mainContent.setBackgroundResource(R.color.style_black);
                break;
            case 2:
                mainContent.setBackgroundResource(R.color.style_green);
                break;
            case 3:
                mainContent.setBackgroundResource(R.color.style_pink);
                break;
            case 4:
                mainContent.setBackgroundResource(R.color.style_orange);
                break;
            case 5:
                mainContent.setBackgroundResource(R.color.style_cyan);
                break;
        }
    }

    /**
     * 保存主页多网址的title
     */
    public static void saveHomePageNames(List nameList) {
        // Every element must be a String or the cast throws ClassCastException. Saving a shorter
        // list leaves the older higher-index keys in storage, but loadHomePageNames reads only up
        // to the new count. commit writes synchronously.
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("HomePageNameListSize", nameList.size());
        for (int i = 0; i < nameList.size(); i++) {
            editor.remove("HomePageNamelistValue" + i);
            editor.putString("HomePageNamelistValue" + i, (String) nameList.get(i));
        }
        editor.commit();
    }

    public static void setIncognitoEnabled(boolean isIncognito) {
        // Read back by isIncognitoEnabled, where the default is false.
        sp.edit().putBoolean("ijoysoft_trace", isIncognito).apply();
    }

    public static boolean isDownloadComplete(Context context, long downloadJobId) {
        // Starts as true, so an id with no DownloadManager row is reported complete.
        boolean isComplete = true;
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadJobId);
        Cursor cursor = manager.query(query);
        if (cursor != null && cursor.moveToFirst()) {
            long downloadedBytes = cursor.getLong(cursor
                    .getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long totalBytes = cursor.getLong(cursor
                    .getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // While the total is still unknown, DownloadManager reports it as -1, so a download
            // that has started is not counted complete. For example, 0 bytes against -1 gives
            // false.
            isComplete = downloadedBytes == totalBytes;
        }
        if (cursor != null) {
            cursor.close();
        }
        return isComplete;
    }


    /**
     * Matches a keyword anywhere in the string, not only at the end, so "clip.rmvb" contains
     * ".rm". A null or empty origin always gives false.
     */
    private static boolean containsAny(String origin, String... keywords) {
        if (origin == null || "".equals(origin)) {
            return false;
        }
        for (String key : keywords) {
            if (origin.indexOf(key) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The unit is chosen from size alone and applied to maxSize too, e.g. 524288 of 2097152 gives
     * 512.0KB and 2048.0KB. The same units as formatFileSize.
     */
    public static String[] formatSizePair(long size, long maxSize) {
        String newSize = null;
        String newMaxSize = null;
        // Only size picks the unit. With 2048 and 5000000 the result is 2.0KB and 4882.81KB,
        // because maxSize is not promoted to a larger unit.
        if (size >= 1073741824) {
            newSize = roundRatio(size, 1073741824) + "GB";
            newMaxSize = roundRatio(maxSize, 1073741824) + "GB";
        } else if (size < 1073741824 && size >= 1048576) {
            newSize = roundRatio(size, 1048576) + "MB";
            newMaxSize = roundRatio(maxSize, 1048576) + "MB";
        } else if (size < (1048576) && size >= 1024) {
            newSize = roundRatio(size, 1024) + "KB";
            newMaxSize = roundRatio(maxSize, 1024) + "KB";
        } else {
            newSize = size + "B";
            newMaxSize = maxSize + "B";
        }
        return new String[]{newSize, newMaxSize};
    }

    /**
     * The division happens in float, and the float's exact binary value is rounded half-up to two
     * decimals. For example, 1500000 / 1048576 ≈ 1.43051 gives 1.43. When size is below base, as
     * maxSize can be, the result is below 1, such as 512 / 1024 giving 0.5.
     */
    private static float roundRatio(long size, long base) {
        BigDecimal ratio = new BigDecimal(size / (float) base);
        return ratio.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * visitDate must be in the yyyy-MM-dd form formatDate produces. The parts are compared as
     * strings, so the zero-padding must match. A string with fewer than three dash parts throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int compareWithToday(String visitDate) {
        Date curDate = new Date();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(curDate
                .getTime());

        String[] todayParts = today.split("-");
        String[] visitParts = visitDate.split("-");
        int result = 0;

        // Returns 1 when the day matches today and 2 when the year and month match and the day is
        // exactly one less, such as day 14 when today is day 15. Anything else is 3, including the
        // previous day across a month boundary.
        if (visitParts[0].equals(todayParts[0])
                && visitParts[1].equals(todayParts[1])) {
            if (visitParts[2].equals(todayParts[2])) {
                result = 1;
            } else if (Integer.parseInt(todayParts[2])
                    - Integer.parseInt(visitParts[2]) == 1) {
                result = 2;
            } else {
                result = 3;
            }
        } else {
            result = 3;
        }
        return result;
    }

    /**
     * Takes epoch milliseconds, formatted in the device's default time zone into the layout
     * compareWithToday splits.
     */
    public static String formatDate(long visitDate) {
        Date date = new Date(visitDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * Builds one map per tracked download that still has a local file and is running or successful,
     * skipping repeated paths. The result is reversed so the newest ids come first.
     */
    public static List getDownloads(Context context) {
        DownloadManager manager = (DownloadManager) context
                .getSystemService(Context.DOWNLOAD_SERVICE);
        List downloads = new ArrayList<HashMap<String, String>>();
        List pathlist = new ArrayList<String>();
        List ids = new ArrayList<Long>();
        // The ids come back in enqueue order, and missing entries come back as -1.
        loadDownloadIds(ids);
        Iterator<Long> it = ids.iterator();
        long id;
        while (it.hasNext()) {
            id = it.next();
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
            // One query per stored id. The cursor is closed below even when it has no row, and ids
            // with no row are silently skipped.
            Cursor cursor = manager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                String localUri = cursor.getString(cursor
                        .getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                // A download that has not started yet has no local file.
                String path = localUri == null ? null : Uri.parse(localUri).getPath();

                long downloadedBytes = cursor.getLong(cursor
                        .getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long totalSize = cursor.getLong(cursor
                        .getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = cursor.getInt(cursor
                        .getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                Log.i("devlog-dadadadada", ids.size() + "");
                Log.i("devlog-dadadadada", id + "");
                Log.i("devlog-dadadadada", path + "");
                Log.i("devlog-dadadadada", downloadedBytes + "");
                Log.i("devlog-dadadadada", totalSize + "");
                Log.i("devlog-dadadadada", status + "");
                // Also true while the total is still -1, so the flag is set whenever the byte
                // counts differ, whatever the status is.
                boolean isDownloading = downloadedBytes != totalSize;
                if (path != null) {
                    File file = new File(path);
                    Boolean isDuplicate = false;
                    // A linear scan over the paths already accepted, so the first id that claims a
                    // path wins.
                    for (String seenPath : (List<String>) pathlist) {
                        if (seenPath.equals(path)) {
                            isDuplicate = true;
                            break;
                        } else
                            isDuplicate = false;
                    }
                    // A running download is marked "1" and a successful one "2" below.
                    if ((status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_RUNNING)
                            && file.exists() & isDuplicate == false) {
                        pathlist.add(path);
                        HashMap<String, String> data = new HashMap<String, String>();
                        // Map keys are id, url (which actually holds the local file path),
                        // isDownload ("true" or "false"), maxSize (formatted with formatFileSize)
                        // and status.
                        data.put("id", id + "");
                        data.put("url", path);
                        data.put("isDownload", isDownloading + "");
                        data.put("maxSize", formatFileSize(totalSize));
                        if (status == DownloadManager.STATUS_RUNNING) {

                            data.put("status", "1");

                        } else {
                            data.put("status", "2");
                        }
                        Log.i("devlog-dabai1", isDownloading + "");
                        downloads.add(data);
                    }

                }

            }
            if (cursor != null) {
                cursor.close();
            }
        }

        // The ids were appended oldest first, so reversing puts the latest download at index 0.
        Collections.reverse(downloads);
        return downloads;
    }

    public static void setTextSize(int selectedTextSize) {
        // Read back by getTextSize, where the default is 2.
        sp.edit().putInt("TextSize", selectedTextSize).apply();
    }

    public static void applyNoTraceStyle(Context activity, ImageView icon, TextView textView) {
        textView.setTextColor(activity.getResources().getColor(R.color.style_blue));
        icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.no_trace_down_blue));
    }

    public static void applyBookmarkRadioStyle(Context activity, RadioButton bookRadio) {
        bookRadio.setCompoundDrawablesRelativeWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.radio_bookmark_blue), null, null);
    }

    public static void applyTextColorBlue(Context activity, TextView textView) {
        textView.setTextColor(activity.getResources().getColor(R.color.style_blue));
    }

    public static void resetVisitCount(Context context, String url) {
        HistoryDatabase history = new HistoryDatabase(context);
        history.resetVisitCount(url);
        history.close();
    }

    /**
     * Titles go to "bookmarks" and urls to "bookurl" in the app's internal files directory, one
     * per line, with line N of each file forming one bookmark.
     */
    public static void saveBookmarkToFile(Context context, String title, String url) {
        String urlfilename = "bookurl";
        String filename = "bookmarks";
        File bookmarkUrlfile = new File(
                context.getFilesDir(), urlfilename);
        File bookmarkfile = new File(
                context.getFilesDir(), filename);
        String line = null;
        int i = 0;
        Boolean isContain = false;
        // A missing "bookurl" file, as for the first bookmark, throws FileNotFoundException here.
        // The exception is swallowed, so the write step below still runs.
        try {
            // 创键文件对象
            // 打开文件
            BufferedReader buf = new BufferedReader(new FileReader(
                    bookmarkUrlfile));
            while (((line = buf.readLine()) != null) & i < 100) {
                if (line.contentEquals(url)) {
                    isContain = true;
                    break;
                }
                i++;
            }
            buf.close();
            if (isContain) {
                return;
            }
        } catch (FileNotFoundException e) {
        } catch (IOException | NullPointerException e) {
        }
        // Both writers open in append mode (the true argument), so earlier entries stay in place.
        // The title and url are each followed by a newline to keep the two files line-aligned.
        try {
            // 创键文件对象
            // 打开文件，第二个参数是决定是否可以向文本末尾添加内容
            // 如果为true，则表示能够添加内容
            BufferedWriter bookMarksContent = new BufferedWriter(new FileWriter(
                    bookmarkfile, true));
            BufferedWriter bookMarksUrl = new BufferedWriter(new FileWriter(
                    bookmarkUrlfile, true));

            bookMarksContent.write(title);
            bookMarksUrl.write(url);

            bookMarksContent.newLine();
            bookMarksUrl.newLine();

            // 关闭文件
            bookMarksContent.close();
            bookMarksUrl.close();
        } catch (FileNotFoundException e) {
        } catch (IOException | NullPointerException e) {
        }

    }

    /**
     * 加载主页多网址的title
     */

    public static void loadHomePageNames(List nameList) {
        // Clearing first means the argument ends with exactly the stored count. Any index key that
        // is absent comes back as null.
        nameList.clear();
        int size = sp.getInt("HomePageNameListSize", 0);
        for (int i = 0; i < size; i++) {
            nameList.add(sp.getString("HomePageNamelistValue" + i, null));
        }
    }

    public static void setPicEnabled(boolean isPic) {
        sp.edit().putBoolean("ijoysoft_pic", isPic).apply();
    }

    public static boolean isIncognitoEnabled() {
        return sp.getBoolean("ijoysoft_trace", false);
    }

    public static int getFileType(String fileName) {
        // The order of checks decides mixed names: "notes.txt.mp3" contains ".txt", so it returns
        // TYPE_DOCUMENT before the audio check runs.
        if (containsAny(fileName, documentExtensions))
            return TYPE_DOCUMENT;
        if (containsAny(fileName, audioExtensions))
            return TYPE_AUDIO;
        if (containsAny(fileName, videoExtensions))
            return TYPE_VIDEO;
        if (containsAny(fileName, appExtensions))
            return TYPE_APP;
        if (containsAny(fileName, imageExtensions))
            return TYPE_IMAGE;
        return TYPE_OTHER;
    }

    /**
     * 保存搜索引擎种类标签
     */
    public static void setSearchEngine(int engine) {
        sp.edit().putInt("SearchEngine", engine).apply();
    }

    public static void initPreferences(Context activity) {
        // Must run before any method that reads or writes sp.
        sp = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    public static void applyHomeRadioStyle(Context activity, RadioButton radio) {
        radio.setCompoundDrawablesRelativeWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.radio_home_blue), null, null);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 保存主页多网址的icon
     */
    public static void saveHomePageIcons(List iconList) {
        // Same layout and cast rules as saveHomePageNames, under the icon keys.
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("HomePageIconListSize", iconList.size());
        for (int i = 0; i < iconList.size(); i++) {
            editor.remove("HomePageIconlistValue" + i);
            editor.putString("HomePageIconlistValue" + i, (String) iconList.get(i));
        }
        editor.commit();
    }

    public static void setFullScreenEnabled(boolean isFullScreen) {
        sp.edit().putBoolean("ijoysoft_screen", isFullScreen).apply();
    }

    public static boolean isPicEnabled() {
        return sp.getBoolean("ijoysoft_pic", true);
    }

    public static Drawable getPressBackground(Context context) {
        return context.getResources().getDrawable(R.drawable.bg_press_blue);
    }

    public static void setFlash(int flash) {
        sp.edit().putInt("Flash", flash).apply();
    }

    /**
     * 加载主页多网址的icon
     */
    public static void loadHomePageIcons(List iconList) {
        iconList.clear();
        int size = sp.getInt("HomePageIconListSize", 0);
        for (int i = 0; i < size; i++) {
            iconList.add(sp.getString("HomePageIconlistValue" + i, null));
        }
    }

    /**
     * 标记已不是第一次进入应用（参数不使用）
     */
    public static void markFirstTimeDone(boolean b) {
        sp.edit().putBoolean("FirstTimeInAPP", false).apply();
    }

    public static boolean isNightMode() {
        return sp.getBoolean("ijoysoft_night", false);
    }

    /**
     * Looks up the platform's "status_bar_height" dimension by name. getIdentifier returns 0 when
     * the name is unknown, and this method then returns 0 too.
     */
    public static int getStatusBarHeight(Context c) {
        int result = 0;
        int resourceId = c.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = c.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void setStyle(int value) {
        sp.edit().putInt("ijoysoft_style", value).apply();
    }

    public static int getStyle() {
        // The fallback is 0 from getDefaultStyle, which applyThemeBackground shows as blue.
        return sp.getInt("ijoysoft_style", getDefaultStyle());
    }

    /**
     * 默认值
     */
    public static int getDefaultStyle() {
        return 0;
    }

    /**
     * 保存主页多网址的path
     */
    public static void saveHomePagePaths(List pathList) {
        // Same layout and cast rules as saveHomePageNames, under the path keys.
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("HomePagePathListSize", pathList.size());
        for (int i = 0; i < pathList.size(); i++) {
            editor.remove("HomePagePathlistValue" + i);
            editor.putString("HomePagePathlistValue" + i, (String) pathList.get(i));
        }
        editor.commit();
    }

    public static void setJavaScriptEnabled(boolean isJavaScript) {
        sp.edit().putBoolean("Java", isJavaScript).apply();
    }

    public static boolean isFullScreenEnabled() {
        return sp.getBoolean("ijoysoft_screen", false);
    }

    /**
     * 加载主页多网址的path
     */
    public static void loadHomePagePaths(List pathList) {
        pathList.clear();
        int size = sp.getInt("HomePagePathListSize", 0);
        for (int i = 0; i < size; i++) {
            pathList.add(sp.getString("HomePagePathlistValue" + i, null));
        }
    }

    public static void setRememberWindowsEnabled(boolean isRemember) {
        sp.edit().putBoolean("Window", isRemember).apply();
    }

    public static boolean isFirstTimeInApp() {
        return sp.getBoolean("FirstTimeInAPP", true);
    }

    public static int getTextSize() {
        return sp.getInt("TextSize", 2);
    }

    public static void setClearCacheOnExitEnabled(boolean isClearCache) {
        sp.edit().putBoolean("Cache", isClearCache).apply();
    }

    /**
     * Unlike the other save methods, this returns commit's result: true only when the values
     * reached persistent storage.
     */
    public static boolean saveList(List pathList) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("ListSize", pathList.size());
        for (int i = 0; i < pathList.size(); i++) {
            editor.remove("listValue" + i);
            editor.putString("listValue" + i, (String) pathList.get(i));
        }
        return editor.commit();
    }

    public static int getSearchEngine() {
        return sp.getInt("SearchEngine", 0);
    }

    public static void loadList(List pathList) {
        pathList.clear();
        int size = sp.getInt("ListSize", 0);
        for (int i = 0; i < size; i++) {
            pathList.add(sp.getString("listValue" + i, null));
        }
    }

    /**
     * 保存改变主题最后样式的样式名
     */
    public static void saveStyleList(List styleList) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("StyleListSize", styleList.size());
        for (int i = 0; i < styleList.size(); i++) {
            editor.remove("StylelistValue" + i);
            editor.putString("StylelistValue" + i, (String) styleList.get(i));
        }
        editor.commit();
    }

    public static void setSavePasswordEnabled(boolean isSavePassword) {
        sp.edit().putBoolean("PassWord", isSavePassword).apply();
    }

    public static int getFlash() {
        return sp.getInt("Flash", 0);
    }

    public static void setCookiesEnabled(boolean isCookies) {
        sp.edit().putBoolean("Cookies", isCookies).apply();
    }

    /**
     * 加载改变主题最后样式的样式名
     */
    public static void loadStyleList(List styleList) {
        styleList.clear();
        int size = sp.getInt("StyleListSize", 0);
        for (int i = 0; i < size; i++) {
            styleList.add(sp.getString("StylelistValue" + i, null));
        }
    }

    /**
     * Images, JavaScript, saved passwords and cookies default to true; the other boolean settings
     * default to false.
     */
    public static boolean isJavaScriptEnabled() {
        return sp.getBoolean("Java", true);
    }

    /**
     * Each element must be a Long for the cast. This list is the sole record of which downloads
     * getDownloads reports.
     */
    private static boolean saveDownloadIds(List ids) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("DownloadListSize", ids.size());
        for (int i = 0; i < ids.size(); i++) {
            editor.remove("DownloadlistValue" + i);
            editor.putLong("DownloadlistValue" + i, (Long) ids.get(i));
        }
        return editor.commit();
    }

    /**
     * A gap in the indexed keys loads as -1 rather than being skipped.
     */
    private static void loadDownloadIds(List ids) {
        ids.clear();
        int size = sp.getInt("DownloadListSize", 0);
        for (int i = 0; i < size; i++) {
            ids.add(sp.getLong("DownloadlistValue" + i, -1));
        }
    }

    public static boolean isClearCacheOnExitEnabled() {
        return sp.getBoolean("Cache", false);
    }

    public static boolean isSavePasswordEnabled() {
        return sp.getBoolean("PassWord", true);
    }

    public static boolean isRememberWindowsEnabled() {
        return sp.getBoolean("Window", false);
    }

    public static boolean isCookiesEnabled() {
        return sp.getBoolean("Cookies", true);
    }


    /**
     * All these lists are matched as substrings by containsAny, and getFileType checks them in the
     * order document, audio, video, app, image.
     */
    private static final String[] imageExtensions = new String[]{".png", ".jpg", ".gif", ".bmp", ".pic", ".tif"};
    private static final String[] audioExtensions = new String[]{".mp3", ".wav", ".wma", ".ogg", ".ape", ".acc", ".aif", ".au", ".ram", ".mmf", ".amr", ".flac"};
    private static final String[] videoExtensions = new String[]{".avi", ".mp4", ".mkv", ".wmv", ".mov", ".rm"};
    private static final String[] documentExtensions = new String[]{".txt", ".log", ".reg", ".ini", ".inf", ".doc", ".wps", ".hlp", ".html", ".pdf"};
    private static final String[] appExtensions = new String[]{".apk", ".app"};

    /**
     * getFileType returns these codes, with 5 when no list matches.
     */
    private static int TYPE_DOCUMENT = 0;
    private static int TYPE_AUDIO = 1;
    private static int TYPE_VIDEO = 2;
    private static int TYPE_APP = 3;
    private static int TYPE_IMAGE = 4;
    private static int TYPE_OTHER = 5;

}
