package com.symelix.app.p2p.util;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VisionExceptionHandler implements Thread.UncaughtExceptionHandler {

    Thread.UncaughtExceptionHandler mUncaughtExceptionHandler;

    public VisionExceptionHandler() {
        mUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static void saveVisionExceptionLog(Throwable ex) {

        File dir = new File(Environment.getExternalStorageDirectory() + "/SlExceptionLog/");
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            if (!dir.isDirectory()) {
                dir.mkdirs();
            }
            //写入的文件
            File file = new File(dir, getFileName());
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            PrintWriter printWriter = null;
            try {
                printWriter = new PrintWriter(new FileOutputStream(file, true), true);
                ex.printStackTrace(printWriter);
                printWriter.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    private static String getFileName() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String logDate = format.format(new Date());
        StringBuilder builder = new StringBuilder();
        builder.append("log_");
        builder.append(logDate);
        builder.append(".txt");
        return builder.toString();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveVisionExceptionLog(ex);
        if (mUncaughtExceptionHandler != null) {
            mUncaughtExceptionHandler.uncaughtException(thread, ex);
        }

    }

}
