/*
 * Decodes image files into bitmaps scaled down to fit a bounding box, and writes bitmaps as PNG to
 * a file path. Both save methods do nothing when external storage is not mounted.
 */
package com.symelix.app.p2p.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Utility methods for bitmaps
 */
public final class ImageTools {

    public static boolean checkSDCardAvailable() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Converts an image to a bitmap.
     */
    public static final Bitmap convertToBitmap(String path, int w, int h) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first pass reads only the size, so no pixel memory is used before the sample
            // size is chosen.
            opts.inJustDecodeBounds = true;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeFile(path, opts);

            int width = opts.outWidth;
            int height = opts.outHeight;
            float scaleWidth = 0.f, scaleHeight = 0.f;
            // An image that already fits leaves both ratios at 0, so inSampleSize becomes 0, which
            // the decoder treats as 1 (no scaling).
            if (width > w || height > h) {
                scaleWidth = ((float) width) / w;
                scaleHeight = ((float) height) / h;
            }
            opts.inJustDecodeBounds = false;
            // The larger ratio wins, so both sides fit. Example: 4000x3000 into 1000x1000 gives
            // ratios 4 and 3, so the scale is 4 and the decode is about 1000x750. The cast
            // truncates, so a ratio of 2.9 becomes 2.
            float scale = Math.max(scaleWidth, scaleHeight);
            opts.inSampleSize = (int) scale;

            // If the file cannot be decoded, decoded is null. The next line then throws, and the
            // catch returns null.
            Bitmap decoded = BitmapFactory.decodeFile(path, opts);
            bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded
                    .getWidth(), decoded.getHeight(), null, true);

        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * save photo to sdcard
     *
     * @param bmp
     * @param file
     */
    public static void savePhotoToSDCard(Bitmap bmp, String file) {
        if (checkSDCardAvailable()) {
            File on = new File(file);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(on);
                if (fos != null) {
                    if (bmp != null) {
                        // PNG is lossless, so the quality value 100 has no effect. The flush
                        // happens only if compress reports success.
                        if (bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                            fos.flush();
                        }
                    }

                }
            } catch (Exception e) {
                // Removes a partly written file. If the stream never opened, fos stays null and
                // the close in the finally block throws an exception that the inner catch absorbs.
                on.delete();
                e.printStackTrace();

            } finally {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * save photo to sdcard
     *
     * @param bmp
     * @param filePath
     * @param fileName
     */
    public static void savePhotoToSDCard(Bitmap bmp, String filePath,
                                         String fileName) {
        if (checkSDCardAvailable()) {
            // Same as the single-path version, except the file is resolved as fileName inside the
            // filePath directory.
            File on = new File(filePath, fileName);
            FileOutputStream fos = null;

            try {
                fos = new FileOutputStream(on);
                if (fos != null) {
                    if (bmp != null) {
                        if (bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                            fos.flush();
                        }
                    }
                }
            } catch (Exception e) {
                on.delete();
                e.printStackTrace();

            } finally {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
