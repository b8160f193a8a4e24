/*
 * Carries the outcome of one API call: a success event holds the result objects, a failure event
 * holds a ResultModel, and both name the call by ApiEventType. Receivers tell the two apart with
 * isSucceed, since getData is null on failure and getErrorData is null on success. The caller and
 * the API parameters are extra tags that can be set after construction, so a receiver can use
 * isSameCaller to check whether an event answers its own request.
 */
package hczx.hospital.patient.app.data.datasource;

import hczx.hospital.patient.app.data.models.ResultModel;

/**
 * Result of one API call. A success carries data and, for a presenter's call, the caller; a
 * failure carries a ResultModel and the caller.
 */
public class DataNotifyEvent {

    /**
     * The presenter whose call gave this event: set by the failure constructor or setCaller, and
     * null on events posted from outside a call.
     */
    private Object mCaller;

    /**
     * 事件请求结果
     */
    private boolean mResult;

    /**
     * 事件类型
     */
    private DataNotifyEvent.ApiEventType mType;

    /**
     * 事件消息发送的请求相关数据,有可能为空
     */
    private Object[] mData;
    /**
     * 错误数据
     */
    private ResultModel mErrorData;

    /**
     * Parameters of the request, attached by setApiParams; no constructor sets them, so they stay
     * null unless set.
     */
    private Object[] mApiParams;


    /**
     * Event事件构造函数
     * <p>
     * 默认调用此构造函数，表请求成功
     * </p>
     *
     * @param type 事件类型
     * @param data 数据,可变长数组
     */
    public DataNotifyEvent(DataNotifyEvent.ApiEventType type, Object... data) {
        // Success constructor. mCaller stays null until setCaller names the presenter that asked.
        this.mType = type;
        this.mResult = true;
        // Called with no data this holds an empty array, not null; it is null only when a null
        // array is passed as the whole argument.
        this.mData = data;
        this.mErrorData = null;
    }

    /**
     * Failure constructor, the only one that takes the caller directly; the error model is stored
     * as given, and nothing checks it for null.
     */
    public DataNotifyEvent(Object caller, DataNotifyEvent.ApiEventType type, ResultModel error) {
        this.mCaller = caller;
        this.mType = type;
        this.mResult = false;
        this.mData = null;
        this.mErrorData = error;
    }

    /**
     * True only for events built by the success constructor; nothing later changes it.
     */
    public boolean isSucceed() {
        return this.mResult;
    }

    /**
     * Returns the stored array itself, not a copy, so a receiver that changes it changes it for
     * every holder of this event.
     */
    public Object[] getData() {
        return mData;
    }

    public DataNotifyEvent.ApiEventType getType() {
        return mType;
    }

    public ResultModel getErrorData() {
        return mErrorData;
    }

    /**
     * Also varargs: passing no values stores an empty array and replaces any earlier parameters.
     */
    public void setApiParams(Object... params) {
        mApiParams = params;
    }

    public Object[] getApiParams() {
        return mApiParams;
    }

    public void setCaller(Object caller) {
        // Replaces any earlier caller, including one given to the failure constructor.
        mCaller = caller;
    }

    public Object getCaller() {
        return mCaller;
    }

    public boolean isSameCaller(Object caller) {
        // Compares by reference, not equals; while no caller is set the result is false for every
        // argument, null included. Example: an event built by the success constructor and never
        // given a caller returns false for isSameCaller(presenter).
        return mCaller != null && caller == mCaller;
    }

