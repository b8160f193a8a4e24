/*
 * Wraps the app's default SharedPreferences with typed readers and writers. Readers and writers
 * catch and log every exception, and readers fall back to the caller's default. On top of these
 * sit save/load pairs, one per key in PrefKey. Each pair turns the context into the application
 * context and does nothing when the context is null. Each load returns "" when the value is
 * missing. removeUserInfo clears the four token and identity entries at sign-out.
 */
package hczx.hospital.patient.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

/**
 * shared preferences
 */
public final class PrefUtils {

    /**
     * Kept only in memory and never written to preferences, so it goes back to false whenever the
     * process restarts.
     */
    public static boolean showHead = false;

    private PrefUtils() {
    }

    /**
     * 把key对应的数据转换成字符串型
     *
     * @param con  上下文
     * @param key  key值
     * @param defs 默认值
     */
    private static String getString(Context con, String key, String defs) {
        // Starting from defs means a null pref or any exception below still returns the caller's
        // default.
        String ret = defs;
        try {
            // Only the key is logged, never the stored value.
            LogUtils.v("PrefUtils : getString : key = " + key);

            outputAllData(con);

            SharedPreferences pref = pref(con);
            if (pref != null) {
                // If the key holds a non-String value, getString throws ClassCastException; the
                // catch logs it and defs is returned.
                ret = pref.getString(key, defs);
            }
        } catch (Exception e) {
            LogUtils.e("PrefUtils : getString : Exception.", e);
        }
        return ret;
    }

    /**
     * 把key对应的数据转换成布尔型
     *
     * @param con  上下文
     * @param key  key值
     * @param defs 默认值
     */
    public static boolean getBoolean(Context con, String key, boolean defs) {
        // A failed read, including a type mismatch, leaves ret at defs.
        boolean ret = defs;
        try {
            LogUtils.outputLog("PrefUtils : getBoolean : key = " + key);

            outputAllData(con);

            SharedPreferences pref = pref(con);
            if (pref != null) {
                // A value stored with writeInt under the same key makes getBoolean throw
                // ClassCastException, which is caught, so defs is returned.
                ret = pref.getBoolean(key, defs);
            }
        } catch (Exception e) {
            LogUtils.e("PrefUtils : getBoolean : Exception.", e);
        }
        return ret;
    }

    /**
     * 把key对应的数据转换成整型
     *
     * @param con  上下文
     * @param key  key值
     * @param defs 默认值
     */
    public static int getInt(Context con, String key, int defs) {
        // A missing key and a failed read both yield defs; the caller cannot tell them apart.
        int ret = defs;
        try {
            LogUtils.outputLog("PrefUtils : getInt : key = " + key);

            outputAllData(con);
            SharedPreferences pref = pref(con);
            if (pref != null) {
                // For example, a key written by writeLong makes getInt throw ClassCastException,
                // so getInt(con, key, 0) returns 0.
                ret = pref.getInt(key, defs);
            }
        } catch (Exception e) {
            LogUtils.e("PrefUtils : getInt : Exception.", e);
        }
        return ret;
    }

    /**
     * 把key对应的数据转换成长整型
     *
     * @param con  上下文
     * @param key  key值
     * @param defs 默认值
     */
    public static long getLong(Context con, String key, long defs) {
        // Stored ints are not widened, so an int written under this key fails with
        // ClassCastException and defs comes back.
        long ret = defs;
        try {
            LogUtils.outputLog("PrefUtils : getLong : key = " + key);

            outputAllData(con);

            SharedPreferences pref = pref(con);
            if (pref != null) {
                ret = pref.getLong(key, defs);
            }
        } catch (Exception e) {
            LogUtils.e("PrefUtils : getLong : Exception.", e);
        }
        return ret;
    }

    /**
     * 把key对应的数据转换成浮点型
     *
     * @param con  上下文
     * @param key  key值
     * @param defs 默认值
     */
    public static float getFloat(Context con, String key, float defs) {
        // Same fallback rule as the other readers: any exception or a null pref gives defs.
        float ret = defs;
        try {
            LogUtils.outputLog("PrefUtils : getFloat : key = " + key);

            outputAllData(con);

            SharedPreferences pref = pref(con);
            if (pref != null) {
                ret = pref.getFloat(key, defs);
            }
        } catch (Exception e) {
            LogUtils.e("PrefUtils : getFloat : Exception.", e);
        }
        return ret;
    }

