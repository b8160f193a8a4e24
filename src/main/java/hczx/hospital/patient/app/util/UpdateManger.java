package hczx.hospital.patient.app.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;

import hczx.hospital.patient.app.data.models.VersionModel;

/**
 * App update: when the server's version record is newer than the installed app, asks the user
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
     * verInfo is the server's latest version code; content the notes shown to the user.
     */
    public void checkUpdateInfo(VersionModel versionModel) {
        if (isNewer(versionModel.getVerInfo())) {
            new AlertDialog.Builder(mActivity)
                    .setTitle("发现新版本")
                    .setMessage(versionModel.getContent())
                    .setPositiveButton("立即更新", (dialog, which) -> download())
                    .setNegativeButton("以后再说", null)
                    .show();
        }
    }

    private boolean isNewer(String latestVersionCode) {
        try {
            return Integer.parseInt(latestVersionCode) > Integer.parseInt(PackageUtil.versionCode(mActivity));
        } catch (NumberFormatException e) {
            // No version code to compare: nothing is offered.
            return false;
        }
    }

    private void download() {
        Uri uri = Uri.parse(mDownloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(mActivity.getApplicationInfo().loadLabel(mActivity.getPackageManager()))
                .setMimeType(APK_MIME_TYPE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        DownloadManager manager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
