/*
 * Sends the app's HTTP calls to the server through one injected REST client and hands each result
 * back through a DataCallWrapper task. init runs once after injection and sets up the shared
 * client: a JSON content type, a stored Authorization header if there is one, a Gson converter for
 * octet-stream bodies, a callback template wrapper, the error handler and an SSLRequestFactory.
 * Each public call runs on a background thread queued by its serial name and first sets the
 * Authorization header to either the base header or the token header. It then calls the service
 * through the base-class helpers exclusiveRun or exclusiveAutoRefreshTokenRun, or through an
 * inline start, run, call, retry, deliver and done sequence. login and thirdLogin store a new
 * token in mAccessToken, and logout clears the token and the saved user info.
 */
package hczx.hospital.patient.app.remote;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import hczx.hospital.patient.app.data.datasource.DataCallWrapper;
import hczx.hospital.patient.app.data.models.AdsModel;
import hczx.hospital.patient.app.data.models.AlarmMecsListModel;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.AlipayInfoModel;
import hczx.hospital.patient.app.data.models.CheckModel;
import hczx.hospital.patient.app.data.models.ConfirmRegisterModel;
import hczx.hospital.patient.app.data.models.CostModel;
import hczx.hospital.patient.app.data.models.CostsModel;
import hczx.hospital.patient.app.data.models.CountModel;
import hczx.hospital.patient.app.data.models.CustomAlarmIdModel;
import hczx.hospital.patient.app.data.models.CustomAlarmsModel;
import hczx.hospital.patient.app.data.models.DoctorAdvicesModel;
import hczx.hospital.patient.app.data.models.DoctorsModel;
import hczx.hospital.patient.app.data.models.LoginModel;
import hczx.hospital.patient.app.data.models.MedAlarmMapModel;
import hczx.hospital.patient.app.data.models.MedreportDetailMapModel;
import hczx.hospital.patient.app.data.models.MedreportDetailTypesModel;
import hczx.hospital.patient.app.data.models.MedreportTypesModel;
import hczx.hospital.patient.app.data.models.MedreportsModel;
import hczx.hospital.patient.app.data.models.MemberInfoModel;
import hczx.hospital.patient.app.data.models.MemoModel;
import hczx.hospital.patient.app.data.models.MenCodesModel;
import hczx.hospital.patient.app.data.models.MyEvaluationsModel;
import hczx.hospital.patient.app.data.models.MyMedCardModel;
import hczx.hospital.patient.app.data.models.MyPayOrderModel;
import hczx.hospital.patient.app.data.models.MyPayOrdersModel;
import hczx.hospital.patient.app.data.models.MyQueuesModel;
import hczx.hospital.patient.app.data.models.MyRegistersModel;
import hczx.hospital.patient.app.data.models.MyReportsModel;
import hczx.hospital.patient.app.data.models.NoticeMedPrintsModel;
import hczx.hospital.patient.app.data.models.NoticeMedreportsModel;
import hczx.hospital.patient.app.data.models.NoticeModel;
import hczx.hospital.patient.app.data.models.NoticeOneReviewsModel;
import hczx.hospital.patient.app.data.models.NoticePapersModel;
import hczx.hospital.patient.app.data.models.NoticePayErrModel;
import hczx.hospital.patient.app.data.models.NoticeReviewAlarmsModel;
import hczx.hospital.patient.app.data.models.NoticeReviewsModel;
import hczx.hospital.patient.app.data.models.NoticeSystemModel;
import hczx.hospital.patient.app.data.models.NotifyInfoModel;
import hczx.hospital.patient.app.data.models.OfficeDoctorModel;
import hczx.hospital.patient.app.data.models.OfficesModel;
import hczx.hospital.patient.app.data.models.OtherPayModel;
import hczx.hospital.patient.app.data.models.PapersModel;
import hczx.hospital.patient.app.data.models.PayInhosInfoModel;
import hczx.hospital.patient.app.data.models.PayInhosModel;
import hczx.hospital.patient.app.data.models.PayQRModel;
import hczx.hospital.patient.app.data.models.PayRecordDetailModel;
import hczx.hospital.patient.app.data.models.PayRecordModel;
import hczx.hospital.patient.app.data.models.PayStatusModel;
import hczx.hospital.patient.app.data.models.PaymentModel;
import hczx.hospital.patient.app.data.models.PaymentRecipeMapModel;
import hczx.hospital.patient.app.data.models.PaysModel;
import hczx.hospital.patient.app.data.models.PhotoModel;
import hczx.hospital.patient.app.data.models.QueueConfirmModel;
import hczx.hospital.patient.app.data.models.QueueModel;
import hczx.hospital.patient.app.data.models.RefLoginModel;
import hczx.hospital.patient.app.data.models.RegDetailMapModel;
import hczx.hospital.patient.app.data.models.ResolvingIdInfoModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.ReviewsModel;
import hczx.hospital.patient.app.data.models.StationModel;
import hczx.hospital.patient.app.data.models.TimeOutModel;
import hczx.hospital.patient.app.data.models.UrlModel;
import hczx.hospital.patient.app.data.models.UserInfoModel;
import hczx.hospital.patient.app.data.models.VersionModel;
import hczx.hospital.patient.app.data.models.WebModel;
import hczx.hospital.patient.app.data.models.WifiModel;
import hczx.hospital.patient.app.data.models.WxPayModel;
import hczx.hospital.patient.app.data.models.WxPayResultModel;
import hczx.hospital.patient.app.data.models.request.RequestAdviceAlarmSwitchModel;
import hczx.hospital.patient.app.data.models.request.RequestAdviceGroupAlarmSwitchModel;
import hczx.hospital.patient.app.data.models.request.RequestAdviceModel;
import hczx.hospital.patient.app.data.models.request.RequestAlarmAdvSaveModel;
import hczx.hospital.patient.app.data.models.request.RequestAliPayModel;
import hczx.hospital.patient.app.data.models.request.RequestAlipayPrintModel;
import hczx.hospital.patient.app.data.models.request.RequestAlmAdvDeleteModel;
import hczx.hospital.patient.app.data.models.request.RequestCancelPayModel;
import hczx.hospital.patient.app.data.models.request.RequestCardNoModel;
import hczx.hospital.patient.app.data.models.request.RequestCertModel;
import hczx.hospital.patient.app.data.models.request.RequestChangePasswordModel;
import hczx.hospital.patient.app.data.models.request.RequestCodeModel;
import hczx.hospital.patient.app.data.models.request.RequestConfirmPayModel;
import hczx.hospital.patient.app.data.models.request.RequestConsAliPayModel;
import hczx.hospital.patient.app.data.models.request.RequestConsStauesModel;
import hczx.hospital.patient.app.data.models.request.RequestConsWxPayModel;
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
import hczx.hospital.patient.app.data.models.request.RequestQueueCancelModel;
import hczx.hospital.patient.app.data.models.request.RequestQueueConfirmModel;
import hczx.hospital.patient.app.data.models.request.RequestQueueRemoveModel;
import hczx.hospital.patient.app.data.models.request.RequestRegRefreshModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterCancelModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterConfirmModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterSaveModel;
import hczx.hospital.patient.app.data.models.request.RequestResolvingIdInfoModel;
import hczx.hospital.patient.app.data.models.request.RequestReviewAlarmIdModel;
import hczx.hospital.patient.app.data.models.request.RequestReviewAlarmModel;
import hczx.hospital.patient.app.data.models.request.RequestStateModel;
import hczx.hospital.patient.app.data.models.request.RequestThirdBindModel;
import hczx.hospital.patient.app.data.models.request.RequestThirdLoginModel;
import hczx.hospital.patient.app.data.models.request.RequestWXPrintModel;
import hczx.hospital.patient.app.data.models.request.RequestWxPayModel;
import hczx.hospital.patient.app.remote.errorhandler.AppRestErrorHandler;
import hczx.hospital.patient.app.util.Constants;
import hczx.hospital.patient.app.util.PrefUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.MediaType;
import org.springframework.http.client.BufferingClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * Http请求管理
 */
@EBean(scope = EBean.Scope.Singleton)
public class AppRestManager extends BaseRestManager {
    /**
     * Injected error handler. init installs it on restAAService, so every call made through the
     * service reports HTTP errors through it rather than through the template's default handler.
     */
    @Bean
    AppRestErrorHandler errorHandlerForUserService;

    /**
     * Generated REST client behind every request in this class. Its headers and root URL are state
     * shared by all callers of this singleton, so each method sets the Authorization header right
     * before its own call instead of relying on whatever the previous call left behind.
     */
    @RestService
    RestAAService restAAService;

    /**
     * Root context of this singleton bean. init copies it to the base class, and logout passes it
     * to PrefUtils to remove the stored user info.
     */
    @RootContext
    Context mContext;

