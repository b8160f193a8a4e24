/*
 * Holds the app's shared constants: date and time patterns, the string codes the server uses for
 * payment, registration, alarm and read states, and limits for paging, timeouts and payment
 * expiry. Each lookup enum pairs a server code with display resources and has a static method that
 * scans values() for a match. The status lookups return null when nothing matches, while the
 * SexType lookups return SEX_TYPE_DEFAULT. SexType also keeps a layout index, so a spinner
 * position, a sex ID and a localized name can be converted into one another.
 */
package hczx.hospital.patient.app.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.google.common.collect.Lists;

import hczx.hospital.patient.app.R;

import java.util.List;
import java.util.Locale;

public class Constants {
    public static final String RING_FILE = "/sdcard/music/alarms";
    /**
     * Locale locale信息
     */
    public static final Locale LOACLE = Locale.CHINA;
    /**
     * Locale配置默认时区 东八区 北京时间
     */
    public static String TIMEZONE = "GMT+8:00";
    /**
     * 默认Locale
     */
    public static Locale LOCAL = Locale.CHINA;
    /**
     * 日期格式-用于解析服务器数据
     */
    public static final String DATE_TIME_FORMAT_MAIN = "yyyyMMddHHmmssZ";
    /**
     * 日期格式-用于解析服务器数据
     */
    public static final String DATE_FORMAT_YYYYMMDD = "yyyyMMdd";
    /**
     * 日期格式-用于输出用户
     */
    public static final String DATE_FORMAT_YYYYMMDD_POINT = "yyyy.MM.dd";

    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";

    /**
     * HH:mm uses 24-hour hours, so half past two in the afternoon prints as 14:30, while
     * DATE_FORMAT_TIME_HHMM drops the colon and prints 1430.
     */
    public static final String DATE_FORMAT_HHMM = "HH:mm";
    public static final String DATE_FORMAT_WEEK_DAY = "EEE";

    public static final String REG_EXPERT = "1"; // 专家
    /**
     * Cancel-registration flag: "1" means cancelled and "0" means not; both values are compared as
     * strings, not parsed.
     */
    public static final String TB_TRUE = "1"; // 退号
    public static final String TB_FALSE = "0"; // 退号

    public static final String CANREG_TRUE = "0"; // 是否可挂号
    /**
     * Here the real-time flag uses "0" for true and "1" for false, the reverse of TB_TRUE and
     * TB_FALSE, so compare against these constants rather than assuming "1" is true.
     */
    public static final String REAL_TRUE = "0"; // 是否实时
    public static final String REAL_FALSE = "1"; // 是否实时

    public static final String EVA_POINT = "1.0"; // 评价分

    public static final String LINE_TYPE_CANCEL = "9"; // 取消

    /**
     * No PayStatus member carries "4", so PayStatus.getStatusByValue("4") returns null, and code
     * handling a refund in progress has to check this constant directly.
     */
    public static final String PAY_STATUS_CANCEL_PAY = "4"; // 退款中
    public static final String PAY_STATUS_NOT_PAY = "0"; // 待支付
    public static final String PAY_STATUS_SUCCESS = "1"; // 已支付
    public static final String PAY_STATUS_CANCEL = "2"; // 已取消
    public static final String PAY_STATUS_OVERDUE = "3"; // 已过期

    public static final String PAY_TYPE_OVER_TIME = "8"; // 已过期并未取消
    public static final String PAY_TYPE_CANCLE_TIME = "9"; // 已取消
    public static final String PAY_NUM = "-2"; // 线下号源ID

    public static final int GET_ACCESS_TOKEN_REQUEST_CODE = 401;
    public static final int DOCTOR_COUNT_PER_PAGE = 20;

    public static final String ISFIRSTRUN_KEY = "flage";

    public static final int TAB = 2;

    public static final String ALARM_RECEIVER = "hczx.hospital.patient.alarm.receiver";

    public static final String ALM_ZERO = "0"; // 没有提醒消息
    public static final String ALM_ONE = "1"; // 有提醒消息
    public static final String ALM_TWO = "2";

    public static final String FLAGE_ONE = "1"; // 已读
    public static final String FLAGE_TWO = "2"; // 未读

    public static final String FILE_NAME = "filename"; // 帮助文件名

