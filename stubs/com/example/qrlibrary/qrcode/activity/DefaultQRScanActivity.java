package com.example.qrlibrary.qrcode.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

/**
 * Stand-in for the qrlibrary module's DefaultQRScanActivity (a camera QR scanner), written from the app's calls. The
 * camera is not rebuilt: the activity opens on an empty dark preview area and no scan happens on its own. A decoded
 * text is handed in with {@link #deliverScanResult(String)} (as a camera scan) or
 * {@link #deliverAlbumResult(int, int, String)} (as a QR picture picked from the album, for instance by a test);
 * it reaches the same callbacks the subclass overrides.
 */
public abstract class DefaultQRScanActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The content view is one empty FrameLayout with no child views. Views that a subclass
        // looks up by id in initCustomViewAndEvents are found in the library's scanner layout but
        // not here.
        FrameLayout preview = new FrameLayout(this);
        preview.setBackgroundColor(Color.BLACK);
        setContentView(preview);
        initCustomViewAndEvents();
    }

    /**
     * Hook for the subclass to adjust the scanner screen; called at the end of onCreate.
     */
    protected abstract void initCustomViewAndEvents();

    /**
     * Text decoded from a QR picture picked from the album.
     */
    protected abstract void onAlbumResult(int requestCode, int resultCode, String recode);

    /**
     * Text decoded by the camera scan.
     */
    protected abstract void handleDecodeResult(String rawResult, Bundle bundle);

    /**
     * Hands in a text as if the camera had decoded it.
     */
    public void deliverScanResult(String rawResult) {
        handleDecodeResult(rawResult, new Bundle());
    }

    /**
     * Hands in a text as if it had been decoded from a picture picked from the album.
     */
    public void deliverAlbumResult(int requestCode, int resultCode, String recode) {
        onAlbumResult(requestCode, resultCode, recode);
    }
}
