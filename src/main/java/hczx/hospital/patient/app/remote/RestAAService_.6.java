package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.AlipayInfoModel;
import hczx.hospital.patient.app.data.models.ConfirmRegisterModel;
import hczx.hospital.patient.app.data.models.LoginModel;
import hczx.hospital.patient.app.data.models.QueueConfirmModel;
import hczx.hospital.patient.app.data.models.ResolvingIdInfoModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestAdviceModel;
import hczx.hospital.patient.app.data.models.request.RequestCardNoModel;
import hczx.hospital.patient.app.data.models.request.RequestChangePasswordModel;
import hczx.hospital.patient.app.data.models.request.RequestConfirmPayModel;
import hczx.hospital.patient.app.data.models.request.RequestDefaulCardNoModel;
import hczx.hospital.patient.app.data.models.request.RequestDoctorCollectModel;
import hczx.hospital.patient.app.data.models.request.RequestEvalModel;
import hczx.hospital.patient.app.data.models.request.RequestMedreportUploadModel;
import hczx.hospital.patient.app.data.models.request.RequestNotifyModel;
import hczx.hospital.patient.app.data.models.request.RequestQueueCancelModel;
import hczx.hospital.patient.app.data.models.request.RequestQueueConfirmModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterCancelModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterConfirmModel;
import hczx.hospital.patient.app.data.models.request.RequestResolvingIdInfoModel;
import hczx.hospital.patient.app.data.models.request.RequestThirdBindModel;
import hczx.hospital.patient.app.data.models.request.RequestThirdLoginModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_AlipayInfoModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_ConfirmRegisterModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_LoginModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_QueueConfirmModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_ResolvingIdInfoModel;
import java.util.HashMap;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * REST call implementations for the patient API: notifications, advice,
 * medical cards, doctor evaluation, registration, queueing and payment.
 */
