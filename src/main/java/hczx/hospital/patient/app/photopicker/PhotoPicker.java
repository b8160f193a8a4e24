/*
 * The builder collects a maximum count and a camera flag, and start puts them as Intent extras on
 * an intent for PhotoPickerActivity. That activity is started for a result under the caller's
 * request code. Both classes read the same package-private key and default constants, so the
 * extras stay in step.
 */
package hczx.hospital.patient.app.photopicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Picks photos with the system's image picker. start(activity, requestCode) ends in
 * activity.onActivityResult(requestCode, RESULT_OK, data), where
 * data.getStringArrayListExtra(KEY_SELECTED_PHOTOS) holds the file paths of the chosen photos.
 * <pre>
 * PhotoPicker.builder().setPhotoCount(9).setShowCamera(true).setPreviewEnabled(false)
 *         .start(activity, 233);
 * </pre>
 */
public class PhotoPicker {

    /**
     * Result extra: ArrayList&lt;String&gt; of the paths of the chosen photos, in the order picked.
     */
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    /**
     * The key names are shared with PhotoPickerActivity through these constants, so renaming one
     * changes it on both sides.
     */
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";

    /**
     * Serves both as the builder's starting value and as the activity's fallback when the extra is
     * missing.
     */
    static final int DEFAULT_MAX_COUNT = 9;

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {

        /**
         * Not checked. A count of 0 or below makes the activity trim every picked photo, so the
         * caller gets RESULT_CANCELED.
         */
        private int photoCount = DEFAULT_MAX_COUNT;
        /**
         * On by default. The activity offers the camera only when this flag is true and camera use
         * is allowed.
         */
        private boolean showCamera = true;

        /**
         * At most this many photos are returned; more than one lets the picker select several.
         */
        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        /**
         * Also offers taking a new photo with the camera next to the picker.
         */
        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        /**
         * Photos are picked in the system's picker, which shows them itself; this app adds no
         * preview step of its own, so the chosen photos always come back at once (what false asks
         * for).
         */
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtra(EXTRA_MAX_COUNT, photoCount);
            intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
            // The result goes to this activity's onActivityResult, because the activity is the one
            // that starts the picker.
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
