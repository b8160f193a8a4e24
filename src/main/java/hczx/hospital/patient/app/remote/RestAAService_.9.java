package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.NoticePayErrModel;
import hczx.hospital.patient.app.data.models.OtherPayModel;
import hczx.hospital.patient.app.data.models.PayQRModel;
import hczx.hospital.patient.app.data.models.PayStatusModel;
import hczx.hospital.patient.app.data.models.RefLoginModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.WxPayResultModel;
import hczx.hospital.patient.app.data.models.request.RequestAliPayModel;
import hczx.hospital.patient.app.data.models.request.RequestCancelPayModel;
import hczx.hospital.patient.app.data.models.request.RequestCertModel;
import hczx.hospital.patient.app.data.models.request.RequestConsStauesModel;
import hczx.hospital.patient.app.data.models.request.RequestInpatientPayOtherModel;
import hczx.hospital.patient.app.data.models.request.RequestNoticeIdModel;
import hczx.hospital.patient.app.data.models.request.RequestNoticePayTypeModel;
import hczx.hospital.patient.app.data.models.request.RequestPayIdModel;
import hczx.hospital.patient.app.data.models.request.RequestPayQueryModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterConfirmModel;
import hczx.hospital.patient.app.data.models.request.RequestReviewAlarmIdModel;
import hczx.hospital.patient.app.data.models.request.RequestWxPayModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_NoticePayErrModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_OtherPayModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PayQRModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PayStatusModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_RefLoginModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_WxPayResultModel;
import java.util.Collections;
import java.util.HashMap;

import org.androidannotations.rest.spring.api.RestErrorHandler;

/**
 * REST client of the patient app. Each call posts its model as JSON with the
 * shared Authorization and Content-Type headers and hands client errors to the
 * error handler when one is set.
 */
public final class RestAAService_
    implements RestAAService
{

    /**
     * Optional. When null, every failure is rethrown to the caller instead of being reported and
     * turned into a null result.
     */
    private RestErrorHandler restErrorHandler;
    /**
     * One template serves every call below. It is built with its default settings, so request and
     * response conversion uses its default message converters.
     */
    private org.springframework.web.client.RestTemplate restTemplate = new org.springframework.web.client.RestTemplate();
    /**
     * Read when each request is built, so a value stored here is used from the next call on.
     * Nothing in the calls below writes to it.
     */
    private HashMap<String, String> availableHeaders = new HashMap<String, String>();
    private String rootUrl = "https://patient-api.example/mv2";

    /**
     * Posts the alarm id model to /alarm/review/close. Returns the decoded body, or null when a
     * failure is passed to the error handler.
     */
    @Override
    public ResultModel<Object> closeReviewAlarm(RequestReviewAlarmIdModel model) {
        // A fresh header set per call, so one request's headers never carry over into another.
        org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
        // Only JSON replies are asked for, matching the ResultModel body the exchange decodes.
        httpHeaders.setAccept(Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
        // A key never stored in the map is passed on as null.
        httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
        // Content-Type is read from the shared map rather than fixed here. RestTemplate uses the
        // request's Content-Type to pick the converter that writes the model, so that stored value
        // decides how the body is serialized.
        httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
        org.springframework.http.HttpEntity<RequestReviewAlarmIdModel> requestEntity_= new org.springframework.http.HttpEntity<RequestReviewAlarmIdModel>(model, httpHeaders);
        org.springframework.http.HttpEntity<ResultModel_Object> responseEntity_ = null;
        // Stays null when the exchange throws, and that null is what a handled failure returns.
        ResultModel<Object> resResultModel_ = null;
        try {
            // A concrete subclass is passed because a class literal cannot carry a type argument
            // such as ResultModel<Object>. The subclass gives the JSON converter the full body
            // type to decode into. Every method below pairs its return type with the matching
            // ResultModel_ subclass in the same way.
            responseEntity_ = restTemplate.exchange(rootUrl.concat("/alarm/review/close"), org.springframework.http.HttpMethod.POST, requestEntity_, ResultModel_Object.class);
            // Null when the server replies without a body, as well as on a handled failure.
            resResultModel_ = responseEntity_.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                // The handler only receives the exception. The method then goes on and returns
                // null, so callers that install a handler must treat null as a failed call.
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                // With no handler set, the exception reaches the caller unchanged.
                throw e;
            }
        }
        // May be null in either of the cases above.
        return resResultModel_;
    }

    /**
     * Same steps as closeReviewAlarm, posted to /alarm/review/open. Returns null on a handled
     * failure.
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
            // Only the path differs from closeReviewAlarm. Both send the same id model and decode
            // the same body type.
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
     * Same steps as closeReviewAlarm, posted to /alarm/review/delete. Returns null on a handled
     * failure.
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
     * Posts the cert model to /mem/loginJudge and decodes a RefLoginModel result. It sends the
     * Authorization value already in the shared map, so that value must be stored before this call
     * if the server needs it.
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
     * Posts the cancel model to /exam/recipe/order/del and expects an untyped result. Returns null
     * on a handled failure.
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
     * Posts the status model to /con/pay/status. The reply is decoded as a WxPayResultModel
     * result, so its JSON must fit that type or the conversion error takes the failure path.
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
     * Posts the pay type model to /msg/pay/err and decodes a NoticePayErrModel result. Returns
     * null on a handled failure.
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
     * Posts the notice id model to /msg/notice/change. Returns an untyped result, or null on a
     * handled failure.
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
     * Same request model as noticeChange, posted to /msg/notice/delete. Returns null on a handled
     * failure.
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
     * Posts the register confirm model to /pay/byother/reg/confirm and decodes an OtherPayModel
     * result. Returns null on a handled failure.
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
     * Posts the pay id model to /pay/byother/alipay/qr and decodes a PayQRModel result. Returns
     * null on a handled failure.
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
     * Same request and reply types as alipayQR, posted to /pay/byother/wxpay/qr instead.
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
     * Posts an ali pay model to /pay/byother/recipe/alipay/qr. Unlike alipayQR it does not take
     * the pay id model, but it decodes the same PayQRModel result.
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
     * Posts a wx pay model to /pay/byother/recipe/wxpay/qr and decodes a PayQRModel result.
     * Returns null on a handled failure.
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
     * Posts the inpatient model to /pay/byother/inpatient/alipay. The reply is decoded as a
     * PayQRModel result, the same type the QR calls use.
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
     * Same request and reply types as inpatientAlipayOther, posted to
     * /pay/byother/inpatient/wxpay.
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
     * Posts the query model to /pay/byother/alipay/query and decodes a PayStatusModel result. A
     * null return means a handled failure or an empty reply, not a known pay status.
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
     * Same request and reply types as queryAlipayOther, posted to /pay/byother/wxpay/query. Null
     * carries the same meaning.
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