public final class RestAAService_
    implements RestAAService
{
    /**
     * Receives Spring client exceptions when set, and each call then returns null. While null,
     * each call rethrows instead.
     */
    private RestErrorHandler restErrorHandler;

    /**
     * One RestTemplate with its default message converters, shared by every call made through this
     * instance.
     */
    private RestTemplate restTemplate = new RestTemplate();
    /**
     * Header values sent with each request, looked up only by the keys "Authorization" and
     * "Content-Type". Other keys stored here are never read by the methods in this class.
     */
    private HashMap<String, String> availableHeaders = new HashMap<String, String> ();
    /**
     * Base for every path below. It has no trailing slash because each path begins with "/".
     */
    private String rootUrl = "https://patient-api.example/mv2";

    /**
     * POSTs notification settings to /mem/notify/set/save. The sequence here repeats in every
     * method of this class: build headers, wrap the body, exchange, then either return the body or
     * hand the error off. Only the body type, path and response type differ.
     */
    @Override
    public ResultModel<Object> putNotify(RequestNotifyModel request) {
        try {
            org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
            // Accept is limited to JSON, the format the ResultModel_* response types are read
            // from.
            java.util.List<org.springframework.http.MediaType> mediaTypes = new java.util.ArrayList<org.springframework.http.MediaType>();
            mediaTypes.add(org.springframework.http.MediaType.parseMediaType("application/json"));
            headers.setAccept(mediaTypes);
            // Read from availableHeaders on every call rather than captured once, so a value
            // stored there later is sent with the next request. A key with no entry gives null
            // from HashMap.get.
            headers.set("Authorization", availableHeaders.get("Authorization"));
            // Content-Type is not fixed here but taken from the map. RestTemplate picks the
            // converter that writes the request body based on this type, so the body format
            // follows whatever is stored under "Content-Type".
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            // The request object becomes the body as it is. A null request gives an entity with no
            // body.
            org.springframework.http.HttpEntity<RequestNotifyModel> requestEntity = new org.springframework.http.HttpEntity<>(request, headers);

            ResponseEntity<ResultModel_Object> responseEntity = restTemplate.exchange(rootUrl.concat("/mem/notify/set/save"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            // getBody() is null when the reply has no body, so even a successful exchange can
            // return null from this method.
            ResultModel<Object> result_ = responseEntity.getBody();
            return result_;
        } catch (NestedRuntimeException e) {
            // Spring's RestClientException and HttpMessageConversionException both extend
            // NestedRuntimeException. So do the HttpClientErrorException and
            // HttpServerErrorException that the default RestTemplate throws for 4xx and 5xx
            // replies. Network errors, error statuses and unreadable JSON all land here. Other
            // runtime exceptions pass through untouched.
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                // With no handler installed, the original Spring exception propagates unchanged
                // rather than wrapped, and this method does not return.
                throw e;
            }
        }
        // Reached only when restErrorHandler is set and onRestClientExceptionThrown returns
        // normally. The failure has then gone to the handler, and the caller gets null instead of
        // an exception. Every method in this class ends the same way, so callers must treat a null
        // result as a failed request that was already reported.
        return null;
    }

    /**
     * POSTs advice to /mem/advice/save. Same flow as putNotify; the result carries no typed
     * payload.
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
     * POSTs the report model to /mem/upload/medreport/save. The request goes through the same
     * JSON-accepting exchange as the others; no multipart handling is done here.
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
     * POSTs to /mem/update/pw with the stored Authorization value. The result carries no typed
     * payload, so success must be read from the ResultModel fields.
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
     * The only call here whose reply is read as LoginModel. It still sends the stored
     * Authorization value; when none is stored yet, HashMap.get yields null for it.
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

            // ResultModel_LoginModel fixes the type argument so the login payload is read as
            // LoginModel rather than a generic map.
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
     * POSTs to /mem/third/bind. It shares the error path of every other method, so a null result
     * may mean a handled failure or an empty reply.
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
     * Takes no arguments but still issues a POST with the stored headers. An empty map stands in
     * as the body.
     */
    @Override
    public ResultModel<AlipayInfoModel> alipayInfo() {
        try {
            // Stays empty; nothing is added before it is sent.
            org.springframework.util.LinkedMultiValueMap<String, Object> parameters = new LinkedMultiValueMap<>();
            org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
            java.util.List<org.springframework.http.MediaType> mediaTypes = new java.util.ArrayList<org.springframework.http.MediaType>();
            mediaTypes.add(org.springframework.http.MediaType.parseMediaType("application/json"));
            headers.setAccept(mediaTypes);
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            // Pairs the empty map with the same headers as every other call. The Content-Type
            // taken from the map decides how that empty map is written.
            org.springframework.http.HttpEntity<org.springframework.util.LinkedMultiValueMap<String, Object>> requestEntity = new org.springframework.http.HttpEntity<>(parameters, headers);

            // The reply is read as AlipayInfoModel through ResultModel_AlipayInfoModel.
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
     * POSTs to /mem/doc/resolvingIdInfo, and the reply is read as ResolvingIdInfoModel.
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
     * medCardSave and medCardUnbind take the same RequestCardNoModel. Only the path decides
     * whether the card is saved or cancelled, so swapping the two calls swaps the effect.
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
     * POSTs to /mem/mycard/set/default with its own request type, separate from the
     * RequestCardNoModel used by save and cancel.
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
     * Same body type as medCardSave, sent to /mem/mycard/cancel instead.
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
     * POSTs an evaluation to /guide/doctor/eval. Unlike the /mem paths it uses the /guide prefix
     * under the same rootUrl.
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
     * POSTs to /guide/doctor/collect with the same flow; the result carries no typed payload.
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
     * Confirming a registration returns ConfirmRegisterModel, while cancelling it through
     * putRegisterCancel returns no typed payload.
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

            // ResultModel_ConfirmRegisterModel fixes the type argument for the confirmation
            // payload.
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
     * POSTs to /exam/reg/my/cancel. As elsewhere, null means the failure went to restErrorHandler
     * or the reply was empty.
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
     * Confirming a queue place returns QueueConfirmModel; cancelling it through putQueueCancel
     * does not.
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

            // ResultModel_QueueConfirmModel fixes the type argument for the queue payload.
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
     * POSTs to /exam/queue/my/cancel. It mirrors putRegisterCancel but uses the queue path and
     * request type.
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
     * POSTs to /exam/pay/confirm, and the result carries no typed payload. A null return cannot
     * tell a handled failure from an empty reply.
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

}
