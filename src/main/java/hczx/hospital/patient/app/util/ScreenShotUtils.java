/*
 * Draws the activity's decor view into a bitmap, writes it as a PNG named by the current time in
 * milliseconds, then asks the media scanner to index the file.
 */
package hczx.hospital.patient.app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves what the activity shows as a PNG in the public Pictures folder, where the gallery finds it.
 */
public final class ScreenShotUtils {

    private ScreenShotUtils() {
    }

    public static void shotScreen(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Sized from the decor view's current size, so the view must already be laid out;
        // createBitmap rejects a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result is not checked; if the folder can't be made, opening the stream fails and is
        // logged below.
        dir.mkdirs();
        File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtils.e("ScreenShotUtils : shotScreen : IOException.", e);
            // On failure the media scan is skipped; the finally block still recycles the bitmap
            // and closes the stream.
            return;
        } finally {
            // The pixels are no longer needed once compressed, on either path.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtils.e("ScreenShotUtils : shotScreen : IOException.", e);
                }
            }
        }
        // Without the scan, the gallery may not list the new file until the system scans again.
        MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, null);
    }
}
