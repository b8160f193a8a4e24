/*
 * Implements RestAAService by sending every call through one Spring RestTemplate, which the
 * constructor sets up with form, string and Gson converters, an AppRestInterceptor and the app's
 * response error handler. Each method follows the same path: it copies Accept (JSON),
 * Authorization and Content-Type into fresh HttpHeaders, appends a fixed path to rootUrl, fills
 * any {name} query placeholders from a map, exchanges as GET or POST, and returns the decoded
 * ResultModel body. The template, rootUrl, the header and cookie maps and the error handler are
 * instance state shared by all methods, and a setter takes effect from the next call. Headers have
 * to be stored before the first call that needs them. Once an error handler is registered, a
 * NestedRuntimeException becomes a null return instead of a throw.
 */
package hczx.hospital.patient.app.remote;

import android.content.Context;
import hczx.hospital.patient.app.data.models.AdsModel;
import hczx.hospital.patient.app.data.models.AlarmMecsListModel;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.AlipayInfoModel;
import hczx.hospital.patient.app.data.models.CheckModel;
import hczx.hospital.patient.app.data.models.ConfirmRegisterModel;
import hczx.hospital.patient.app.data.models.CostModel;
import hczx.hospital.patient.app.data.models.CostsModel;
import hczx.hospital.patient.app.data.models.CountModel;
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
import hczx.hospital.patient.app.data.models.MessagesModel;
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
import hczx.hospital.patient.app.data.models.WxPayResultModel;
import hczx.hospital.patient.app.data.models.request.RequestAdviceModel;
import hczx.hospital.patient.app.data.models.request.RequestAliPayModel;
import hczx.hospital.patient.app.data.models.request.RequestAlipayPrintModel;
import hczx.hospital.patient.app.data.models.request.RequestCancelPayModel;
import hczx.hospital.patient.app.data.models.request.RequestCardNoModel;
import hczx.hospital.patient.app.data.models.request.RequestCertModel;
import hczx.hospital.patient.app.data.models.request.RequestChangePasswordModel;
import hczx.hospital.patient.app.data.models.request.RequestCodeModel;
import hczx.hospital.patient.app.data.models.request.RequestConfirmPayModel;
import hczx.hospital.patient.app.data.models.request.RequestConsAliPayModel;
import hczx.hospital.patient.app.data.models.request.RequestConsStauesModel;
import hczx.hospital.patient.app.data.models.request.RequestContentModel;
import hczx.hospital.patient.app.data.models.request.RequestDefaulCardNoModel;
import hczx.hospital.patient.app.data.models.request.RequestDeleteModel;
import hczx.hospital.patient.app.data.models.request.RequestDoctorCollectModel;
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
import hczx.hospital.patient.app.data.models.request.RequestRefreshTokenModel;
import hczx.hospital.patient.app.data.models.request.RequestRegRefreshModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterCancelModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterConfirmModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterSaveModel;
import hczx.hospital.patient.app.data.models.request.RequestResolvingIdInfoModel;
import hczx.hospital.patient.app.data.models.request.RequestReviewAlarmIdModel;
import hczx.hospital.patient.app.data.models.request.RequestStateModel;
import hczx.hospital.patient.app.data.models.request.RequestThirdBindModel;
import hczx.hospital.patient.app.data.models.request.RequestThirdLoginModel;
import hczx.hospital.patient.app.data.models.request.RequestWxPayModel;
import hczx.hospital.patient.app.remote.errorhandler.AppResponseErrorHandler_;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_AdsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_AlarmMecsListModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_AliPayModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_AlipayInfoModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_CheckModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_ConfirmRegisterModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_CostModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_CostsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_CountModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_CustomAlarmsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_DoctorAdvicesModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_DoctorsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_LoginModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MedAlarmMapModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MedreportDetailMapModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MedreportDetailTypesModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MedreportTypesModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MedreportsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MemberInfoModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MemoModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MenCodesModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MessagesModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MyEvaluationsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MyMedCardModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MyPayOrderModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MyPayOrdersModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MyQueuesModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MyRegistersModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MyReportsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_NoticeMedPrintsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_NoticeMedreportsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_NoticeModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_NoticeOneReviewsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_NoticePapersModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_NoticePayErrModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_NoticeReviewAlarmsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_NoticeReviewsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_NoticeSystemModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_NotifyInfoModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_OfficeDoctorModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_OfficesModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_OtherPayModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PapersModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PayInhosInfoModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PayInhosModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PayQRModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PayRecordDetailModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PayRecordModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PayStatusModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PaymentModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PaymentRecipeMapModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PaysModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PhotoModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_QueueConfirmModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_QueueModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_RefLoginModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_RegDetailMapModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_ResolvingIdInfoModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_ReviewsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_StationModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_TimeOutModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_UrlModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_UserInfoModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_VersionModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_WebModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_WifiModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_WxPayResultModel;
import hczx.hospital.patient.app.remote.interceptor.AppRestInterceptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.RestTemplate;

