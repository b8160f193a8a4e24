package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.AdsModel;
import hczx.hospital.patient.app.data.models.CountModel;
import hczx.hospital.patient.app.data.models.DoctorsModel;
import hczx.hospital.patient.app.data.models.MessagesModel;
import hczx.hospital.patient.app.data.models.MyEvaluationsModel;
import hczx.hospital.patient.app.data.models.OfficesModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.UrlModel;
import hczx.hospital.patient.app.data.models.WebModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_AdsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_CountModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_DoctorsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MessagesModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MyEvaluationsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_OfficesModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_UrlModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_WebModel;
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
 * Spring REST client implementation of {@link RestAAService}: fetches URLs, guide data,
 * doctor and office lists, maps, banners, counts, evaluations and notifications.
 */
public final class RestAAService_
    implements RestAAService
{

    /**
     * When this is set, every method passes Spring client failures to it and returns null. When it
     * is null, the exception reaches the caller.
     */
    private RestErrorHandler restErrorHandler;
    /**
     * One template serves every call. The class literals passed to exchange decide how each JSON
     * body is read back.
     */
    private RestTemplate restTemplate = new RestTemplate();
    /**
     * Each request looks up its header values here at call time. If a key was never stored, get
     * returns null, and that null is what reaches HttpHeaders.set.
     */
    private HashMap<String, String> availableHeaders = new HashMap<String, String>();
    private String rootUrl = "https://api.clinic.example/mv2";

    @Override
    public ResultModel<UrlModel> introUrl() {
        ResultModel<UrlModel> _result = null;
        try {
            // The headers are built fresh for each call, so nothing set for one request carries
            // into the next.
            HttpHeaders _headers = new HttpHeaders();
            // Asks for JSON, which is the form the ResultModel_* classes are decoded from.
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            // Content-Type is copied even though these GET requests send no body.
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            // The entity carries headers only. Its body is null, which exchange accepts for GET.
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            // A concrete ResultModel_UrlModel class is passed because erasure would leave
            // ResultModel.class without its type argument. getBody's result can be assigned to
            // ResultModel<UrlModel> only because that class fits the declared type.
            ResponseEntity<ResultModel_UrlModel> _responseEntity = restTemplate.exchange(rootUrl.concat("/mem/fun/intro"), HttpMethod.GET, _requestEntity, ResultModel_UrlModel.class);
            // This can be null when the server answers with an empty body, so callers see null in
            // that case as well.
            _result = _responseEntity.getBody();
        } catch (NestedRuntimeException e) {
            // In this branch the failure is only reported. _result keeps its null and is returned
            // below.
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                // The same exception object is rethrown, so callers can catch the Spring type
                // directly.
                throw e;
            }
        }
        // The caller gets null either when the error handler took a failure or when the body was
        // empty. Both cases must be handled by anyone using this result.
        return _result;
    }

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

    @Override
    public ResultModel<UrlModel> permissUrl() {
        ResultModel<UrlModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            // The path here is "/mem/appli/permiss" and not "/mem/permiss". Keep it as written
            // when moving endpoints.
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

    @Override
    public ResultModel<WebModel> getHospitalGuide(String type) {
        ResultModel<WebModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            // Keys must match the placeholder names in the path exactly. A placeholder with no
            // entry makes exchange throw IllegalArgumentException, which is not a
            // NestedRuntimeException and so bypasses the handler below.
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("type", type);
            // Spring fills {type} from the map by name, not by position.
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
            // officeId and type share one query string. Both placeholders need a map entry or the
            // call fails before any request is sent.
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

    @Override
    public ResultModel<DoctorsModel> getDoctorList(String officeId, String keyword, String page, String pageSize, String userType) {
        ResultModel<DoctorsModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            // Five keys for five placeholders. Renaming one side without the other makes exchange
            // throw before the request goes out.
            HashMap<String, Object> _urlVariables = new HashMap<String, Object>();
            _urlVariables.put("officeId", officeId);
            _urlVariables.put("keyword", keyword);
            _urlVariables.put("page", page);
            _urlVariables.put("pageSize", pageSize);
            _urlVariables.put("userType", userType);
            // Every parameter is always present in the URL, even when a caller only wants some of
            // them.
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

    @Override
    public ResultModel<MessagesModel> getNotifyList(String msgId, String msgType) {
        ResultModel<MessagesModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            _headers.set("Authorization", availableHeaders.get("Authorization"));
            _headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity<Object> _requestEntity = new HttpEntity<Object>(_headers);
            // msgId and msgType must both be present as map keys. Otherwise expansion fails with
            // IllegalArgumentException outside the catch below.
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

}
