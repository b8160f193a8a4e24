package com.wildma.idcardcamera.camera;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Stand-in for IDCardCamera (com.wildma:IDCardCamera), written from the app's calls. {@link #openCamera(int)} starts
 * {@link CameraActivity} for a result from the bound fragment; a taken picture comes back as result code
 * {@link #RESULT_CODE} with the image path in the {@link #IMAGE_PATH} extra, which {@link #getImagePath(Intent)}
 * reads. The camera itself is not rebuilt (see CameraActivity).
 */
public class IDCardCamera {

    public static final int RESULT_CODE = 0x11;
    public static final String TAKE_TYPE = "take_type";
    public static final String IMAGE_PATH = "image_path";

    private final Fragment mFragment;

    private IDCardCamera(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * Binds the fragment that starts the camera and receives its result.
     */
    public static IDCardCamera create(Fragment fragment) {
        return new IDCardCamera(fragment);
    }

    /**
     * Starts the camera screen for the given card side; the request code is the side.
     */
    public void openCamera(int IDCardDirection) {
        Intent intent = new Intent(mFragment.getActivity(), CameraActivity.class);
        intent.putExtra(TAKE_TYPE, IDCardDirection);
        mFragment.startActivityForResult(intent, IDCardDirection);
    }

    /**
     * The picture's path from the camera's result, or "" without a result.
     */
    public static String getImagePath(Intent data) {
        if (data == null) {
            return "";
        }
        return data.getStringExtra(IMAGE_PATH);
    }
}
