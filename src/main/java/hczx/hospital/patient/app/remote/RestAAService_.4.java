package hczx.hospital.patient.app.remote;
import hczx.hospital.patient.app.data.models.AlarmMecsListModel;
import hczx.hospital.patient.app.data.models.CustomAlarmsModel;
import hczx.hospital.patient.app.data.models.DoctorAdvicesModel;
import hczx.hospital.patient.app.data.models.MedAlarmMapModel;
import hczx.hospital.patient.app.data.models.NoticeOneReviewsModel;
import hczx.hospital.patient.app.data.models.NoticeReviewAlarmsModel;
import hczx.hospital.patient.app.data.models.PayInhosInfoModel;
import hczx.hospital.patient.app.data.models.PayRecordDetailModel;
import hczx.hospital.patient.app.data.models.RegDetailMapModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.TimeOutModel;
import hczx.hospital.patient.app.data.models.UrlModel;
import hczx.hospital.patient.app.data.models.UserInfoModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_AlarmMecsListModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_CustomAlarmsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_DoctorAdvicesModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MedAlarmMapModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_NoticeOneReviewsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_NoticeReviewAlarmsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PayInhosInfoModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PayRecordDetailModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_RegDetailMapModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_TimeOutModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_UrlModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_UserInfoModel;
import java.util.Collections;
import java.util.HashMap;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * Client for the RestAAService endpoints. Every method follows the same steps: build JSON headers,
 * issue a GET against rootUrl plus a fixed path, and return the response body. Spring client
 * exceptions go to restErrorHandler when one is set; otherwise they propagate to the caller.
 */
public final class RestAAService_
    implements RestAAService
{

    /**
     * One template instance is shared by all methods, so any converter or interceptor set on it
     * applies to every endpoint below.
     */
    private RestTemplate restTemplate = new RestTemplate();
    /**
     * Stays null unless assigned. While it is null, every method rethrows Spring client
     * exceptions. Once it is set, a failed call returns null instead, so callers must handle a
     * null result.
     */
    private RestErrorHandler restErrorHandler;
    /**
     * Header values are looked up by name on every request rather than copied at construction, so
     * a change to "Authorization" here affects the next call.
     */
    private HashMap<String, String> availableHeaders = new HashMap<String, String> ();
    private String rootUrl = "https://app.clinic.example/mv2";

    /**
     * Fetches the payment record detail for one invoice number.
     */
    @Override
    public ResultModel<PayRecordDetailModel> payRecordDetail(
        String invoiceNo) {
        // Stays null if the handler absorbs an exception, and that null is what gets returned.
        ResultModel<PayRecordDetailModel> _result = null;
        try {
            final HttpHeaders httpHeaders = new HttpHeaders();
            // The server is asked for JSON, and the body is read into the ResultModel_ type named
            // in the exchange call.
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", (availableHeaders.get("Authorization")));
            // Copied onto a GET that carries no body, so the entity below holds headers only.
            httpHeaders.set("Content-Type", (availableHeaders.get("Content-Type")));
            final HttpEntity<Object> requestEntity = new HttpEntity<Object>(httpHeaders);
            final HashMap<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("invoiceNo", invoiceNo);
            // The response type has to be a concrete class because a class literal cannot carry
            // ResultModel's type argument. ResultModel_PayRecordDetailModel must stay a subtype of
            // ResultModel<PayRecordDetailModel>, or the assignment to _result will not compile.
            final ResponseEntity<ResultModel_PayRecordDetailModel> response = restTemplate.exchange(rootUrl.concat("/exam/pay/record/detail?invoiceNo={invoiceNo}"), HttpMethod.GET, requestEntity, ResultModel_PayRecordDetailModel.class, urlVariables);
            // The body is returned as received. An empty response body gives null without any
            // exception.
            _result = response.getBody();
        } catch (final NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                // With no handler set, the caller sees the original Spring exception unchanged.
                throw e;
            }
        }
        return _result;
    }

    /**
     * Lists inpatient payment info for one card. All six filters are sent as query parameters on
     * every call.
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
            // Each {name} in the template is filled from urlVariables by key, not by position.
            // Every placeholder needs a matching put above, and renaming one side alone breaks the
            // request.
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
     * Returns a URL model from the "/exam/report/lis" path. It takes no parameters, so no variable
     * map is built.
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
     * Same as assReport but against "/exam/report/pacs".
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
     * Same as assReport but against "/exam/med/print".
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
     * Fetches the detail for one registration id.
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
     * Lists alarm advices for one card number.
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
     * Takes the same path as getAlarmGroup but without grpId.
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
     * Takes the same path as getAlarmMec, with grpId added to narrow the list. Both methods
     * deserialize into ResultModel_AlarmMecsListModel.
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
     * Lists the caller's own alarms. No query parameters are sent, so the result depends only on
     * the request headers.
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
     * Fetches one review, identified by revId and docId together.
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
     * Sends only turnflag to "/alarm/review/list". The five-argument overload uses the same path
     * and response type.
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
     * Sends all five filters to the same path as the one-argument overload. The placeholder names
     * in the template must match the five keys put below.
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
     * Fetches medication alarm detail for one group id.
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
     * Looks up user info by openImId and userType. Both are sent on every call.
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
     * Fetches timeout info for one docId.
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

}
