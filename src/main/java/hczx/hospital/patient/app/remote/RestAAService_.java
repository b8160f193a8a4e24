package hczx.hospital.patient.app.remote;

import android.content.Context;
import hczx.hospital.patient.app.data.models.DoctorsModel;
import hczx.hospital.patient.app.data.models.MedreportDetailMapModel;
import hczx.hospital.patient.app.data.models.MedreportDetailTypesModel;
import hczx.hospital.patient.app.data.models.MedreportTypesModel;
import hczx.hospital.patient.app.data.models.MedreportsModel;
import hczx.hospital.patient.app.data.models.MemberInfoModel;
import hczx.hospital.patient.app.data.models.MemoModel;
import hczx.hospital.patient.app.data.models.MyMedCardModel;
import hczx.hospital.patient.app.data.models.NotifyInfoModel;
import hczx.hospital.patient.app.data.models.PapersModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.ReviewsModel;
import hczx.hospital.patient.app.data.models.StationModel;
import hczx.hospital.patient.app.data.models.UrlModel;
import hczx.hospital.patient.app.data.models.VersionModel;
import hczx.hospital.patient.app.data.models.WifiModel;
import hczx.hospital.patient.app.remote.errorhandler.AppResponseErrorHandler_;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_DoctorsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MedreportDetailMapModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MedreportDetailTypesModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MedreportTypesModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MedreportsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MemberInfoModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MemoModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MyMedCardModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_NotifyInfoModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PapersModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_ReviewsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_StationModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_UrlModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_VersionModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_WifiModel;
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
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

