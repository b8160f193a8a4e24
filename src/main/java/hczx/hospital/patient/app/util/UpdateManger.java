/*
 * Holds the activity that shows the dialog and the url to fetch; checkUpdateInfo decides from the
 * model whether to ask, and the positive button calls download. The file fetched is always the url
 * passed to the constructor, not the one read from the model, which only decides whether to ask.
 */
package hczx.hospital.patient.app.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import hczx.hospital.patient.app.data.models.VersionModel;

/**
 * App update: when the server reports a newer version than the installed one, asks the user
 * and downloads the package from the url through the system DownloadManager (its notification
 * opens the file when done).
 */
public class UpdateManger {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private final Activity mActivity;
    private final String mDownloadUrl;

    public UpdateManger(Activity activity, String downloadUrl) {
        this.mActivity = activity;
        this.mDownloadUrl = downloadUrl;
    }

    /**
     * The server answers a download url only when its version is newer than the one the app
     * sent; verInfo is that version's name, content its notes.
     */
    public void checkUpdateInfo(VersionModel versionModel) {
        // An empty or null download url means there is no newer version, so nothing is shown.
        if (!TextUtils.isEmpty(versionModel.getDownloadUrl())) {
            // The negative button has no listener, so it only closes the dialog.
            new AlertDialog.Builder(mActivity)
                    .setTitle("发现新版本 " + versionModel.getVerInfo())
                    .setMessage(versionModel.getContent())
                    .setPositiveButton("立即更新", (dialog, which) -> download())
                    .setNegativeButton("以后再说", null)
                    .show();
        }
    }

    private void download() {
        // The last path segment becomes the file name in the public Downloads folder, e.g. a url
        // ending in app-1.2.apk saves as app-1.2.apk.
        Uri uri = Uri.parse(mDownloadUrl);
        // The app's own label titles the download notification, and the package MIME type tells
        // the system what kind of file it is when opened.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(mActivity.getApplicationInfo().loadLabel(mActivity.getPackageManager()))
                .setMimeType(APK_MIME_TYPE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        DownloadManager manager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once; the system service carries on downloading even if the activity
        // closes.
        manager.enqueue(request);
    }
}
