/*
 * Runs the whole pick in one pass. onCreate reads the maximum count and opens a chooser for image
 * content. When the camera is wanted, it adds a camera intent that writes into a new MediaStore
 * entry kept in mCameraUri. onActivityResult gathers the returned uris, falls back to the camera
 * entry or deletes it when unused, and trims the list to the maximum. A worker thread then copies
 * the pictures into the cache, and the UI thread sets the result and finishes. mCameraUri is saved
 * across recreation so the entry is never lost.
 */
package hczx.hospital.patient.app.photopicker;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Transparent step between PhotoPicker and the caller: opens the system's image picker (with the
 * camera offered beside it when asked for), copies each chosen picture into a file of the app's
 * cache, and returns the paths of those files under PhotoPicker.KEY_SELECTED_PHOTOS.
 */
public class PhotoPickerActivity extends Activity {

    /**
     * The only request this activity makes; results for any other code are ignored.
     */
    private static final int REQUEST_PICK = 1;
    private static final String STATE_CAMERA_URI = "cameraUri";

    /**
     * Read again in every onCreate from the launching intent, which survives recreation, so it is
     * not saved in the bundle.
     */
    private int mMaxCount;
    /**
     * Where the camera writes a new photo, or null when the camera is not offered.
     */
    private Uri mCameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxCount = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, PhotoPicker.DEFAULT_MAX_COUNT);
        if (savedInstanceState != null) {
            // The picker opened before this activity was recreated is still showing.
            mCameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            // Returning early keeps a second chooser from opening on top of the first one.
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        // With a maximum of 1 the picker offers a single choice. EXTRA_ALLOW_MULTIPLE is only a
        // request that pickers may ignore, which is why onActivityResult trims the list.
        if (mMaxCount > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent chooser = Intent.createChooser(pick, "选择图片");
        // The extra defaults to false here, while the builder defaults to true. The builder always
        // sets the extra, so this default matters only for other launchers.
        if (getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_CAMERA, false) && canUseCamera()) {
            mCameraUri = createCameraUri();
            if (mCameraUri != null) {
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
                // The grant flags let the camera app write its photo to the entry's uri.
                camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // EXTRA_INITIAL_INTENTS adds the camera as an extra choice in the chooser list.
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the entry can still be used or deleted after the activity is recreated while
        // the picker is showing.
        outState.putParcelable(STATE_CAMERA_URI, mCameraUri);
    }

    /**
     * An app that asks for the CAMERA permission may only start the camera once it is granted.
     */
    private boolean canUseCamera() {
        try {
            String[] requested = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // On Android 6 and later, if CAMERA is declared but not granted, starting the camera
            // intent throws a SecurityException; an app that does not declare it needs no grant.
            // Example: not declared gives true, and declared but denied gives false.
            boolean declared = requested != null && Arrays.asList(requested).contains(Manifest.permission.CAMERA);
            return !declared || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED;
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info the camera is simply not offered.
            return false;
        }
    }

    /**
     * A new entry in the shared pictures for the camera to write into; null when the storage
     * cannot be written (no permission or no storage).
     */
    private Uri createCameraUri() {
        ContentValues values = new ContentValues();
        // The timestamp in the name, as in IMG_<millis>.jpg, keeps one entry from sharing a name
        // with another.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            // The entry exists at once, even before the camera writes anything, so it must be
            // deleted when it goes unused.
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (SecurityException | IllegalStateException e) {
            return null;
        }
    }

    /**
     * Removes the empty entry and clears the field, so a second call does nothing.
     */
    private void deleteCameraUri() {
        if (mCameraUri != null) {
            getContentResolver().delete(mCameraUri, null, null);
            mCameraUri = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK) {
            // When the pick is cancelled or fails, the unused camera entry is removed so no empty
            // picture stays in the gallery.
            deleteCameraUri();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        // ClipData is read first and getData only when there is no ClipData, so a single pick that
        // appears in both places is not added twice.
        if (data != null && data.getClipData() != null) {
            ClipData clipData = data.getClipData();
            for (int i = 0; i < clipData.getItemCount(); i++) {
                // Items without a uri, such as plain text, are skipped.
                if (clipData.getItemAt(i).getUri() != null) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        // A camera app answers without a picture of its own: the photo is in mCameraUri.
        if (uris.isEmpty() && mCameraUri != null) {
            uris.add(mCameraUri);
        } else if (!uris.contains(mCameraUri)) {
            deleteCameraUri();
        }
        // Trims from the end, so the first choices are kept. For example, 12 picked with a maximum
        // of 9 keeps the first 9.
        while (uris.size() > mMaxCount) {
            uris.remove(uris.size() - 1);
        }
        // Copying may take a while for large pictures, so it runs off the main thread.
        new Thread(() -> {
            // uris is final and nothing touches it after this point, so the worker thread is its
            // only reader.
            final ArrayList<String> paths = copyToCache(uris);
            // setResult and finish run on the UI thread.
            runOnUiThread(() -> {
                // Empty when nothing could be copied, so the caller sees a cancel rather than an
                // empty list.
                if (paths.isEmpty()) {
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths));
                }
                finish();
            });
        }).start();
    }

    /**
     * Copies each picture into its own file under cache/photopicker/&lt;time&gt;/, named as the
     * picture is named where it came from. Pictures that cannot be read are left out.
     */
    private ArrayList<String> copyToCache(List<Uri> uris) {
        ArrayList<String> paths = new ArrayList<>();
        // A new folder per call keeps these names apart from earlier picks; nothing here removes
        // older folders.
        File dir = new File(getCacheDir(), "photopicker" + File.separator + System.currentTimeMillis());
        // The return value is not checked. If the folder is missing, opening each output file
        // fails, and that picture is then left out.
        dir.mkdirs();
        ContentResolver resolver = getContentResolver();
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            String name = displayName(uri);
            if (TextUtils.isEmpty(name)) {
                // The fallback name uses the index, so the third picture without a name becomes
                // IMG_2.jpg.
                name = "IMG_" + i + ".jpg";
            }
            // A separator would place the file in another folder, so a/b.jpg becomes a_b.jpg.
            name = name.replace(File.separatorChar, '_');
            File file = new File(dir, name);
            // The index is put in front of the name, so a second photo.jpg at index 1 becomes
            // 1_photo.jpg.
            if (file.exists()) {
                // Two pictures of the same name from different folders.
                file = new File(dir, i + "_" + name);
            }
            // Counts the bytes copied. It stays 0 for a missing stream, an empty picture or a
            // failed copy.
            long total = 0;
            // Try-with-resources closes both streams in every case. The output file is created
            // even when the input stream is null.
            try (InputStream in = resolver.openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in != null) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        total += read;
                    }
                }
            } catch (IOException | SecurityException e) {
                // A partly copied file also counts as a failure.
                total = 0;
            }
            // Only files that hold data are returned. The others are deleted so no empty or
            // partial file stays behind.
            if (total > 0) {
                paths.add(file.getAbsolutePath());
            } else {
                file.delete();
            }
        }
        return paths;
    }

    private String displayName(Uri uri) {
        // A file uri has no provider to ask, so its last path segment serves as the name.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getLastPathSegment();
        }
        // Asks the provider for DISPLAY_NAME. A null cursor or no row gives null, and copyToCache
        // then uses IMG_<index>.jpg.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