// REST service implementation that wraps RestTemplate calls for the patient app.
public final class RestAAService_
    implements RestAAService
{

    /**
     * Shared by every call below. Its converters, interceptor and error handler come from the
     * constructor unless setRestTemplate replaces it.
     */
    private RestTemplate restTemplate;
    /**
     * Keyed by cookie name. setCookie and getCookie read and write this map directly.
     */
    private HashMap availableCookies;
    /**
     * Keyed by header name. Every request copies its "Authorization" and "Content-Type" values, so
     * a change takes effect on the next call.
     */
    private HashMap availableHeaders;
    private String rootUrl;
    /**
     * Null until setRestErrorHandler is called. While null, request exceptions are rethrown to the
     * caller instead of reported.
     */
    private RestErrorHandler restErrorHandler;

    /**
     * Builds the RestTemplate once per instance. Replacing it later through setRestTemplate skips
     * everything set up here.
     */
    public RestAAService_(Context context)
    {
        restTemplate = new RestTemplate();
        availableCookies = new HashMap();
        availableHeaders = new HashMap();
        rootUrl = "https://api.hospital-app.example/mv2";
        // Drops the default converters so that only the three added below are used. Any format not
        // covered by them, such as XML, cannot be read.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
        // Gson is the converter that reads the JSON bodies into the ResultModel_* classes. The
        // form and string converters ahead of it only claim form data and String types.
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        // Installs a fresh list before adding to it, so the add below works on a list this class
        // owns.
        restTemplate.setInterceptors(new ArrayList());
        restTemplate.getInterceptors().add(new AppRestInterceptor());
        // Response errors go through the app's handler first. Exceptions it lets through reach the
        // catch blocks in each call.
        restTemplate.setErrorHandler(AppResponseErrorHandler_.getInstance_(context));
    }

    @Override
    public RestTemplate getRestTemplate()
    {
        return restTemplate;
    }

    @Override
    public void setRestTemplate(RestTemplate restTemplate)
    {
        // The new template is used as given. The converters, interceptor and error handler from
        // the constructor are not applied to it.
        this.restTemplate = restTemplate;
    }

    @Override
    public String getRootUrl()
    {
        return rootUrl;
    }

    @Override
    public void setRootUrl(String rootUrl)
    {
        // Every endpoint path starts with "/" and is joined by plain concatenation. A root ending
        // in "/" therefore yields a double slash, e.g. "…/mv2/" + "/mem/info" gives
        // "…/mv2//mem/info".
        this.rootUrl = rootUrl;
    }

    /**
     * 获取cookie
     */
    @Override
    public String getCookie(String key)
    {
        // Returns null when no cookie was stored under the key.
        return (String)availableCookies.get(key);
    }

    /**
     * 获取header
     */
    @Override
    public String getHeader(String key)
    {
        return (String)availableHeaders.get(key);
    }

    @Override
    public void setCookie(String key, String s)
    {
        // A second call with the same key replaces the earlier value.
        availableCookies.put(key, s);
    }

    @Override
    public void setHeader(String key, String s)
    {
        // A second call with the same key replaces the earlier value. Only "Authorization" and
        // "Content-Type" are read by the requests below.
        availableHeaders.put(key, s);
    }

    @Override
    public void setRestErrorHandler(RestErrorHandler restErrorHandler)
    {
        // Switches every call from throwing on a request exception to reporting it and returning
        // null. Passing null restores throwing.
        this.restErrorHandler = restErrorHandler;
    }

    /**
     * 获取当前用户信息
     */
    @Override
    public ResultModel<MemberInfoModel> getMemberInfo()
    {
        // Stays null unless the exchange completes, so a reported failure returns null.
        ResultModel result;
label0:
        {
            result = null;
            try
            {
                HttpHeaders requestHeaders = new HttpHeaders();
                requestHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
                // Copied from availableHeaders on every call. If the header was never set, the
                // value passed here is null.
                requestHeaders.set("Authorization", (String)availableHeaders.get("Authorization"));
                // Sent even though this GET has no body.
                requestHeaders.set("Content-Type", (String)availableHeaders.get("Content-Type"));
                HttpEntity requestEntity = new HttpEntity(requestHeaders);
                // The concrete ResultModel_MemberInfoModel class gives the converter the payload
                // type, which the erased generic ResultModel<T> cannot. The empty Object[] means
                // the path has no template variables. getBody() can itself be null when the
                // response has no body.
                result = (ResultModel)restTemplate.exchange(rootUrl.concat("/mem/info"), HttpMethod.GET, requestEntity, ResultModel_MemberInfoModel.class, new Object[0]).getBody();
                break label0;
            }
            catch(NestedRuntimeException e)
            {
                if(restErrorHandler != null)
                {
                    // The failure is handed to the handler and the method falls through to return
                    // null. Callers must treat null as "request failed".
                    restErrorHandler.onRestClientExceptionThrown(e);
                    break label0;
                }
                // Without a handler, the exception goes to the caller unchanged.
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
        // Same request and error pattern as getMemberInfo, against the notification settings path.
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

    @Override
    public ResultModel<DoctorsModel> getMyDoctors()
    {
        // Same pattern as getMemberInfo, with no search keyword.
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
                // The map keys must match the {name} placeholders in the path. RestTemplate
                // expands and encodes the values, so the keyword may contain spaces or other
                // reserved characters.
                HashMap urlVariables = new HashMap();
                urlVariables.put("keyword", keyword);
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

    @Override
    public ResultModel<VersionModel> getVersion(String version, String platform, String appName)
    {
        // Same pattern as getMemberInfo, with three query variables.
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
                // The order of put calls does not matter, because the variables are matched by
                // name. For example, version "1.2" and platform "android" expand to
                // "?version=1.2&platform=android&appName=…".
                HashMap urlVariables = new HashMap();
                urlVariables.put("appName", appName);
                urlVariables.put("version", version);
                urlVariables.put("platform", platform);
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

    @Override
    public ResultModel<WifiModel> getWifiPassword()
    {
        // Same pattern as getMemberInfo. The body is read into ResultModel_WifiModel.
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

    @Override
    public ResultModel<StationModel> getImage()
    {
        // Same pattern as getMemberInfo. The body is read into ResultModel_StationModel.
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

    @Override
    public ResultModel<PapersModel> myPapers()
    {
        // Same pattern as getMemberInfo, against the paper list path.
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

    @Override
    public ResultModel<ReviewsModel> myReviews()
    {
        // Same pattern as getMemberInfo, against the review list path.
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

    @Override
    public ResultModel<MedreportsModel> myMedreports()
    {
        // Same pattern as getMemberInfo, against the medical report list path.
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

    @Override
    public ResultModel<MedreportTypesModel> myMedreportTypes()
    {
        // Same pattern as getMemberInfo. The GET goes to the "/mem/upload/medreport" path and
        // reads its body into ResultModel_MedreportTypesModel.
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
                // The key "typeId" must match the {typeId} placeholder in the path.
                HashMap urlVariables = new HashMap();
                urlVariables.put("typeId", typeId);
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
                // The key "medId" must match the {medId} placeholder in the path.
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
        // Same pattern as getMemberInfo. The body is read into ResultModel_UrlModel.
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
                // The parameter is cardType, but the map key is "type" to match the {type}
                // placeholder. Renaming one side alone leaves the variable unexpanded.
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
                // The key is "type", matching the {type} placeholder in the barcode path, as in
                // myMedCards.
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

}
