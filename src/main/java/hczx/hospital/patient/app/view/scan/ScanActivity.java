/*
 * Runs the library's QR scanner and routes the decoded text by mode. In code mode the text goes
 * back to the caller as the "code" result extra; in report mode it is passed to DoScanActivity.
 * Both the camera and the album paths finish the scanner after routing.
 */
package hczx.hospital.patient.app.view.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.qrlibrary.qrcode.activity.DefaultQRScanActivity;

public class ScanActivity extends DefaultQRScanActivity {
    /**
     * Set in onCreate and read by both result handlers.
     */
    private SCAN_TYPE type = null;

    public enum SCAN_TYPE {
        TYPE_REPORT,TYPE_GET_CODE
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // A missing extra defaults to -1 and so gives code mode, while any other int gives report
        // mode; for example, type=0 gives TYPE_REPORT.
        type = getIntent().getIntExtra("type",-1) == -1 ? SCAN_TYPE.TYPE_GET_CODE : SCAN_TYPE.TYPE_REPORT;
    }

    /**
     * Left empty, so nothing is added to the scanner screen.
     */
    @Override
    protected void initCustomViewAndEvents() {

    }

    @Override
    protected void onAlbumResult(int requestCode, int resultCode, String recode) {
        // requestCode and resultCode are ignored; only recode is routed.
        if(type == SCAN_TYPE.TYPE_GET_CODE) {
            Intent intent = new Intent();
            intent.putExtra("code", recode);
            setResult(Activity.RESULT_OK,intent);
        }else{
            // Report mode sets no result, so the caller gets the default canceled result when this
            // activity finishes.
            DoScanActivity_.intent(this).barCode(recode).start();
        }
        finish();
    }

    @Override
    protected void handleDecodeResult(String rawResult, Bundle bundle) {
        if(type == SCAN_TYPE.TYPE_GET_CODE) {
            Intent intent = new Intent();
            intent.putExtra("code", rawResult);
            setResult(Activity.RESULT_OK,intent);
        }else{
            DoScanActivity_.intent(this).barCode(rawResult).start();
        }
        finish();
    }
}
