package hczx.hospital.patient.app.remote;
import hczx.hospital.patient.app.data.models.CountModel;
import hczx.hospital.patient.app.data.models.LoginModel;
import hczx.hospital.patient.app.data.models.NoticeMedPrintsModel;
import hczx.hospital.patient.app.data.models.NoticeMedreportsModel;
import hczx.hospital.patient.app.data.models.NoticeModel;
import hczx.hospital.patient.app.data.models.NoticePapersModel;
import hczx.hospital.patient.app.data.models.NoticeReviewsModel;
import hczx.hospital.patient.app.data.models.NoticeSystemModel;
import hczx.hospital.patient.app.data.models.PhotoModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestCodeModel;
import hczx.hospital.patient.app.data.models.request.RequestLoginModel;
import hczx.hospital.patient.app.data.models.request.RequestMemberInfoModel;
import hczx.hospital.patient.app.data.models.request.RequestMobileModel;
import hczx.hospital.patient.app.data.models.request.RequestPhotoModel;
import hczx.hospital.patient.app.data.models.request.RequestRefreshTokenModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterSaveModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_CountModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_LoginModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_NoticeMedPrintsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_NoticeMedreportsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_NoticeModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_NoticePapersModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_NoticeReviewsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_NoticeSystemModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PhotoModel;
import java.util.Collections;
import java.util.HashMap;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * Client for the patient app's REST endpoints. Every method follows one pattern: build headers
 * that accept JSON, copy the Authorization and Content-Type values from availableHeaders, call
 * restTemplate.exchange on rootUrl plus a fixed path, and return the body. No helper is shared, so
 * a change to that pattern has to be repeated in every method.
 */
public final class RestAAService_ implements RestAAService {

    /**
     * When this is null, Spring client exceptions reach the caller. When it is set, they go to
     * this handler instead and the method returns null, so callers must then check for null.
     */
    private RestErrorHandler restErrorHandler;
    /**
     * One RestTemplate serves every call, so a converter or setting changed on it affects all
     * endpoints at once.
     */
    private RestTemplate restTemplate = new RestTemplate();
    /**
     * Values are looked up on each request rather than captured once, so a change stored here
     * applies from the next call on. Only the "Authorization" and "Content-Type" keys are ever
     * read.
     */
    private HashMap<String,String> availableHeaders = new HashMap<String,String>();
    /**
     * Every path starts with "/" and is joined with concat, so this base must not end with a
     * slash. ".../mv2" plus "/mem/login" gives ".../mv2/mem/login"; a trailing slash would give
     * ".../mv2//mem/login".
     */
    private String rootUrl = "https://app.clinic.example/mv2";

    /**
     * GET of the notice list. The result is null when the handler absorbs a failure, and also when
     * the response has no body.
     */
    @Override
    public ResultModel<NoticeModel> notices() {
        ResultModel<NoticeModel> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            // Only JSON is requested, because the response class below is filled from a JSON body.
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            // A key missing from availableHeaders passes null to set, and nothing here checks for
            // that before sending.
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            // A GET sends only headers and no body.
            org.springframework.http.HttpEntity<Object> _requestEntity = new org.springframework.http.HttpEntity<Object>(_headers);
            // The concrete ResultModel_NoticeModel class is passed because Java cannot express
            // ResultModel<NoticeModel>.class. Through erasure the converter would otherwise lose
            // the element type.
            org.springframework.http.ResponseEntity<ResultModel_NoticeModel> _responseEntity = restTemplate.exchange((rootUrl.concat("/msg/notice/list")), org.springframework.http.HttpMethod.GET, _requestEntity, ResultModel_NoticeModel.class);
            // getBody() is null for an empty response, so this can be null even when the call
            // succeeds.
            _result = (ResultModel<NoticeModel>)_responseEntity.getBody();
        } catch (final org.springframework.core.NestedRuntimeException e) {
            // This catches RestClientException and its subtypes, such as HTTP error statuses, I/O
            // failures and unreadable bodies, because all of them extend NestedRuntimeException.
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                // With no handler registered, the exception is rethrown unchanged rather than
                // turned into a null result.
                throw e;
            }
        }
        // Still null here if the handler took the exception.
        return _result;
    }

    /**
     * GET of /msg/notice/system/list into NoticeSystemModel. Headers, error handling and null
     * returns work as in notices().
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
     * GET of /msg/notice/follow/list into NoticePapersModel. It follows the same rules as
     * notices().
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
     * GET of /msg/notice/review/list into NoticeReviewsModel. It follows the same rules as
     * notices().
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
     * GET of /msg/notice/medreport/list into NoticeMedreportsModel. It follows the same rules as
     * notices().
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
     * GET of /msg/med/print/list, which lies outside the /msg/notice paths the other list calls
     * use. The result is mapped into NoticeMedPrintsModel.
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
     * POST of the mobile model to /mem/regist/code/send. The payload type is Object, so no
     * specific model is mapped from the response data.
     */
    @Override
    public ResultModel<Object> sendRegisterCode(RequestMobileModel obj) {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            // The body is written with the Content-Type taken from availableHeaders. The cast is
            // to the parameter's own type and changes nothing.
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
     * POST of the code model to /mem/regist/code/check, with an untyped payload in the result.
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
     * POST of the mobile model to /mem/regist/mobile/check. It takes the same body type as
     * sendRegisterCode and sends it to a different path.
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
     * POST of the registration model to /mem/regist/save. The result has the same LoginModel
     * payload type as login().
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
     * POST of the credentials to /mem/login. The Authorization header is sent here too, with
     * whatever availableHeaders holds at the time, null included.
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
     * POST to /mem/token/refresh with the refresh model. The result has the same LoginModel
     * payload type as login() and putRegister().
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
     * POST to /mem/logout, which takes no request model.
     */
    @Override
    public ResultModel<Object> logout() {
        ResultModel<Object> _result = null;
        try {
            HttpHeaders _headers = new HttpHeaders();
            _headers.setAccept(Collections.singletonList((MediaType.parseMediaType("application/json"))));
            _headers.set("Authorization", this.availableHeaders.get("Authorization"));
            _headers.set("Content-Type", this.availableHeaders.get("Content-Type"));
            // No parameters are added, so the POST carries an empty map as its body.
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
     * POST of the mobile model to /mem/pw/code/send. This is the password flow counterpart of
     * sendRegisterCode and takes the same body type.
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
     * POST of the code model to /mem/pw/code/check. This is the password flow counterpart of
     * checkRegisterCode.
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
     * POST to /mem/pw/reset. The body is a RequestRegisterSaveModel, the same type putRegister
     * sends, and the payload in the result is untyped.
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
     * POST of the member info model to /mem/info/save. The result payload is mapped as CountModel.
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
     * POST of the photo model to /mem/info/photo/save. The result payload is mapped as PhotoModel.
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

}