// REST service implementation that wraps RestTemplate calls for the patient app.
public final class RestAAService_
    implements RestAAService
{

    /**
     * Built and configured in the constructor. Every method reads this field at call time, so a
     * template passed to setRestTemplate is used from the next request on, by every method and on
     * every thread.
     */
    private RestTemplate restTemplate;
    /**
     * Raw map from cookie name to value, filled only by setCookie and read only by getCookie.
     * Unlike the header map it has no per-thread layer, so all threads see the last value written
     * by any of them.
     */
    private HashMap availableCookies;
    /**
     * Keyed by header name. Every request copies its "Authorization" and "Content-Type" values, so
     * a change takes effect on the next call made on the same thread. A value set on a thread wins
     * there; a header that the thread never set, such as the Content-Type set once at start, comes
     * from the last value set on any thread.
     */
    private HashMap<String, String> availableHeaders;
    /**
     * Base that every method joins to its path by plain concatenation. All paths here begin with
     * "/", so the base must not end with one or the request gets a double slash; a null base makes
     * concat throw before any request is sent.
     */
    private String rootUrl;
    /**
     * Null until setRestErrorHandler is called. While it is null, every method rethrows a caught
     * NestedRuntimeException; once it is set, every method hands the exception to it and returns
     * null.
     */
    private RestErrorHandler restErrorHandler;

    /**
     * Builds the client once. The Context is used only to obtain the response error handler, and
     * the header map gets its per-thread layer here, before any method can read from it.
     */
    public RestAAService_(Context context)
    {
        // Starts from a fresh template whose default converters and interceptors are replaced
        // below, so request and response handling depends only on what this constructor adds.
        restTemplate = new RestTemplate();
        // Starts empty, so getCookie returns null for every key until setCookie stores one.
        availableCookies = new HashMap();
        // The background queues share this instance and each sets the Authorization of its own
        // request just before sending it, so each thread keeps its own values.
        availableHeaders = new HashMap<String, String>() {
            // One private map per thread, created lazily by initialValue on that thread's first
            // get or put and kept for as long as the thread lives.
            private final ThreadLocal<HashMap<String, String>> own = new ThreadLocal<HashMap<String, String>>() {
                @Override
                protected HashMap<String, String> initialValue() {
                    // Returns an empty map rather than null, so get and put can call containsKey
                    // and put on the thread's map without a null check.
                    return new HashMap<>();
                }
            };

            // Only get and put are overridden. remove, containsKey, size and iteration still see
            // the shared map alone, so removing a header leaves any copy a thread has stored still
            // in force for that thread.
            @Override
            public String get(Object key) {
                // Calling own.get() creates the calling thread's map if this is its first access
                // to the header map.
                HashMap<String, String> mine = own.get();
                // containsKey, not a null test, chooses the source, so a thread that stored null
                // for a key reads null even while another thread holds a value. Example: thread A
                // puts Authorization "a" and thread B puts "b"; A reads "a", B reads "b", and a
                // thread that never put it reads "b" from the shared map.
                return mine.containsKey(key) ? mine.get(key) : super.get(key);
            }

            // Every write lands in both layers. This is how a value set on one thread becomes the
            // fallback for threads that never set that key themselves.
            @Override
            public String put(String key, String value) {
                // The thread's copy is written first, so this thread's later reads see the value
                // whatever other threads write afterwards.
                own.get().put(key, value);
                // The value returned is the previous one in the shared map, which may have come
                // from another thread, not this thread's own earlier value.
                return super.put(key, value);
            }
        };
        // Default base for every path. setRootUrl can replace it, and the new base is used from
        // the next call.
        rootUrl = "https://api.hospital-app.example/mv2";
        // Removes the template's default converters so that only the three added below are
        // consulted, in the order they are added.
        restTemplate.getMessageConverters().clear();
        // Comes first, so MultiValueMap bodies, such as the empty ones that logout and alipayInfo
        // post, are written by it whenever the Content-Type is a form or multipart type.
        restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        // Handles String bodies and sits ahead of Gson, so a String would be written as plain text
        // rather than as a JSON string literal.
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
        // Writes the request model objects and reads every ResultModel_ response class. For a POST
        // body it is reached when the two converters before it decline the body's class or the
        // Content-Type.
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        // Installs a new, empty list, so no interceptor runs apart from the one added next.
        restTemplate.setInterceptors(new ArrayList());
        // Runs on every request that any method below sends, since all of them go through
        // restTemplate.exchange.
        restTemplate.getInterceptors().add(new AppRestInterceptor());
        // The template asks this handler about each response. An exception it throws reaches the
        // catch blocks below only if it is a NestedRuntimeException; any other kind passes
        // straight to the caller.
        restTemplate.setErrorHandler(AppResponseErrorHandler_.getInstance_(context));
    }

    /**
     * Returns the live instance, not a copy, so changes made through it, such as to converters or
     * interceptors, apply to every later call from any method.
     */
    @Override
    public RestTemplate getRestTemplate()
    {
        return restTemplate;
    }

    /**
     * Stores the template as given. The converters, interceptor and error handler that the
     * constructor set up are not applied to it, so a replacement must already be configured the
     * way its callers need.
     */
    @Override
    public void setRestTemplate(RestTemplate restTemplate)
    {
        this.restTemplate = restTemplate;
    }

    /**
     * Returns the base now in use. rootUrl has no per-thread layer, so a value set from one thread
     * applies to calls from all threads.
     */
    @Override
    public String getRootUrl()
    {
        return rootUrl;
    }

    /**
     * Takes effect on the next call. The base is joined to paths by concatenation: a base ending
     * in /mv2 with getMemberInfo gives .../mv2/mem/info, while a base ending in /mv2/ gives
     * .../mv2//mem/info.
     */
    @Override
    public void setRootUrl(String rootUrl)
    {
        this.rootUrl = rootUrl;
    }

    /**
     * 获取cookie
     */
    @Override
    public String getCookie(String key)
    {
        // Returns null for an unknown key. The cast to String holds for every value stored through
        // setCookie, since that method takes a String.
        return (String)availableCookies.get(key);
    }

    /**
     * 获取header
     */
    @Override
    public String getHeader(String key)
    {
        // Goes through the overridden get, so the calling thread sees its own value first and the
        // shared value otherwise. This is the same lookup each request uses for Authorization and
        // Content-Type.
        return (String)availableHeaders.get(key);
    }

    /**
     * Overwrites any earlier value for the same key. Cookies have no per-thread layer, so the last
     * writer on any thread wins for everyone.
     */
    @Override
    public void setCookie(String key, String s)
    {
        availableCookies.put(key, s);
    }

    /**
     * Goes through the overridden put, writing the calling thread's copy and the shared map, so
     * the next request made on this thread uses the value at once.
     */
    @Override
    public void setHeader(String key, String s)
    {
        availableHeaders.put(key, s);
    }

    /**
     * Applies to calls started afterwards, and passing null brings back the rethrow behaviour.
     * While a handler is set, a caller cannot tell a failed call from a reply with no body,
     * because both come back as null.
     */
    @Override
    public void setRestErrorHandler(RestErrorHandler restErrorHandler)
    {
        this.restErrorHandler = restErrorHandler;
    }

    /**
     * 获取当前用户信息
     */
    @Override
    public ResultModel<MemberInfoModel> getMemberInfo()
    {
        // Raw ResultModel local that receives a cast of the body, so nothing here checks the
        // generic type of the value returned.
        ResultModel result;
// The labelled block gives the success path and the handled-error path one shared exit: the return
// of result after the block.
label0:
        {
            // Starts as null, which is what the handled-error path returns.
            result = null;
            try
            {
                HttpHeaders requestHeaders = new HttpHeaders();
                requestHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
                // Read through the per-thread header map, so a token set on this thread is sent
                // even if another thread has since stored a different one.
                requestHeaders.set("Authorization", (String)availableHeaders.get("Authorization"));
                requestHeaders.set("Content-Type", (String)availableHeaders.get("Content-Type"));
                HttpEntity requestEntity = new HttpEntity(requestHeaders);
                // The empty Object array means no URI variables, so the path is sent as it stands.
                // ResultModel_MemberInfoModel is passed because a class literal cannot carry the
                // MemberInfoModel type argument to Gson; getBody returns null when the reply has
                // no body.
                result = (ResultModel)restTemplate.exchange(rootUrl.concat("/mem/info"), HttpMethod.GET, requestEntity, ResultModel_MemberInfoModel.class, new Object[0]).getBody();
                // Leaves the labelled block with the decoded body in result.
                break label0;
            }
            catch(NestedRuntimeException e)
            {
                // Only NestedRuntimeException is caught. Any other runtime failure, such as a null
                // rootUrl inside concat, passes straight out to the caller.
                if(restErrorHandler != null)
                {
                    restErrorHandler.onRestClientExceptionThrown(e);
                    // Leaves the block with result still null once the handler has been given the
                    // exception.
                    break label0;
                }
                // With no handler registered, the caller receives the original exception
                // unchanged.
                throw e;
            }
        }
        return result;
    }

    /**
     * 获取消息通知设置
     */
    @Override
    public ResultModel<NotifyInfoModel> getNotifyInfo()
    {
        // Same labelled-block flow as getMemberInfo: a GET of /mem/notify/set/get decoded into
        // ResultModel_NotifyInfoModel. It returns null when the error handler takes the exception
        // or when the reply has no body.
        ResultModel result;
label0:
        {
            result = null;
            try
            {
                HttpHeaders requestHeaders = new HttpHeaders();
                requestHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
                // Uses this thread's Authorization if it has stored one, otherwise the value last
                // stored from any thread.
                requestHeaders.set("Authorization", (String)availableHeaders.get("Authorization"));
                requestHeaders.set("Content-Type", (String)availableHeaders.get("Content-Type"));
                HttpEntity requestEntity = new HttpEntity(requestHeaders);
                result = (ResultModel)restTemplate.exchange(rootUrl.concat("/mem/notify/set/get"), HttpMethod.GET, requestEntity, ResultModel_NotifyInfoModel.class, new Object[0]).getBody();
                break label0;
            }
            catch(NestedRuntimeException e)
            {
                if(restErrorHandler != null)
                {
                    restErrorHandler.onRestClientExceptionThrown(e);
                    break label0;
                }
                throw e;
            }
        }
        return result;
    }

    /**
     * Unfiltered form: a GET of /mem/doctor/my/list with no query string. The keyword overload, by
     * contrast, always appends ?keyword=, even when the keyword is empty.
     */
    @Override
    public ResultModel<DoctorsModel> getMyDoctors()
    {
        ResultModel result;
label0:
        {
            result = null;
            try
            {
                HttpHeaders requestHeaders = new HttpHeaders();
                requestHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
                requestHeaders.set("Authorization", (String)availableHeaders.get("Authorization"));
                requestHeaders.set("Content-Type", (String)availableHeaders.get("Content-Type"));
                HttpEntity requestEntity = new HttpEntity(requestHeaders);
                // No placeholders appear in this path, so the empty variables array is all the
                // expansion step needs.
                result = (ResultModel)restTemplate.exchange(rootUrl.concat("/mem/doctor/my/list"), HttpMethod.GET, requestEntity, ResultModel_DoctorsModel.class, new Object[0]).getBody();
                break label0;
            }
            catch(NestedRuntimeException e)
            {
                if(restErrorHandler != null)
                {
                    restErrorHandler.onRestClientExceptionThrown(e);
                    break label0;
                }
                throw e;
            }
        }
        return result;
    }

    /**
     * Filtered form of the same list. The keyword is the value of the single {keyword}
     * placeholder, so getMyDoctors("abc") requests /mem/doctor/my/list?keyword=abc and
     * getMyDoctors("") requests /mem/doctor/my/list?keyword=.
     */
    @Override
    public ResultModel<DoctorsModel> getMyDoctors(String keyword)
    {
        ResultModel result;
label0:
        {
            result = null;
            try
            {
                HttpHeaders requestHeaders = new HttpHeaders();
                requestHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
                requestHeaders.set("Authorization", (String)availableHeaders.get("Authorization"));
                requestHeaders.set("Content-Type", (String)availableHeaders.get("Content-Type"));
                HttpEntity requestEntity = new HttpEntity(requestHeaders);
                // Raw map keyed by placeholder name. exchange looks up each {name} in the path
                // here, so every placeholder needs an entry, even one whose value is null.
                HashMap urlVariables = new HashMap();
                urlVariables.put("keyword", keyword);
                // The map overload of exchange is used because the template has a named
                // placeholder; the reply is decoded as ResultModel_DoctorsModel, as in the
                // no-argument form.
                result = (ResultModel)restTemplate.exchange(rootUrl.concat("/mem/doctor/my/list?keyword={keyword}"), HttpMethod.GET, requestEntity, ResultModel_DoctorsModel.class, urlVariables).getBody();
                break label0;
            }
            catch(NestedRuntimeException e)
            {
                if(restErrorHandler != null)
                {
                    restErrorHandler.onRestClientExceptionThrown(e);
                    break label0;
                }
                throw e;
            }
        }
        return result;
    }

    /**
     * Sends three query values. The map is filled in a different order from the placeholders,
     * which does not matter because expansion matches by name. Example: ("2.1", "android", "x")
     * requests /mem/version/info?version=2.1&platform=android&appName=x.
     */
    @Override
    public ResultModel<VersionModel> getVersion(String version, String platform, String appName)
    {
        ResultModel result;
label0:
        {
            result = null;
            try
            {
                HttpHeaders requestHeaders = new HttpHeaders();
                requestHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
                requestHeaders.set("Authorization", (String)availableHeaders.get("Authorization"));
                requestHeaders.set("Content-Type", (String)availableHeaders.get("Content-Type"));
                HttpEntity requestEntity = new HttpEntity(requestHeaders);
                HashMap urlVariables = new HashMap();
                urlVariables.put("appName", appName);
                urlVariables.put("version", version);
                urlVariables.put("platform", platform);
                // The parameter order (version, platform, appName) matches the order of the query
                // string, not the order of the put calls above.
                result = (ResultModel)restTemplate.exchange(rootUrl.concat("/mem/version/info?version={version}&platform={platform}&appName={appName}"), HttpMethod.GET, requestEntity, ResultModel_VersionModel.class, urlVariables).getBody();
                break label0;
            }
            catch(NestedRuntimeException e)
            {
                if(restErrorHandler != null)
                {
                    restErrorHandler.onRestClientExceptionThrown(e);
                    break label0;
                }
                throw e;
            }
        }
        return result;
    }

    /**
     * A GET of /mem/wifi/password with no parameters. The reply is decoded as
     * ResultModel_WifiModel and returned unchanged, or null under a registered error handler.
     */
    @Override
    public ResultModel<WifiModel> getWifiPassword()
    {
        ResultModel result;
label0:
        {
            result = null;
            try
            {
                HttpHeaders requestHeaders = new HttpHeaders();
                requestHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
                requestHeaders.set("Authorization", (String)availableHeaders.get("Authorization"));
                requestHeaders.set("Content-Type", (String)availableHeaders.get("Content-Type"));
                HttpEntity requestEntity = new HttpEntity(requestHeaders);
                result = (ResultModel)restTemplate.exchange(rootUrl.concat("/mem/wifi/password"), HttpMethod.GET, requestEntity, ResultModel_WifiModel.class, new Object[0]).getBody();
                break label0;
            }
            catch(NestedRuntimeException e)
            {
                if(restErrorHandler != null)
                {
                    restErrorHandler.onRestClientExceptionThrown(e);
                    break label0;
                }
                throw e;
            }
        }
        return result;
    }

    /**
     * A GET of /mem/my/move/image with no parameters, decoded as ResultModel_StationModel. As
     * elsewhere in this group, the cast to raw ResultModel leaves the generic type of the result
     * unchecked.
     */
    @Override
    public ResultModel<StationModel> getImage()
    {
        ResultModel result;
label0:
        {
            result = null;
            try
            {
                HttpHeaders requestHeaders = new HttpHeaders();
                requestHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
                requestHeaders.set("Authorization", (String)availableHeaders.get("Authorization"));
                requestHeaders.set("Content-Type", (String)availableHeaders.get("Content-Type"));
                HttpEntity requestEntity = new HttpEntity(requestHeaders);
                result = (ResultModel)restTemplate.exchange(rootUrl.concat("/mem/my/move/image"), HttpMethod.GET, requestEntity, ResultModel_StationModel.class, new Object[0]).getBody();
                break label0;
            }
            catch(NestedRuntimeException e)
            {
                if(restErrorHandler != null)
                {
                    restErrorHandler.onRestClientExceptionThrown(e);
                    break label0;
                }
                throw e;
            }
        }
        return result;
    }

    /**
     * A GET of /mem/mypaper/list decoded as ResultModel_PapersModel. Like the other calls without
     * arguments, its only per-user input is the Authorization header.
     */
    @Override
    public ResultModel<PapersModel> myPapers()
    {
        ResultModel result;
label0:
        {
            result = null;
            try
            {
                HttpHeaders requestHeaders = new HttpHeaders();
                requestHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
                requestHeaders.set("Authorization", (String)availableHeaders.get("Authorization"));
                requestHeaders.set("Content-Type", (String)availableHeaders.get("Content-Type"));
                HttpEntity requestEntity = new HttpEntity(requestHeaders);
                result = (ResultModel)restTemplate.exchange(rootUrl.concat("/mem/mypaper/list"), HttpMethod.GET, requestEntity, ResultModel_PapersModel.class, new Object[0]).getBody();
                break label0;
            }
            catch(NestedRuntimeException e)
            {
                if(restErrorHandler != null)
                {
                    restErrorHandler.onRestClientExceptionThrown(e);
                    break label0;
                }
                throw e;
            }
        }
        return result;
    }

    /**
     * A GET of /mem/myreview/list decoded as ResultModel_ReviewsModel. Same labelled-block error
     * flow: with a handler set, a failure gives null; without one, the exception propagates.
     */
    @Override
    public ResultModel<ReviewsModel> myReviews()
    {
        ResultModel result;
label0:
        {
            result = null;
            try
            {
                HttpHeaders requestHeaders = new HttpHeaders();
                requestHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
                requestHeaders.set("Authorization", (String)availableHeaders.get("Authorization"));
                requestHeaders.set("Content-Type", (String)availableHeaders.get("Content-Type"));
                HttpEntity requestEntity = new HttpEntity(requestHeaders);
                result = (ResultModel)restTemplate.exchange(rootUrl.concat("/mem/myreview/list"), HttpMethod.GET, requestEntity, ResultModel_ReviewsModel.class, new Object[0]).getBody();
                break label0;
            }
            catch(NestedRuntimeException e)
            {
                if(restErrorHandler != null)
                {
                    restErrorHandler.onRestClientExceptionThrown(e);
                    break label0;
                }
                throw e;
            }
        }
        return result;
    }

    /**
     * A GET of /mem/mymedreport/list decoded as ResultModel_MedreportsModel; no query parameters
     * are sent.
     */
    @Override
    public ResultModel<MedreportsModel> myMedreports()
    {
        ResultModel result;
label0:
        {
            result = null;
            try
            {
                HttpHeaders requestHeaders = new HttpHeaders();
                requestHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
                requestHeaders.set("Authorization", (String)availableHeaders.get("Authorization"));
                requestHeaders.set("Content-Type", (String)availableHeaders.get("Content-Type"));
                HttpEntity requestEntity = new HttpEntity(requestHeaders);
                result = (ResultModel)restTemplate.exchange(rootUrl.concat("/mem/mymedreport/list"), HttpMethod.GET, requestEntity, ResultModel_MedreportsModel.class, new Object[0]).getBody();
                break label0;
            }
            catch(NestedRuntimeException e)
            {
                if(restErrorHandler != null)
                {
                    restErrorHandler.onRestClientExceptionThrown(e);
                    break label0;
                }
                throw e;
            }
        }
        return result;
    }

    /**
     * A GET of /mem/upload/medreport decoded as ResultModel_MedreportTypesModel. saveMedreport
     * posts to the same path with /save appended.
     */
    @Override
    public ResultModel<MedreportTypesModel> myMedreportTypes()
    {
        ResultModel result;
label0:
        {
            result = null;
            try
            {
                HttpHeaders requestHeaders = new HttpHeaders();
                requestHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
                requestHeaders.set("Authorization", (String)availableHeaders.get("Authorization"));
                requestHeaders.set("Content-Type", (String)availableHeaders.get("Content-Type"));
                HttpEntity requestEntity = new HttpEntity(requestHeaders);
                result = (ResultModel)restTemplate.exchange(rootUrl.concat("/mem/upload/medreport"), HttpMethod.GET, requestEntity, ResultModel_MedreportTypesModel.class, new Object[0]).getBody();
                break label0;
            }
            catch(NestedRuntimeException e)
            {
                if(restErrorHandler != null)
                {
                    restErrorHandler.onRestClientExceptionThrown(e);
                    break label0;
                }
                throw e;
            }
        }
        return result;
    }

    /**
     * Adds one placeholder: typeId "7" gives /mem/typeDetail/list?typeId=7, and the reply is
     * decoded as ResultModel_MedreportDetailTypesModel.
     */
    @Override
    public ResultModel<MedreportDetailTypesModel> myMedreportDetailTypes(String typeId)
    {
        ResultModel result;
label0:
        {
            result = null;
            try
            {
                HttpHeaders requestHeaders = new HttpHeaders();
                requestHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
                requestHeaders.set("Authorization", (String)availableHeaders.get("Authorization"));
                requestHeaders.set("Content-Type", (String)availableHeaders.get("Content-Type"));
                HttpEntity requestEntity = new HttpEntity(requestHeaders);
                HashMap urlVariables = new HashMap();
                urlVariables.put("typeId", typeId);
                // The URL is expanded from the map at request time, so the typeId value is read
                // only when exchange runs.
                result = (ResultModel)restTemplate.exchange(rootUrl.concat("/mem/typeDetail/list?typeId={typeId}"), HttpMethod.GET, requestEntity, ResultModel_MedreportDetailTypesModel.class, urlVariables).getBody();
                break label0;
            }
            catch(NestedRuntimeException e)
            {
                if(restErrorHandler != null)
                {
                    restErrorHandler.onRestClientExceptionThrown(e);
                    break label0;
                }
                throw e;
            }
        }
        return result;
    }

    /**
     * Looks up one record by medId through the {medId} placeholder: medId "42" requests
     * /mem/medreport/detail?medId=42, decoded as ResultModel_MedreportDetailMapModel.
     */
    @Override
    public ResultModel<MedreportDetailMapModel> myMedreportDetail(String medId)
    {
        ResultModel result;
label0:
        {
            result = null;
            try
            {
                HttpHeaders requestHeaders = new HttpHeaders();
                requestHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
                requestHeaders.set("Authorization", (String)availableHeaders.get("Authorization"));
                requestHeaders.set("Content-Type", (String)availableHeaders.get("Content-Type"));
                HttpEntity requestEntity = new HttpEntity(requestHeaders);
                HashMap urlVariables = new HashMap();
                urlVariables.put("medId", medId);
                result = (ResultModel)restTemplate.exchange(rootUrl.concat("/mem/medreport/detail?medId={medId}"), HttpMethod.GET, requestEntity, ResultModel_MedreportDetailMapModel.class, urlVariables).getBody();
                break label0;
            }
            catch(NestedRuntimeException e)
            {
                if(restErrorHandler != null)
                {
                    restErrorHandler.onRestClientExceptionThrown(e);
                    break label0;
                }
                throw e;
            }
        }
        return result;
    }

    //会员服务协议
    @Override
    public ResultModel<UrlModel> regRule()
    {
        // A GET of /mem/regist/protocol decoded as ResultModel_UrlModel. When no thread has stored
        // an Authorization value, the header map yields null for it.
        ResultModel result;
label0:
        {
            result = null;
            try
            {
                HttpHeaders requestHeaders = new HttpHeaders();
                requestHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
                requestHeaders.set("Authorization", (String)availableHeaders.get("Authorization"));
                requestHeaders.set("Content-Type", (String)availableHeaders.get("Content-Type"));
                HttpEntity requestEntity = new HttpEntity(requestHeaders);
                result = (ResultModel)restTemplate.exchange(rootUrl.concat("/mem/regist/protocol"), HttpMethod.GET, requestEntity, ResultModel_UrlModel.class, new Object[0]).getBody();
                break label0;
            }
            catch(NestedRuntimeException e)
            {
                if(restErrorHandler != null)
                {
                    restErrorHandler.onRestClientExceptionThrown(e);
                    break label0;
                }
                throw e;
            }
        }
        return result;
    }

    //会员卡或健康卡
    @Override
    public ResultModel<MyMedCardModel> myMedCards(String cardType)
    {
        // The parameter is named cardType but it fills the {type} placeholder, so myMedCards("1")
        // requests /mem/mycard/list?type=1. The reply is decoded as ResultModel_MyMedCardModel.
        ResultModel result;
label0:
        {
            result = null;
            try
            {
                HttpHeaders requestHeaders = new HttpHeaders();
                requestHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
                requestHeaders.set("Authorization", (String)availableHeaders.get("Authorization"));
                requestHeaders.set("Content-Type", (String)availableHeaders.get("Content-Type"));
                HttpEntity requestEntity = new HttpEntity(requestHeaders);
                HashMap urlVariables = new HashMap();
                urlVariables.put("type", cardType);
                result = (ResultModel)restTemplate.exchange(rootUrl.concat("/mem/mycard/list?type={type}"), HttpMethod.GET, requestEntity, ResultModel_MyMedCardModel.class, urlVariables).getBody();
                break label0;
            }
            catch(NestedRuntimeException e)
            {
                if(restErrorHandler != null)
                {
                    restErrorHandler.onRestClientExceptionThrown(e);
                    break label0;
                }
                throw e;
            }
        }
        return result;
    }

    /**
     * Uses the same type placeholder as myMedCards but against /mem/mycard/barcode, and decodes
     * ResultModel_MemoModel; barcodeMemo("1") requests /mem/mycard/barcode?type=1.
     */
    @Override
    public ResultModel<MemoModel> barcodeMemo(String cardType)
    {
        ResultModel result;
label0:
        {
            result = null;
            try
            {
                HttpHeaders requestHeaders = new HttpHeaders();
                requestHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
                requestHeaders.set("Authorization", (String)availableHeaders.get("Authorization"));
                requestHeaders.set("Content-Type", (String)availableHeaders.get("Content-Type"));
                HttpEntity requestEntity = new HttpEntity(requestHeaders);
                HashMap urlVariables = new HashMap();
                urlVariables.put("type", cardType);
                result = (ResultModel)restTemplate.exchange(rootUrl.concat("/mem/mycard/barcode?type={type}"), HttpMethod.GET, requestEntity, ResultModel_MemoModel.class, urlVariables).getBody();
                break label0;
            }
            catch(NestedRuntimeException e)
            {
                if(restErrorHandler != null)
                {
                    restErrorHandler.onRestClientExceptionThrown(e);
                    break label0;
                }
                throw e;
            }
        }
        return result;
    }

    /**
     * Generic form of the same flow. The ResponseEntity is typed, so the ResultModel_UrlModel body
     * is assigned to ResultModel<UrlModel> without a cast, which shows the former is a subtype of
     * the latter.
     */
    @Override
    public ResultModel<UrlModel> introUrl() {
        ResultModel<UrlModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            // This exchange overload takes varargs URI variables; none are passed, which fits a
            // path with no placeholders.
            ResponseEntity<ResultModel_UrlModel> _responseEntity = restTemplate.exchange(rootUrl.concat("/mem/fun/intro"), HttpMethod.GET, _requestEntity, ResultModel_UrlModel.class);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                // Rethrown unchanged when no handler is registered. With a handler, control falls
                // through to return _result, which is still null.
                throw e;
            }
        }
        return _result;
    }

    /**
     * A GET of /mem/service/agreement decoded as ResultModel_UrlModel, with the same try/catch
     * flow as introUrl.
     */
    @Override
    public ResultModel<UrlModel> serviceUrl() {
        ResultModel<UrlModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            ResponseEntity<ResultModel_UrlModel> _responseEntity = restTemplate.exchange(rootUrl.concat("/mem/service/agreement"), HttpMethod.GET, _requestEntity, ResultModel_UrlModel.class);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * A GET of /mem/pri/pol decoded as ResultModel_UrlModel; null comes back on a handled error or
     * when the reply has no body.
     */
    @Override
    public ResultModel<UrlModel> polUrl() {
        ResultModel<UrlModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            ResponseEntity<ResultModel_UrlModel> _responseEntity = restTemplate.exchange(rootUrl.concat("/mem/pri/pol"), HttpMethod.GET, _requestEntity, ResultModel_UrlModel.class);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * A GET of /mem/appli/permiss decoded as ResultModel_UrlModel. The four URL reads in a row
     * here differ only in their path.
     */
    @Override
    public ResultModel<UrlModel> permissUrl() {
        ResultModel<UrlModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            ResponseEntity<ResultModel_UrlModel> _responseEntity = restTemplate.exchange(rootUrl.concat("/mem/appli/permiss"), HttpMethod.GET, _requestEntity, ResultModel_UrlModel.class);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Sends type as a query value: type "2" requests /guide/hos/view?type=2, decoded as
     * ResultModel_WebModel.
     */
    @Override
    public ResultModel<WebModel> getHospitalGuide(String type) {
        ResultModel<WebModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            // Typed map from placeholder name to value. The key goes in even when type is null, so
            // the {type} lookup still finds an entry.
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("type", type);
            ResponseEntity<ResultModel_WebModel> _responseEntity = restTemplate.exchange(rootUrl.concat("/guide/hos/view?type={type}"), HttpMethod.GET, _requestEntity, ResultModel_WebModel.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Unfiltered office list: a GET of /guide/office/list with no query string, decoded as
     * ResultModel_OfficesModel.
     */
    @Override
    public ResultModel<OfficesModel> getGuideOfficeList() {
        ResultModel<OfficesModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            ResponseEntity<ResultModel_OfficesModel> _responseEntity = restTemplate.exchange(rootUrl.concat("/guide/office/list"), HttpMethod.GET, _requestEntity, ResultModel_OfficesModel.class);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Keyword overload: ("eye") requests /guide/office/list?keyword=eye. Both overloads decode
     * ResultModel_OfficesModel, so callers handle their replies the same way.
     */
    @Override
    public ResultModel<OfficesModel> getGuideOfficeList(String keyword) {
        ResultModel<OfficesModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("keyword", keyword);
            ResponseEntity<ResultModel_OfficesModel> _responseEntity = restTemplate.exchange(rootUrl.concat("/guide/office/list?keyword={keyword}"), HttpMethod.GET, _requestEntity, ResultModel_OfficesModel.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Two placeholders filled by name: ("12", "1") gives /guide/office/detail?officeId=12&type=1,
     * decoded as ResultModel_WebModel.
     */
    @Override
    public ResultModel<WebModel> getOfficeDetail(String officeId, String type) {
        ResultModel<WebModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("officeId", officeId);
            _urlVariables.put("type", type);
            ResponseEntity<ResultModel_WebModel> _responseEntity = restTemplate.exchange(rootUrl.concat("/guide/office/detail?officeId={officeId}&type={type}"), HttpMethod.GET, _requestEntity, ResultModel_WebModel.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Same path as the two-argument overload, but the query string has no officeId at all, rather
     * than an empty one: ("1") gives /guide/office/detail?type=1.
     */
    @Override
    public ResultModel<WebModel> getOfficeDetail(String type) {
        ResultModel<WebModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("type", type);
            ResponseEntity<ResultModel_WebModel> _responseEntity = restTemplate.exchange(rootUrl.concat("/guide/office/detail?type={type}"), HttpMethod.GET, _requestEntity, ResultModel_WebModel.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Unfiltered doctor list: a GET of /guide/doctor/list with no query string, decoded as
     * ResultModel_DoctorsModel.
     */
    @Override
    public ResultModel<DoctorsModel> getDoctorList() {
        ResultModel<DoctorsModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            ResponseEntity<ResultModel_DoctorsModel> _responseEntity = restTemplate.exchange(rootUrl.concat("/guide/doctor/list"), HttpMethod.GET, _requestEntity, ResultModel_DoctorsModel.class);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * All five filters go into the query on every call, because the template names each of them.
     * page and pageSize are passed as strings, so ("3", "", "1", "20", "0") requests
     * /guide/doctor/list?officeId=3&keyword=&page=1&pageSize=20&userType=0.
     */
    @Override
    public ResultModel<DoctorsModel> getDoctorList(String officeId, String keyword, String page, String pageSize, String userType) {
        ResultModel<DoctorsModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("officeId", officeId);
            _urlVariables.put("keyword", keyword);
            _urlVariables.put("page", page);
            _urlVariables.put("pageSize", pageSize);
            _urlVariables.put("userType", userType);
            // The placeholder order in the path fixes the order in the query; the order of the put
            // calls above has no effect on it.
            ResponseEntity<ResultModel_DoctorsModel> _responseEntity = restTemplate.exchange(rootUrl.concat("/guide/doctor/list?officeId={officeId}&keyword={keyword}&page={page}&pageSize={pageSize}&userType={userType}"), HttpMethod.GET, _requestEntity, ResultModel_DoctorsModel.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * doctorId fills the only placeholder, so ("9") requests /guide/doctor/home?doctorId=9. The
     * reply is a ResultModel_WebModel, the type the guide and map reads also use.
     */
    @Override
    public ResultModel<WebModel> getDoctorHome(String doctorId) {
        ResultModel<WebModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("doctorId", doctorId);
            ResponseEntity<ResultModel_WebModel> _responseEntity = restTemplate.exchange(rootUrl.concat("/guide/doctor/home?doctorId={doctorId}"), HttpMethod.GET, _requestEntity, ResultModel_WebModel.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * type picks the variant through /guide/hospital/map?type={type}, decoded as
     * ResultModel_WebModel.
     */
    @Override
    public ResultModel<WebModel> getHospitalMap(String type) {
        ResultModel<WebModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("type", type);
            ResponseEntity<ResultModel_WebModel> _responseEntity = restTemplate.exchange(rootUrl.concat("/guide/hospital/map?type={type}"), HttpMethod.GET, _requestEntity, ResultModel_WebModel.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Like getHospitalMap, but against /guide/office/map: ("1") requests /guide/office/map?type=1.
     */
    @Override
    public ResultModel<WebModel> getOfficeMap(String type) {
        ResultModel<WebModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("type", type);
            ResponseEntity<ResultModel_WebModel> _responseEntity = restTemplate.exchange(rootUrl.concat("/guide/office/map?type={type}"), HttpMethod.GET, _requestEntity, ResultModel_WebModel.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * A GET of /guide/home/banner with no parameters, decoded as ResultModel_AdsModel; a handled
     * error or an empty reply gives null.
     */
    @Override
    public ResultModel<AdsModel> home() {
        ResultModel<AdsModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            ResponseEntity<ResultModel_AdsModel> _responseEntity = restTemplate.exchange(rootUrl.concat("/guide/home/banner"), HttpMethod.GET, _requestEntity, ResultModel_AdsModel.class);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * A GET of /guide/doctor/eva/warn decoded as ResultModel_CountModel, the same result type
     * putMemberInfo uses for its reply.
     */
    @Override
    public ResultModel<CountModel> getCount() {
        ResultModel<CountModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            ResponseEntity<ResultModel_CountModel> _responseEntity = restTemplate.exchange(rootUrl.concat("/guide/doctor/eva/warn"), HttpMethod.GET, _requestEntity, ResultModel_CountModel.class);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * A GET of /guide/my/eva/list decoded as ResultModel_MyEvaluationsModel, with no parameters
     * besides the headers.
     */
    @Override
    public ResultModel<MyEvaluationsModel> getMyEva() {
        ResultModel<MyEvaluationsModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            ResponseEntity<ResultModel_MyEvaluationsModel> _responseEntity = restTemplate.exchange(rootUrl.concat("/guide/my/eva/list"), HttpMethod.GET, _requestEntity, ResultModel_MyEvaluationsModel.class);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Both msgId and msgType go into the query: ("100", "2") gives
     * /msg/notify/list?msgId=100&msgType=2. The list is decoded as ResultModel_MessagesModel.
     */
    @Override
    public ResultModel<MessagesModel> getNotifyList(String msgId, String msgType) {
        ResultModel<MessagesModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("msgId", msgId);
            _urlVariables.put("msgType", msgType);
            ResponseEntity<ResultModel_MessagesModel> _responseEntity = restTemplate.exchange(rootUrl.concat("/msg/notify/list?msgId={msgId}&msgType={msgType}"), HttpMethod.GET, _requestEntity, ResultModel_MessagesModel.class, _urlVariables);
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * A third form of the flow: the headers object is created before the try, and the
     * handled-error path returns null straight from the catch.
     */
    @Override
    public ResultModel<OfficesModel> getOfficeList() {
        // Neither local has an initial value. The final return compiles only because every path
        // through the catch either returns or throws.
        ResponseEntity<ResultModel_OfficesModel> _result;
        ResultModel<OfficesModel> _resultBody;
        HttpHeaders httpHeaders = new HttpHeaders();
        HttpEntity<Object> httpEntity;
        try {
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            httpEntity = new HttpEntity<Object>(httpHeaders);
            // A GET of /exam/reg/office/authlist with no placeholders, decoded as
            // ResultModel_OfficesModel, the same type the guide office lists use.
            _result = restTemplate.exchange(rootUrl.concat("/exam/reg/office/authlist"), HttpMethod.GET, httpEntity, ResultModel_OfficesModel.class);
            _resultBody = _result.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                // This return is required: falling out of the catch would reach the return of
                // _resultBody while it is still unassigned, which Java does not compile.
                return null;
            } else {
                throw e;
            }
        }
        return _resultBody;
    }

    /**
     * The map is filled in date, officeId, doctorId order while the path names officeId first;
     * lookup is by name, so ("5", "x", "9") requests
     * /exam/reg/office/doctor?officeId=5&date=x&doctorId=9.
     */
    @Override
    public ResultModel<OfficeDoctorModel> getOfficeDoctor(String officeId, String date, String doctorId) {
        ResponseEntity<ResultModel_OfficeDoctorModel>  _result;
        ResultModel<OfficeDoctorModel> _resultBody;
        HttpHeaders httpHeaders = new HttpHeaders();
        HttpEntity<Object> httpEntity;
        HashMap<String, Object> rssParams;
        try {
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            httpEntity = new HttpEntity<Object>(httpHeaders);
            rssParams = new HashMap<String, Object>();
            rssParams.put("date", date);
            rssParams.put("officeId", officeId);
            rssParams.put("doctorId", doctorId);
            _result = restTemplate.exchange(rootUrl.concat("/exam/reg/office/doctor?officeId={officeId}&date={date}&doctorId={doctorId}"), HttpMethod.GET, httpEntity, ResultModel_OfficeDoctorModel.class, rssParams);
            _resultBody = _result.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                // A registered handler turns the failure into a null result here; callers must
                // check for null before using the schedule.
                return null;
            } else {
                throw e;
            }
        }
        return _resultBody;
    }

    /**
     * keyword, paySts and cardNo are sent on every call. An empty string keeps its key with no
     * value, so ("", "1", "C1") gives /exam/reg/my/list?keyword=&paySts=1&cardNo=C1.
     */
    @Override
    public ResultModel<MyRegistersModel> getMyRegisterList(String keyword, String paySts, String cardNo) {
        ResponseEntity<ResultModel_MyRegistersModel>  _result;
        ResultModel<MyRegistersModel> _resultBody;
        HttpHeaders httpHeaders = new HttpHeaders();
        HttpEntity<Object> httpEntity;
        HashMap<String, Object> rssParams;
        try {
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            httpEntity = new HttpEntity<Object>(httpHeaders);
            rssParams = new HashMap<String, Object>();
            rssParams.put("paySts", paySts);
            rssParams.put("keyword", keyword);
            rssParams.put("cardNo", cardNo);
            // Decoded as ResultModel_MyRegistersModel; regDetail reads a single entry from
            // /exam/reg/my/detail.
            _result = restTemplate.exchange(rootUrl.concat("/exam/reg/my/list?keyword={keyword}&paySts={paySts}&cardNo={cardNo}"), HttpMethod.GET, httpEntity, ResultModel_MyRegistersModel.class, rssParams);
            _resultBody = _result.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
        return _resultBody;
    }

    /**
     * menCode fills the single placeholder of /exam/queue/search, so ("M7") requests
     * /exam/queue/search?menCode=M7. The reply is ResultModel_QueueModel, and a handled error
     * returns null from the catch.
     */
    @Override
    public ResultModel<QueueModel> searchQueue(String menCode) {
        ResponseEntity<ResultModel_QueueModel>  _result;
        ResultModel<QueueModel> _resultBody;
        HttpHeaders httpHeaders = new HttpHeaders();
        HttpEntity<Object> httpEntity;
        HashMap<String, Object> rssParams;
        try {
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            httpEntity = new HttpEntity<Object>(httpHeaders);
            rssParams = new HashMap<String, Object>();
            rssParams.put("menCode", menCode);
            _result = restTemplate.exchange(rootUrl.concat("/exam/queue/search?menCode={menCode}"), HttpMethod.GET, httpEntity, ResultModel_QueueModel.class, rssParams);
            _resultBody = _result.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
        return _resultBody;
    }

    /**
     * Sends keyword and queueId to /exam/queue/my/list. The map is filled with queueId first,
     * which does not change the URL: ("", "Q1") gives ?keyword=&queueId=Q1.
     */
    @Override
    public ResultModel<MyQueuesModel> getMyQueueList(String keyword, String queueId) {
        ResponseEntity<ResultModel_MyQueuesModel>  _result;
        ResultModel<MyQueuesModel> _resultBody;
        HttpHeaders httpHeaders = new HttpHeaders();
        HttpEntity<Object> httpEntity;
        HashMap<String, Object> rssParams;
        try {
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            httpEntity = new HttpEntity<Object>(httpHeaders);
            rssParams = new HashMap<String, Object>();
            rssParams.put("queueId", queueId);
            rssParams.put("keyword", keyword);
            // Decoded as ResultModel_MyQueuesModel; a missing body leaves _resultBody null, and
            // that null is returned.
            _result = restTemplate.exchange(rootUrl.concat("/exam/queue/my/list?keyword={keyword}&queueId={queueId}"), HttpMethod.GET, httpEntity, ResultModel_MyQueuesModel.class, rssParams);
            _resultBody = _result.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
        return _resultBody;
    }

    /**
     * Filters /exam/pay/list by paySts alone: ("0") requests /exam/pay/list?paySts=0, decoded as
     * ResultModel_PaysModel.
     */
    @Override
    public ResultModel<PaysModel> getPayList(String paySts) {
        ResponseEntity<ResultModel_PaysModel>  _result;
        ResultModel<PaysModel> _resultBody;
        HttpHeaders httpHeaders = new HttpHeaders();
        HttpEntity<Object> httpEntity;
        HashMap<String, Object> rssParams;
        try {
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            httpEntity = new HttpEntity<Object>(httpHeaders);
            rssParams = new HashMap<String, Object>();
            rssParams.put("paySts", paySts);
            _result = restTemplate.exchange(rootUrl.concat("/exam/pay/list?paySts={paySts}"), HttpMethod.GET, httpEntity, ResultModel_PaysModel.class, rssParams);
            _resultBody = _result.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
        return _resultBody;
    }

    /**
     * barCode goes into /exam/report/lis/detail/app?barCode={barCode}, and the reply is decoded as
     * ResultModel_UrlModel.
     */
    @Override
    public ResultModel<UrlModel> assDetailReport(String barCode) {
        ResponseEntity<ResultModel_UrlModel>  _result;
        ResultModel<UrlModel> _resultBody;
        HttpHeaders httpHeaders = new HttpHeaders();
        HttpEntity<Object> httpEntity;
        HashMap<String, Object> rssParams;
        try {
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            httpEntity = new HttpEntity<Object>(httpHeaders);
            rssParams = new HashMap<String, Object>();
            rssParams.put("barCode", barCode);
            _result = restTemplate.exchange(rootUrl.concat("/exam/report/lis/detail/app?barCode={barCode}"), HttpMethod.GET, httpEntity, ResultModel_UrlModel.class, rssParams);
            _resultBody = _result.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
        return _resultBody;
    }

    /**
     * Four query values, sent in the path's order (year, month, day, keyword) whatever the map's
     * insertion order. With day and keyword empty, the query ends in &day=&keyword=.
     */
    @Override
    public ResultModel<CostModel> getCostList(String year, String month, String day, String keyword) {
        ResponseEntity<ResultModel_CostModel>  _result;
        ResultModel<CostModel> _resultBody;
        HttpHeaders httpHeaders = new HttpHeaders();
        HttpEntity<Object> httpEntity;
        HashMap<String, Object> rssParams;
        try {
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            httpEntity = new HttpEntity<Object>(httpHeaders);
            rssParams = new HashMap<String, Object>();
            rssParams.put("month", month);
            rssParams.put("year", year);
            rssParams.put("keyword", keyword);
            rssParams.put("day", day);
            // Decoded as ResultModel_CostModel; getStdList decodes the plural
            // ResultModel_CostsModel from a different path.
            _result = restTemplate.exchange(rootUrl.concat("/exam/cost/list?year={year}&month={month}&day={day}&keyword={keyword}"), HttpMethod.GET, httpEntity, ResultModel_CostModel.class, rssParams);
            _resultBody = _result.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
        return _resultBody;
    }

    /**
     * type, keyword and page filter /exam/cost/std/list. page is passed through as a string, so
     * page "2" appears as &page=2 at the end of the query.
     */
    @Override
    public ResultModel<CostsModel> getStdList(String type, String keyword, String page) {
        ResponseEntity<ResultModel_CostsModel>  _result;
        ResultModel<CostsModel> _resultBody;
        HttpHeaders httpHeaders = new HttpHeaders();
        HttpEntity<Object> httpEntity;
        HashMap<String, Object> rssParams;
        try {
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            httpEntity = new HttpEntity<Object>(httpHeaders);
            rssParams = new HashMap<String, Object>();
            rssParams.put("page", page);
            rssParams.put("type", type);
            rssParams.put("keyword", keyword);
            _result = restTemplate.exchange(rootUrl.concat("/exam/cost/std/list?type={type}&keyword={keyword}&page={page}"), HttpMethod.GET, httpEntity, ResultModel_CostsModel.class, rssParams);
            _resultBody = _result.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
        return _resultBody;
    }

    /**
     * Fixed path /exam/queue/mencode/today with no parameters, decoded as
     * ResultModel_MenCodesModel. A handled error returns null from the catch.
     */
    @Override
    public ResultModel<MenCodesModel> getTodayMenCode() {
        ResponseEntity<ResultModel_MenCodesModel>  _result;
        ResultModel<MenCodesModel> _resultBody;
        HttpHeaders httpHeaders = new HttpHeaders();
        HttpEntity<Object> httpEntity;
        try {
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            httpEntity = new HttpEntity<Object>(httpHeaders);
            // The varargs exchange overload is called with no variables, since the path has no
            // placeholders.
            _result = restTemplate.exchange(rootUrl.concat("/exam/queue/mencode/today"), HttpMethod.GET, httpEntity, ResultModel_MenCodesModel.class);
            _resultBody = _result.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
        return _resultBody;
    }

    /**
     * keyword and reportType go to /exam/report/my/list: ("", "1") gives ?keyword=&reportType=1,
     * decoded as ResultModel_MyReportsModel.
     */
    @Override
    public ResultModel<MyReportsModel> getReport(String keyword, String reportType) {
        ResponseEntity<ResultModel_MyReportsModel>  _result;
        ResultModel<MyReportsModel> _resultBody;
        HttpHeaders httpHeaders = new HttpHeaders();
        HttpEntity<Object> httpEntity;
        HashMap<String, Object> rssParams;
        try {
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            httpEntity = new HttpEntity<Object>(httpHeaders);
            rssParams = new HashMap<String, Object>();
            rssParams.put("reportType", reportType);
            rssParams.put("keyword", keyword);
            _result = restTemplate.exchange(rootUrl.concat("/exam/report/my/list?keyword={keyword}&reportType={reportType}"), HttpMethod.GET, httpEntity, ResultModel_MyReportsModel.class, rssParams);
            _resultBody = _result.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
        return _resultBody;
    }

    /**
     * Reads one recipe by recipeNo through /exam/recipe/single?recipeNo={recipeNo}, decoded as
     * ResultModel_PaymentRecipeMapModel.
     */
    @Override
    public ResultModel<PaymentRecipeMapModel> paymentRecipeDetail(String recipeNo) {
        ResponseEntity<ResultModel_PaymentRecipeMapModel>  _result;
        ResultModel<PaymentRecipeMapModel> _resultBody;
        HttpHeaders httpHeaders = new HttpHeaders();
        HttpEntity<Object> httpEntity;
        HashMap<String, Object> rssParams;
        try {
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            httpEntity = new HttpEntity<Object>(httpHeaders);
            rssParams = new HashMap<String, Object>();
            rssParams.put("recipeNo", recipeNo);
            _result = restTemplate.exchange(rootUrl.concat("/exam/recipe/single?recipeNo={recipeNo}"), HttpMethod.GET, httpEntity, ResultModel_PaymentRecipeMapModel.class, rssParams);
            _resultBody = _result.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
        return _resultBody;
    }

    /**
     * cardNo fills /exam/recipe/list?cardNo={cardNo}, and the reply is decoded as
     * ResultModel_PaymentModel.
     */
    @Override
    public ResultModel<PaymentModel> payment(String cardNo) {
        ResponseEntity<ResultModel_PaymentModel>  _result;
        ResultModel<PaymentModel> _resultBody;
        HttpHeaders httpHeaders = new HttpHeaders();
        HttpEntity<Object> httpEntity;
        HashMap<String, Object> rssParams;
        try {
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            httpEntity = new HttpEntity<Object>(httpHeaders);
            rssParams = new HashMap<String, Object>();
            rssParams.put("cardNo", cardNo);
            _result = restTemplate.exchange(rootUrl.concat("/exam/recipe/list?cardNo={cardNo}"), HttpMethod.GET, httpEntity, ResultModel_PaymentModel.class, rssParams);
            _resultBody = _result.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
        return _resultBody;
    }

    /**
     * The signature lists paySts first, and the query also runs paySts, keyword, recOrdId, cardNo.
     * All four keys appear in the URL on every call, with empty values where the caller passes "".
     */
    @Override
    public ResultModel<MyPayOrdersModel> getMyPay(String paySts, String keyword, String recOrdId, String cardNo) {
        ResponseEntity<ResultModel_MyPayOrdersModel>  _result;
        ResultModel<MyPayOrdersModel> _resultBody;
        HttpHeaders httpHeaders = new HttpHeaders();
        HttpEntity<Object> httpEntity;
        HashMap<String, Object> rssParams;
        try {
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            httpEntity = new HttpEntity<Object>(httpHeaders);
            rssParams = new HashMap<String, Object>();
            rssParams.put("recOrdId", recOrdId);
            rssParams.put("paySts", paySts);
            rssParams.put("keyword", keyword);
            rssParams.put("cardNo", cardNo);
            // Decoded as ResultModel_MyPayOrdersModel, the list type; putOrder decodes the single
            // ResultModel_MyPayOrderModel.
            _result = restTemplate.exchange(rootUrl.concat("/exam/recipe/order/list?paySts={paySts}&keyword={keyword}&recOrdId={recOrdId}&cardNo={cardNo}"), HttpMethod.GET, httpEntity, ResultModel_MyPayOrdersModel.class, rssParams);
            _resultBody = _result.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
        return _resultBody;
    }

    /**
     * cardNo and refresh are both strings: ("C1", "1") requests
     * /exam/pay/record?cardNo=C1&refresh=1, decoded as ResultModel_PayRecordModel.
     */
    @Override
    public ResultModel<PayRecordModel> payRecord(String cardNo, String refresh) {
        ResponseEntity<ResultModel_PayRecordModel>  _result;
        ResultModel<PayRecordModel> _resultBody;
        HttpHeaders httpHeaders = new HttpHeaders();
        HttpEntity<Object> httpEntity;
        HashMap<String, Object> rssParams;
        try {
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            httpEntity = new HttpEntity<Object>(httpHeaders);
            rssParams = new HashMap<String, Object>();
            rssParams.put("refresh", refresh);
            rssParams.put("cardNo", cardNo);
            _result = restTemplate.exchange(rootUrl.concat("/exam/pay/record?cardNo={cardNo}&refresh={refresh}"), HttpMethod.GET, httpEntity, ResultModel_PayRecordModel.class, rssParams);
            _resultBody = _result.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                return null;
            } else {
                throw e;
            }
        }
        return _resultBody;
    }

    /**
     * A fourth form: _result starts as null and the catch falls through, so the method returns
     * null when the handler takes the error.
     */
    @Override
    public ResultModel<PayRecordDetailModel> payRecordDetail(
        String invoiceNo) {
        ResultModel<PayRecordDetailModel> _result = null;
        try {
            final HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", (availableHeaders.get("Authorization")));
            httpHeaders.set("Content-Type", (availableHeaders.get("Content-Type")));
            final HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            final HashMap<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("invoiceNo", invoiceNo);
            // invoiceNo fills the single placeholder, and the typed ResponseEntity lets the body
            // be assigned without a cast.
            final ResponseEntity<ResultModel_PayRecordDetailModel> response = restTemplate.exchange(rootUrl.concat("/exam/pay/record/detail?invoiceNo={invoiceNo}"), HttpMethod.GET, requestEntity, ResultModel_PayRecordDetailModel.class, urlVariables);
            _result = response.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Six query values in the order page, cardNo, dateStart, dateEnd, keyword, refresh. Every one
     * is in the URL even when empty, so an empty dateEnd yields &dateEnd=& before keyword.
     */
    @Override
    public ResultModel<PayInhosInfoModel> payInhosInfo(
        String page, String cardNo, String dateStart, String dateEnd, String keyword, String refresh) {
        ResultModel<PayInhosInfoModel> _result = null;
        try {
            final HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", (availableHeaders.get("Authorization")));
            httpHeaders.set("Content-Type", (availableHeaders.get("Content-Type")));
            final HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            final HashMap<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("page", page);
            urlVariables.put("cardNo", cardNo);
            urlVariables.put("dateStart", dateStart);
            urlVariables.put("dateEnd", dateEnd);
            urlVariables.put("keyword", keyword);
            urlVariables.put("refresh", refresh);
            // Decoded as ResultModel_PayInhosInfoModel; payInhos posts to /exam/inhos/pay, the
            // path without /info.
            final ResponseEntity<ResultModel_PayInhosInfoModel> response = restTemplate.exchange(rootUrl.concat("/exam/inhos/pay/info?page={page}&cardNo={cardNo}&dateStart={dateStart}&dateEnd={dateEnd}&keyword={keyword}&refresh={refresh}"), HttpMethod.GET, requestEntity, ResultModel_PayInhosInfoModel.class, urlVariables);
            _result = response.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * A GET of /exam/report/lis with no parameters, decoded as ResultModel_UrlModel.
     */
    @Override
    public ResultModel<UrlModel> assReport() {
        ResultModel<UrlModel> _result = null;
        try {
            final HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", (availableHeaders.get("Authorization")));
            httpHeaders.set("Content-Type", (availableHeaders.get("Content-Type")));
            final HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            final ResponseEntity<ResultModel_UrlModel> response = restTemplate.exchange(rootUrl.concat("/exam/report/lis"), HttpMethod.GET, requestEntity, ResultModel_UrlModel.class);
            _result = response.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Same as assReport, but for /exam/report/pacs; both return ResultModel_UrlModel or null.
     */
    @Override
    public ResultModel<UrlModel> insReport() {
        ResultModel<UrlModel> _result = null;
        try {
            final HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", (availableHeaders.get("Authorization")));
            httpHeaders.set("Content-Type", (availableHeaders.get("Content-Type")));
            final HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            final ResponseEntity<ResultModel_UrlModel> response = restTemplate.exchange(rootUrl.concat("/exam/report/pacs"), HttpMethod.GET, requestEntity, ResultModel_UrlModel.class);
            _result = response.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * A GET of /exam/med/print decoded as ResultModel_UrlModel. The three URL reads in a row here
     * share one shape and differ only in path.
     */
    @Override
    public ResultModel<UrlModel> medPrint() {
        ResultModel<UrlModel> _result = null;
        try {
            final HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", (availableHeaders.get("Authorization")));
            httpHeaders.set("Content-Type", (availableHeaders.get("Content-Type")));
            final HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            final ResponseEntity<ResultModel_UrlModel> response = restTemplate.exchange(rootUrl.concat("/exam/med/print"), HttpMethod.GET, requestEntity, ResultModel_UrlModel.class);
            _result = response.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * regId "8" requests /exam/reg/my/detail?regId=8, and the reply is decoded as
     * ResultModel_RegDetailMapModel.
     */
    @Override
    public ResultModel<RegDetailMapModel> regDetail(
        String regId) {
        ResultModel<RegDetailMapModel> _result = null;
        try {
            final HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", (availableHeaders.get("Authorization")));
            httpHeaders.set("Content-Type", (availableHeaders.get("Content-Type")));
            final HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            final HashMap<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("regId", regId);
            final ResponseEntity<ResultModel_RegDetailMapModel> response = restTemplate.exchange(rootUrl.concat("/exam/reg/my/detail?regId={regId}"), HttpMethod.GET, requestEntity, ResultModel_RegDetailMapModel.class, urlVariables);
            _result = response.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * cardNo filters /alarm/hos/adv/list: ("C1") requests /alarm/hos/adv/list?cardNo=C1, decoded
     * as ResultModel_DoctorAdvicesModel.
     */
    @Override
    public ResultModel<DoctorAdvicesModel> doctorAdvices(
        String cardNo) {
        ResultModel<DoctorAdvicesModel> _result = null;
        try {
            final HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", (availableHeaders.get("Authorization")));
            httpHeaders.set("Content-Type", (availableHeaders.get("Content-Type")));
            final HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            final HashMap<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("cardNo", cardNo);
            final ResponseEntity<ResultModel_DoctorAdvicesModel> response = restTemplate.exchange(rootUrl.concat("/alarm/hos/adv/list?cardNo={cardNo}"), HttpMethod.GET, requestEntity, ResultModel_DoctorAdvicesModel.class, urlVariables);
            _result = response.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Queries /alarm/hos/mec/list with advId only. getAlarmGroup uses the same path with grpId
     * added to the query.
     */
    @Override
    public ResultModel<AlarmMecsListModel> getAlarmMec(
        String advId) {
        ResultModel<AlarmMecsListModel> _result = null;
        try {
            final HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", (availableHeaders.get("Authorization")));
            httpHeaders.set("Content-Type", (availableHeaders.get("Content-Type")));
            final HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            final HashMap<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("advId", advId);
            final ResponseEntity<ResultModel_AlarmMecsListModel> response = restTemplate.exchange(rootUrl.concat("/alarm/hos/mec/list?advId={advId}"), HttpMethod.GET, requestEntity, ResultModel_AlarmMecsListModel.class, urlVariables);
            _result = response.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Both ids are sent: ("A1", "G2") gives /alarm/hos/mec/list?advId=A1&grpId=G2. Both overloads
     * decode ResultModel_AlarmMecsListModel.
     */
    @Override
    public ResultModel<AlarmMecsListModel> getAlarmGroup(
        String advId, String grpId) {
        ResultModel<AlarmMecsListModel> _result = null;
        try {
            final HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", (availableHeaders.get("Authorization")));
            httpHeaders.set("Content-Type", (availableHeaders.get("Content-Type")));
            final HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            final HashMap<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("advId", advId);
            urlVariables.put("grpId", grpId);
            final ResponseEntity<ResultModel_AlarmMecsListModel> response = restTemplate.exchange(rootUrl.concat("/alarm/hos/mec/list?advId={advId}&grpId={grpId}"), HttpMethod.GET, requestEntity, ResultModel_AlarmMecsListModel.class, urlVariables);
            _result = response.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * A GET of /alarm/my/list with no parameters, decoded as ResultModel_CustomAlarmsModel;
     * putCustomAlarm and the custom switch calls post under the same /alarm/my prefix.
     */
    @Override
    public ResultModel<CustomAlarmsModel> getCustomAlarm() {
        ResultModel<CustomAlarmsModel> _result = null;
        try {
            final HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", (availableHeaders.get("Authorization")));
            httpHeaders.set("Content-Type", (availableHeaders.get("Content-Type")));
            final HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            final ResponseEntity<ResultModel_CustomAlarmsModel> response = restTemplate.exchange(rootUrl.concat("/alarm/my/list"), HttpMethod.GET, requestEntity, ResultModel_CustomAlarmsModel.class);
            _result = response.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * revId and docId go to /alarm/review/set/list: ("R1", "D1") gives ?revId=R1&docId=D1, decoded
     * as ResultModel_NoticeOneReviewsModel.
     */
    @Override
    public ResultModel<NoticeOneReviewsModel> reviewOne(String revId, String docId) {
        ResultModel<NoticeOneReviewsModel> _result = null;
        try {
            final HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", (availableHeaders.get("Authorization")));
            httpHeaders.set("Content-Type", (availableHeaders.get("Content-Type")));
            final HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            final HashMap<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("revId", revId);
            urlVariables.put("docId", docId);
            final ResponseEntity<ResultModel_NoticeOneReviewsModel> response = restTemplate.exchange(rootUrl.concat("/alarm/review/set/list?revId={revId}&docId={docId}"), HttpMethod.GET, requestEntity, ResultModel_NoticeOneReviewsModel.class, urlVariables);
            _result = response.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Short form: only turnflag is sent to /alarm/review/list, e.g. ("1") gives
     * /alarm/review/list?turnflag=1. The five-argument overload uses the same path with four more
     * values.
     */
    @Override
    public ResultModel<NoticeReviewAlarmsModel> reviewAlarms(String turnflag) {
        ResultModel<NoticeReviewAlarmsModel> _result = null;
        try {
            final HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", (availableHeaders.get("Authorization")));
            httpHeaders.set("Content-Type", (availableHeaders.get("Content-Type")));
            final HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            final HashMap<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("turnflag", turnflag);
            final ResponseEntity<ResultModel_NoticeReviewAlarmsModel> response = restTemplate.exchange(rootUrl.concat("/alarm/review/list?turnflag={turnflag}"), HttpMethod.GET, requestEntity, ResultModel_NoticeReviewAlarmsModel.class, urlVariables);
            _result = response.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Five query values, all present on every call, with turnflag last in the path: a final
     * argument of "1" ends the URL with &turnflag=1. Both overloads decode
     * ResultModel_NoticeReviewAlarmsModel.
     */
    @Override
    public ResultModel<NoticeReviewAlarmsModel> reviewAlarms(String revId, String docId, String ringId, String revflag, String turnflag) {
        ResultModel<NoticeReviewAlarmsModel> _result = null;
        try {
            final HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", (availableHeaders.get("Authorization")));
            httpHeaders.set("Content-Type", (availableHeaders.get("Content-Type")));
            final HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            final HashMap<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("revId", revId);
            urlVariables.put("docId", docId);
            urlVariables.put("ringId", ringId);
            urlVariables.put("revflag", revflag);
            urlVariables.put("turnflag", turnflag);
            final ResponseEntity<ResultModel_NoticeReviewAlarmsModel> response = restTemplate.exchange(rootUrl.concat("/alarm/review/list?revId={revId}&docId={docId}&ringId={ringId}&revflag={revflag}&turnflag={turnflag}"), HttpMethod.GET, requestEntity, ResultModel_NoticeReviewAlarmsModel.class, urlVariables);
            _result = response.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * grpId fills /alarm/hos/mec/detail?grpId={grpId}, decoded as ResultModel_MedAlarmMapModel.
     */
    @Override
    public ResultModel<MedAlarmMapModel> medAlmDet(
        String grpId) {
        ResultModel<MedAlarmMapModel> _result = null;
        try {
            final HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", (availableHeaders.get("Authorization")));
            httpHeaders.set("Content-Type", (availableHeaders.get("Content-Type")));
            final HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            final HashMap<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("grpId", grpId);
            final ResponseEntity<ResultModel_MedAlarmMapModel> response = restTemplate.exchange(rootUrl.concat("/alarm/hos/mec/detail?grpId={grpId}"), HttpMethod.GET, requestEntity, ResultModel_MedAlarmMapModel.class, urlVariables);
            _result = response.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * openImId and userType go to /con/clickphoto/getinfo: ("u1", "2") gives
     * ?openImId=u1&userType=2, decoded as ResultModel_UserInfoModel.
     */
    @Override
    public ResultModel<UserInfoModel> getInfo(String openImId, String userType) {
        ResultModel<UserInfoModel> _result = null;
        try {
            final HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", (availableHeaders.get("Authorization")));
            httpHeaders.set("Content-Type", (availableHeaders.get("Content-Type")));
            final HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            final HashMap<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("openImId", openImId);
            urlVariables.put("userType", userType);
            final ResponseEntity<ResultModel_UserInfoModel> response = restTemplate.exchange(rootUrl.concat("/con/clickphoto/getinfo?openImId={openImId}&userType={userType}"), HttpMethod.GET, requestEntity, ResultModel_UserInfoModel.class, urlVariables);
            _result = response.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * docId fills /con/timeout?docId={docId}, decoded as ResultModel_TimeOutModel.
     */
    @Override
    public ResultModel<TimeOutModel> getTimeOut(String docId) {
        ResultModel<TimeOutModel> _result = null;
        try {
            final HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", (availableHeaders.get("Authorization")));
            httpHeaders.set("Content-Type", (availableHeaders.get("Content-Type")));
            final HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            final HashMap<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("docId", docId);
            final ResponseEntity<ResultModel_TimeOutModel> response = restTemplate.exchange(rootUrl.concat("/con/timeout?docId={docId}"), HttpMethod.GET, requestEntity, ResultModel_TimeOutModel.class, urlVariables);
            _result = response.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * A fifth form written with fully qualified Spring names. It behaves like introUrl: a GET of
     * /msg/notice/list, and a handled error leaves _result null.
     */
    @Override
    public ResultModel<NoticeModel> notices() {
        ResultModel<NoticeModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<Object> _requestEntity = new org.springframework.http.HttpEntity<Object>(_headers);
            org.springframework.http.ResponseEntity<ResultModel_NoticeModel> _responseEntity = restTemplate.exchange((rootUrl.concat("/msg/notice/list")), org.springframework.http.HttpMethod.GET, _requestEntity, ResultModel_NoticeModel.class);
            // The cast restates the generic type; the ResultModel_NoticeModel body is already
            // assignable to it.
            _result = (ResultModel<NoticeModel>)_responseEntity.getBody();
        } catch (final org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * A GET of /msg/notice/system/list decoded as ResultModel_NoticeSystemModel.
     */
    @Override
    public ResultModel<NoticeSystemModel> noticeSystem() {
        ResultModel<NoticeSystemModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<Object> _requestEntity = new org.springframework.http.HttpEntity<Object>(_headers);
            org.springframework.http.ResponseEntity<ResultModel_NoticeSystemModel> _responseEntity = restTemplate.exchange((rootUrl.concat("/msg/notice/system/list")), org.springframework.http.HttpMethod.GET, _requestEntity, ResultModel_NoticeSystemModel.class);
            _result = (ResultModel<NoticeSystemModel>)_responseEntity.getBody();
        } catch (final org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * A GET of /msg/notice/follow/list decoded as ResultModel_NoticePapersModel.
     */
    @Override
    public ResultModel<NoticePapersModel> noticePapers() {
        ResultModel<NoticePapersModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<Object> _requestEntity = new org.springframework.http.HttpEntity<Object>(_headers);
            org.springframework.http.ResponseEntity<ResultModel_NoticePapersModel> _responseEntity = restTemplate.exchange((rootUrl.concat("/msg/notice/follow/list")), org.springframework.http.HttpMethod.GET, _requestEntity, ResultModel_NoticePapersModel.class);
            _result = (ResultModel<NoticePapersModel>)_responseEntity.getBody();
        } catch (final org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * A GET of /msg/notice/review/list decoded as ResultModel_NoticeReviewsModel.
     */
    @Override
    public ResultModel<NoticeReviewsModel> noticeReviews() {
        ResultModel<NoticeReviewsModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<Object> _requestEntity = new org.springframework.http.HttpEntity<Object>(_headers);
            org.springframework.http.ResponseEntity<ResultModel_NoticeReviewsModel> _responseEntity = restTemplate.exchange((rootUrl.concat("/msg/notice/review/list")), org.springframework.http.HttpMethod.GET, _requestEntity, ResultModel_NoticeReviewsModel.class);
            _result = (ResultModel<NoticeReviewsModel>)_responseEntity.getBody();
        } catch (final org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * A GET of /msg/notice/medreport/list decoded as ResultModel_NoticeMedreportsModel.
     */
    @Override
    public ResultModel<NoticeMedreportsModel> noticeMedreports() {
        ResultModel<NoticeMedreportsModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<Object> _requestEntity = new org.springframework.http.HttpEntity<Object>(_headers);
            org.springframework.http.ResponseEntity<ResultModel_NoticeMedreportsModel> _responseEntity = restTemplate.exchange((rootUrl.concat("/msg/notice/medreport/list")), org.springframework.http.HttpMethod.GET, _requestEntity, ResultModel_NoticeMedreportsModel.class);
            _result = (ResultModel<NoticeMedreportsModel>)_responseEntity.getBody();
        } catch (final org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * A GET of /msg/med/print/list decoded as ResultModel_NoticeMedPrintsModel. None of the six
     * notice reads takes an argument.
     */
    @Override
    public ResultModel<NoticeMedPrintsModel> noticeMedPrints() {
        ResultModel<NoticeMedPrintsModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<Object> _requestEntity = new org.springframework.http.HttpEntity<Object>(_headers);
            org.springframework.http.ResponseEntity<ResultModel_NoticeMedPrintsModel> _responseEntity = restTemplate.exchange((rootUrl.concat("/msg/med/print/list")), org.springframework.http.HttpMethod.GET, _requestEntity, ResultModel_NoticeMedPrintsModel.class);
            _result = (ResultModel<NoticeMedPrintsModel>)_responseEntity.getBody();
        } catch (final org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * First POST of the file. The RequestMobileModel becomes the body, and the Content-Type from
     * the header map decides which converter writes it, Gson for a JSON type. The reply is decoded
     * as ResultModel_Object.
     */
    @Override
    public ResultModel<Object> sendRegisterCode(RequestMobileModel obj) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            // The cast to RequestMobileModel restates the parameter's declared type. A null obj
            // gives an entity with no body.
            org.springframework.http.HttpEntity<RequestMobileModel> _requestEntity = new org.springframework.http.HttpEntity<RequestMobileModel>(((RequestMobileModel) obj), _headers);
            org.springframework.http.ResponseEntity<ResultModel_Object> _responseEntity = restTemplate.exchange((rootUrl.concat("/mem/regist/code/send")), org.springframework.http.HttpMethod.POST, _requestEntity, ResultModel_Object.class);
            _result = (ResultModel<Object>)_responseEntity.getBody();
        } catch (final org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts a RequestCodeModel to /mem/regist/code/check; checkReplaceCode posts the same model
     * type to /mem/pw/code/check.
     */
    @Override
    public ResultModel<Object> checkRegisterCode(RequestCodeModel obj) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestCodeModel> _requestEntity = new org.springframework.http.HttpEntity<RequestCodeModel>(((RequestCodeModel) obj), _headers);
            org.springframework.http.ResponseEntity<ResultModel_Object> _responseEntity = restTemplate.exchange((rootUrl.concat("/mem/regist/code/check")), org.springframework.http.HttpMethod.POST, _requestEntity, ResultModel_Object.class);
            _result = (ResultModel<Object>)_responseEntity.getBody();
        } catch (final org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts a RequestMobileModel to /mem/regist/mobile/check, the same body type that
     * sendRegisterCode and sendReplaceCode use.
     */
    @Override
    public ResultModel<Object> checkRegisterMobile(RequestMobileModel obj) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestMobileModel> _requestEntity = new org.springframework.http.HttpEntity<RequestMobileModel>(((RequestMobileModel) obj), _headers);
            org.springframework.http.ResponseEntity<ResultModel_Object> _responseEntity = restTemplate.exchange((rootUrl.concat("/mem/regist/mobile/check")), org.springframework.http.HttpMethod.POST, _requestEntity, ResultModel_Object.class);
            _result = (ResultModel<Object>)_responseEntity.getBody();
        } catch (final org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts a RequestRegisterSaveModel to /mem/regist/save and decodes ResultModel_LoginModel.
     * resetPassword posts the same body type to /mem/pw/reset but decodes ResultModel_Object.
     */
    @Override
    public ResultModel<LoginModel> putRegister(RequestRegisterSaveModel obj) {
        ResultModel<LoginModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestRegisterSaveModel> _requestEntity = new org.springframework.http.HttpEntity<RequestRegisterSaveModel>(((RequestRegisterSaveModel) obj), _headers);
            org.springframework.http.ResponseEntity<ResultModel_LoginModel> _responseEntity = restTemplate.exchange((rootUrl.concat("/mem/regist/save")), org.springframework.http.HttpMethod.POST, _requestEntity, ResultModel_LoginModel.class);
            _result = (ResultModel<LoginModel>)_responseEntity.getBody();
        } catch (final org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts the RequestLoginModel to /mem/login and decodes ResultModel_LoginModel. Nothing in
     * this method copies a token from the reply into the header map; later calls send whatever
     * setHeader last stored.
     */
    @Override
    public ResultModel<LoginModel> login(RequestLoginModel obj) {
        ResultModel<LoginModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestLoginModel> _requestEntity = new org.springframework.http.HttpEntity<RequestLoginModel>(((RequestLoginModel) obj), _headers);
            org.springframework.http.ResponseEntity<ResultModel_LoginModel> _responseEntity = restTemplate.exchange((rootUrl.concat("/mem/login")), org.springframework.http.HttpMethod.POST, _requestEntity, ResultModel_LoginModel.class);
            _result = (ResultModel<LoginModel>)_responseEntity.getBody();
        } catch (final org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts a RequestRefreshTokenModel to /mem/token/refresh, and the current Authorization from
     * the header map is sent with it. Decoded as ResultModel_LoginModel; the reply is not stored
     * here.
     */
    @Override
    public ResultModel<LoginModel> refreshToken(RequestRefreshTokenModel obj) {
        ResultModel<LoginModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestRefreshTokenModel> _requestEntity = new org.springframework.http.HttpEntity<RequestRefreshTokenModel>(((RequestRefreshTokenModel) obj), _headers);
            org.springframework.http.ResponseEntity<ResultModel_LoginModel> _responseEntity = restTemplate.exchange((rootUrl.concat("/mem/token/refresh")), org.springframework.http.HttpMethod.POST, _requestEntity, ResultModel_LoginModel.class);
            _result = (ResultModel<LoginModel>)_responseEntity.getBody();
        } catch (final org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * POSTs to /mem/logout with an empty LinkedMultiValueMap as the body. The first converter that
     * accepts both the map and the thread's Content-Type writes it: the form converter for a form
     * type, otherwise Gson.
     */
    @Override
    public ResultModel<Object> logout() {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            // An empty map, so the request carries no form fields, only the headers.
            org.springframework.util.MultiValueMap<String, Object> _params = new LinkedMultiValueMap<String, Object>();
            org.springframework.http.HttpEntity<org.springframework.util.MultiValueMap<String, Object>> _requestEntity = new org.springframework.http.HttpEntity<org.springframework.util.MultiValueMap<String, Object>>(_params, _headers);
            org.springframework.http.ResponseEntity<ResultModel_Object> _responseEntity = restTemplate.exchange((rootUrl.concat("/mem/logout")), org.springframework.http.HttpMethod.POST, _requestEntity, ResultModel_Object.class);
            _result = (ResultModel<Object>)_responseEntity.getBody();
        } catch (final org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts a RequestMobileModel to /mem/pw/code/send and decodes ResultModel_Object.
     */
    @Override
    public ResultModel<Object> sendReplaceCode(RequestMobileModel obj) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestMobileModel> _requestEntity = new org.springframework.http.HttpEntity<RequestMobileModel>(((RequestMobileModel) obj), _headers);
            org.springframework.http.ResponseEntity<ResultModel_Object> _responseEntity = restTemplate.exchange((rootUrl.concat("/mem/pw/code/send")), org.springframework.http.HttpMethod.POST, _requestEntity, ResultModel_Object.class);
            _result = (ResultModel<Object>)_responseEntity.getBody();
        } catch (final org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts a RequestCodeModel to /mem/pw/code/check and decodes ResultModel_Object.
     */
    @Override
    public ResultModel<Object> checkReplaceCode(RequestCodeModel obj) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestCodeModel> _requestEntity = new org.springframework.http.HttpEntity<RequestCodeModel>(((RequestCodeModel) obj), _headers);
            org.springframework.http.ResponseEntity<ResultModel_Object> _responseEntity = restTemplate.exchange((rootUrl.concat("/mem/pw/code/check")), org.springframework.http.HttpMethod.POST, _requestEntity, ResultModel_Object.class);
            _result = (ResultModel<Object>)_responseEntity.getBody();
        } catch (final org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Reuses RequestRegisterSaveModel for /mem/pw/reset; the reply has no typed data and is
     * decoded as ResultModel_Object.
     */
    @Override
    public ResultModel<Object> resetPassword(RequestRegisterSaveModel obj) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestRegisterSaveModel> _requestEntity = new org.springframework.http.HttpEntity<RequestRegisterSaveModel>(((RequestRegisterSaveModel) obj), _headers);
            org.springframework.http.ResponseEntity<ResultModel_Object> _responseEntity = restTemplate.exchange((rootUrl.concat("/mem/pw/reset")), org.springframework.http.HttpMethod.POST, _requestEntity, ResultModel_Object.class);
            _result = (ResultModel<Object>)_responseEntity.getBody();
        } catch (final org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts a RequestMemberInfoModel to /mem/info/save and decodes ResultModel_CountModel;
     * getMemberInfo reads from /mem/info.
     */
    @Override
    public ResultModel<CountModel> putMemberInfo(RequestMemberInfoModel obj) {
        ResultModel<CountModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestMemberInfoModel> _requestEntity = new org.springframework.http.HttpEntity<RequestMemberInfoModel>(((RequestMemberInfoModel) obj), _headers);
            org.springframework.http.ResponseEntity<ResultModel_CountModel> _responseEntity = restTemplate.exchange((rootUrl.concat("/mem/info/save")), org.springframework.http.HttpMethod.POST, _requestEntity, ResultModel_CountModel.class);
            _result = (ResultModel<CountModel>)_responseEntity.getBody();
        } catch (final org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * Posts a RequestPhotoModel to /mem/info/photo/save and decodes ResultModel_PhotoModel; how
     * the body is encoded depends on the converter chosen for the Content-Type.
     */
    @Override
    public ResultModel<PhotoModel> putPhoto(RequestPhotoModel obj) {
        ResultModel<PhotoModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestPhotoModel> _requestEntity = new org.springframework.http.HttpEntity<RequestPhotoModel>(((RequestPhotoModel) obj), _headers);
            org.springframework.http.ResponseEntity<ResultModel_PhotoModel> _responseEntity = restTemplate.exchange((rootUrl.concat("/mem/info/photo/save")), org.springframework.http.HttpMethod.POST, _requestEntity, ResultModel_PhotoModel.class);
            _result = (ResultModel<PhotoModel>)_responseEntity.getBody();
        } catch (final org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return _result;
    }

    /**
     * A sixth form: it returns from inside the try, so the trailing return null is reached only
     * after the handler has taken the exception.
     */
    @Override
    public ResultModel<Object> putNotify(RequestNotifyModel request) {
        try {
            org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
            // A one-element list; it sets the same Accept value as the singletonList used in the
            // other methods.
            java.util.List<org.springframework.http.MediaType> mediaTypes = new java.util.ArrayList<org.springframework.http.MediaType>();
            mediaTypes.add(org.springframework.http.MediaType.parseMediaType("application/json"));
            headers.setAccept(mediaTypes);
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            // The diamond infers RequestNotifyModel from the declared type, and a null request
            // gives an entity without a body.
            org.springframework.http.HttpEntity<RequestNotifyModel> requestEntity = new org.springframework.http.HttpEntity<>(request, headers);

            ResponseEntity<ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/mem/notify/set/save"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            ResultModel<Object> result_ = responseEntity.getBody();
            return result_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        // Reached only when restErrorHandler was non-null; a rethrow skips it.
        return null;
    }

    /**
     * Posts a RequestAdviceModel to /mem/advice/save and decodes ResultModel_Object, using the
     * same early-return flow as putNotify.
     */
    @Override
    public ResultModel<Object> putAdvice(RequestAdviceModel request) {
        try {
            org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
            java.util.List<org.springframework.http.MediaType> mediaTypes = new java.util.ArrayList<org.springframework.http.MediaType>();
            mediaTypes.add(org.springframework.http.MediaType.parseMediaType("application/json"));
            headers.setAccept(mediaTypes);
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestAdviceModel> requestEntity = new org.springframework.http.HttpEntity<>(request, headers);

            ResponseEntity<ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/mem/advice/save"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            ResultModel<Object> result_ = responseEntity.getBody();
            return result_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Posts a RequestMedreportUploadModel to /mem/upload/medreport/save, the save path beside the
     * GET in myMedreportTypes.
     */
    @Override
    public ResultModel<Object> saveMedreport(RequestMedreportUploadModel request) {
        try {
            org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
            java.util.List<org.springframework.http.MediaType> mediaTypes = new java.util.ArrayList<org.springframework.http.MediaType>();
            mediaTypes.add(org.springframework.http.MediaType.parseMediaType("application/json"));
            headers.setAccept(mediaTypes);
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestMedreportUploadModel> requestEntity = new org.springframework.http.HttpEntity<>(request, headers);

            ResponseEntity<ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/mem/upload/medreport/save"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            ResultModel<Object> result_ = responseEntity.getBody();
            return result_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Posts a RequestChangePasswordModel to /mem/update/pw and decodes ResultModel_Object.
     */
    @Override
    public ResultModel<Object> changePassword(RequestChangePasswordModel request) {
        try {
            org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
            java.util.List<org.springframework.http.MediaType> mediaTypes = new java.util.ArrayList<org.springframework.http.MediaType>();
            mediaTypes.add(org.springframework.http.MediaType.parseMediaType("application/json"));
            headers.setAccept(mediaTypes);
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestChangePasswordModel> requestEntity = new org.springframework.http.HttpEntity<>(request, headers);

            ResponseEntity<ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/mem/update/pw"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            ResultModel<Object> result_ = responseEntity.getBody();
            return result_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Posts a RequestThirdLoginModel to /mem/third/login. Like login, it decodes
     * ResultModel_LoginModel and stores nothing from the reply.
     */
    @Override
    public ResultModel<LoginModel> thirdLogin(RequestThirdLoginModel request) {
        try {
            org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
            java.util.List<org.springframework.http.MediaType> mediaTypes = new java.util.ArrayList<org.springframework.http.MediaType>();
            mediaTypes.add(org.springframework.http.MediaType.parseMediaType("application/json"));
            headers.setAccept(mediaTypes);
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestThirdLoginModel> requestEntity = new org.springframework.http.HttpEntity<>(request, headers);

            ResponseEntity<ResultModel_LoginModel> responseEntity = restTemplate.exchange(rootUrl.concat("/mem/third/login"), HttpMethod.POST, requestEntity, ResultModel_LoginModel.class);
            ResultModel<LoginModel> result_ = responseEntity.getBody();
            return result_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Posts a RequestThirdBindModel to /mem/third/bind and decodes ResultModel_Object.
     */
    @Override
    public ResultModel<Object> thirdBind(RequestThirdBindModel request) {
        try {
            org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
            java.util.List<org.springframework.http.MediaType> mediaTypes = new java.util.ArrayList<org.springframework.http.MediaType>();
            mediaTypes.add(org.springframework.http.MediaType.parseMediaType("application/json"));
            headers.setAccept(mediaTypes);
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestThirdBindModel> requestEntity = new org.springframework.http.HttpEntity<>(request, headers);

            ResponseEntity<ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/mem/third/bind"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            ResultModel<Object> result_ = responseEntity.getBody();
            return result_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Takes no argument but still POSTs to /mem/third/aliInfo, with an empty LinkedMultiValueMap
     * as the body; the reply is ResultModel_AlipayInfoModel.
     */
    @Override
    public ResultModel<AlipayInfoModel> alipayInfo() {
        try {
            // An empty parameter map. As in logout, the converter for it is chosen from the
            // thread's Content-Type, and only the headers carry information.
            org.springframework.util.LinkedMultiValueMap<String, Object> parameters = new LinkedMultiValueMap<>();
            org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
            java.util.List<org.springframework.http.MediaType> mediaTypes = new java.util.ArrayList<org.springframework.http.MediaType>();
            mediaTypes.add(org.springframework.http.MediaType.parseMediaType("application/json"));
            headers.setAccept(mediaTypes);
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<org.springframework.util.LinkedMultiValueMap<String, Object>> requestEntity = new org.springframework.http.HttpEntity<>(parameters, headers);

            ResponseEntity<ResultModel_AlipayInfoModel> responseEntity = restTemplate.exchange(rootUrl.concat("/mem/third/aliInfo"), HttpMethod.POST, requestEntity, ResultModel_AlipayInfoModel.class);
            ResultModel<AlipayInfoModel> result_ = responseEntity.getBody();
            return result_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Posts a RequestResolvingIdInfoModel to /mem/doc/resolvingIdInfo and decodes
     * ResultModel_ResolvingIdInfoModel.
     */
    @Override
    public ResultModel<ResolvingIdInfoModel> resolvingIdInfo(RequestResolvingIdInfoModel request) {
        try {
            org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
            java.util.List<org.springframework.http.MediaType> mediaTypes = new java.util.ArrayList<org.springframework.http.MediaType>();
            mediaTypes.add(org.springframework.http.MediaType.parseMediaType("application/json"));
            headers.setAccept(mediaTypes);
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestResolvingIdInfoModel> requestEntity = new org.springframework.http.HttpEntity<>(request, headers);

            ResponseEntity<ResultModel_ResolvingIdInfoModel> responseEntity = restTemplate.exchange(rootUrl.concat("/mem/doc/resolvingIdInfo"), HttpMethod.POST, requestEntity, ResultModel_ResolvingIdInfoModel.class);
            ResultModel<ResolvingIdInfoModel> result_ = responseEntity.getBody();
            return result_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Posts a RequestCardNoModel to /mem/mycard/save; medCardUnbind posts the same body type to
     * /mem/mycard/cancel.
     */
    @Override
    public ResultModel<Object> medCardSave(RequestCardNoModel request) {
        try {
            org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
            java.util.List<org.springframework.http.MediaType> mediaTypes = new java.util.ArrayList<org.springframework.http.MediaType>();
            mediaTypes.add(org.springframework.http.MediaType.parseMediaType("application/json"));
            headers.setAccept(mediaTypes);
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestCardNoModel> requestEntity = new org.springframework.http.HttpEntity<>(request, headers);

            ResponseEntity<ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/mem/mycard/save"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            ResultModel<Object> result_ = responseEntity.getBody();
            return result_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Posts a RequestDefaulCardNoModel to /mem/mycard/set/default and decodes ResultModel_Object.
     */
    @Override
    public ResultModel<Object> medCardDefaulSave(RequestDefaulCardNoModel request) {
        try {
            org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
            java.util.List<org.springframework.http.MediaType> mediaTypes = new java.util.ArrayList<org.springframework.http.MediaType>();
            mediaTypes.add(org.springframework.http.MediaType.parseMediaType("application/json"));
            headers.setAccept(mediaTypes);
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestDefaulCardNoModel> requestEntity = new org.springframework.http.HttpEntity<>(request, headers);

            ResponseEntity<ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/mem/mycard/set/default"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            ResultModel<Object> result_ = responseEntity.getBody();
            return result_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Posts a RequestCardNoModel to /mem/mycard/cancel and decodes ResultModel_Object.
     */
    @Override
    public ResultModel<Object> medCardUnbind(RequestCardNoModel request) {
        try {
            org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
            java.util.List<org.springframework.http.MediaType> mediaTypes = new java.util.ArrayList<org.springframework.http.MediaType>();
            mediaTypes.add(org.springframework.http.MediaType.parseMediaType("application/json"));
            headers.setAccept(mediaTypes);
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestCardNoModel> requestEntity = new org.springframework.http.HttpEntity<>(request, headers);

            ResponseEntity<ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/mem/mycard/cancel"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            ResultModel<Object> result_ = responseEntity.getBody();
            return result_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Posts a RequestEvalModel to /guide/doctor/eval and decodes ResultModel_Object.
     */
    @Override
    public ResultModel<Object> putDoctorEval(RequestEvalModel request) {
        try {
            org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
            java.util.List<org.springframework.http.MediaType> mediaTypes = new java.util.ArrayList<org.springframework.http.MediaType>();
            mediaTypes.add(org.springframework.http.MediaType.parseMediaType("application/json"));
            headers.setAccept(mediaTypes);
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestEvalModel> requestEntity = new org.springframework.http.HttpEntity<>(request, headers);

            ResponseEntity<ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/guide/doctor/eval"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            ResultModel<Object> result_ = responseEntity.getBody();
            return result_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Posts a RequestDoctorCollectModel to /guide/doctor/collect and decodes ResultModel_Object.
     */
    @Override
    public ResultModel<Object> putDoctorCollect(RequestDoctorCollectModel request) {
        try {
            org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
            java.util.List<org.springframework.http.MediaType> mediaTypes = new java.util.ArrayList<org.springframework.http.MediaType>();
            mediaTypes.add(org.springframework.http.MediaType.parseMediaType("application/json"));
            headers.setAccept(mediaTypes);
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestDoctorCollectModel> requestEntity = new org.springframework.http.HttpEntity<>(request, headers);

            ResponseEntity<ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/guide/doctor/collect"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            ResultModel<Object> result_ = responseEntity.getBody();
            return result_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Posts a RequestRegisterConfirmModel to /exam/reg/confirm and decodes
     * ResultModel_ConfirmRegisterModel; regConfirmOther posts the same body type to
     * /pay/byother/reg/confirm.
     */
    @Override
    public ResultModel<ConfirmRegisterModel> putRegisterConfirm(RequestRegisterConfirmModel request) {
        try {
            org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
            java.util.List<org.springframework.http.MediaType> mediaTypes = new java.util.ArrayList<org.springframework.http.MediaType>();
            mediaTypes.add(org.springframework.http.MediaType.parseMediaType("application/json"));
            headers.setAccept(mediaTypes);
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestRegisterConfirmModel> requestEntity = new org.springframework.http.HttpEntity<>(request, headers);

            ResponseEntity<ResultModel_ConfirmRegisterModel> responseEntity = restTemplate.exchange(rootUrl.concat("/exam/reg/confirm"), HttpMethod.POST, requestEntity, ResultModel_ConfirmRegisterModel.class);
            ResultModel<ConfirmRegisterModel> result_ = responseEntity.getBody();
            return result_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Posts a RequestRegisterCancelModel to /exam/reg/my/cancel; putRegisterDelete sends the same
     * type to /exam/reg/my/delete.
     */
    @Override
    public ResultModel<Object> putRegisterCancel(RequestRegisterCancelModel request) {
        try {
            org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
            java.util.List<org.springframework.http.MediaType> mediaTypes = new java.util.ArrayList<org.springframework.http.MediaType>();
            mediaTypes.add(org.springframework.http.MediaType.parseMediaType("application/json"));
            headers.setAccept(mediaTypes);
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestRegisterCancelModel> requestEntity = new org.springframework.http.HttpEntity<>(request, headers);

            ResponseEntity<ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/exam/reg/my/cancel"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            ResultModel<Object> result_ = responseEntity.getBody();
            return result_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Posts a RequestQueueConfirmModel to /exam/queue/confirm and decodes
     * ResultModel_QueueConfirmModel.
     */
    @Override
    public ResultModel<QueueConfirmModel> putQueueConfirm(RequestQueueConfirmModel request) {
        try {
            org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
            java.util.List<org.springframework.http.MediaType> mediaTypes = new java.util.ArrayList<org.springframework.http.MediaType>();
            mediaTypes.add(org.springframework.http.MediaType.parseMediaType("application/json"));
            headers.setAccept(mediaTypes);
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestQueueConfirmModel> requestEntity = new org.springframework.http.HttpEntity<>(request, headers);

            ResponseEntity<ResultModel_QueueConfirmModel> responseEntity = restTemplate.exchange(rootUrl.concat("/exam/queue/confirm"), HttpMethod.POST, requestEntity, ResultModel_QueueConfirmModel.class);
            ResultModel<QueueConfirmModel> result_ = responseEntity.getBody();
            return result_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Posts a RequestQueueCancelModel to /exam/queue/my/cancel and decodes ResultModel_Object.
     */
    @Override
    public ResultModel<Object> putQueueCancel(RequestQueueCancelModel request) {
        try {
            org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
            java.util.List<org.springframework.http.MediaType> mediaTypes = new java.util.ArrayList<org.springframework.http.MediaType>();
            mediaTypes.add(org.springframework.http.MediaType.parseMediaType("application/json"));
            headers.setAccept(mediaTypes);
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestQueueCancelModel> requestEntity = new org.springframework.http.HttpEntity<>(request, headers);

            ResponseEntity<ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/exam/queue/my/cancel"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            ResultModel<Object> result_ = responseEntity.getBody();
            return result_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * Posts a RequestConfirmPayModel to /exam/pay/confirm. It is the last method written in the
     * early-return form.
     */
    @Override
    public ResultModel<Object> putPayConfirm(RequestConfirmPayModel request) {
        try {
            org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
            java.util.List<org.springframework.http.MediaType> mediaTypes = new java.util.ArrayList<org.springframework.http.MediaType>();
            mediaTypes.add(org.springframework.http.MediaType.parseMediaType("application/json"));
            headers.setAccept(mediaTypes);
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<RequestConfirmPayModel> requestEntity = new org.springframework.http.HttpEntity<>(request, headers);

            ResponseEntity<ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/exam/pay/confirm"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            ResultModel<Object> result_ = responseEntity.getBody();
            return result_;
        } catch (NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return null;
    }

    /**
     * A seventh form, with raw types: the entity, response and result have no type parameters, so
     * returning ResultModel<Object> is an unchecked conversion of whatever Gson decoded into
     * ResultModel_Object.
     */
    @Override
    public ResultModel<Object> putPayCancel(RequestCancelPayModel cancelPay) {
        ResultModel result = null;
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            // A RequestCancelPayModel body. checkRegisterPay, putPayDelete, checkPay, cancelPay
            // and deleteOrder post the same type to their own paths.
            HttpEntity requestEntity = new HttpEntity<RequestCancelPayModel>(cancelPay, headers);
            ResponseEntity responseEntity = restTemplate.exchange(rootUrl.concat("/exam/pay/cancel"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            // Raw cast: nothing beyond the ResultModel class is checked here.
            result = (ResultModel) responseEntity.getBody();
        } catch (NestedRuntimeException ex) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw ex;
            }
        }
        return result;
    }

    /**
     * Posts a RequestCancelPayModel to /exam/pay/reg/check and decodes ResultModel_Object.
     */
    @Override
    public ResultModel<Object> checkRegisterPay(RequestCancelPayModel checkRegister) {
        ResultModel result = null;
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity requestEntity = new HttpEntity<RequestCancelPayModel>(checkRegister, headers);
            ResponseEntity responseEntity = restTemplate.exchange(rootUrl.concat("/exam/pay/reg/check"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            result = (ResultModel) responseEntity.getBody();
        } catch (NestedRuntimeException ex) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw ex;
            }
        }
        return result;
    }

    /**
     * Posts a RequestCancelPayModel to /exam/pay/delete and decodes ResultModel_Object.
     */
    @Override
    public ResultModel<Object> putPayDelete(RequestCancelPayModel deletePay) {
        ResultModel result = null;
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity requestEntity = new HttpEntity<RequestCancelPayModel>(deletePay, headers);
            ResponseEntity responseEntity = restTemplate.exchange(rootUrl.concat("/exam/pay/delete"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            result = (ResultModel) responseEntity.getBody();
        } catch (NestedRuntimeException ex) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw ex;
            }
        }
        return result;
    }

    /**
     * Posts a RequestRegisterCancelModel to /exam/reg/my/delete and decodes ResultModel_Object.
     */
    @Override
    public ResultModel<Object> putRegisterDelete(RequestRegisterCancelModel deleteRegister) {
        ResultModel result = null;
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity requestEntity = new HttpEntity<RequestRegisterCancelModel>(deleteRegister, headers);
            ResponseEntity responseEntity = restTemplate.exchange(rootUrl.concat("/exam/reg/my/delete"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            result = (ResultModel) responseEntity.getBody();
        } catch (NestedRuntimeException ex) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw ex;
            }
        }
        return result;
    }

    /**
     * Posts a RequestQueueRemoveModel to /exam/queue/my/delete and decodes ResultModel_Object.
     */
    @Override
    public ResultModel<Object> putQueueRemove(RequestQueueRemoveModel deleteQueue) {
        ResultModel result = null;
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity requestEntity = new HttpEntity<RequestQueueRemoveModel>(deleteQueue, headers);
            ResponseEntity responseEntity = restTemplate.exchange(rootUrl.concat("/exam/queue/my/delete"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            result = (ResultModel) responseEntity.getBody();
        } catch (NestedRuntimeException ex) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw ex;
            }
        }
        return result;
    }

    /**
     * Posts a RequestRegRefreshModel to /exam/reg/my/refresh and decodes ResultModel_Object.
     */
    @Override
    public ResultModel<Object> regRefresh(RequestRegRefreshModel regRefresh) {
        ResultModel result = null;
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity requestEntity = new HttpEntity<RequestRegRefreshModel>(regRefresh, headers);
            ResponseEntity responseEntity = restTemplate.exchange(rootUrl.concat("/exam/reg/my/refresh"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            result = (ResultModel) responseEntity.getBody();
        } catch (NestedRuntimeException ex) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw ex;
            }
        }
        return result;
    }

    /**
     * Posts a RequestStateModel to /exam/pay/status and decodes ResultModel_WxPayResultModel, the
     * result type putConsPayStatus also uses for /con/pay/status.
     */
    @Override
    public ResultModel<WxPayResultModel> putPayState(RequestStateModel state) {
        ResultModel result = null;
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity requestEntity = new HttpEntity<RequestStateModel>(state, headers);
            ResponseEntity responseEntity = restTemplate.exchange(rootUrl.concat("/exam/pay/status"), HttpMethod.POST, requestEntity, ResultModel_WxPayResultModel.class);
            result = (ResultModel) responseEntity.getBody();
        } catch (NestedRuntimeException ex) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw ex;
            }
        }
        return result;
    }

    /**
     * Posts a RequestOrderModel to /exam/recipe/order and decodes ResultModel_MyPayOrderModel;
     * getMyPay decodes the plural MyPayOrdersModel.
     */
    @Override
    public ResultModel<MyPayOrderModel> putOrder(RequestOrderModel order) {
        ResultModel result = null;
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity requestEntity = new HttpEntity<RequestOrderModel>(order, headers);
            ResponseEntity responseEntity = restTemplate.exchange(rootUrl.concat("/exam/recipe/order"), HttpMethod.POST, requestEntity, ResultModel_MyPayOrderModel.class);
            result = (ResultModel) responseEntity.getBody();
        } catch (NestedRuntimeException ex) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw ex;
            }
        }
        return result;
    }

    /**
     * Posts a RequestCancelPayModel to /exam/recipe/pay/check and decodes ResultModel_CheckModel.
     * Of the six methods posting that model, it is the only one with a typed reply.
     */
    @Override
    public ResultModel<CheckModel> checkPay(RequestCancelPayModel checkCons) {
        ResultModel result = null;
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity requestEntity = new HttpEntity<RequestCancelPayModel>(checkCons, headers);
            ResponseEntity responseEntity = restTemplate.exchange(rootUrl.concat("/exam/recipe/pay/check"), HttpMethod.POST, requestEntity, ResultModel_CheckModel.class);
            result = (ResultModel) responseEntity.getBody();
        } catch (NestedRuntimeException ex) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw ex;
            }
        }
        return result;
    }

    /**
     * Posts a RequestDeleteModel to /exam/recipe/del and decodes ResultModel_Object.
     */
    @Override
    public ResultModel<Object> deletePay(RequestDeleteModel delete) {
        ResultModel result = null;
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity requestEntity = new HttpEntity<RequestDeleteModel>(delete, headers);
            ResponseEntity responseEntity = restTemplate.exchange(rootUrl.concat("/exam/recipe/del"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            result = (ResultModel) responseEntity.getBody();
        } catch (NestedRuntimeException ex) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw ex;
            }
        }
        return result;
    }

    /**
     * Posts a RequestCancelPayModel to /exam/recipe/cancel and decodes ResultModel_Object.
     */
    @Override
    public ResultModel<Object> cancelPay(RequestCancelPayModel cancel) {
        ResultModel result = null;
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity requestEntity = new HttpEntity<RequestCancelPayModel>(cancel, headers);
            ResponseEntity responseEntity = restTemplate.exchange(rootUrl.concat("/exam/recipe/cancel"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            result = (ResultModel) responseEntity.getBody();
        } catch (NestedRuntimeException ex) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw ex;
            }
        }
        return result;
    }

    /**
     * Posts a RequestPayInhosModel to /exam/inhos/pay and decodes ResultModel_PayInhosModel;
     * payInhosInfo reads with a GET from /exam/inhos/pay/info.
     */
    @Override
    public ResultModel<PayInhosModel> payInhos(RequestPayInhosModel payInhos) {
        ResultModel result = null;
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity requestEntity = new HttpEntity<RequestPayInhosModel>(payInhos, headers);
            ResponseEntity responseEntity = restTemplate.exchange(rootUrl.concat("/exam/inhos/pay"), HttpMethod.POST, requestEntity, ResultModel_PayInhosModel.class);
            result = (ResultModel) responseEntity.getBody();
        } catch (NestedRuntimeException ex) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw ex;
            }
        }
        return result;
    }

    /**
     * Posts a RequestContentModel to /exam/scan; the reply is decoded as ResultModel_UrlModel.
     */
    @Override
    public ResultModel<UrlModel> doScan(RequestContentModel content) {
        ResultModel result = null;
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity requestEntity = new HttpEntity<RequestContentModel>(content, headers);
            ResponseEntity responseEntity = restTemplate.exchange(rootUrl.concat("/exam/scan"), HttpMethod.POST, requestEntity, ResultModel_UrlModel.class);
            result = (ResultModel) responseEntity.getBody();
        } catch (NestedRuntimeException ex) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw ex;
            }
        }
        return result;
    }

    /**
     * Posts a RequestAliPayModel to /alipay/pay and decodes ResultModel_AliPayModel.
     */
    @Override
    public ResultModel<AliPayModel> putAliPay(RequestAliPayModel pay) {
        ResultModel result = null;
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity requestEntity = new HttpEntity<RequestAliPayModel>(pay, headers);
            ResponseEntity responseEntity = restTemplate.exchange(rootUrl.concat("/alipay/pay"), HttpMethod.POST, requestEntity, ResultModel_AliPayModel.class);
            result = (ResultModel) responseEntity.getBody();
        } catch (NestedRuntimeException ex) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw ex;
            }
        }
        return result;
    }

    /**
     * Same body type as putAliPay, but posted to /alipay/recipe/order/pay; it also decodes
     * ResultModel_AliPayModel.
     */
    @Override
    public ResultModel<AliPayModel> putOrderAliPay(RequestAliPayModel aliPay) {
        ResultModel result = null;
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity requestEntity = new HttpEntity<RequestAliPayModel>(aliPay, headers);
            ResponseEntity responseEntity = restTemplate.exchange(rootUrl.concat("/alipay/recipe/order/pay"), HttpMethod.POST, requestEntity, ResultModel_AliPayModel.class);
            result = (ResultModel) responseEntity.getBody();
        } catch (NestedRuntimeException ex) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw ex;
            }
        }
        return result;
    }

    /**
     * Posts a RequestConsAliPayModel to /alipay/consultation/order and decodes
     * ResultModel_AliPayModel.
     */
    @Override
    public ResultModel<AliPayModel> putConsAliPay(RequestConsAliPayModel ConsAliPay) {
        ResultModel result = null;
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity requestEntity = new HttpEntity<RequestConsAliPayModel>(ConsAliPay, headers);
            ResponseEntity responseEntity = restTemplate.exchange(rootUrl.concat("/alipay/consultation/order"), HttpMethod.POST, requestEntity, ResultModel_AliPayModel.class);
            result = (ResultModel) responseEntity.getBody();
        } catch (NestedRuntimeException ex) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw ex;
            }
        }
        return result;
    }

    /**
     * Posts a RequestPayQueryModel to /alipay/pay/query; the untyped ResultModel_Object reply is
     * returned as it is.
     */
    @Override
    public ResultModel<Object> putAliPayQuery(RequestPayQueryModel query) {
        ResultModel result = null;
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity requestEntity = new HttpEntity<RequestPayQueryModel>(query, headers);
            ResponseEntity responseEntity = restTemplate.exchange(rootUrl.concat("/alipay/pay/query"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            result = (ResultModel) responseEntity.getBody();
        } catch (NestedRuntimeException ex) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw ex;
            }
        }
        return result;
    }

    /**
     * Posts a RequestAlipayPrintModel to /alipay/med/order and decodes ResultModel_AliPayModel. It
     * is the last of the raw-type methods.
     */
    @Override
    public ResultModel<AliPayModel> AliPayPrint(RequestAlipayPrintModel order) {
        ResultModel result = null;
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity requestEntity = new HttpEntity<RequestAlipayPrintModel>(order, headers);
            ResponseEntity responseEntity = restTemplate.exchange(rootUrl.concat("/alipay/med/order"), HttpMethod.POST, requestEntity, ResultModel_AliPayModel.class);
            result = (ResultModel) responseEntity.getBody();
        } catch (NestedRuntimeException ex) {
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                throw ex;
            }
        }
        return result;
    }

    /**
     * An eighth form that names every type in full, including WxPayModel and
     * ResultModel_WxPayModel. It posts a RequestWxPayModel to /wxpay/pay.
     */
    @Override
    public hczx.hospital.patient.app.data.models.ResultModel<hczx.hospital.patient.app.data.models.WxPayModel> putWxPay(hczx.hospital.patient.app.data.models.request.RequestWxPayModel model) {
        hczx.hospital.patient.app.data.models.ResultModel<hczx.hospital.patient.app.data.models.WxPayModel> result = null;
        try {
            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            httpHeaders.setAccept(java.util.Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestWxPayModel> requestEntity = new org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestWxPayModel>(model, httpHeaders);
            org.springframework.http.ResponseEntity<hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_WxPayModel> responseEntity = restTemplate.exchange(rootUrl.concat("/wxpay/pay"), org.springframework.http.HttpMethod.POST, requestEntity, hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_WxPayModel.class);
            // The ResponseEntity is typed, so the body needs no cast.
            result = responseEntity.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Posts a RequestWxPayModel to /wxpay/recipe/order/pay; recipeWxpayQR posts the same body type
     * to /pay/byother/recipe/wxpay/qr.
     */
    @Override
    public hczx.hospital.patient.app.data.models.ResultModel<hczx.hospital.patient.app.data.models.WxPayModel> putOrderWxPay(hczx.hospital.patient.app.data.models.request.RequestWxPayModel model) {
        hczx.hospital.patient.app.data.models.ResultModel<hczx.hospital.patient.app.data.models.WxPayModel> result = null;
        try {
            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            httpHeaders.setAccept(java.util.Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestWxPayModel> requestEntity = new org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestWxPayModel>(model, httpHeaders);
            org.springframework.http.ResponseEntity<hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_WxPayModel> responseEntity = restTemplate.exchange(rootUrl.concat("/wxpay/recipe/order/pay"), org.springframework.http.HttpMethod.POST, requestEntity, hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_WxPayModel.class);
            result = responseEntity.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Posts a RequestConsWxPayModel to /wxpay/consultation/order and decodes
     * ResultModel_WxPayModel.
     */
    @Override
    public hczx.hospital.patient.app.data.models.ResultModel<hczx.hospital.patient.app.data.models.WxPayModel> putConsWxPay(hczx.hospital.patient.app.data.models.request.RequestConsWxPayModel model) {
        hczx.hospital.patient.app.data.models.ResultModel<hczx.hospital.patient.app.data.models.WxPayModel> result = null;
        try {
            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            httpHeaders.setAccept(java.util.Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestConsWxPayModel> requestEntity = new org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestConsWxPayModel>(model, httpHeaders);
            org.springframework.http.ResponseEntity<hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_WxPayModel> responseEntity = restTemplate.exchange(rootUrl.concat("/wxpay/consultation/order"), org.springframework.http.HttpMethod.POST, requestEntity, hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_WxPayModel.class);
            result = responseEntity.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Posts a RequestPayQueryModel to /wxpay/pay/query and returns ResultModel_Object.
     * queryWxpayOther posts the same body type but decodes ResultModel_PayStatusModel.
     */
    @Override
    public hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> queryWxPayState(hczx.hospital.patient.app.data.models.request.RequestPayQueryModel model) {
        hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> result = null;
        try {
            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            httpHeaders.setAccept(java.util.Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestPayQueryModel> requestEntity = new org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestPayQueryModel>(model, httpHeaders);
            org.springframework.http.ResponseEntity<hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/wxpay/pay/query"), org.springframework.http.HttpMethod.POST, requestEntity, hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object.class);
            result = responseEntity.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Posts a RequestWXPrintModel to /wxpay/med/order and decodes ResultModel_WxPayModel.
     */
    @Override
    public hczx.hospital.patient.app.data.models.ResultModel<hczx.hospital.patient.app.data.models.WxPayModel> WxPrint(hczx.hospital.patient.app.data.models.request.RequestWXPrintModel model) {
        hczx.hospital.patient.app.data.models.ResultModel<hczx.hospital.patient.app.data.models.WxPayModel> result = null;
        try {
            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            httpHeaders.setAccept(java.util.Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestWXPrintModel> requestEntity = new org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestWXPrintModel>(model, httpHeaders);
            org.springframework.http.ResponseEntity<hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_WxPayModel> responseEntity = restTemplate.exchange(rootUrl.concat("/wxpay/med/order"), org.springframework.http.HttpMethod.POST, requestEntity, hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_WxPayModel.class);
            result = responseEntity.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Posts a RequestAlarmAdvSaveModel to /alarm/hos/mec/save and decodes ResultModel_Object.
     */
    @Override
    public hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> putAdviceAlarm(hczx.hospital.patient.app.data.models.request.RequestAlarmAdvSaveModel model) {
        hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> result = null;
        try {
            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            httpHeaders.setAccept(java.util.Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestAlarmAdvSaveModel> requestEntity = new org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestAlarmAdvSaveModel>(model, httpHeaders);
            org.springframework.http.ResponseEntity<hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/alarm/hos/mec/save"), org.springframework.http.HttpMethod.POST, requestEntity, hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object.class);
            result = responseEntity.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Posts a RequestAdviceAlarmSwitchModel to /alarm/hos/advice/close; the open variant sends the
     * same body to the path ending in /open.
     */
    @Override
    public hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> switchCloseAdviceAlarm(hczx.hospital.patient.app.data.models.request.RequestAdviceAlarmSwitchModel model) {
        hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> result = null;
        try {
            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            httpHeaders.setAccept(java.util.Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestAdviceAlarmSwitchModel> requestEntity = new org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestAdviceAlarmSwitchModel>(model, httpHeaders);
            org.springframework.http.ResponseEntity<hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/alarm/hos/advice/close"), org.springframework.http.HttpMethod.POST, requestEntity, hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object.class);
            result = responseEntity.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Posts a RequestAdviceAlarmSwitchModel to /alarm/hos/advice/open. The mec switches below take
     * the same model type.
     */
    @Override
    public hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> switchOpenAdviceAlarm(hczx.hospital.patient.app.data.models.request.RequestAdviceAlarmSwitchModel model) {
        hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> result = null;
        try {
            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            httpHeaders.setAccept(java.util.Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestAdviceAlarmSwitchModel> requestEntity = new org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestAdviceAlarmSwitchModel>(model, httpHeaders);
            org.springframework.http.ResponseEntity<hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/alarm/hos/advice/open"), org.springframework.http.HttpMethod.POST, requestEntity, hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object.class);
            result = responseEntity.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Posts a RequestAdviceGroupAlarmSwitchModel to /alarm/hos/group/close and decodes
     * ResultModel_Object.
     */
    @Override
    public hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> switchCloseAdviceGroupAlarm(hczx.hospital.patient.app.data.models.request.RequestAdviceGroupAlarmSwitchModel model) {
        hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> result = null;
        try {
            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            httpHeaders.setAccept(java.util.Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestAdviceGroupAlarmSwitchModel> requestEntity = new org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestAdviceGroupAlarmSwitchModel>(model, httpHeaders);
            org.springframework.http.ResponseEntity<hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/alarm/hos/group/close"), org.springframework.http.HttpMethod.POST, requestEntity, hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object.class);
            result = responseEntity.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Posts a RequestAdviceGroupAlarmSwitchModel to /alarm/hos/group/open and decodes
     * ResultModel_Object.
     */
    @Override
    public hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> switchOpenAdviceGroupAlarm(hczx.hospital.patient.app.data.models.request.RequestAdviceGroupAlarmSwitchModel model) {
        hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> result = null;
        try {
            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            httpHeaders.setAccept(java.util.Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestAdviceGroupAlarmSwitchModel> requestEntity = new org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestAdviceGroupAlarmSwitchModel>(model, httpHeaders);
            org.springframework.http.ResponseEntity<hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/alarm/hos/group/open"), org.springframework.http.HttpMethod.POST, requestEntity, hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object.class);
            result = responseEntity.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Posts a RequestAlmAdvDeleteModel to /alarm/hos/group/delete and decodes ResultModel_Object.
     */
    @Override
    public hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> deleteAdviceAlarm(hczx.hospital.patient.app.data.models.request.RequestAlmAdvDeleteModel model) {
        hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> result = null;
        try {
            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            httpHeaders.setAccept(java.util.Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestAlmAdvDeleteModel> requestEntity = new org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestAlmAdvDeleteModel>(model, httpHeaders);
            org.springframework.http.ResponseEntity<hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/alarm/hos/group/delete"), org.springframework.http.HttpMethod.POST, requestEntity, hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object.class);
            result = responseEntity.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Posts a RequestAdviceAlarmSwitchModel to /alarm/hos/mec/close and decodes
     * ResultModel_Object.
     */
    @Override
    public hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> switchCloseAdviceMecAlarm(hczx.hospital.patient.app.data.models.request.RequestAdviceAlarmSwitchModel model) {
        hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> result = null;
        try {
            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            httpHeaders.setAccept(java.util.Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestAdviceAlarmSwitchModel> requestEntity = new org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestAdviceAlarmSwitchModel>(model, httpHeaders);
            org.springframework.http.ResponseEntity<hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/alarm/hos/mec/close"), org.springframework.http.HttpMethod.POST, requestEntity, hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object.class);
            result = responseEntity.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Posts a RequestAdviceAlarmSwitchModel to /alarm/hos/mec/open and decodes ResultModel_Object.
     */
    @Override
    public hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> switchOpenAdviceMecAlarm(hczx.hospital.patient.app.data.models.request.RequestAdviceAlarmSwitchModel model) {
        hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> result = null;
        try {
            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            httpHeaders.setAccept(java.util.Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestAdviceAlarmSwitchModel> requestEntity = new org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestAdviceAlarmSwitchModel>(model, httpHeaders);
            org.springframework.http.ResponseEntity<hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/alarm/hos/mec/open"), org.springframework.http.HttpMethod.POST, requestEntity, hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object.class);
            result = responseEntity.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Posts a RequestCustomAlarmModel to /alarm/my/save and decodes
     * ResultModel_CustomAlarmIdModel. Among the custom alarm calls, it is the only one with a
     * typed reply.
     */
    @Override
    public hczx.hospital.patient.app.data.models.ResultModel<hczx.hospital.patient.app.data.models.CustomAlarmIdModel> putCustomAlarm(hczx.hospital.patient.app.data.models.request.RequestCustomAlarmModel model) {
        hczx.hospital.patient.app.data.models.ResultModel<hczx.hospital.patient.app.data.models.CustomAlarmIdModel> result = null;
        try {
            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            httpHeaders.setAccept(java.util.Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestCustomAlarmModel> requestEntity = new org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestCustomAlarmModel>(model, httpHeaders);
            org.springframework.http.ResponseEntity<hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_CustomAlarmIdModel> responseEntity = restTemplate.exchange(rootUrl.concat("/alarm/my/save"), org.springframework.http.HttpMethod.POST, requestEntity, hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_CustomAlarmIdModel.class);
            result = responseEntity.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Posts a RequestCustomAlarmSwitchModel to /alarm/my/close and decodes ResultModel_Object.
     */
    @Override
    public hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> switchCloseCustomAlarm(hczx.hospital.patient.app.data.models.request.RequestCustomAlarmSwitchModel model) {
        hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> result = null;
        try {
            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            httpHeaders.setAccept(java.util.Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestCustomAlarmSwitchModel> requestEntity = new org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestCustomAlarmSwitchModel>(model, httpHeaders);
            org.springframework.http.ResponseEntity<hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/alarm/my/close"), org.springframework.http.HttpMethod.POST, requestEntity, hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object.class);
            result = responseEntity.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Posts a RequestCustomAlarmSwitchModel to /alarm/my/open and decodes ResultModel_Object.
     */
    @Override
    public hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> switchOpenCustomAlarm(hczx.hospital.patient.app.data.models.request.RequestCustomAlarmSwitchModel model) {
        hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> result = null;
        try {
            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            httpHeaders.setAccept(java.util.Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestCustomAlarmSwitchModel> requestEntity = new org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestCustomAlarmSwitchModel>(model, httpHeaders);
            org.springframework.http.ResponseEntity<hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/alarm/my/open"), org.springframework.http.HttpMethod.POST, requestEntity, hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object.class);
            result = responseEntity.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Posts a RequestCustomAlarmDeleteModel to /alarm/my/delete and decodes ResultModel_Object.
     */
    @Override
    public hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> deleteCustomAlarm(hczx.hospital.patient.app.data.models.request.RequestCustomAlarmDeleteModel model) {
        hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> result = null;
        try {
            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            httpHeaders.setAccept(java.util.Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestCustomAlarmDeleteModel> requestEntity = new org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestCustomAlarmDeleteModel>(model, httpHeaders);
            org.springframework.http.ResponseEntity<hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/alarm/my/delete"), org.springframework.http.HttpMethod.POST, requestEntity, hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object.class);
            result = responseEntity.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Posts a RequestReviewAlarmModel to /alarm/review/save and decodes ResultModel_Object.
     */
    @Override
    public hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> saveReviewAlarm(hczx.hospital.patient.app.data.models.request.RequestReviewAlarmModel model) {
        hczx.hospital.patient.app.data.models.ResultModel<java.lang.Object> result = null;
        try {
            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            httpHeaders.setAccept(java.util.Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestReviewAlarmModel> requestEntity = new org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestReviewAlarmModel>(model, httpHeaders);
            org.springframework.http.ResponseEntity<hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/alarm/review/save"), org.springframework.http.HttpMethod.POST, requestEntity, hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object.class);
            result = responseEntity.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * A ninth form: the headers and the entity are built before the try, so the
     * NestedRuntimeException catch covers only the exchange and getBody.
     */
    @Override
    public ResultModel<Object> closeReviewAlarm(RequestReviewAlarmIdModel model) {
        org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
        httpHeaders.setAccept(Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
        httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
        httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
        org.springframework.http.HttpEntity<RequestReviewAlarmIdModel> requestEntity_= new org.springframework.http.HttpEntity<RequestReviewAlarmIdModel>(model, httpHeaders);
        // Declared as HttpEntity, the supertype of the ResponseEntity that exchange returns,
        // because only getBody is needed.
        org.springframework.http.HttpEntity<ResultModel_Object> responseEntity_ = null;
        ResultModel<Object> resResultModel_ = null;
        try {
            // The path goes through concat inside the try, but a null rootUrl throws
            // NullPointerException, which this catch does not take.
            responseEntity_ = restTemplate.exchange(rootUrl.concat("/alarm/review/close"), org.springframework.http.HttpMethod.POST, requestEntity_, ResultModel_Object.class);
            resResultModel_ = responseEntity_.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return resResultModel_;
    }

    /**
     * Posts a RequestReviewAlarmIdModel to /alarm/review/open; closeReviewAlarm and
     * deleteReviewAlarm send the same body type to their own paths.
     */
    @Override
    public ResultModel<Object> openReviewAlarm(RequestReviewAlarmIdModel model) {
        org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
        httpHeaders.setAccept(Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
        httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
        httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
        org.springframework.http.HttpEntity<RequestReviewAlarmIdModel> requestEntity_= new org.springframework.http.HttpEntity<RequestReviewAlarmIdModel>(model, httpHeaders);
        org.springframework.http.HttpEntity<ResultModel_Object> responseEntity_ = null;
        ResultModel<Object> resResultModel_ = null;
        try {
            responseEntity_ = restTemplate.exchange(rootUrl.concat("/alarm/review/open"), org.springframework.http.HttpMethod.POST, requestEntity_, ResultModel_Object.class);
            resResultModel_ = responseEntity_.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return resResultModel_;
    }

    /**
     * Posts a RequestReviewAlarmIdModel to /alarm/review/delete and decodes ResultModel_Object.
     */
    @Override
    public ResultModel<Object> deleteReviewAlarm(RequestReviewAlarmIdModel model) {
        org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
        httpHeaders.setAccept(Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
        httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
        httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
        org.springframework.http.HttpEntity<RequestReviewAlarmIdModel> requestEntity_= new org.springframework.http.HttpEntity<RequestReviewAlarmIdModel>(model, httpHeaders);
        org.springframework.http.HttpEntity<ResultModel_Object> responseEntity_ = null;
        ResultModel<Object> resResultModel_ = null;
        try {
            responseEntity_ = restTemplate.exchange(rootUrl.concat("/alarm/review/delete"), org.springframework.http.HttpMethod.POST, requestEntity_, ResultModel_Object.class);
            resResultModel_ = responseEntity_.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return resResultModel_;
    }

    /**
     * Posts a RequestCertModel to /mem/loginJudge and decodes ResultModel_RefLoginModel. As with
     * login, nothing from the reply is written to the header map here.
     */
    @Override
    public ResultModel<RefLoginModel> refreshLoing(RequestCertModel model) {
        org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
        httpHeaders.setAccept(Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
        httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
        httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
        org.springframework.http.HttpEntity<RequestCertModel> requestEntity_= new org.springframework.http.HttpEntity<RequestCertModel>(model, httpHeaders);
        org.springframework.http.HttpEntity<ResultModel_RefLoginModel> responseEntity_ = null;
        ResultModel<RefLoginModel> resResultModel_ = null;
        try {
            responseEntity_ = restTemplate.exchange(rootUrl.concat("/mem/loginJudge"), org.springframework.http.HttpMethod.POST, requestEntity_, ResultModel_RefLoginModel.class);
            resResultModel_ = responseEntity_.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return resResultModel_;
    }

    /**
     * Posts a RequestCancelPayModel to /exam/recipe/order/del and decodes ResultModel_Object.
     */
    @Override
    public ResultModel<Object> deleteOrder(RequestCancelPayModel model) {
        org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
        httpHeaders.setAccept(Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
        httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
        httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
        org.springframework.http.HttpEntity<RequestCancelPayModel> requestEntity_= new org.springframework.http.HttpEntity<RequestCancelPayModel>(model, httpHeaders);
        org.springframework.http.HttpEntity<ResultModel_Object> responseEntity_ = null;
        ResultModel<Object> resResultModel_ = null;
        try {
            responseEntity_ = restTemplate.exchange(rootUrl.concat("/exam/recipe/order/del"), org.springframework.http.HttpMethod.POST, requestEntity_, ResultModel_Object.class);
            resResultModel_ = responseEntity_.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return resResultModel_;
    }

    /**
     * Posts a RequestConsStauesModel to /con/pay/status and decodes ResultModel_WxPayResultModel.
     */
    @Override
    public ResultModel<WxPayResultModel> putConsPayStatus(RequestConsStauesModel model) {
        org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
        httpHeaders.setAccept(Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
        httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
        httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
        org.springframework.http.HttpEntity<RequestConsStauesModel> requestEntity_= new org.springframework.http.HttpEntity<RequestConsStauesModel>(model, httpHeaders);
        org.springframework.http.HttpEntity<ResultModel_WxPayResultModel> responseEntity_ = null;
        ResultModel<WxPayResultModel> resResultModel_ = null;
        try {
            responseEntity_ = restTemplate.exchange(rootUrl.concat("/con/pay/status"), org.springframework.http.HttpMethod.POST, requestEntity_, ResultModel_WxPayResultModel.class);
            resResultModel_ = responseEntity_.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return resResultModel_;
    }

    /**
     * Posts a RequestNoticePayTypeModel to /msg/pay/err and decodes ResultModel_NoticePayErrModel.
     */
    @Override
    public ResultModel<NoticePayErrModel> noticeErr(RequestNoticePayTypeModel model) {
        org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
        httpHeaders.setAccept(Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
        httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
        httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
        org.springframework.http.HttpEntity<RequestNoticePayTypeModel> requestEntity_= new org.springframework.http.HttpEntity<RequestNoticePayTypeModel>(model, httpHeaders);
        org.springframework.http.HttpEntity<ResultModel_NoticePayErrModel> responseEntity_ = null;
        ResultModel<NoticePayErrModel> resResultModel_ = null;
        try {
            responseEntity_ = restTemplate.exchange(rootUrl.concat("/msg/pay/err"), org.springframework.http.HttpMethod.POST, requestEntity_, ResultModel_NoticePayErrModel.class);
            resResultModel_ = responseEntity_.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return resResultModel_;
    }

    /**
     * Posts a RequestNoticeIdModel to /msg/notice/change; noticeDelete posts the same body type to
     * /msg/notice/delete.
     */
    @Override
    public ResultModel<Object> noticeChange(RequestNoticeIdModel model) {
        org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
        httpHeaders.setAccept(Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
        httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
        httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
        org.springframework.http.HttpEntity<RequestNoticeIdModel> requestEntity_= new org.springframework.http.HttpEntity<RequestNoticeIdModel>(model, httpHeaders);
        org.springframework.http.HttpEntity<ResultModel_Object> responseEntity_ = null;
        ResultModel<Object> resResultModel_ = null;
        try {
            responseEntity_ = restTemplate.exchange(rootUrl.concat("/msg/notice/change"), org.springframework.http.HttpMethod.POST, requestEntity_, ResultModel_Object.class);
            resResultModel_ = responseEntity_.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return resResultModel_;
    }

    /**
     * Posts a RequestNoticeIdModel to /msg/notice/delete and decodes ResultModel_Object.
     */
    @Override
    public ResultModel<Object> noticeDelete(RequestNoticeIdModel model) {
        org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
        httpHeaders.setAccept(Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
        httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
        httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
        org.springframework.http.HttpEntity<RequestNoticeIdModel> requestEntity_= new org.springframework.http.HttpEntity<RequestNoticeIdModel>(model, httpHeaders);
        org.springframework.http.HttpEntity<ResultModel_Object> responseEntity_ = null;
        ResultModel<Object> resResultModel_ = null;
        try {
            responseEntity_ = restTemplate.exchange(rootUrl.concat("/msg/notice/delete"), org.springframework.http.HttpMethod.POST, requestEntity_, ResultModel_Object.class);
            resResultModel_ = responseEntity_.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return resResultModel_;
    }

    /**
     * Posts a RequestRegisterConfirmModel to /pay/byother/reg/confirm and decodes
     * ResultModel_OtherPayModel.
     */
    @Override
    public ResultModel<OtherPayModel> regConfirmOther(RequestRegisterConfirmModel model) {
        org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
        httpHeaders.setAccept(Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
        httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
        httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
        org.springframework.http.HttpEntity<RequestRegisterConfirmModel> requestEntity_= new org.springframework.http.HttpEntity<RequestRegisterConfirmModel>(model, httpHeaders);
        org.springframework.http.HttpEntity<ResultModel_OtherPayModel> responseEntity_ = null;
        ResultModel<OtherPayModel> resResultModel_ = null;
        try {
            responseEntity_ = restTemplate.exchange(rootUrl.concat("/pay/byother/reg/confirm"), org.springframework.http.HttpMethod.POST, requestEntity_, ResultModel_OtherPayModel.class);
            resResultModel_ = responseEntity_.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return resResultModel_;
    }

    /**
     * Posts a RequestPayIdModel to /pay/byother/alipay/qr and decodes ResultModel_PayQRModel;
     * wxpayQR differs only in that path segment.
     */
    @Override
    public ResultModel<PayQRModel> alipayQR(RequestPayIdModel model) {
        org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
        httpHeaders.setAccept(Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
        httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
        httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
        org.springframework.http.HttpEntity<RequestPayIdModel> requestEntity_= new org.springframework.http.HttpEntity<RequestPayIdModel>(model, httpHeaders);
        org.springframework.http.HttpEntity<ResultModel_PayQRModel> responseEntity_ = null;
        ResultModel<PayQRModel> resResultModel_ = null;
        try {
            responseEntity_ = restTemplate.exchange(rootUrl.concat("/pay/byother/alipay/qr"), org.springframework.http.HttpMethod.POST, requestEntity_, ResultModel_PayQRModel.class);
            resResultModel_ = responseEntity_.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return resResultModel_;
    }

    /**
     * Posts a RequestPayIdModel to /pay/byother/wxpay/qr and decodes ResultModel_PayQRModel.
     */
    @Override
    public ResultModel<PayQRModel> wxpayQR(RequestPayIdModel model) {
        org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
        httpHeaders.setAccept(Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
        httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
        httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
        org.springframework.http.HttpEntity<RequestPayIdModel> requestEntity_= new org.springframework.http.HttpEntity<RequestPayIdModel>(model, httpHeaders);
        org.springframework.http.HttpEntity<ResultModel_PayQRModel> responseEntity_ = null;
        ResultModel<PayQRModel> resResultModel_ = null;
        try {
            responseEntity_ = restTemplate.exchange(rootUrl.concat("/pay/byother/wxpay/qr"), org.springframework.http.HttpMethod.POST, requestEntity_, ResultModel_PayQRModel.class);
            resResultModel_ = responseEntity_.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return resResultModel_;
    }

    /**
     * Posts a RequestAliPayModel to /pay/byother/recipe/alipay/qr and decodes
     * ResultModel_PayQRModel.
     */
    @Override
    public ResultModel<PayQRModel> recipeAlipayQR(RequestAliPayModel model) {
        org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
        httpHeaders.setAccept(Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
        httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
        httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
        org.springframework.http.HttpEntity<RequestAliPayModel> requestEntity_= new org.springframework.http.HttpEntity<RequestAliPayModel>(model, httpHeaders);
        org.springframework.http.HttpEntity<ResultModel_PayQRModel> responseEntity_ = null;
        ResultModel<PayQRModel> resResultModel_ = null;
        try {
            responseEntity_ = restTemplate.exchange(rootUrl.concat("/pay/byother/recipe/alipay/qr"), org.springframework.http.HttpMethod.POST, requestEntity_, ResultModel_PayQRModel.class);
            resResultModel_ = responseEntity_.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return resResultModel_;
    }

    /**
     * Posts a RequestWxPayModel to /pay/byother/recipe/wxpay/qr and decodes
     * ResultModel_PayQRModel.
     */
    @Override
    public ResultModel<PayQRModel> recipeWxpayQR(RequestWxPayModel model) {
        org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
        httpHeaders.setAccept(Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
        httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
        httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
        org.springframework.http.HttpEntity<RequestWxPayModel> requestEntity_= new org.springframework.http.HttpEntity<RequestWxPayModel>(model, httpHeaders);
        org.springframework.http.HttpEntity<ResultModel_PayQRModel> responseEntity_ = null;
        ResultModel<PayQRModel> resResultModel_ = null;
        try {
            responseEntity_ = restTemplate.exchange(rootUrl.concat("/pay/byother/recipe/wxpay/qr"), org.springframework.http.HttpMethod.POST, requestEntity_, ResultModel_PayQRModel.class);
            resResultModel_ = responseEntity_.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return resResultModel_;
    }

    /**
     * Posts a RequestInpatientPayOtherModel to /pay/byother/inpatient/alipay; the reply is decoded
     * as ResultModel_PayQRModel.
     */
    @Override
    public ResultModel<PayQRModel> inpatientAlipayOther(RequestInpatientPayOtherModel model) {
        org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
        httpHeaders.setAccept(Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
        httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
        httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
        org.springframework.http.HttpEntity<RequestInpatientPayOtherModel> requestEntity_= new org.springframework.http.HttpEntity<RequestInpatientPayOtherModel>(model, httpHeaders);
        org.springframework.http.HttpEntity<ResultModel_PayQRModel> responseEntity_ = null;
        ResultModel<PayQRModel> resResultModel_ = null;
        try {
            responseEntity_ = restTemplate.exchange(rootUrl.concat("/pay/byother/inpatient/alipay"), org.springframework.http.HttpMethod.POST, requestEntity_, ResultModel_PayQRModel.class);
            resResultModel_ = responseEntity_.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return resResultModel_;
    }

    /**
     * Posts a RequestInpatientPayOtherModel to /pay/byother/inpatient/wxpay and decodes
     * ResultModel_PayQRModel.
     */
    @Override
    public ResultModel<PayQRModel> inpatientWxpayOther(RequestInpatientPayOtherModel model) {
        org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
        httpHeaders.setAccept(Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
        httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
        httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
        org.springframework.http.HttpEntity<RequestInpatientPayOtherModel> requestEntity_= new org.springframework.http.HttpEntity<RequestInpatientPayOtherModel>(model, httpHeaders);
        org.springframework.http.HttpEntity<ResultModel_PayQRModel> responseEntity_ = null;
        ResultModel<PayQRModel> resResultModel_ = null;
        try {
            responseEntity_ = restTemplate.exchange(rootUrl.concat("/pay/byother/inpatient/wxpay"), org.springframework.http.HttpMethod.POST, requestEntity_, ResultModel_PayQRModel.class);
            resResultModel_ = responseEntity_.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return resResultModel_;
    }

    /**
     * Posts a RequestPayQueryModel to /pay/byother/alipay/query and decodes
     * ResultModel_PayStatusModel.
     */
    @Override
    public ResultModel<PayStatusModel> queryAlipayOther(RequestPayQueryModel model) {
        org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
        httpHeaders.setAccept(Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
        httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
        httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
        org.springframework.http.HttpEntity<RequestPayQueryModel> requestEntity_= new org.springframework.http.HttpEntity<RequestPayQueryModel>(model, httpHeaders);
        org.springframework.http.HttpEntity<ResultModel_PayStatusModel> responseEntity_ = null;
        ResultModel<PayStatusModel> resResultModel_ = null;
        try {
            responseEntity_ = restTemplate.exchange(rootUrl.concat("/pay/byother/alipay/query"), org.springframework.http.HttpMethod.POST, requestEntity_, ResultModel_PayStatusModel.class);
            resResultModel_ = responseEntity_.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return resResultModel_;
    }

    /**
     * Posts a RequestPayQueryModel to /pay/byother/wxpay/query and decodes
     * ResultModel_PayStatusModel. Like every method here, it returns null when the error handler
     * takes a failure.
     */
    @Override
    public ResultModel<PayStatusModel> queryWxpayOther(RequestPayQueryModel model) {
        org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
        httpHeaders.setAccept(Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
        httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
        httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
        org.springframework.http.HttpEntity<RequestPayQueryModel> requestEntity_= new org.springframework.http.HttpEntity<RequestPayQueryModel>(model, httpHeaders);
        org.springframework.http.HttpEntity<ResultModel_PayStatusModel> responseEntity_ = null;
        ResultModel<PayStatusModel> resResultModel_ = null;
        try {
            responseEntity_ = restTemplate.exchange(rootUrl.concat("/pay/byother/wxpay/query"), org.springframework.http.HttpMethod.POST, requestEntity_, ResultModel_PayStatusModel.class);
            resResultModel_ = responseEntity_.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                throw e;
            }
        }
        return resResultModel_;
    }

}
