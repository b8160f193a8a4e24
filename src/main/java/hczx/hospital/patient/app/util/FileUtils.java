/*
 * Turns a Uri into a file-system path. File Uris and Uris without a scheme give their path
 * directly. Content Uris are looked up through the ContentResolver's media data column.
 */
package hczx.hospital.patient.app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * File helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * @return the file path of a file or media content Uri (e.g. a picture chosen from the
     * gallery), null if it has none
     */
    public static String getRealFilePath(Context context, Uri uri) {
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a bare path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // An empty cursor or a missing column (index -1) leaves the path null, as does
                    // any scheme other than file or content.
                    if (cursor.moveToFirst() && index > -1) {
                        path = cursor.getString(index);
                    }
                } finally {
                    // Closed in finally, so the cursor is released even if reading from it throws.
                    cursor.close();
                }
            }
        }
        return path;
    }
}