    /**
     * 获级是否含有某个key的信息
     *
     * @param con 上下文
     * @param key key值
     * @return true：有 false：无
     */
    public static boolean contains(Context con, String key) {
        // false is returned when the key is absent and also when the lookup throws.
        boolean ret = false;
        try {
            LogUtils.outputLog("PrefUtils : contains : key = " + key);

            outputAllData(con);

            SharedPreferences pref = pref(con);
            if (pref != null) {
                // This is true for any stored type, so a true result does not mean a typed getter
                // will succeed on this key.
                ret = pref.contains(key);
            }
        } catch (Exception e) {
            LogUtils.e("PrefUtils : contains : Exception.", e);
        }
        return ret;
    }

    /**
     * 将字符型的数据写入key对应的数据
     *
     * @param con   上下文
     * @param key   key值
     * @param value 字符型数据
     */
    private static void writeString(Context con, String key, String value) {
        // Unlike the other writers, this logs only the key, not the value, for string data such as
        // tokens.
        LogUtils.outputLog("PrefUtils : writeString : key = " + key);

        // A null key skips the write silently and logs nothing beyond the line above.
        if (key != null) {
            try {
                Editor edit = pref(con).edit();
                edit.putString(key, value);
                // commit writes to disk synchronously and blocks the calling thread; its boolean
                // result is ignored, so a failed write is not reported.
                edit.commit();

                outputAllData(con);

            } catch (Exception e) {
                LogUtils.e("PrefUtils : writeString : Exception.", e);
            }
        }
    }

    /**
     * 将布尔型的数据写入key对应的数据
     *
     * @param con   上下文
     * @param key   key值
     * @param value 布尔型数据
     */
    public static void writeBoolean(Context con, String key, boolean value) {
        // Here the value is logged along with the key.
        LogUtils.outputLog("PrefUtils : writeBoolean : key = " + key + ", value = " + value);

        if (key != null) {
            try {
                Editor edit = pref(con).edit();
                edit.putBoolean(key, value);
                edit.commit();

                outputAllData(con);

            } catch (Exception e) {
                LogUtils.e("PrefUtils : writeBoolean : Exception.", e);
            }
        }
    }

    /**
     * 将整型的数据写入key对应的数据
     *
     * @param con   上下文
     * @param key   key值
     * @param value 整型数据
     */
    public static void writeInt(Context con, String key, int value) {
        LogUtils.outputLog("PrefUtils : writeInt : key = " + key + ", value = " + value);

        // Null keys are skipped; every other failure is logged by the catch.
        if (key != null) {
            try {
                Editor edit = pref(con).edit();
                edit.putInt(key, value);
                edit.commit();

                outputAllData(con);
            } catch (Exception e) {
                LogUtils.e("PrefUtils : writeInt : Exception.", e);
            }
        }
    }

    /**
     * 将长整型的数据写入key对应的数据
     *
     * @param con   上下文
     * @param key   key值
     * @param value 长整型型数据
     */
    public static void writeLong(Context con, String key, long value) {
        LogUtils.outputLog("PrefUtils : writeLong : key = " + key + ", value = " + value);

        if (key != null) {
            try {
                Editor edit = pref(con).edit();
                edit.putLong(key, value);
                // Like the other writers, this uses a new Editor and a synchronous commit, so the
                // value is on disk when the method returns.
                edit.commit();

                outputAllData(con);
            } catch (Exception e) {
                LogUtils.e("PrefUtils : writeLong : Exception.", e);
            }
        }
    }

    /**
     * 将浮点型的数据写入key对应的数据
     *
     * @param con   上下文
     * @param key   key值
     * @param value 浮点型数据
     */
    public static void writeFloat(Context con, String key, float value) {
        LogUtils.outputLog("PrefUtils : writeFloat : key = " + key + ", value = " + value);

        if (key != null) {
            try {
                Editor edit = pref(con).edit();
                edit.putFloat(key, value);
                // After commit, a getFloat on the same key reads this value back.
                edit.commit();

                outputAllData(con);
            } catch (Exception e) {
                LogUtils.e("PrefUtils : writeFloat : Exception.", e);
            }
        }
    }

    /**
     * 移除key对应的数据
     *
     * @param con 上下文
     * @param key key值对应的数据
     */
    private static void remove(Context con, String key) {
        // Exceptions, including any from a null key, are caught and logged instead of thrown.
        try {
            LogUtils.outputLog("PrefUtils : remove : key = " + key);

            Editor edit = pref(con).edit();
            edit.remove(key);
            edit.commit();

            outputAllData(con);
        } catch (Exception e) {
            LogUtils.e("PrefUtils : remove : Exception.", e);
        }
    }

    /**
     * 返回一个sharedPreferences的实例
     *
     * @param con 上下文
     * @return SharedPreferences
     */
    private static SharedPreferences pref(Context con) {
        // This returns the app's single default preferences file for any context of the app, so
        // activity and application contexts see the same data.
        return PreferenceManager.getDefaultSharedPreferences(con);
    }

    private static void outputAllData(Context con) {
    }

    // ************************************************
    // prefs methods
    // ************************************************

