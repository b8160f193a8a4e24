/*
 * Declares the member-side data operations of the patient app: accounts and login, medical cards,
 * orders and several payment paths, reports, notices, doctor listings and alarms. Every method
 * returns void, so no result comes back as a return value. Each method except setRootUrl takes a
 * BasePresenter first, under varying parameter names. Inputs arrive either as plain Strings or as
 * request models, and several models are shared by more than one method, so changing a model's
 * fields changes the input of every method that takes it.
 */
package hczx.hospital.patient.app.data.datasource;

import android.support.annotation.NonNull;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.data.models.request.RequestAdviceAlarmSwitchModel;
import hczx.hospital.patient.app.data.models.request.RequestAdviceGroupAlarmSwitchModel;
import hczx.hospital.patient.app.data.models.request.RequestAdviceModel;
import hczx.hospital.patient.app.data.models.request.RequestAlarmAdvSaveModel;
import hczx.hospital.patient.app.data.models.request.RequestAliPayModel;
import hczx.hospital.patient.app.data.models.request.RequestAlmAdvDeleteModel;
import hczx.hospital.patient.app.data.models.request.RequestCancelPayModel;
import hczx.hospital.patient.app.data.models.request.RequestCardNoModel;
import hczx.hospital.patient.app.data.models.request.RequestCertModel;
import hczx.hospital.patient.app.data.models.request.RequestChangePasswordModel;
import hczx.hospital.patient.app.data.models.request.RequestCodeModel;
import hczx.hospital.patient.app.data.models.request.RequestContentModel;
import hczx.hospital.patient.app.data.models.request.RequestCustomAlarmDeleteModel;
import hczx.hospital.patient.app.data.models.request.RequestCustomAlarmModel;
import hczx.hospital.patient.app.data.models.request.RequestCustomAlarmSwitchModel;
import hczx.hospital.patient.app.data.models.request.RequestDefaulCardNoModel;
import hczx.hospital.patient.app.data.models.request.RequestDeleteModel;
import hczx.hospital.patient.app.data.models.request.RequestEvalModel;
import hczx.hospital.patient.app.data.models.request.RequestInpatientPayOtherModel;
import hczx.hospital.patient.app.data.models.request.RequestLoginModel;
import hczx.hospital.patient.app.data.models.request.RequestMedreportUploadModel;
import hczx.hospital.patient.app.data.models.request.RequestMemberInfoModel;
import hczx.hospital.patient.app.data.models.request.RequestMobileModel;
import hczx.hospital.patient.app.data.models.request.RequestNoticeIdModel;
import hczx.hospital.patient.app.data.models.request.RequestNoticePayTypeModel;
import hczx.hospital.patient.app.data.models.request.RequestNotifyModel;
import hczx.hospital.patient.app.data.models.request.RequestOrderModel;
import hczx.hospital.patient.app.data.models.request.RequestPayIdModel;
import hczx.hospital.patient.app.data.models.request.RequestPayInhosModel;
import hczx.hospital.patient.app.data.models.request.RequestPayQueryModel;
import hczx.hospital.patient.app.data.models.request.RequestPhotoModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterConfirmModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterSaveModel;
import hczx.hospital.patient.app.data.models.request.RequestResolvingIdInfoModel;
import hczx.hospital.patient.app.data.models.request.RequestReviewAlarmIdModel;
import hczx.hospital.patient.app.data.models.request.RequestReviewAlarmModel;
import hczx.hospital.patient.app.data.models.request.RequestThirdBindModel;
import hczx.hospital.patient.app.data.models.request.RequestThirdLoginModel;
import hczx.hospital.patient.app.data.models.request.RequestWXPrintModel;
import hczx.hospital.patient.app.data.models.request.RequestWxPayModel;

/**
 * Because this extends DataSource, every implementation must also provide any abstract method
 * DataSource declares.
 */
public interface MemberDataSource extends DataSource {
    /**
     * Both ids are plain Strings, so passing deptid and hospitalId in swapped order compiles
     * without warning.
     */
    void getInfo(BasePresenter presenter, String deptid, String hospitalId);

    void putConsAliPay(BasePresenter presenter, String hospitalId, String patientId);

    /**
     * Differs from putConsAliPay only by the trailing userId; putOrderWxPay below adds userId to
     * the order call in the same way.
     */
    void putConsWxPay(BasePresenter presenter, String hospitalId, String patientId, String userId);

    void putConsPayStatus(BasePresenter presenter, String id);

    void putOrder(BasePresenter presenter, @NonNull RequestOrderModel requestOrderModel);

