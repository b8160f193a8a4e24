package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for IDCardCamera's CameraActivity (com.wildma:IDCardCamera), written from the app's calls. It must be
 * declared in the manifest. The camera is not rebuilt: the activity opens on an empty dark preview area and takes no
 * picture on its own; Back returns RESULT_CANCELED. A picture file is handed in with
 * {@link #deliverPicture(String)} (for instance by a test), which returns it as the camera's result.
 */
public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout preview = new FrameLayout(this);
        preview.setBackgroundColor(Color.BLACK);
        setContentView(preview);
    }

    /**
     * Returns the picture at imagePath as the taken picture (result code IDCardCamera.RESULT_CODE) and closes.
     */
    public void deliverPicture(String imagePath) {
        Intent data = new Intent();
        data.putExtra(IDCardCamera.IMAGE_PATH, imagePath);
        setResult(IDCardCamera.RESULT_CODE, data);
        finish();
    }
}