    /**
     * Runs once, after the annotated fields are injected, and must finish before any request is
     * sent, because each later step changes the shared service that every method uses. The order
     * matters: converters are added to the template before it is wrapped at 184, and the request
     * factory is applied last, to the template the service then holds.
     */
    @Override
    @AfterInject
    void init() {
        // The base class is set up first, so anything it initialises is in place before its fields
        // are overwritten and the client is configured on top of it.
        super.init();
        // This class declares its own restAAService and mContext, which hide the base-class fields
        // of the same names. The injected values are copied into the base fields so that
        // base-class helpers such as exclusiveRun and refreshTokenIfNeed work on the same service
        // and context.
        super.restAAService = restAAService;
        super.mContext = mContext;
        // Every request body is sent as JSON unless a later setHeader call changes this header.
        restAAService.setHeader("Content-Type", "application/json");

        // A token already held is kept. Only when none is held is the value from
        // getAuthorizationHeader used, so a manager that starts up after an earlier session can
        // send that header from the first call.
        if (mAccessToken == null) {
            mAccessToken = getAuthorizationHeader();
        }

        // TextUtils.isEmpty is true for both null and "", so no Authorization header is installed
        // in either case. The methods below set the header themselves before each call anyway.
        if (!TextUtils.isEmpty(mAccessToken)) {
            restAAService.setHeader("Authorization", mAccessToken);
        }

        // This converter reads response bodies labelled application/octet-stream with UTF-8 as
        // JSON and turns them into the model classes, covering responses whose content type the
        // existing converters would not accept.
        GsonHttpMessageConverter gsonHttpMC = new GsonHttpMessageConverter();
        ArrayList<MediaType> supportedMediaTypes = new ArrayList<MediaType>();
        supportedMediaTypes.add(new MediaType("application", "octet-stream", Charset.forName("UTF-8")));
        gsonHttpMC.setSupportedMediaTypes(supportedMediaTypes);
        // The converter is appended to the end of the list. RestTemplate tries converters in list
        // order, so this one only handles a response when no earlier converter claims it.
        restAAService.getRestTemplate().getMessageConverters().add(gsonHttpMC);

        // The service's template is replaced by a TaskHelper.CallbackRestTemplate built from the
        // current template, which already has the Gson converter. Every request from here on goes
        // through that wrapper.
        restAAService.setRestTemplate(new TaskHelper.CallbackRestTemplate(restAAService.getRestTemplate()));

        // The error handler is installed on the service after the template swap, so it applies to
        // requests sent through the wrapper.
        restAAService.setRestErrorHandler(errorHandlerForUserService);

        // 初始化时，使用安全连接
        initFactory(new SSLRequestFactory());
    }

    public AppRestManager https() {
        String rootUrl = restAAService.getRootUrl();
        rootUrl = rootUrl.replace("http://", "https://");
        restAAService.setRootUrl(rootUrl);
        return this;
    }

    public AppRestManager http() {
        String rootUrl = restAAService.getRootUrl();
        rootUrl = rootUrl.replace("https://", "http://");
        restAAService.setRootUrl(rootUrl);
        return this;
    }

    /**
     * Both timeouts are TIME_OUT_MAX = 30000 ms: 30 s to connect, then up to 30 s for each read.
     * BufferingClientHttpRequestFactory keeps the whole response body in memory so it can be read
     * more than once, for example by the error handler and then by a converter. Large responses
     * cost memory accordingly.
     */
    private void initFactory(SimpleClientHttpRequestFactory factory) {
        // init calls this after the template swap at 184, so the template fetched here is the one
        // the service now holds. The timeouts and buffering therefore apply to the wrapper that
        // every request uses.
        RestTemplate template = restAAService.getRestTemplate();
        factory.setConnectTimeout(Constants.TIME_OUT_MAX);
        factory.setReadTimeout(Constants.TIME_OUT_MAX);
        template.setRequestFactory(new BufferingClientHttpRequestFactory(factory));
    }

    /**
     * Gives base-class code the service's current template, which after init is the callback
     * wrapper, rather than a template of its own.
     */
    @Override
    public RestTemplate getRestTemplate() {
        return restAAService.getRestTemplate();
    }

    /**
     * Exposes the injected service as Object so base-class code can reach it without depending on
     * its type.
     */
    @Override
    public Object getService() {
        return restAAService;
    }

    /**
     * Password login. Runs on the serial "login", so two logins never overlap. It sends the base
     * header because no user token exists yet. On success it stores the new token and switches the
     * shared header to the token form before the task sees the result.
     */
    @Background(serial = "login")
    public void login(@NonNull RequestLoginModel body, @NonNull DataCallWrapper<ResultModel<LoginModel>> task) {
        // callStart is signalled before the mTaskHelper.run check, so the caller is told about the
        // start even when that check ends the method early. In that case neither the service nor
        // mTaskHelper.done is called.
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        // The login request carries the base header instead of a user token.
        restAAService.setHeader("Authorization", getBaseHeader());
        ResultModel<LoginModel> response = restAAService.login(body);
        // The token is only replaced when a response came back and reports success. A null
        // response or a failed login keeps whatever token was held before.
        if (response != null && response.getSuccess()) {
            // The stored token is the token type, one space, then the access token. For example, a
            // type of Bearer and a token of abc9 give "Bearer abc9".
            mAccessToken = response.getBody().getTokenType() + " " + response.getBody().getAccessToken();
            restAAService.setHeader("Authorization", getAuthorizationHeader());
        }
        // The response is delivered whether or not the login succeeded, so the task's handling
        // decides what a failed login means for the caller.
        runOnSuccess(task, response);

        mTaskHelper.done(task);
    }

    /**
     * Logs out on the serial "logout". If refreshTokenIfNeed asks for it, the logout call is sent
     * exactly once more. Any non-null answer, successful or not, ends the local session.
     */
    @Background(serial = "logout")
    public void logout(@NonNull DataCallWrapper<ResultModel<Object>> task) {
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        // Logout is sent with the current token header, which the server needs to know which
        // session to end.
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        ResultModel<Object> response = restAAService.logout();
        // The retried call is not checked again, so logout reaches the service at most twice.
        if (refreshTokenIfNeed(response)) {
            response = restAAService.logout();
        }
        // Local state is only cleared when the server answered. If the response is null, the token
        // and the saved user info stay in place. Clearing mAccessToken also means a later init
        // call would fetch a value from getAuthorizationHeader again.
        if (response != null) {
            mAccessToken = null;
            PrefUtils.removeUserInfo(mContext);
        }

        runOnSuccess(task, response);

        mTaskHelper.done(task);
    }