    /**
     * Names which request an event reports; the success and failure events for one request use the
     * same constant.
     */
    public static enum ApiEventType {
        API_SEND_RECODE, API_RECODE_RIGHT, API_REPLACE, API_LOGIN, API_GET_MEM_INFO, API_GET_OFFICE_LIST,
        API_GET_OFFICE_DOCTOR, API_GET_LINE_DOCTOR_LIST,
        API_GET_TODAY_MEN_CODE, API_MOBILE_SAME, API_SEARCH_LINE_LIST,
        API_SEND_CODE, API_CANCEL_QUEUE,
        API_QUEUE_CONFIRM,
        API_MESSAGE,
        API_CODE_RIGHT, API_SEARCH_REGISTER_LIST,
        API_GET_SINGLE_REGISTER_INFO,
        API_REGISTER,
        API_LOGOUT,
        API_GET_REPORT,
        API_REGISTRATION_CANCEL,
        API_REGISTRATION_CONFIRM,
        API_GET_NOT_PAY_LIST,
        API_PUT_NOTIFY, API_MY_DOCTOR, API_HOSPITAL, API_WEB_OFFICE, API_DOCTOR, API_DO_SCAN, API_DOCTOR_HOME,
        API_HOME, API_GET_NOTIFY_INFO,
        API_PUT_PHOTO,
        API_CONFIRM_PAY,
        API_ALI_PAY, API_ALI_PAY_PRINT, API_STATE_PAY, API_WX_PAY, API_WX_PAY_PRINT, API_WX_PAY_SUCCESS, API_WX_PAY_FAILED, API_WX_PAY_STATE, API_ALI_PAY_QUERY, API_CANCEL_PAY,
        API_ASSDETAIL_REPORT,
        API_CHECK_REGISTER_PAY,
        API_OFFICE_MAP,
        API_HOSPITAL_MAP,
        API_CUSTOM_ALARM,
        API_GET_CUSTOM_ALARM,
        API_SAVE_EVAL,
        API_CLOSE_CUSTOM_ALARM,
        API_OPEN_CUSTOM_ALARM,
        API_CLOSE_ADVICE_ALARM,
        API_OPEN_ADVICE_ALARM,
        API_CLOSE_GROUP_ALARM,
        API_OPEN_GROUP_ALARM,
        API_DELETE_CUSTOM_ALARM,
        API_DELETE_ADVICE_ALARM,
        API_DOCTOR_ADVICES,
        API_GET_ALARM_MEC, API_GET_ALARM_GROUPS, API_SAVE_ADVICE_ALARM, API_SAVE_ADVISE,
        API_QUEUE_REMOVE,
        API_DELETE_PAY,
        API_DELETE_REGISTER,
        API_REG_REFRESH,
        API_REG_DETAIL,
        API_GET_MYEVA,
        API_NONE,
        API_R_LOGIN,
        API_COST_LIST, API_STD_LIST,
        API_GET_VERSION,
        API_PAYMENT,
        API_PUT_ORDER,
        API_ORDER_ALI_PAY,
        API_ORDER_WXPAY,
        API_GET_MYPAY,
        API_CHECK_PAY, API_CHECK_PAY_OTHER, API_DELETE_ORDER, API_DELETE_PAYORDER,
        API_GET_WIFI,
        API_GET_COUNT,
        API_GET_INFO,
        API_MY_IMAGE,
        API_CONS_ALI_PAY,
        API_CONS_WX_PAY,
        API_CONS_STAUS,
        API_GET_TIME_OUT,
        API_MY_PAPERS,
        API_MY_REVIEWS,
        API_MY_MEDREPORTS, API_MY_MEDREPORTS_DETAIL,
        API_DELETE_PHOTO,
        API_CHANGE_PASSWORD,
        API_NOTICE_REVIEW, API_NOTICE_SYSTEM, API_NOTICE_PAPER, API_NOTICE_MEDREPORT, API_NOTICE_ERR, API_NOTICE_CHANGE, API_NOTICE_DELETE, API_NOTICE_ONE,
        API_PAPER_CONTENT,
        API_REVIEW_SAVE,
        API_REVIEW_ALARMS, API_REVIEW_ALARMS_ONE, API_REVIEW_ALARM_DELETE, API_REVIEW_ALARM_CLOSE, API_REVIEW_ALARM_OPEN,
        API_NOTICES,
        API_MY_MEDREPORT_TYPES, API_MY_MEDREPORT_DETAIL_TYPES,
        API_SAVE_MEDREPORT,
        API_SAVE_ALARM,
        API_PAY_RECORD, API_PAY_RECORD_DETAIL, API_PAY_INHOS, API_PAY_INHOS_INFO,
        API_ASS_REPORT, API_INS_REPORT,
        API_MED_ALA_DET,
        API_MED_PRINT_URL,
        API_NOTICE_MED_PRINTS,
        API_REG_RULE,
        API_THIRD_LOGIN, API_THIRD_BIND,
        API_ALIPAY_INFO,
        API_MY_MED_CARD, API_RESOJVING_ID_INFO, API_MED_CARD_SAVE, API_MED_CARD_DEFAULT, API_MED_CARD_UNBIND,
        API_BARCODE_MEMO,
        API_INTRO_URL, API_SERVICE_URL, API_POL_URL,
        API_PERMISS_URL, API_FAILED,
        API_PAYMENT_RECIPE_DETAIL, API_REG_CONFIRM_OTHER, API_ALI_PAY_QR,
        API_ALI_PAY_QR_RECIPE, API_WX_PAY_QR, API_WX_PAY_QR_RECIPE,
        API_INPATIENT_ALIPAY_OTHER, API_INPATIENT_WXPAY_OTHER,
        API_ALI_PAY_QUERY_OTHER, API_WX_PAY_QUERY_OTHER,
        NEWPUSHSERVICE_INSPECTION_REPORT,
        NEWPUSHSERVICE_INSPECTION_LINE_UP,
        NEWPUSHSERVICE_MESSAGE_UNREAD_COUNT,
    }
}