    /**
     * prefs key
     */
    public static class PrefKey {
        /**
         * The public constants can be used from other packages; the package-private ones can only
         * be read through this class's save/load methods.
         */
        public static final String ACCESS_TOKEN_KEY = "access_token";
        /**
         * The key of saveAccessTokens and loadAccessTokens.
         */
        static final String ACCESS_TOKENS_KEY = "access_tokens";
        public static final String REFRESH_TOKEN_KEY = "refresh_token";
        public static final String AUTH_KEY_KEY = "auth_key";
        public static final String PAY_ID = "payid";
        public static final String SAMPLE_KEY = "sample";
        public static final String USER_ID_KEY = "user_id";
        public static final String MENU_KEY = "menu";
        public static final String CODE = "code";
        static final String USER_KEY = "user_name";
        static final String LOGIN = "login";
        static final String PHOTO_KEY = "photo_url";
        static final String NAME_KEY = "name";
    }

    /**
     * 保存组装数据快照信息.
     *
     * @param con     上下文.
     * @param snapshot 快照信息.
     */
    public static void saveSample(Context con, String snapshot) {
        // A null context is a no-op; the application context is passed down so no activity is
        // referenced during the write.
        if (con != null) {
            writeString(con.getApplicationContext(), PrefKey.SAMPLE_KEY, snapshot);
        }
    }

    /**
     * 加载组装数据快照信息.
     *
     * @param con 上下文.
     * @return 快照信息. 不存在时返回空字符串.
     */
    public static String loadSample(Context con) {
        // The empty string is both the default passed to getString and the result when con is
        // null.
        String ret = "";
        if (con != null) {
            ret = getString(con.getApplicationContext(), PrefKey.SAMPLE_KEY, ret);
        }
        return ret;
    }

    /**
     * Stored as a String under the "payid" key.
     */
    public static void savePayId(Context con, String pay_id) {
        if (con != null) {
            writeString(con.getApplicationContext(), PrefKey.PAY_ID, pay_id);
        }
    }

    /**
     * Returns "" when no pay id has been saved or the context is null.
     */
    public static String loadPayId(Context con) {
        String ret = "";
        if (con != null) {
            ret = getString(con.getApplicationContext(), PrefKey.PAY_ID, ret);
        }
        return ret;
    }

    /**
     * Stored as a String under the "code" key.
     */
    public static void saveCode(Context con, String code) {
        if (con != null) {
            writeString(con.getApplicationContext(), PrefKey.CODE, code);
        }
    }

    public static String loadCode(Context con) {
        String ret = "";
        if (con != null) {
            ret = getString(con.getApplicationContext(), PrefKey.CODE, ret);
        }
        return ret;
    }

    /**
     * The menu is kept as one String under the "menu" key.
     */
    public static void saveMenu(Context con, String menu) {
        if (con != null) {
            writeString(con.getApplicationContext(), PrefKey.MENU_KEY, menu);
        }
    }

    public static String loadMenu(Context con) {
        String ret = "";
        if (con != null) {
            ret = getString(con.getApplicationContext(), PrefKey.MENU_KEY, ret);
        }
        return ret;
    }

    /**
     * 保存接口访问权限Token.
     *
     * @param con     上下文.
     * @param accessToken 访问Token.
     */
    public static void saveAccessToken(Context con, String accessToken) {
        // A null accessToken removes the key, because SharedPreferences treats putString with null
        // as a remove.
        if (con != null) {
            writeString(con.getApplicationContext(), PrefKey.ACCESS_TOKEN_KEY, accessToken);
        }
    }

    /**
     * 读取接口访问权限Token.
     *
     * @param con 上下文.
     * @return 访问Token. 不存在时返回空字符串.
     */
    public static String loadAccessToken(Context con) {
        String ret = "";
        if (con != null) {
            ret = getString(con.getApplicationContext(), PrefKey.ACCESS_TOKEN_KEY, ret);
        }
        return ret;
    }

    /**
     * 保存接口访问权限Tokens.
     *
     * @param con     上下文.
     * @param accessToken 访问Token.
     */
    public static void saveAccessTokens(Context con, String accessToken) {
        // This uses its own "access_tokens" key, separate from "access_token", so saving one
        // leaves the other unchanged.
        if (con != null) {
            writeString(con.getApplicationContext(), PrefKey.ACCESS_TOKENS_KEY, accessToken);
        }
    }

    public static String loadAccessTokens(Context con) {
        String ret = "";
        if (con != null) {
            ret = getString(con.getApplicationContext(), PrefKey.ACCESS_TOKENS_KEY, ret);
        }
        return ret;
    }

    /**
     * Stored under the "user_name" key.
     */
    public static void saveUser(Context con, String user) {
        if (con != null) {
            writeString(con.getApplicationContext(), PrefKey.USER_KEY, user);
        }
    }