    /**
     * Shares the serial "getInfo" with photo, refreshLoing, getVersion, getCount and getInfo, so
     * these six run one after another, never at the same time.
     */
    @Background(serial = "getInfo")
    public void getMemInfo(@NonNull DataCallWrapper<ResultModel<MemberInfoModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.getMemberInfo(), task);
    }

    /**
     * Sends the token header with no arguments, the same pattern as getMemInfo, but on its own
     * serial "getNotify", so it can run alongside the "getInfo" group.
     */
    @Background(serial = "getNotify")
    public void getNotify(@NonNull DataCallWrapper<ResultModel<NotifyInfoModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.getNotifyInfo(), task);
    }

    /**
     * Checks a mobile number on the serial "mobile". This is a different serial from the other
     * register overload at 421, so the two register calls can run at the same time. It sends the
     * base header and goes through exclusiveRun, not the auto-refresh helper.
     */
    @Background(serial = "mobile")
    public void register(@NonNull RequestMobileModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::checkRegisterMobile, body, task);
    }

    /**
     * Sends the member-info body with the token header and gets a CountModel back. The serial
     * "savemessage" is used only here.
     */
    @Background(serial = "savemessage")
    public void message(@NonNull RequestMemberInfoModel body, @NonNull DataCallWrapper<ResultModel<CountModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putMemberInfo, body, task);
    }

    /**
     * Uploads a RequestPhotoModel with the token header on the shared "getInfo" serial, so the
     * upload waits behind any pending member-info, version or count call.
     */
    @Background(serial = "getInfo")
    public void photo(@NonNull RequestPhotoModel body, @NonNull DataCallWrapper<ResultModel<PhotoModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putPhoto, body, task);
    }

    /**
     * Saves advice text with the token header, on its own serial "saveAdvise".
     */
    @Background(serial = "saveAdvise")
    public void saveAdvise(@NonNull RequestAdviceModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putAdvice, body, task);
    }

    /**
     * Overload without a keyword. It shares the serial "getMyDoctorList" with the keyword overload
     * at 310, so the two overloads never run concurrently.
     */
    @Background(serial = "getMyDoctorList")
    public void getMyDoctorList(@NonNull DataCallWrapper<ResultModel<DoctorsModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.getMyDoctors(), task);
    }

    /**
     * Same service method as the overload above, with the keyword passed through unchanged. A null
     * keyword is forwarded as null, not replaced with an empty string.
     */
    @Background(serial = "getMyDoctorList")
    public void getMyDoctorList(@NonNull DataCallWrapper<ResultModel<DoctorsModel>> task, String keyword) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getMyDoctors, keyword, task);
    }

    /**
     * Public page with the base header. The type argument goes straight to getHospitalGuide, and
     * exclusiveRun is used, not the token-refreshing helper.
     */
    @Background(serial = "getHospitalView")
    public void getHospital(@NonNull DataCallWrapper<ResultModel<WebModel>> task, String type) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::getHospitalGuide, type, task);
    }

    /**
     * Same pattern as getHospital, with the base header and exclusiveRun, against getOfficeMap on
     * its own serial.
     */
    @Background(serial = "getOfficeMap")
    public void getOfficeMap(@NonNull DataCallWrapper<ResultModel<WebModel>> task, String type) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::getOfficeMap, type, task);
    }

    /**
     * Same pattern as getHospital, against getHospitalMap, on the serial "getHospitalMap".
     */
    @Background(serial = "getHospitalMap")
    public void getHospitalMap(@NonNull DataCallWrapper<ResultModel<WebModel>> task, String type) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::getHospitalMap, type, task);
    }

    /**
     * Home page data with no arguments, sent with the base header through exclusiveRun, so no user
     * token is needed.
     */
    @Background(serial = "home")
    public void home(@NonNull DataCallWrapper<ResultModel<AdsModel>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(() -> restAAService.home(), task);
    }

    /**
     * Saves notification settings with the token header through the auto-refresh helper.
     */
    @Background(serial = "saveNotify")
    public void saveNotify(@NonNull RequestNotifyModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putNotify, body, task);
    }

    /**
     * Sends a RequestRegRefreshModel with the token header on its own serial "regRefresh".
     */
    @Background(serial = "regRefresh")
    public void regRefresh(@NonNull RequestRegRefreshModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::regRefresh, body, task);
    }

    /**
     * Saves a doctor evaluation with the token header on the serial "saveEval".
     */
    @Background(serial = "saveEval")
    public void saveEval(@NonNull RequestEvalModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putDoctorEval, body, task);
    }

    /**
     * One-argument overload. It sends the base header but goes through
     * exclusiveAutoRefreshTokenRun. It shares the serial "getOfficeDetail" with the two-argument
     * overload below, so the two never overlap.
     */
    @Background(serial = "getOfficeDetail")
    public void getWebOffice(String type, @NonNull DataCallWrapper<ResultModel<WebModel>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getOfficeDetail, type, task);
    }

    /**
     * Two-argument overload written out inline, because the helpers here are only ever given calls
     * with zero or one argument. Sequence: callStart; return early, without calling the service or
     * done, when mTaskHelper.run(task) reports true; set the header; call; if
     * refreshTokenIfNeed(response) is true, call once more with the same arguments; hand the last
     * response to runOnSuccess; then call mTaskHelper.done. Every later inline method follows this
     * same sequence.
     */
    @Background(serial = "getOfficeDetail")
    public void getWebOffice(String officeId, String type, @NonNull DataCallWrapper<ResultModel<WebModel>> task) {
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        // The base header is used here, even though the response goes through refreshTokenIfNeed
        // below.
        restAAService.setHeader("Authorization", getBaseHeader());
        ResultModel<WebModel> response = restAAService.getOfficeDetail(officeId, type);
        // The second response is used as it is, without another check, so the service is called at
        // most twice per request.
        if (refreshTokenIfNeed(response)) {
            response = restAAService.getOfficeDetail(officeId, type);
        }
        // Only the final response is delivered. The first response is dropped when a retry
        // happened.
        runOnSuccess(task, response);

        // done is only reached on this path, after delivery. The early return above skips it.
        mTaskHelper.done(task);
    }

    /**
     * No-argument doctor list. It shares the serial "getDoctorList" with the filtered overload at
     * 386, so a plain list request and a filtered one run in order.
     */
    @Background(serial = "getDoctorList")
    public void getDoctor(@NonNull DataCallWrapper<ResultModel<DoctorsModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.getDoctorList(), task);
    }

    /**
     * Filtered, paged doctor list, using the inline sequence from getWebOffice because it takes
     * five arguments. page and pageSize are Strings and go to the service as given, so formatting
     * them, for example "1" and "20", is the caller's job.
     */
    @Background(serial = "getDoctorList")
    public void getDoctor(@NonNull DataCallWrapper<ResultModel<DoctorsModel>> task, String officeId, String
            keyword, String page, String pageSize, String userType) {
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        ResultModel<DoctorsModel> response = restAAService.getDoctorList(officeId, keyword, page, pageSize, userType);
        if (refreshTokenIfNeed(response)) {
            response = restAAService.getDoctorList(officeId, keyword, page, pageSize, userType);
        }
        runOnSuccess(task, response);

        mTaskHelper.done(task);
    }

    /**
     * Doctor home page, sent with the base header through exclusiveRun. The doctorId is passed
     * through unchanged.
     */
    @Background(serial = "getDoctorHome")
    public void getDoctorHome(@NonNull DataCallWrapper<ResultModel<WebModel>> task, String doctorId) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::getDoctorHome, doctorId, task);
    }

    /**
     * Requests a registration code with the base header. It shares the serial "sendcode" with
     * sendReplaceCode, which calls the same sendRegisterCode, so two code requests never overlap.
     */
    @Background(serial = "sendcode")
    public void sendCode(@NonNull RequestMobileModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::sendRegisterCode, body, task);
    }

    /**
     * Checks a code through checkRegisterCode on the serial "code", shared with checkReplaceCode,
     * which makes the same call.
     */
    @Background(serial = "code")
    public void checkCode(@NonNull RequestCodeModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::checkRegisterCode, body, task);
    }

    /**
     * Saves a registration and gets a LoginModel back. Unlike login, it does not store a token
     * from that result. It shares the serial "register" with resetPassword.
     */
    @Background(serial = "register")
    public void register(@NonNull RequestRegisterSaveModel body, @NonNull DataCallWrapper<ResultModel<LoginModel>>
            task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::putRegister, body, task);
    }

    /**
     * Identical to sendCode: same body type, same service method, same base header and same serial
     * "sendcode". Only the method name tells the two flows apart.
     */
    @Background(serial = "sendcode")
    public void sendReplaceCode(@NonNull RequestMobileModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::sendRegisterCode, body, task);
    }

    /**
     * Identical to checkCode, down to the service method checkRegisterCode and the serial "code".
     */
    @Background(serial = "code")
    public void checkReplaceCode(@NonNull RequestCodeModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::checkRegisterCode, body, task);
    }

    /**
     * Takes the same RequestRegisterSaveModel as register but sends it to resetPassword with the
     * base header. It shares the serial "register", so a reset never runs at the same time as a
     * registration.
     */
    @Background(serial = "register")
    public void resetPassword(@NonNull RequestRegisterSaveModel body, @NonNull DataCallWrapper<ResultModel<Object>>
            task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::resetPassword, body, task);
    }

    /**
     * Office list with the token header, on the serial "get_office_list", which both
     * getGuideOfficeList overloads also use.
     */
    @Background(serial = "get_office_list")
    public void getOfficeList(@NonNull DataCallWrapper<ResultModel<OfficesModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.getOfficeList(), task);
    }

    /**
     * Inline sequence, because the service call takes three arguments: officeId, date and
     * doctorId. All three are Strings and are forwarded as given, nulls included.
     */
    @Background(serial = "get_office_doctor")
    public void getOfficeDoctor(String officeId, String date, String doctorId, @NonNull DataCallWrapper<ResultModel<OfficeDoctorModel>> task) {
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        ResultModel<OfficeDoctorModel> response = restAAService.getOfficeDoctor(officeId, date, doctorId);
        if (refreshTokenIfNeed(response)) {
            response = restAAService.getOfficeDoctor(officeId, date, doctorId);
        }
        runOnSuccess(task, response);

        mTaskHelper.done(task);
    }

    /**
     * Looks up a queue by menCode with the token header through the auto-refresh helper.
     */
    @Background(serial = "getLineDoctorList")
    public void getLineDoctorList(@NonNull DataCallWrapper<ResultModel<QueueModel>> task, String menCode) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::searchQueue, menCode, task);
    }

    /**
     * Gets today's MenCodesModel with no arguments, sending the token header.
     */
    @Background(serial = "getTodayMenCode")
    public void getTodayMenCode(@NonNull DataCallWrapper<ResultModel<MenCodesModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.getTodayMenCode(), task);
    }

    /**
     * Inline sequence for the two-argument getMyQueueList. keyWord and queueId are forwarded
     * unchanged on each attempt.
     */
    @Background(serial = "getMyQueueList")
    public void getMyQueueList(@NonNull DataCallWrapper<ResultModel<MyQueuesModel>> task, String keyWord, String queueId) {
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        ResultModel<MyQueuesModel> response = restAAService.getMyQueueList(keyWord, queueId);
        if (refreshTokenIfNeed(response)) {
            response = restAAService.getMyQueueList(keyWord, queueId);
        }
        runOnSuccess(task, response);

        mTaskHelper.done(task);
    }

    /**
     * Builds the RequestQueueCancelModel here from queueId, so callers only pass the id.
     */
    @Background(serial = "putQueueCancel")
    public void putQueueCancel(@NonNull DataCallWrapper<ResultModel<Object>> task, String queueId) {
        RequestQueueCancelModel body = new RequestQueueCancelModel(queueId);
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putQueueCancel, body, task);
    }

    /**
     * Same shape as putQueueCancel, but wraps the id in a RequestQueueRemoveModel and calls
     * putQueueRemove, on its own serial.
     */
    @Background(serial = "putQueueRemove")
    public void putQueueRemove(@NonNull DataCallWrapper<ResultModel<Object>> task, String queueId) {
        RequestQueueRemoveModel body = new RequestQueueRemoveModel(queueId);
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putQueueRemove, body, task);
    }

    /**
     * Takes a ready-built RequestQueueConfirmModel from the caller and returns a
     * QueueConfirmModel. The task comes first in the parameter list here, unlike the body-first
     * methods.
     */
    @Background(serial = "putQueueConfirm")
    public void putQueueConfirm(@NonNull DataCallWrapper<ResultModel<QueueConfirmModel>> task,
                                RequestQueueConfirmModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putQueueConfirm, body, task);
    }

    /**
     * Inline sequence for three filters: keyWord, paySts and cardNo. The same three values are
     * sent again if refreshTokenIfNeed asks for a retry.
     */
    @Background(serial = "getMyRegisterList")
    public void getMyRegisterList(@NonNull DataCallWrapper<ResultModel<MyRegistersModel>> task, String keyWord, String paySts, String cardNo) {
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        ResultModel<MyRegistersModel> response = restAAService.getMyRegisterList(keyWord, paySts, cardNo);
        if (refreshTokenIfNeed(response)) {
            response = restAAService.getMyRegisterList(keyWord, paySts, cardNo);
        }
        runOnSuccess(task, response);

        mTaskHelper.done(task);
    }

    /**
     * Cancels a registration with a caller-built RequestRegisterCancelModel, sent with the token
     * header.
     */
    @Background(serial = "putRegisterCancel")
    public void putRegisterCancel(@NonNull DataCallWrapper<ResultModel<Object>> task, RequestRegisterCancelModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putRegisterCancel, body, task);
    }

    /**
     * Reuses RequestRegisterCancelModel, built here from payId, but sends it to putRegisterDelete.
     * The same body type therefore serves both cancel and delete.
     */
    @Background(serial = "putRegisterDelete")
    public void putRegisterDelete(@NonNull DataCallWrapper<ResultModel<Object>> task, String payId) {
        RequestRegisterCancelModel body = new RequestRegisterCancelModel(payId);
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putRegisterDelete, body, task);
    }

    /**
     * Confirms a registration and returns a ConfirmRegisterModel, on the serial
     * "putRegisterConfirm".
     */
    @Background(serial = "putRegisterConfirm")
    public void putRegisterConfirm(@NonNull DataCallWrapper<ResultModel<ConfirmRegisterModel>> task, RequestRegisterConfirmModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putRegisterConfirm, body, task);
    }

    /**
     * Runs on the serial "putRegisterConfirm", the same one putRegisterConfirm uses, so a pay-list
     * request waits behind any pending confirmation.
     */
    @Background(serial = "putRegisterConfirm")
    public void getPayList(@NonNull DataCallWrapper<ResultModel<PaysModel>> task, String paySts) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getPayList, paySts, task);
    }

    /**
     * Wraps payId and trtCls in a RequestConfirmPayModel, in that order, and sends it through the
     * auto-refresh helper.
     */
    @Background(serial = "putPayConfirm")
    public void putPayConfirm(@NonNull DataCallWrapper<ResultModel<Object>> task, String payId, String trtCls) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putPayConfirm, new RequestConfirmPayModel(payId, trtCls),
                task);
    }

    /**
     * Builds a RequestStateModel from payId and payType. It shares the serial "putAliPay" with
     * putAliPay, so a state update and an Alipay request never overlap.
     */
    @Background(serial = "putAliPay")
    public void putPayState(@NonNull DataCallWrapper<ResultModel<WxPayResultModel>> task, String payId, String payType) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putPayState, new RequestStateModel(payId, payType),
                task);
    }

    /**
     * Builds a RequestAliPayModel from payId and cardNo and returns an AliPayModel. See
     * putPayState for the shared serial.
     */
    @Background(serial = "putAliPay")
    public void putAliPay(@NonNull DataCallWrapper<ResultModel<AliPayModel>> task, String payId, String cardNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putAliPay, new RequestAliPayModel(payId, cardNo), task);
    }

    /**
     * Builds a RequestWxPayModel from payId, clientIp and cardNo, in that order. The client IP
     * comes from the caller; it is not looked up here.
     */
    @Background(serial = "putWxPay")
    public void putWxPay(@NonNull DataCallWrapper<ResultModel<WxPayModel>> task, String payId, String clientIp,
                         String cardNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putWxPay, new RequestWxPayModel(payId, clientIp, cardNo),
                task);
    }

    /**
     * Sends a caller-built RequestPayQueryModel to putAliPayQuery with the token header.
     */
    @Background(serial = "putAliPayQuery")
    public void putAliPayQuery(@NonNull RequestPayQueryModel body, @NonNull DataCallWrapper<ResultModel<Object>>
            task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putAliPayQuery, body, task);
    }

    /**
     * Sends a RequestAlipayPrintModel with the token header and returns an AliPayModel. The serial
     * and the service method share this method's capitalised name.
     */
    @Background(serial = "AliPayPrint")
    public void AliPayPrint(@NonNull DataCallWrapper<ResultModel<AliPayModel>>
                                    task, @NonNull RequestAlipayPrintModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::AliPayPrint, body, task);
    }

    /**
     * Wraps payId in a RequestCancelPayModel for checkRegisterPay. The same wrapper body also
     * serves putPayCancel and putPayDelete.
     */
    @Background(serial = "checkRegisterPay")
    public void checkRegisterPay(@NonNull DataCallWrapper<ResultModel<Object>> task, String payId) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::checkRegisterPay, new RequestCancelPayModel(payId), task);
    }

    /**
     * Same body construction as checkRegisterPay, sent to putPayCancel on its own serial.
     */
    @Background(serial = "putPayCancel")
    public void putPayCancel(@NonNull DataCallWrapper<ResultModel<Object>> task, String payId) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putPayCancel, new RequestCancelPayModel(payId), task);
    }

    /**
     * Sends a barCode string with the token header and gets back a UrlModel.
     */
    @Background(serial = "assDetailReport")
    public void assDetailReport(@NonNull DataCallWrapper<ResultModel<UrlModel>> task, String barCode) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::assDetailReport, barCode, task);
    }

    /**
     * Same RequestCancelPayModel construction as putPayCancel, sent to putPayDelete.
     */
    @Background(serial = "putPayDelete")
    public void putPayDelete(@NonNull DataCallWrapper<ResultModel<Object>> task, String payId) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putPayDelete, new RequestCancelPayModel(payId), task);
    }

    /**
     * Keyword overload that sends the base header while going through the auto-refresh helper. It
     * shares the serial "get_office_list" with the no-keyword overload and with getOfficeList.
     */
    @Background(serial = "get_office_list")
    public void getGuideOfficeList(String keyword, @NonNull DataCallWrapper<ResultModel<OfficesModel>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getGuideOfficeList, keyword, task);
    }

    /**
     * No-keyword overload of the guide office list, with the same base header and the same shared
     * serial as the keyword version.
     */
    @Background(serial = "get_office_list")
    public void getGuideOfficeList(@NonNull DataCallWrapper<ResultModel<OfficesModel>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.getGuideOfficeList(), task);
    }

    /**
     * Inline sequence for the two-argument getReport call, with keyword and reportType forwarded
     * unchanged.
     */
    @Background(serial = "get_report_list")
    public void getReport(@NonNull DataCallWrapper<ResultModel<MyReportsModel>> task, String keyword, String reportType) {
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        ResultModel<MyReportsModel> response = restAAService.getReport(keyword, reportType);
        if (refreshTokenIfNeed(response)) {
            response = restAAService.getReport(keyword, reportType);
        }
        runOnSuccess(task, response);

        mTaskHelper.done(task);
    }

    /**
     * Inline sequence with year, month and day passed as separate Strings plus a keyword. Any
     * formatting, for example "2" or "02" for the month, is left to the caller.
     */
    @Background(serial = "get_my_list")
    public void getCostList(@NonNull DataCallWrapper<ResultModel<CostModel>> task, String year, String month, String day,
                            String keyword) {
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        ResultModel<CostModel> response = restAAService.getCostList(year, month, day, keyword);
        if (refreshTokenIfNeed(response)) {
            response = restAAService.getCostList(year, month, day, keyword);
        }
        runOnSuccess(task, response);

        mTaskHelper.done(task);
    }

    /**
     * Inline sequence sent with the base header, not the token header. type, keyword and the
     * String page are forwarded to getStdList.
     */
    @Background(serial = "get_cost")
    public void getStdList(@NonNull DataCallWrapper<ResultModel<CostsModel>> task, String type, String keyword, String page) {
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        // The base header is set for both the first call and any retry, because no setHeader call
        // sits between them.
        restAAService.setHeader("Authorization", getBaseHeader());
        ResultModel<CostsModel> response = restAAService.getStdList(type, keyword, page);
        if (refreshTokenIfNeed(response)) {
            response = restAAService.getStdList(type, keyword, page);
        }
        runOnSuccess(task, response);

        mTaskHelper.done(task);
    }

    /**
     * Saves a custom alarm and returns a CustomAlarmIdModel, on the serial "custom_alarm_save".
     */
    @Background(serial = "custom_alarm_save")
    public void putCustomAlarm(@NonNull RequestCustomAlarmModel body, @NonNull DataCallWrapper<ResultModel<CustomAlarmIdModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putCustomAlarm, body, task);
    }

    /**
     * Reads custom alarms with no arguments, on the serial "alarm_get", which nothing else here
     * uses.
     */
    @Background(serial = "alarm_get")
    public void getCustomAlarm(@NonNull DataCallWrapper<ResultModel<CustomAlarmsModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.getCustomAlarm(), task);
    }

    /**
     * Deletes a custom alarm with a caller-built body. Its serial differs from save, so a save and
     * a delete can run at the same time.
     */
    @Background(serial = "custom_alarm_delete")
    public void deleteCustomAlarm(@NonNull RequestCustomAlarmDeleteModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::deleteCustomAlarm, body, task);
    }

    /**
     * Inline sequence for the two-argument reviewOne call, with revId and docId forwarded as
     * given.
     */
    @Background(serial = "reviewOne")
    public void reviewOne(String revId, String docId, @NonNull DataCallWrapper<ResultModel<NoticeOneReviewsModel>> task) {
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        ResultModel<NoticeOneReviewsModel> response = restAAService.reviewOne(revId, docId);
        if (refreshTokenIfNeed(response)) {
            response = restAAService.reviewOne(revId, docId);
        }
        runOnSuccess(task, response);

        mTaskHelper.done(task);
    }

    /**
     * One-argument overload taking only turnflag. It shares the serial "reviewAlarms" with the
     * five-argument overload below.
     */
    @Background(serial = "reviewAlarms")
    public void reviewAlarms(@NonNull String turnflag, @NonNull DataCallWrapper<ResultModel<NoticeReviewAlarmsModel>>
            task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::reviewAlarms, turnflag, task);
    }

    /**
     * Inline sequence for the five-argument reviewAlarms. The same five values are resent
     * unchanged on a retry.
     */
    @Background(serial = "reviewAlarms")
    public void reviewAlarms(String revId, String docId, String ringId, String revflag, String turnflag, @NonNull DataCallWrapper<ResultModel<NoticeReviewAlarmsModel>> task) {
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        ResultModel<NoticeReviewAlarmsModel> response = restAAService.reviewAlarms(revId, docId, ringId, revflag,
                turnflag);
        if (refreshTokenIfNeed(response)) {
            response = restAAService.reviewAlarms(revId, docId, ringId, revflag, turnflag);
        }
        runOnSuccess(task, response);

        mTaskHelper.done(task);
    }

    /**
     * Saves a review alarm with the token header on the serial "saveReviewAlarm".
     */
    @Background(serial = "saveReviewAlarm")
    public void saveReviewAlarm(@NonNull RequestReviewAlarmModel body, @NonNull DataCallWrapper<ResultModel<Object>>
            task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::saveReviewAlarm, body, task);
    }

    /**
     * Closes a review alarm by id. Open and delete take the same RequestReviewAlarmIdModel but
     * each has its own serial, so these three calls are not ordered against each other.
     */
    @Background(serial = "closeReviewAlarm")
    public void closeReviewAlarm(@NonNull RequestReviewAlarmIdModel body, @NonNull DataCallWrapper<ResultModel<Object>>
            task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::closeReviewAlarm, body, task);
    }

    /**
     * Opens a review alarm with the same id body as closeReviewAlarm, on a separate serial.
     */
    @Background(serial = "openReviewAlarm")
    public void openReviewAlarm(@NonNull RequestReviewAlarmIdModel body, @NonNull DataCallWrapper<ResultModel<Object>>
            task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::openReviewAlarm, body, task);
    }

    /**
     * Deletes a review alarm with the same id body, on the serial "deleteReviewAlarm".
     */
    @Background(serial = "deleteReviewAlarm")
    public void deleteReviewAlarm(@NonNull RequestReviewAlarmIdModel body, @NonNull DataCallWrapper<ResultModel<Object>>
            task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::deleteReviewAlarm, body, task);
    }

    /**
     * Fetches a MedAlarmMapModel for a grpId string with the token header.
     */
    @Background(serial = "medAlmDet")
    public void medAlmDet(@NonNull DataCallWrapper<ResultModel<MedAlarmMapModel>> task, String grpId) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::medAlmDet, grpId, task);
    }

    /**
     * Closes a custom alarm. Its serial "custom_alarm_close" is separate from "custom_alarm_open",
     * so an open and a close sent close together may run at the same time and finish in either
     * order.
     */
    @Background(serial = "custom_alarm_close")
    public void switchCloseCustomAlarm(@NonNull RequestCustomAlarmSwitchModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::switchCloseCustomAlarm, body, task);
    }

    /**
     * Opening counterpart of switchCloseCustomAlarm, taking the same
     * RequestCustomAlarmSwitchModel.
     */
    @Background(serial = "custom_alarm_open")
    public void switchOpenCustomAlarm(@NonNull RequestCustomAlarmSwitchModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::switchOpenCustomAlarm, body, task);
    }

    /**
     * Fetches doctor advices for one cardNo with the token header.
     */
    @Background(serial = "doctorAdvices")
    public void doctorAdvices(@NonNull DataCallWrapper<ResultModel<DoctorAdvicesModel>> task, String cardNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::doctorAdvices, cardNo, task);
    }

    /**
     * Calls getAlarmMec, singular, for an advId and returns an AlarmMecsListModel.
     */
    @Background(serial = "alarm_get_mec")
    public void getAlarmMecs(@NonNull DataCallWrapper<ResultModel<AlarmMecsListModel>> task, String advId) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getAlarmMec, advId, task);
    }

    /**
     * Inline sequence for the two-argument getAlarmGroup. It returns the same AlarmMecsListModel
     * type as getAlarmMecs.
     */
    @Background(serial = "alarm_get_group")
    public void getAlarmGroup(@NonNull DataCallWrapper<ResultModel<AlarmMecsListModel>> task, String advId, String grpId) {
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        ResultModel<AlarmMecsListModel> response = restAAService.getAlarmGroup(advId, grpId);
        if (refreshTokenIfNeed(response)) {
            response = restAAService.getAlarmGroup(advId, grpId);
        }
        runOnSuccess(task, response);

        mTaskHelper.done(task);
    }

    /**
     * Saves an advice alarm on the serial "advice_alarm_save".
     */
    @Background(serial = "advice_alarm_save")
    public void putAdviceAlarm(@NonNull RequestAlarmAdvSaveModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putAdviceAlarm, body, task);
    }

    /**
     * Deletes an advice alarm on its own serial, so it is not ordered against saves.
     */
    @Background(serial = "advice_alarm_delete")
    public void deleteAdviceAlarm(@NonNull RequestAlmAdvDeleteModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::deleteAdviceAlarm, body, task);
    }

    /**
     * Closes an advice alarm. It mirrors switchOpenAdviceAlarm but runs on a separate serial.
     */
    @Background(serial = "advice_alarm_close")
    public void switchCloseAdviceAlarm(@NonNull RequestAdviceAlarmSwitchModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::switchCloseAdviceAlarm, body, task);
    }

    /**
     * Opens an advice alarm with the same body type as the close call.
     */
    @Background(serial = "advice_alarm_open")
    public void switchOpenAdviceAlarm(@NonNull RequestAdviceAlarmSwitchModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::switchOpenAdviceAlarm, body, task);
    }

    /**
     * Closes a whole advice group using RequestAdviceGroupAlarmSwitchModel, on the serial
     * "group_alarm_close".
     */
    @Background(serial = "group_alarm_close")
    public void switchCloseAdviceGroupAlarm(@NonNull RequestAdviceGroupAlarmSwitchModel body, @NonNull
            DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::switchCloseAdviceGroupAlarm, body, task);
    }

    /**
     * Opens a whole advice group, the counterpart of the group close call, on its own serial.
     */
    @Background(serial = "group_alarm_open")
    public void switchOpenAdviceGroupAlarm(@NonNull RequestAdviceGroupAlarmSwitchModel body, @NonNull
            DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::switchOpenAdviceGroupAlarm, body, task);
    }

    /**
     * Fetches the user's evaluations with no arguments, sending the token header.
     */
    @Background(serial = "getMyEva")
    public void getMyEva(@NonNull DataCallWrapper<ResultModel<MyEvaluationsModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.getMyEva(), task);
    }

    /**
     * Sends a RequestCertModel with the base header through exclusiveRun and returns a
     * RefLoginModel. The result is handed to the task only; no token is stored here. It shares the
     * serial "getInfo".
     */
    @Background(serial = "getInfo")
    public void refreshLoing(@NonNull RequestCertModel body, @NonNull DataCallWrapper<ResultModel<RefLoginModel>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveRun(restAAService::refreshLoing, body, task);
    }

    /**
     * Inline sequence for a version check with version, platform and appName. It runs on the
     * shared "getInfo" serial, so it waits behind member-info and count requests.
     */
    @Background(serial = "getInfo")
    public void getVersion(@NonNull DataCallWrapper<ResultModel<VersionModel>> task, String version, String platform, String appName) {
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        // The version check sends the base header, so it works without a logged-in user.
        restAAService.setHeader("Authorization", getBaseHeader());
        ResultModel<VersionModel> response = restAAService.getVersion(version, platform, appName);
        if (refreshTokenIfNeed(response)) {
            response = restAAService.getVersion(version, platform, appName);
        }
        runOnSuccess(task, response);

        mTaskHelper.done(task);
    }

    /**
     * Fetches recipe detail for a recipeNo, returning a PaymentRecipeMapModel.
     */
    @Background(serial = "paymentRecipeDetail")
    public void paymentRecipeDetail(@NonNull DataCallWrapper<ResultModel<PaymentRecipeMapModel>> task, String recipeNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::paymentRecipeDetail, recipeNo, task);
    }

    /**
     * Fetches a PaymentModel for one cardNo with the token header.
     */
    @Background(serial = "payment")
    public void payment(@NonNull DataCallWrapper<ResultModel<PaymentModel>> task, String cardNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::payment, cardNo, task);
    }

    /**
     * Creates an order from a caller-built body and returns the resulting MyPayOrderModel.
     */
    @Background(serial = "putOrder")
    public void putOrder(@NonNull RequestOrderModel body, @NonNull DataCallWrapper<ResultModel<MyPayOrderModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putOrder, body, task);
    }

    /**
     * Same body construction as putAliPay, RequestAliPayModel(payId, cardNo), but sent to
     * putOrderAliPay on its own serial.
     */
    @Background(serial = "putOrderAliPay")
    public void putOrderAliPay(@NonNull DataCallWrapper<ResultModel<AliPayModel>> task, String payId, String cardNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putOrderAliPay, new RequestAliPayModel(payId, cardNo),
                task);
    }

    /**
     * Same body construction as putWxPay, with payId, clientIp and cardNo, sent to putOrderWxPay.
     */
    @Background(serial = "putOrderWxPay")
    public void putOrderWxPay(@NonNull DataCallWrapper<ResultModel<WxPayModel>> task, String payId, String clientIp,
                              String cardNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putOrderWxPay, new RequestWxPayModel(payId, clientIp, cardNo),
                task);
    }

    /**
     * Inline sequence with four String filters: paySts, keyword, recOrdId and cardNo. All four are
     * resent as they are on a retry.
     */
    @Background(serial = "getMyPay")
    public void getMyPay(@NonNull DataCallWrapper<ResultModel<MyPayOrdersModel>> task, String paySts, String keyword,
                         String recOrdId, String cardNo) {
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        ResultModel<MyPayOrdersModel> response = restAAService.getMyPay(paySts, keyword, recOrdId, cardNo);
        if (refreshTokenIfNeed(response)) {
            response = restAAService.getMyPay(paySts, keyword, recOrdId, cardNo);
        }
        runOnSuccess(task, response);

        mTaskHelper.done(task);
    }

    /**
     * Sends a caller-built RequestCancelPayModel to cancelPay.
     */
    @Background(serial = "cancelPay")
    public void cancelPay(@NonNull RequestCancelPayModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::cancelPay, body, task);
    }

    /**
     * Sends a RequestCancelPayModel to checkPay and returns a CheckModel.
     */
    @Background(serial = "checkPay")
    public void checkPay(@NonNull RequestCancelPayModel body, @NonNull DataCallWrapper<ResultModel<CheckModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::checkPay, body, task);
    }

    /**
     * Deletes a payment using RequestDeleteModel, a different body type from deleteOrder's.
     */
    @Background(serial = "deletePay")
    public void deletePay(@NonNull RequestDeleteModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::deletePay, body, task);
    }

    /**
     * Deletes an order using a RequestCancelPayModel body, on the serial "deleteOrder".
     */
    @Background(serial = "deleteOrder")
    public void deleteOrder(@NonNull RequestCancelPayModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::deleteOrder, body, task);
    }

    /**
     * Fetches a WifiModel with no arguments, sending the token header.
     */
    @Background(serial = "getwifipassword")
    public void getWifiPassword(@NonNull DataCallWrapper<ResultModel<WifiModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.getWifiPassword(), task);
    }

    /**
     * Fetches a CountModel on the shared "getInfo" serial, so counts are never fetched while a
     * member-info or photo call on that serial is still running.
     */
    @Background(serial = "getInfo")
    public void getCount(@NonNull DataCallWrapper<ResultModel<CountModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.getCount(), task);
    }

    /**
     * Inline sequence for getInfo with openImId and userType. It is also on the "getInfo" serial,
     * so it queues with the other five methods sharing that name.
     */
    @Background(serial = "getInfo")
    public void getInfo(@NonNull DataCallWrapper<ResultModel<UserInfoModel>> task, String openImId, String userType) {
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        ResultModel<UserInfoModel> response = restAAService.getInfo(openImId, userType);
        if (refreshTokenIfNeed(response)) {
            response = restAAService.getInfo(openImId, userType);
        }
        runOnSuccess(task, response);

        mTaskHelper.done(task);
    }

    /**
     * Fetches a StationModel with no arguments, sending the token header.
     */
    @Background(serial = "getImage")
    public void getImage(@NonNull DataCallWrapper<ResultModel<StationModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.getImage(), task);
    }

    /**
     * Builds a RequestConsAliPayModel from doctorId and a total passed as a String, so the amount
     * reaches the server in whatever text form the caller gives.
     */
    @Background(serial = "putConsAliPay")
    public void putConsAliPay(@NonNull DataCallWrapper<ResultModel<AliPayModel>> task, String doctorId, String total) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putConsAliPay, new RequestConsAliPayModel(doctorId, total),
                task);
    }

    /**
     * Builds a RequestConsWxPayModel from doctorId, total and clientIp, in that order, and returns
     * a WxPayModel.
     */
    @Background(serial = "putConsWxPay")
    public void putConsWxPay(@NonNull DataCallWrapper<ResultModel<WxPayModel>> task, String doctorId, String total,
                             String clientIp) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putConsWxPay, new RequestConsWxPayModel(doctorId, total,
                        clientIp),
                task);
    }

    /**
     * Sends a RequestPayQueryModel to queryWxPayState. It uses the same body type as
     * putAliPayQuery but a different endpoint.
     */
    @Background(serial = "queryWxPayState")
    public void queryWxPayState(@NonNull DataCallWrapper<ResultModel<Object>> task, RequestPayQueryModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::queryWxPayState, body, task);
    }

    /**
     * Sends a RequestWXPrintModel and returns a WxPayModel. Like AliPayPrint, the serial repeats
     * the method name.
     */
    @Background(serial = "WxPrint")
    public void WxPrint(@NonNull DataCallWrapper<ResultModel<WxPayModel>> task, RequestWXPrintModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::WxPrint, body, task);
    }

    /**
     * Wraps outTradeNo in a RequestConsStauesModel and returns a WxPayResultModel, the same result
     * type as putPayState.
     */
    @Background(serial = "putConsPayStatus")
    public void putConsPayStatus(@NonNull DataCallWrapper<ResultModel<WxPayResultModel>> task, String outTradeNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::putConsPayStatus, new RequestConsStauesModel(outTradeNo),
                task);
    }

    /**
     * Fetches a TimeOutModel for a docId with the token header.
     */
    @Background(serial = "getTimeOut")
    public void getTimeOut(@NonNull DataCallWrapper<ResultModel<TimeOutModel>> task, String docId) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::getTimeOut, docId, task);
    }

    /**
     * Fetches the user's papers with no arguments, sending the token header.
     */
    @Background(serial = "myPapers")
    public void myPapers(@NonNull DataCallWrapper<ResultModel<PapersModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.myPapers(), task);
    }

    /**
     * Fetches the user's reviews with no arguments, on its own serial.
     */
    @Background(serial = "myReviews")
    public void myReviews(@NonNull DataCallWrapper<ResultModel<ReviewsModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.myReviews(), task);
    }

    /**
     * Fetches medical reports with no arguments, on the serial "myMedreports".
     */
    @Background(serial = "myMedreports")
    public void myMedreports(@NonNull DataCallWrapper<ResultModel<MedreportsModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.myMedreports(), task);
    }

    /**
     * The service call here, myMedreportTypes, takes no arguments, so the typeId parameter is not
     * sent with the request.
     */
    @Background(serial = "myMedreportTypes")
    public void myMedreportTypes(@NonNull DataCallWrapper<ResultModel<MedreportTypesModel>> task, String typeId) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.myMedreportTypes(), task);
    }

    /**
     * Passes typeId to myMedreportDetailTypes through the one-argument helper form.
     */
    @Background(serial = "myMedreportDetailTypes")
    public void myMedreportDetailTypes(@NonNull DataCallWrapper<ResultModel<MedreportDetailTypesModel>> task, String
            typeId) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::myMedreportDetailTypes, typeId, task);
    }

    /**
     * Uploads a RequestMedreportUploadModel with the token header. The task comes first here and
     * the body second.
     */
    @Background(serial = "saveMedreport")
    public void saveMedreport(@NonNull DataCallWrapper<ResultModel<Object>> task, RequestMedreportUploadModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::saveMedreport, body, task);
    }

    /**
     * Fetches one report's detail map by medId.
     */
    @Background(serial = "myMedreportDetail")
    public void myMedreportDetail(@NonNull DataCallWrapper<ResultModel<MedreportDetailMapModel>> task, String medId) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::myMedreportDetail, medId, task);
    }

    /**
     * Changes the password with the token header, since the user is already signed in.
     * resetPassword, by contrast, uses the base header.
     */
    @Background(serial = "changePassword")
    public void changePassword(@NonNull DataCallWrapper<ResultModel<Object>> task, RequestChangePasswordModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::changePassword, body, task);
    }

    /**
     * Fetches a UrlModel with the base header through the auto-refresh helper. No arguments are
     * passed.
     */
    @Background(serial = "regRule")
    public void regRule(@NonNull DataCallWrapper<ResultModel<UrlModel>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.regRule(), task);
    }

    /**
     * Third-party login, following the same steps as login: base header first, then on a
     * successful non-null response the token is stored as "type token" and the shared header is
     * switched before delivery.
     */
    @Background(serial = "thirdLogin")
    public void thirdLogin(@NonNull DataCallWrapper<ResultModel<LoginModel>> task, RequestThirdLoginModel body) {
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        // The base header is used because this request is what creates the user token.
        restAAService.setHeader("Authorization", getBaseHeader());
        ResultModel<LoginModel> response = restAAService.thirdLogin(body);
        // The same guard as in login: a null or failed response leaves the previously held token
        // untouched.
        if (response != null && response.getSuccess()) {
            mAccessToken = response.getBody().getTokenType() + " " + response.getBody().getAccessToken();
            restAAService.setHeader("Authorization", getAuthorizationHeader());
        }
        runOnSuccess(task, response);

        mTaskHelper.done(task);
    }

    /**
     * Binds a third-party account with the token header. Unlike thirdLogin, it does not change
     * mAccessToken.
     */
    @Background(serial = "thirdBind")
    public void thirdBind(@NonNull DataCallWrapper<ResultModel<Object>> task, RequestThirdBindModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::thirdBind, body, task);
    }

    /**
     * Fetches an AlipayInfoModel with the base header through the auto-refresh helper.
     */
    @Background(serial = "alipayInfo")
    public void alipayInfo(@NonNull DataCallWrapper<ResultModel<AlipayInfoModel>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.alipayInfo(), task);
    }

    /**
     * Lists medical cards filtered by a type string, sending the token header.
     */
    @Background(serial = "myMedCards")
    public void myMedCards(@NonNull DataCallWrapper<ResultModel<MyMedCardModel>> task, String type) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::myMedCards, type, task);
    }

    /**
     * Sends a RequestResolvingIdInfoModel and returns a ResolvingIdInfoModel.
     */
    @Background(serial = "resolvingIdInfo")
    public void resolvingIdInfo(@NonNull DataCallWrapper<ResultModel<ResolvingIdInfoModel>> task,
                                RequestResolvingIdInfoModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::resolvingIdInfo, body, task);
    }

    /**
     * Saves a card using RequestCardNoModel. medCardUnbind uses the same body type on a different
     * serial.
     */
    @Background(serial = "medCardSave")
    public void medCardSave(@NonNull DataCallWrapper<ResultModel<Object>> task, RequestCardNoModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::medCardSave, body, task);
    }

    /**
     * Marks a default card with RequestDefaulCardNoModel on the serial "medCardDefaulSave".
     */
    @Background(serial = "medCardDefaulSave")
    public void medCardDefaulSave(@NonNull DataCallWrapper<ResultModel<Object>> task, RequestDefaulCardNoModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::medCardDefaulSave, body, task);
    }

    /**
     * Fetches a MemoModel for a type string with the token header.
     */
    @Background(serial = "barcodeMemo")
    public void barcodeMemo(@NonNull DataCallWrapper<ResultModel<MemoModel>> task, String type) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::barcodeMemo, type, task);
    }

    /**
     * Fetches a UrlModel with the base header. The other URL calls, serviceUrl, polUrl and
     * permissUrl, follow the same pattern, each on its own serial.
     */
    @Background(serial = "introUrl")
    public void introUrl(@NonNull DataCallWrapper<ResultModel<UrlModel>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.introUrl(), task);
    }

    /**
     * Same pattern as introUrl, calling serviceUrl.
     */
    @Background(serial = "serviceUrl")
    public void serviceUrl(@NonNull DataCallWrapper<ResultModel<UrlModel>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.serviceUrl(), task);
    }

    /**
     * Same pattern as introUrl, calling polUrl.
     */
    @Background(serial = "polUrl")
    public void polUrl(@NonNull DataCallWrapper<ResultModel<UrlModel>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.polUrl(), task);
    }

    /**
     * Same pattern as introUrl, calling permissUrl.
     */
    @Background(serial = "permissUrl")
    public void permissUrl(@NonNull DataCallWrapper<ResultModel<UrlModel>> task) {
        restAAService.setHeader("Authorization", getBaseHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.permissUrl(), task);
    }

    /**
     * Unbinds a card with the same RequestCardNoModel body that medCardSave takes.
     */
    @Background(serial = "medCardUnbind")
    public void medCardUnbind(@NonNull DataCallWrapper<ResultModel<Object>> task, RequestCardNoModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::medCardUnbind, body, task);
    }

    /**
     * Fetches the notice summary with no arguments, sending the token header.
     */
    @Background(serial = "notices")
    public void notices(@NonNull DataCallWrapper<ResultModel<NoticeModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.notices(), task);
    }

    /**
     * Fetches system notices. Each notice category below has its own serial, so several can load
     * at the same time.
     */
    @Background(serial = "noticeSystem")
    public void noticeSystem(@NonNull DataCallWrapper<ResultModel<NoticeSystemModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.noticeSystem(), task);
    }

    /**
     * Fetches paper notices on the serial "noticePapers".
     */
    @Background(serial = "noticePapers")
    public void noticePapers(@NonNull DataCallWrapper<ResultModel<NoticePapersModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.noticePapers(), task);
    }

    /**
     * Fetches review notices on the serial "noticeReviews".
     */
    @Background(serial = "noticeReviews")
    public void noticeReviews(@NonNull DataCallWrapper<ResultModel<NoticeReviewsModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.noticeReviews(), task);
    }

    /**
     * Fetches report notices on the serial "noticeMedreports".
     */
    @Background(serial = "noticeMedreports")
    public void noticeMedreports(@NonNull DataCallWrapper<ResultModel<NoticeMedreportsModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.noticeMedreports(), task);
    }

    /**
     * Sends a RequestNoticePayTypeModel and returns a NoticePayErrModel.
     */
    @Background(serial = "noticeErr")
    public void noticeErr(@NonNull RequestNoticePayTypeModel body,
                          @NonNull DataCallWrapper<ResultModel<NoticePayErrModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::noticeErr, body, task);
    }

    /**
     * Changes a notice identified by a RequestNoticeIdModel, on the serial "noticeChange".
     */
    @Background(serial = "noticeChange")
    public void noticeChange(@NonNull RequestNoticeIdModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::noticeChange, body, task);
    }

    /**
     * Deletes a notice with the same id body type as noticeChange, on a separate serial.
     */
    @Background(serial = "noticeDelete")
    public void noticeDelete(RequestNoticeIdModel body, @NonNull DataCallWrapper<ResultModel<Object>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::noticeDelete, body, task);
    }

    /**
     * Fetches print notices with no arguments, sending the token header.
     */
    @Background(serial = "noticeMedPrints")
    public void noticeMedPrints(@NonNull DataCallWrapper<ResultModel<NoticeMedPrintsModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.noticeMedPrints(), task);
    }

    /**
     * Inline sequence for payRecord with cardNo and a refresh string. Both are forwarded unchanged
     * on the first call and on any retry.
     */
    @Background(serial = "payRecord")
    public void payRecord(@NonNull DataCallWrapper<ResultModel<PayRecordModel>> task, String cardNo, String refresh) {
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        ResultModel<PayRecordModel> response = restAAService.payRecord(cardNo, refresh);
        if (refreshTokenIfNeed(response)) {
            response = restAAService.payRecord(cardNo, refresh);
        }
        runOnSuccess(task, response);

        mTaskHelper.done(task);
    }

    /**
     * Fetches one payment record's detail by invoiceNo.
     */
    @Background(serial = "payRecordDetail")
    public void payRecordDetail(@NonNull DataCallWrapper<ResultModel<PayRecordDetailModel>> task, String invoiceNo) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::payRecordDetail, invoiceNo, task);
    }

    /**
     * Sends a RequestPayInhosModel and returns a PayInhosModel.
     */
    @Background(serial = "payInhos")
    public void payInhos(@NonNull DataCallWrapper<ResultModel<PayInhosModel>> task, RequestPayInhosModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::payInhos, body, task);
    }

    /**
     * Inline sequence with six String arguments: page, cardNo, dateStart, dateEnd, keyword and
     * refresh. Date formats are not checked here; they go to the server as given.
     */
    @Background(serial = "payInhosInfo")
    public void payInhosInfo(@NonNull DataCallWrapper<ResultModel<PayInhosInfoModel>> task, String page, String cardNo, String dateStart, String dateEnd, String keyword, String refresh) {
        task.callStart();
        if (mTaskHelper.run(task)) {
            return;
        }
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        ResultModel<PayInhosInfoModel> response = restAAService.payInhosInfo(page, cardNo, dateStart, dateEnd, keyword, refresh);
        if (refreshTokenIfNeed(response)) {
            response = restAAService.payInhosInfo(page, cardNo, dateStart, dateEnd, keyword, refresh);
        }
        runOnSuccess(task, response);

        mTaskHelper.done(task);
    }

    /**
     * Fetches a UrlModel with no arguments, sending the token header.
     */
    @Background(serial = "assReport")
    public void assReport(@NonNull DataCallWrapper<ResultModel<UrlModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.assReport(), task);
    }

    /**
     * Same pattern as assReport, calling insReport.
     */
    @Background(serial = "insReport")
    public void insReport(@NonNull DataCallWrapper<ResultModel<UrlModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.insReport(), task);
    }

    /**
     * Same pattern as assReport, calling medPrint.
     */
    @Background(serial = "medPrint")
    public void medPrint(@NonNull DataCallWrapper<ResultModel<UrlModel>> task) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(() -> restAAService.medPrint(), task);
    }

    /**
     * Sends a RequestContentModel to doScan and returns a UrlModel.
     */
    @Background(serial = "doScan")
    public void doScan(@NonNull DataCallWrapper<ResultModel<UrlModel>> task, RequestContentModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::doScan, body, task);
    }

    /**
     * Fetches registration detail for a regId as a RegDetailMapModel.
     */
    @Background(serial = "regDetail")
    public void regDetail(@NonNull DataCallWrapper<ResultModel<RegDetailMapModel>> task, String regId) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::regDetail, regId, task);
    }

    /**
     * Sends the same RequestRegisterConfirmModel type that putRegisterConfirm takes, but to
     * regConfirmOther, and returns an OtherPayModel.
     */
    @Background(serial = "regConfirmOther")
    public void regConfirmOther(@NonNull DataCallWrapper<ResultModel<OtherPayModel>> task, RequestRegisterConfirmModel
            body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::regConfirmOther, body, task);
    }

    /**
     * Requests a QR payment for a RequestPayIdModel on the serial "payQR". wxpayQR takes the same
     * body on its own serial.
     */
    @Background(serial = "payQR")
    public void alipayQR(@NonNull DataCallWrapper<ResultModel<PayQRModel>> task, RequestPayIdModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::alipayQR, body, task);
    }

    /**
     * Counterpart of alipayQR that calls wxpayQR, with the same body and result types.
     */
    @Background(serial = "wxpayQR")
    public void wxpayQR(@NonNull DataCallWrapper<ResultModel<PayQRModel>> task, RequestPayIdModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::wxpayQR, body, task);
    }

    /**
     * Sends a RequestAliPayModel to recipeAlipayQR and returns a PayQRModel.
     */
    @Background(serial = "recipeAlipayQR")
    public void recipeAlipayQR(@NonNull DataCallWrapper<ResultModel<PayQRModel>> task, RequestAliPayModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::recipeAlipayQR, body, task);
    }

    /**
     * Sends a RequestWxPayModel to recipeWxpayQR and returns a PayQRModel.
     */
    @Background(serial = "recipeWxpayQR")
    public void recipeWxpayQR(@NonNull DataCallWrapper<ResultModel<PayQRModel>> task, RequestWxPayModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::recipeWxpayQR, body, task);
    }

    /**
     * Sends a RequestInpatientPayOtherModel to inpatientAlipayOther and returns a PayQRModel.
     */
    @Background(serial = "inpatientAlipayOther")
    public void inpatientAlipayOther(@NonNull DataCallWrapper<ResultModel<PayQRModel>> task,
                                     RequestInpatientPayOtherModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::inpatientAlipayOther, body, task);
    }

    /**
     * Counterpart of inpatientAlipayOther that calls inpatientWxpayOther, with the same body type.
     */
    @Background(serial = "inpatientWxpayOther")
    public void inpatientWxpayOther(@NonNull DataCallWrapper<ResultModel<PayQRModel>> task,
                                    RequestInpatientPayOtherModel body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::inpatientWxpayOther, body, task);
    }

    /**
     * Sends a RequestPayQueryModel to queryAlipayOther and returns a PayStatusModel.
     */
    @Background(serial = "queryAlipayOther")
    public void queryAlipayOther(@NonNull DataCallWrapper<ResultModel<PayStatusModel>> task, RequestPayQueryModel
            body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::queryAlipayOther, body, task);
    }

    /**
     * Counterpart of queryAlipayOther that calls queryWxpayOther, with the same body and result
     * types.
     */
    @Background(serial = "queryWxpayOther")
    public void queryWxpayOther(@NonNull DataCallWrapper<ResultModel<PayStatusModel>> task, RequestPayQueryModel
            body) {
        restAAService.setHeader("Authorization", getAuthorizationHeader());
        exclusiveAutoRefreshTokenRun(restAAService::queryWxpayOther, body, task);
    }

    /**
     * Replaces the whole shared root URL, scheme included, for every later request. A scheme
     * chosen earlier with https() or http() is overwritten by whatever the new URL carries, so
     * those methods must be called again after this one if they are still needed.
     */
    public void setRootUrl(String url) {
        restAAService.setRootUrl(url);
    }
}