    void putOrderAliPay(BasePresenter presenter, String cardNo, String patientId);

    void putOrderWxPay(BasePresenter presenter, String cardNo, String patientId, String userId);

    /**
     * RequestCancelPayModel is also the input of checkPay, checkPayOther and deleteOrder, so a
     * field change affects all four methods.
     */
    void cancelPay(BasePresenter presenter, @NonNull RequestCancelPayModel requestCancelPayModel);

    void putPhoto(BasePresenter presenter, @NonNull RequestPhotoModel requestPhotoModel);

    void getImage(BasePresenter presenter);

    /**
     * RequestRegisterSaveModel is also the input of resetPassword, so both methods take the same
     * model type.
     */
    void putRegister(BasePresenter presenter, @NonNull RequestRegisterSaveModel requestRegisterSaveModel);

    /**
     * RequestMobileModel serves this method, sendRegisterCode and sendReplaceCode, while
     * RequestCodeModel serves checkRegisterCode and checkReplaceCode.
     */
    void checkRegisterMobile(BasePresenter presenter, @NonNull RequestMobileModel requestModel);

    void sendRegisterCode(BasePresenter presenter, @NonNull RequestMobileModel requestModel);

    void checkRegisterCode(BasePresenter presenter, @NonNull RequestCodeModel requestCodeModel);

    void resetPassword(BasePresenter presenter, @NonNull RequestRegisterSaveModel requestRegisterSaveModel);

    void changePassword(BasePresenter presenter, RequestChangePasswordModel requestChangePasswordModel);

    void getHospitalGuide(BasePresenter presenter, String id);

    void getOfficeMap(BasePresenter presenter, String codes);

    void getHospitalMap(BasePresenter presenter, String type);

    void doScan(BasePresenter presenter, RequestContentModel requestContentModel);

    void deletePay(BasePresenter presenter, @NonNull RequestDeleteModel requestDeleteModel);

    void getPaysList(BasePresenter presenter, String patientId);

    void sendReplaceCode(BasePresenter presenter, @NonNull RequestMobileModel requestModel);

    void checkReplaceCode(BasePresenter presenter, @NonNull RequestCodeModel requestCodeModel);

    void putMemberInfo(BasePresenter presenter, @NonNull RequestMemberInfoModel requestMemberInfoModel);

    void getVersion(BasePresenter presenter, String platform, String version, String channel);

    void login(BasePresenter presenterImpl, @NonNull RequestLoginModel requestLoginModel);

    /**
     * Overloaded with the id-less form below. A call with a String second argument, including a
     * literal null, resolves to this one.
     */
    void getDoctorHome(BasePresenter presenterImpl, String id);

    void getDoctorHome(BasePresenter presenterImpl);

    void getMyDoctors(BasePresenter presenterImpl);

    void myReviews(BasePresenter presenterImpl);

    /**
     * The two overloads differ in arity. Five arguments with two ints, e.g. getDoctorList(p, "d1",
     * 1, 20, null), select this paged form, while six select the filter form below.
     */
    void getDoctorList(BasePresenter presenterImpl, String deptId, int page, int pageSize, String keyword);

    /**
     * All five filters are Strings, so a wrong argument order compiles silently.
     */
    void getDoctorList(BasePresenter presenterImpl, String ranks, String titles, String majors, String dates, String keyword);

    void getCount(BasePresenter presenterImpl);

    void getMemInfo(BasePresenter presenterImpl);

    void myMedCards(BasePresenter presenterImpl, String patientId);

    /**
     * medCardSave and medCardUnbind share RequestCardNoModel, while medCardDefaulSave takes its
     * own RequestDefaulCardNoModel.
     */
    void medCardSave(BasePresenter presenterImpl, RequestCardNoModel request);

    void medCardDefaulSave(BasePresenter presenterImpl, RequestDefaulCardNoModel request);

    void medCardUnbind(BasePresenter presenterImpl, RequestCardNoModel request);

    void myMedreportDetailTypes(BasePresenter presenterImpl, String patientRecorId);

    void myMedreports(BasePresenter presenterImpl);

    void myMedreportDetail(BasePresenter presenterImpl, String checkid);

    void myMedreportTypes(BasePresenter presenterImpl);

    void thirdBind(BasePresenter presenterImpl, RequestThirdBindModel requestThirdBindModel);

    void thirdLogin(BasePresenter presenterImpl, RequestThirdLoginModel requestThirdLoginModel);