    public static String loadUser(Context con) {
        String ret = "";
        if (con != null) {
            ret = getString(con.getApplicationContext(), PrefKey.USER_KEY, ret);
        }
        return ret;
    }

    /**
     * The login state is stored as a String, not a boolean, so it must be read back with
     * loadLogin, not getBoolean.
     */
    public static void saveLogin(Context con, String login) {
        if (con != null) {
            writeString(con.getApplicationContext(), PrefKey.LOGIN, login);
        }
    }

    public static String loadLogin(Context con) {
        String ret = "";
        if (con != null) {
            ret = getString(con.getApplicationContext(), PrefKey.LOGIN, ret);
        }
        return ret;
    }

    /**
     * 保存刷新权限Token.
     *
     * @param con       上下文.
     * @param refreshToken 刷新Token.
     */
    public static void saveRefreshToken(Context con, String refreshToken) {
        // A null refreshToken removes the key, which is how removeUserInfo clears it.
        if (con != null) {
            writeString(con.getApplicationContext(), PrefKey.REFRESH_TOKEN_KEY, refreshToken);
        }
    }

    /**
     * 读取刷新Token.
     *
     * @param con 上下文.
     * @return 刷新Token. 不存在时返回空字符串.
     */
    public static String loadRefreshToken(Context con) {
        String ret = "";
        if (con != null) {
            ret = getString(con.getApplicationContext(), PrefKey.REFRESH_TOKEN_KEY, ret);
        }
        return ret;
    }

    /**
     * 保存认证密钥.
     *
     * @param con     上下文.
     * @param authKey 认证密钥.
     */
    public static void saveAuthKey(@NonNull Context con, String authKey) {
        // @NonNull is only an annotation, so the null check is still what prevents the call on a
        // null context.
        if (con != null) {
            writeString(con.getApplicationContext(), PrefKey.AUTH_KEY_KEY, authKey);
        }
    }

    /**
     * 读取认证密钥.
     *
     * @param con 上下文.
     * @return 认证密钥. 不存在时返回空字符串.
     */
    public static String loadAuthKey(@NonNull Context con) {
        String ret = "";
        if (con != null) {
            ret = getString(con.getApplicationContext(), PrefKey.AUTH_KEY_KEY, ret);
        }
        return ret;
    }

    /**
     * 保存用户ID.
     *
     * @param con 上下文.
     * @param id  用户ID.
     */
    public static void saveUserId(@NonNull Context con, String id) {
        // Stored as a String, so an id saved here can only be read by loadUserId or other String
        // reads.
        if (con != null) {
            writeString(con.getApplicationContext(), PrefKey.USER_ID_KEY, id);
        }
    }

    /**
     * 读取用户ID.
     *
     * @param con 上下文.
     * @return 用户ID. 不存在时返回空字符串.
     */
    public static String loadUserId(@NonNull Context con) {
        String ret = "";
        if (con != null) {
            ret = getString(con.getApplicationContext(), PrefKey.USER_ID_KEY, ret);
        }
        return ret;
    }

    /**
     * 清空用户信息.
     *
     * @param con 上下文.
     */
    public static void removeUserInfo(@NonNull Context con) {
        if (con != null) {
            // Writing null removes the key, so after this loadAccessToken returns "", the same as
            // when nothing was ever saved.
            saveAccessToken(con, null);
            saveRefreshToken(con, null);
            // Only the access token, refresh token, user id and auth key are cleared; the access
            // tokens, user name, login, photo, name, pay id, code, menu and sample entries stay.
            remove(con.getApplicationContext(), PrefKey.USER_ID_KEY);
            remove(con.getApplicationContext(), PrefKey.AUTH_KEY_KEY);
        }
    }

    /**
     * Stored under the "photo_url" key; loadPhoto returns "" when it is absent.
     */
    public static void savePhoto(Context con, String url) {
        if (con != null) {
            writeString(con.getApplicationContext(), PrefKey.PHOTO_KEY, url);
        }
    }

    public static String loadPhoto(Context con) {
        String ret = "";
        if (con != null) {
            ret = getString(con.getApplicationContext(), PrefKey.PHOTO_KEY, ret);
        }
        return ret;
    }

    /**
     * Stored under the "name" key, which is separate from the "user_name" key used by saveUser.
     */
    public static void saveName(Context con, String name) {
        if (con != null) {
            writeString(con.getApplicationContext(), PrefKey.NAME_KEY, name);
        }
    }

    public static String loadName(Context con) {
        String ret = "";
        if (con != null) {
            ret = getString(con.getApplicationContext(), PrefKey.NAME_KEY, ret);
        }
        return ret;
    }

}