    public static final String API_WEB_TYPE_URL = "1"; // Error URL

    /**
     * Computed in int arithmetic before widening to long: 24 * 3600 * 1000 = 86,400,000, which
     * still fits in an int, so it does not overflow.
     */
    public static final long MILLIS_IN_DAY = 24 * 3600 * 1000;
    /**
     * This is in minutes, not milliseconds: 30 minutes times 60,000 gives 1,800,000 ms before it
     * can be compared with millisecond timestamps.
     */
    public static final long PAY_OVERDUE_MINUTES = 30;

    public static final String DATE_FORMAT_TIME_HHMM = "HHmm";

    public static final int TIME_OUT_MAX = 30000;           // 网络请求超时 自定义

    // 挂号方式
    public static final String REGISTER_KIND_COMMON = "0";   // 普通挂号
    /**
     * REG_APP, REG_ORDINARY and REGISTER_KIND_COMMON all equal "0", so a stored "0" cannot tell
     * these kinds apart; only window ("1") and emergency ("2") are distinct.
     */
    public static final String REG_APP = "0";                // appoint
    public static final String REG_ORDINARY = "0";           // ordinary
    public static final String REG_WINDOW = "1";             // window
    public static final String REG_EMERGENCY = "2";          // emergency

    public static final String VERSION = "2.000";

    /**
     * Maps the payment codes "0" to "3" to their display strings; the refund code
     * PAY_STATUS_CANCEL_PAY has no member here.
     */
    public enum PayStatus {
        /**
         * 待支付
         */
        NOT_PAY("0", R.string.pay_not_pay_text),
        /**
         * 已支付
         */
        SUCCESS("1", R.string.pay_pay_over_text),
        /**
         * 已取消
         */
        CANCEL("2", R.string.pay_cancel_text),
        /**
         * 已过期
         */
        OVERDUE("3", R.string.pay_overdue_text);

        /**
         * 类型ID
         */
        private String value;

        /**
         * 类型名称字符串资源ID
         */
        @StringRes
        private int titleRes;

        private PayStatus(String value, int titleRes) {
            this.value = value;
            this.titleRes = titleRes;
        }

        public String getValue() {
            return value;
        }

        public int getTitleRes() {
            return titleRes;
        }

        /**
         * Scans values() in declaration order using TextUtils.equals. A null or empty value skips
         * the scan and returns null, and so does an unknown code such as "4", so callers must
         * null-check the result.
         */
        public static PayStatus getStatusByValue(String value) {
            if (!TextUtils.isEmpty(value)) {
                for (PayStatus status : PayStatus.values()) {
                    if (TextUtils.equals(status.getValue(), value)) {
                        return status;
                    }
                }
            }

            return null;
        }
    }

    /**
     * The codes are not contiguous: "0" to "2" cover waiting, queued and seen, then "8" and "9"
     * cover overdue and cancelled, so "3" to "7" match no member and look up as null.
     */
    public enum RegistrationStatus {
        /**
         * 待诊
         */
        NOT_DIAGNOSE("0"),
        /**
         * 排队
         */
        QUEUE("1"),
        /**
         * 已诊
         */
        DIAGNOSED("2"),
        /**
         * 过期
         */
        OVERDUE("8"),
        /**
         * 已取消
         */
        CANCEL("9");

        private String value;