    /**
     * RequestPayQueryModel is shared with queryAlipayOther and queryWxPayState.
     */
    void queryWxpayOther(BasePresenter presenterImpl, RequestPayQueryModel requestPayQueryModel);

    void queryAlipayOther(BasePresenter presenterImpl, RequestPayQueryModel requestPayQueryModel);

    void regDetail(BasePresenter presenterImpl, String orderId);

    void doctorAdvices(BasePresenter presenterImpl, String type);

    void assReport(BasePresenter presenterImpl);

    void insReport(BasePresenter presenterImpl);

    void getMyEva(BasePresenter presenterImpl);

    void saveEval(BasePresenter presenterImpl, @NonNull RequestEvalModel requestEvalModel);

    void getNotifyInfo(BasePresenter presenterImpl);

    void putNotify(BasePresenter presenterImpl, @NonNull RequestNotifyModel requestNotifyModel);

    void notices(BasePresenter presenterImpl);

    void myPapers(BasePresenter presenterImpl);

    void noticePapers(BasePresenter presenterImpl);

    void noticeSystem(BasePresenter presenterImpl);

    void noticeMedPrints(BasePresenter presenterImpl);

    /**
     * Six positional Strings follow the presenter and none are named at the call site, so a
     * swapped pair compiles without warning.
     */
    void payInhosInfo(BasePresenter presenterImpl, String nzhm, String yiyuan, String fyfsbh, String keshi_id, String kgyzVisitNo, String cardNo);

    void payInhos(BasePresenter presenterImpl, RequestPayInhosModel requestPayInhosModel);

    void alipayInfo(BasePresenter presenterImpl);

    /**
     * alipayQR and wxpayQR share RequestPayIdModel, unlike the recipe variants further down.
     */
    void alipayQR(BasePresenter presenterImpl, RequestPayIdModel requestPayIdModel);

    void wxpayQR(BasePresenter presenterImpl, RequestPayIdModel requestPayIdModel);

    void checkPay(BasePresenter presenterImpl, @NonNull RequestCancelPayModel requestCancelPayModel);

    void logout(BasePresenter presenterImpl);

    void saveMedreport(BasePresenter presenterImpl, RequestMedreportUploadModel medreportUploadModel);

    void checkPayOther(BasePresenter presenterImpl, @NonNull RequestCancelPayModel requestCancelPayModel);

    void regConfirmOther(BasePresenter presenterImpl, RequestRegisterConfirmModel requestRegisterConfirmModel);

    void refreshLoing(BasePresenter presenterImpl, @NonNull RequestCertModel requestModel);

    void deleteOrder(BasePresenter presenterImpl, @NonNull RequestCancelPayModel requestCancelPayModel);

    void getWifiPassword(BasePresenter presenterImpl);

    /**
     * RequestReviewAlarmIdModel is the input of deleteReviewAlarm, closeReviewAlarm and
     * openReviewAlarm alike.
     */
    void deleteReviewAlarm(BasePresenter presenterImpl, RequestReviewAlarmIdModel request);

    void closeReviewAlarm(BasePresenter presenterImpl, RequestReviewAlarmIdModel request);

    /**
     * noticeChange and noticeDelete take the same RequestNoticeIdModel.
     */
    void noticeChange(BasePresenter presenterImpl, RequestNoticeIdModel requestNoticeIdModel);

    void noticeDelete(BasePresenter presenterImpl, RequestNoticeIdModel requestNoticeIdModel);

    void openReviewAlarm(BasePresenter presenterImpl, RequestReviewAlarmIdModel request);

    void saveReviewAlarm(BasePresenter presenterImpl, RequestReviewAlarmModel request);

    /**
     * The range bounds are untyped Strings, and the interface fixes no format for them; payRecord
     * takes the same start and end pair.
     */
    void getMyPay(BasePresenter presenterImpl, String start, String end, String type, String hospitalId);

    void payRecordDetail(BasePresenter presenterImpl, String id);

    void payRecord(BasePresenter presenterImpl, String start, String end);

    void getAlarmMec(BasePresenter presenterImpl, String id);

    /**
     * This is the only method without a presenter. It returns nothing, so it can only act by
     * changing state the implementation keeps, which later calls may read.
     */
    void setRootUrl(String rootUrl);

    void permissUrl(BasePresenter presenterImpl);

    void polUrl(BasePresenter presenterImpl);

    void serviceUrl(BasePresenter mBasePresenter);

    void introUrl(BasePresenter mBasePresenter);

    void resolvingIdInfo(BasePresenter mBasePresenter, RequestResolvingIdInfoModel resolvingIdInfoModel);

