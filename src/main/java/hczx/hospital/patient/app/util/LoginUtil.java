/*
 * Stores a signed-in user's session and IM credentials in preferences and starts the IM login;
 * logout signs out of IM and blanks the same stored values. saveData and logout write matching
 * preference fields, so a field saved in one has to be cleared in the other, and both reset
 * PrefUtils.showHead to false.
 */
package hczx.hospital.patient.app.util;

import android.content.Context;

import com.alibaba.mobileim.utility.IMPrefsTools;

import hczx.hospital.patient.app.data.models.LoginModel;
import hczx.hospital.patient.app.openim.ImCallback;
import hczx.hospital.patient.app.openim.LoginHelper;

public class LoginUtil {
    public static void saveData(Context con, LoginModel loginInfo) {
        // The token is stored with its type as a prefix and a space, so type "Bearer" and token
        // "abc" are saved as "Bearer abc".
        PrefUtils.saveAccessTokens(con, loginInfo.getTokenType() + " " + loginInfo.getAccessToken());
        PrefUtils.saveAccessToken(con, loginInfo.getTokenType() + " " + loginInfo.getAccessToken());
        PrefUtils.saveName(con, loginInfo.getName());
        PrefUtils.saveUser(con, loginInfo.getUserName());
        PrefUtils.savePhoto(con, loginInfo.getPhoto());
        PrefUtils.showHead = false;

        String userId = loginInfo.getUserId();
        String password = loginInfo.getImPassword();
        String appKey = "YOUR_IM_APP_KEY";
        saveIM(con, userId, password, appKey);
        // The IM login starts only after saveIM has written the IM credentials.
        IMLogin(con);
    }

    public static void logout(Context con) {
        LoginHelper.getInstance().loginOut_Sample();

        PrefUtils.saveAccessToken(con, "");
        PrefUtils.saveAccessTokens(con, "");
        PrefUtils.saveUser(con, "");

        PrefUtils.saveLogin(con, null);
        PrefUtils.saveName(con, "");

        PrefUtils.savePhoto(con, "");
        PrefUtils.showHead = false;
    }

    public static void saveIM(Context con, String userId, String password, String appKey) {
        IMPrefsTools.setStringPrefs(con, "userId", userId);
        IMPrefsTools.setStringPrefs(con, "password", password);
        IMPrefsTools.setStringPrefs(con, "appkey", appKey);
    }

    public static void IMLogin(Context con) {
        LoginHelper.getInstance().login_Sample(con, new ImCallback());
    }
}