        private RegistrationStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public static RegistrationStatus getStatusByValue(String value) {
            if (!TextUtils.isEmpty(value)) {
                for (RegistrationStatus status : RegistrationStatus.values()) {
                    if (TextUtils.equals(status.getValue(), value)) {
                        return status;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Index 0 and ID "0" both belong to MAN, but the index is an int for layouts and the ID is the
     * string the server uses.
     */
    public enum SexType {

        MAN(0, "0", R.string.man),          // 男
        WOMAN(1, "1", R.string.woman);      // 女

        /**
         * 类别索引，用于界面布局，如Spinner index等
         */
        private int index;

        /**
         * 性别ID
         */
        private String sexId;

        /**
         * 性别名称字符串资源ID
         */
        @StringRes
        private int nameRes;

        private SexType(int index, String sexId, int nameRes) {
            this.index = index;
            this.sexId = sexId;
            this.nameRes = nameRes;
        }

        public int getIndex() {
            return index;
        }

        public String getSexId() {
            return sexId;
        }

        @StringRes
        public int getNameRes() {
            return nameRes;
        }

        /**
         * Any index outside 0 and 1, such as a spinner's -1 for no selection, falls back to
         * SEX_TYPE_DEFAULT instead of returning null.
         */
        public static SexType getTypeByIndex(int index) {
            for (SexType type : SexType.values()) {
                if (type.getIndex() == index) {
                    return type;
                }
            }

            return SEX_TYPE_DEFAULT;
        }

        /**
         * Compares against the localized resource string, so the name must be in the current
         * locale's wording; a name in another language, or null, falls through to the default.
         */
        public static SexType getTypeByName(Context con, String name) {
            for (SexType type : SexType.values()) {
                if (TextUtils.equals(con.getString(type.getNameRes()), name)) {
                    return type;
                }
            }

            return SEX_TYPE_DEFAULT;
        }

        /**
         * 根据性别ID获取性别类型
         *
         * @param sexId 性别ID
         * @return 性别类型，未找到时返回默认类型
         */
        public static SexType getTypeById(String sexId) {
            // Unlike the status enums, an unknown or null ID returns SEX_TYPE_DEFAULT rather than
            // null.
            for (SexType type : SexType.values()) {
                if (TextUtils.equals(type.getSexId(), sexId)) {
                    return type;
                }
            }

            return SEX_TYPE_DEFAULT;
        }

        /**
         * 获取名称列表
         *
         * @param con 应用程序上下文，用于获取解析资源ID
         * @return 名称列表
         */
        public static List<String> getTitleList(Context con) {
            // Names are added in declaration order, so a list position equals getIndex(): position
            // 0 is MAN and 1 is WOMAN, and the list can back a spinner directly.
            List<String> list = Lists.newArrayList();

            for (SexType type : SexType.values()) {
                list.add(con.getString(type.getNameRes()));
            }

            return list;
        }
    }

    /**
     * This field is not final, so any code may reassign it; all three SexType lookups read it at
     * call time and return whatever it holds then.
     */
    public static SexType SEX_TYPE_DEFAULT = SexType.MAN;

    public enum CanRegisterStatus {
        /**
         * 可以挂号
         */
        YES("0", true, R.color.blue01, R.string.office_time_can_register),
        /**
         * 不可以挂号
         */
        NO("1", false, R.color.black03, R.string.office_time_can_not_register);

        private String statusId;

        private boolean enabled;

        private int colorRes;

        private int titleRes;

        private CanRegisterStatus(String statusId, boolean enabled, int colorRes, int titleRes) {
            this.statusId = statusId;
            this.enabled = enabled;
            this.colorRes = colorRes;
            this.titleRes = titleRes;
        }

        public String getStatusId() {
            return statusId;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public int getColorRes() {
            return colorRes;
        }

        public int getTitleRes() {
            return titleRes;
        }

        /**
         * Uses equals on the stored ID, which is never null; a null or empty argument, or any ID
         * other than "0" or "1", returns null.
         */
        public static CanRegisterStatus getStatusById(String statusId) {
            if (!TextUtils.isEmpty(statusId)) {
                for (CanRegisterStatus status : CanRegisterStatus.values()) {
                    if (status.getStatusId().equals(statusId)) {
                        return status;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Web规则
     */
    public static final String WEB_RULE_URL = " http://203.0.113.10:81/app_zcxy.html?dev=Sp";

    public enum DataRefreshEvent {
        /**
         * 个人信息更新后
         */
        KEY_PROFILE_DATA_UPDATED,
        /**
         * 未读通知更新后
         */
        KEY_NOTICE_COUNT_UPDATED,
        /**
         * 系统通知更新后
         */
        KEY_NOTICE_DATA_UPDATED,
        /**
         * 通道列表更新后
         */
        KEY_CHANNEL_SLOTS_UPDATED,
        /**
         * 当前选择通道更新后
         */
        KEY_CHANNEL_DATA_UPDATED,
        /**
         * 字典表更新后
         */
        KEY_TAGS_DATA_UPDATED,
        /**
         * 用户信息更新后
         */
        KEY_ARCHIVE_DATA_UPDATED,
        /**
         * register-notice list
         */
        KEY_TIMELINE_DATA_UPDATED,
    }
}