    void putCustomAlarm(BasePresenter mBasePresenter, @NonNull RequestCustomAlarmModel requestCustomAlarmModel);

    void barcodeMemo(BasePresenter mBasePresenter, String barcode);

    void getTimeOut(BasePresenter mBasePresenter, String timeOut);

    void medPrint(BasePresenter mBasePresenter);

    void WxPrint(BasePresenter mBasePresenter, RequestWXPrintModel rx);

    void paymentRecipeDetail(BasePresenter mBasePresenter, String recipeNo);

    /**
     * The recipe payment calls use separate RequestAliPayModel and RequestWxPayModel types,
     * whereas alipayQR and wxpayQR share one.
     */
    void recipeAlipayQR(BasePresenter mBasePresenter, RequestAliPayModel r);

    void recipeWxpayQR(BasePresenter mBasePresenter, RequestWxPayModel rx);

    void queryWxPayState(BasePresenter mBasePresenter, RequestPayQueryModel r);

    /**
     * inpatientAlipayOther and inpatientWxpayOther share RequestInpatientPayOtherModel.
     */
    void inpatientAlipayOther(BasePresenter mBasePresenter, RequestInpatientPayOtherModel rx);

    void inpatientWxpayOther(BasePresenter mBasePresenter, RequestInpatientPayOtherModel rx);

    void regRule(BasePresenter mBasePresenter);

    void getCustomAlarm(BasePresenter mBasePresenter);

    void putAdvice(BasePresenter mBasePresenter, @NonNull RequestAdviceModel requestAdviceModel);

    /**
     * Each open/close switch pair takes one model type, so the direction is chosen only by which
     * method is called.
     */
    void switchCloseAdviceAlarm(BasePresenter mBasePresenter, @NonNull RequestAdviceAlarmSwitchModel requestAdviceAlarmSwitchModel);

    void switchOpenAdviceAlarm(BasePresenter mBasePresenter, @NonNull RequestAdviceAlarmSwitchModel requestAdviceAlarmSwitchModel);

    /**
     * The parameter name repeats the one used above, but its type is
     * RequestAdviceGroupAlarmSwitchModel.
     */
    void switchCloseAdviceGroupAlarm(BasePresenter mBasePresenter, @NonNull RequestAdviceGroupAlarmSwitchModel requestAdviceAlarmSwitchModel);

    void switchOpenAdviceGroupAlarm(BasePresenter mBasePresenter, @NonNull RequestAdviceGroupAlarmSwitchModel requestAdviceAlarmSwitchModel);

    void switchCloseCustomAlarm(BasePresenter mBasePresenter, @NonNull RequestCustomAlarmSwitchModel requestCustomAlarmSwitchModel);

    void switchOpenCustomAlarm(BasePresenter mBasePresenter, @NonNull RequestCustomAlarmSwitchModel requestCustomAlarmSwitchModel);

    void medAlmDet(BasePresenter mBasePresenter, String adviceTypeId);

    void deleteCustomAlarm(BasePresenter mBasePresenter, @NonNull RequestCustomAlarmDeleteModel requestCustomAlarmDeleteModel);

    void deleteAdviceAlarm(BasePresenter mBasePresenter, @NonNull RequestAlmAdvDeleteModel requestAlmAdvDeleteModel);

    void getAlarmGroup(BasePresenter mBasePresenter, String timeMecPeriod, String recipeno);

    void putAdviceAlarm(BasePresenter mBasePresenter, @NonNull RequestAlarmAdvSaveModel requestAlarmAdvSaveModel);

    /**
     * Overloaded by arity. A String plus a boolean selects this form, while five Strings select
     * the one below.
     */
    void reviewAlarms(BasePresenter mBasePresenter, String patid, boolean isMed);

    void reviewAlarms(BasePresenter mBasePresenter, String patid, String localType, String localFormNo, String alarmType, String alarmId);

    void noticeErr(BasePresenter mBasePresenter, RequestNoticePayTypeModel requestNoticePayTypeModel);

    void noticeMedreports(BasePresenter mBasePresenter);

    void noticeReviews(BasePresenter mBasePresenter);

    /**
     * Takes alarmId before localFormNo, the reverse of their order in the five-String
     * reviewAlarms, so copying arguments between the two calls needs care.
     */
    void reviewOne(BasePresenter mBasePresenter, String alarmId, String localFormNo);

    /**
     * Takes only the presenter, so any other input must come from the presenter or from state the
     * implementation holds.
     */
    void home(BasePresenter mBasePresenter);
}
