/*
 * Static helpers that keep no state. Two of them turn an image into Base64 text, one from a Bitmap
 * compressed to JPEG and one from a file's raw bytes. The third draws a Code 128 barcode into a
 * Bitmap from ZXing's bit matrix.
 */
package hczx.hospital.patient.app.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.google.common.io.Files;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Pictures for upload (Base64 text, no line breaks) and the barcode of a code.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * @return the bitmap as JPEG, Base64-encoded
     */
    public static String BitToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality is 80 out of 100. The whole compressed image is held in memory before it is
        // encoded.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * @return the file's bytes, Base64-encoded; null if the file cannot be read
     */
    public static String getBase64FromPath(String path) {
        try {
            // The file is read whole into memory and encoded as is, with no compression or change
            // of format.
            return Base64.encodeToString(Files.toByteArray(new File(path)), Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtils.e("BitmapUtils : getBase64FromPath : IOException.", e);
            return null;
        }
    }

    /**
     * @return a black-on-white Code 128 barcode of the content, null if it cannot be encoded
     */
    public static Bitmap createBarcode(String content, int width, int height) {
        // Null or empty content is rejected before ZXing is asked to encode it.
        if (content == null || content.isEmpty()) {
            return null;
        }
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height);
        } catch (WriterException e) {
            LogUtils.e("BitmapUtils : createBarcode : WriterException.", e);
            return null;
        }
        // The sizes come from the matrix, which is not necessarily the requested width and height.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Pixels are stored row by row. For w = 300, module (5, 2) lands at index 2 × 300
                // + 5 = 605. A set bit becomes a black bar.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The stride w matches that layout, so each matrix row becomes one bitmap row.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
