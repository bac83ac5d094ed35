package com.fenvevan.news;

import android.os.Environment;

import com.zx.common.utils.ActivityStackManager;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

public class LogFileUtils {

    public static String folderName = "log";  //文件夹名

    public static String logDirPath;

    /**
     * Builds the directory on first use. Returns null if that failed, and the next call tries
     * again.
     */
    public static String getLogDirPath() {
        if (logDirPath == null) {
            initLogDir();
        }
        return logDirPath;
    }

    /**
     * The result is "<sd root>/Download/<package name>/log". Any exception leaves logDirPath
     * unchanged.
     */
    public static void initLogDir() {
        String relativeDirPath = File.separator + "Download" + File.separator + ActivityStackManager.getApplicationContext().getPackageName() + File.separator;
        try {
            File sdDir = Environment.getExternalStorageDirectory();//获取sd卡根目录
            File downloadDir = new File(sdDir.getAbsolutePath() + relativeDirPath);
            if (!downloadDir.exists()) {
                downloadDir.mkdirs();
            }
            File logDir = new File(downloadDir, folderName);
            if (!logDir.exists()) {
                logDir.mkdirs();//创建文件夹
            }
            logDirPath = logDir.getPath();
        } catch (Exception e) {
        }
    }

    /**
     * 写入日志到文件
     */

    public static boolean writeLogFile(String fileName, String messageLog) {
        // ".txt" is always appended, so callers pass the name without an extension.
        fileName = fileName + ".txt";
        BufferedSink sink = null;
        try {
            // A null message creates and writes nothing.
            if (messageLog != null) {
                File file = new File(getLogDirPath() + File.separator + fileName);  //获取日志文件路径
                if (!file.exists()) {
                    file.createNewFile();
                }
                // Appends to the end of an existing file instead of overwriting it.
                sink = Okio.buffer(Okio.appendingSink(file));
                sink.writeUtf8(messageLog);
            }
        } catch (Exception e) {
            // failures are ignored; the method still reports true
        } finally {
            // Closing the sink flushes the buffered text to the file.
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

}
