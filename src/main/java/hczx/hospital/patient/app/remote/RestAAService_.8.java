package hczx.hospital.patient.app.remote;

/**
 * REST client for {@link RestAAService} built on Spring's RestTemplate.
 * Each call posts a JSON request with the stored Authorization and Content-Type headers;
 * when an error handler is set, REST errors are passed to it and null is returned.
 */
public final class RestAAService_
    implements RestAAService
{

    /**
     * This field decides how every call below fails. While it is null, a caught exception is
     * rethrown to the caller. Once it is set, the exception goes to it and the call returns null
     * instead.
     */
    private org.androidannotations.rest.spring.api.RestErrorHandler restErrorHandler;
    /**
     * One RestTemplate serves every endpoint, so converters, interceptors or timeouts set on it
     * apply to all requests alike.
     */
    private org.springframework.web.client.RestTemplate restTemplate = new org.springframework.web.client.RestTemplate();
    /**
     * Only the "Authorization" and "Content-Type" entries are read, and they are read again on
     * every call, so a value stored here is used from the next request on. A missing entry yields
     * null, and that null is what gets passed to HttpHeaders.set.
     */
    private java.util.HashMap<String, String> availableHeaders = new java.util.HashMap<String, String>();
    private String rootUrl = "https://api.hospital.example/mv2";

    /**
     * Posts the payment request to "/wxpay/pay" and returns the server's WxPayModel result. The
     * method is named put but always sends POST, like every method here. It returns null when the
     * body is empty or when an error was passed to the error handler.
     */
    @Override
    public hczx.hospital.patient.app.data.models.ResultModel<hczx.hospital.patient.app.data.models.WxPayModel> putWxPay(hczx.hospital.patient.app.data.models.request.RequestWxPayModel model) {
        // Starts as null so that the handled-error path falls through to the return with no body.
        hczx.hospital.patient.app.data.models.ResultModel<hczx.hospital.patient.app.data.models.WxPayModel> result = null;
        try {
            // Headers are built fresh for each request, so nothing set on one call carries over
            // into the next.
            org.springframework.http.HttpHeaders httpHeaders = new org.springframework.http.HttpHeaders();
            // Accept is always JSON and is not taken from availableHeaders, so a stored Accept
            // value would have no effect.
            httpHeaders.setAccept(java.util.Collections.singletonList(org.springframework.http.MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            // RestTemplate picks the converter that writes the request body by this Content-Type,
            // so the stored value decides how the model is serialized.
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestWxPayModel> requestEntity = new org.springframework.http.HttpEntity<hczx.hospital.patient.app.data.models.request.RequestWxPayModel>(model, httpHeaders);
            // A concrete subclass is named as the response type because Java erases generic type
            // arguments at runtime, so ResultModel<WxPayModel>.class cannot be written. The
            // subclass carries WxPayModel for the converter that reads the body. It must stay
            // assignable to the declared result type, or the assignment below stops compiling.
            org.springframework.http.ResponseEntity<hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_WxPayModel> responseEntity = restTemplate.exchange(rootUrl.concat("/wxpay/pay"), org.springframework.http.HttpMethod.POST, requestEntity, hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_WxPayModel.class);
            // getBody returns null when the server sends no body, so a null result does not by
            // itself mean that an error occurred.
            result = responseEntity.getBody();
        } catch (org.springframework.core.NestedRuntimeException e) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
            } else {
                // Rethrowing keeps the original exception type, so a caller without a handler can
                // catch specific RestClientException subclasses.
                throw e;
            }
        }
        // Callers must check for null here. Null covers both an empty response body and an error
        // that went to the handler.
        return result;
    }

    /**
     * Works like putWxPay, with the same request and response types, but posts to
     * "/wxpay/recipe/order/pay".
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
     * Takes a RequestConsWxPayModel rather than a RequestWxPayModel and posts it to
     * "/wxpay/consultation/order". The response is still read as a WxPayModel result, like the
     * other payment calls.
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
     * Posts to "/wxpay/pay/query". The payload is declared as Object, so it has no fixed shape,
     * and callers must check its runtime type before they use it.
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
     * Posts to "/wxpay/med/order" and reads the result as a WxPayModel, the same response type the
     * payment calls use.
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
     * Posts to "/alarm/hos/mec/save". The payload is declared as Object here, and the same holds
     * for the other alarm calls except putCustomAlarm.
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
     * Posts to "/alarm/hos/advice/close". This method and switchOpenAdviceAlarm take the same
     * request model and differ only in the path, so the model's content alone cannot tell open
     * from close.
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
     * Counterpart of switchCloseAdviceAlarm, posting the same model type to
     * "/alarm/hos/advice/open".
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
     * Posts a group switch request to "/alarm/hos/group/close". switchOpenAdviceGroupAlarm sends
     * the same model type to the matching open path.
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
     * Counterpart of switchCloseAdviceGroupAlarm, posting to "/alarm/hos/group/open".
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
     * Posts a RequestAlmAdvDeleteModel to "/alarm/hos/group/delete".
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
     * Takes the same RequestAdviceAlarmSwitchModel as the advice switches but posts to
     * "/alarm/hos/mec/close".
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
     * Counterpart of switchCloseAdviceMecAlarm, posting to "/alarm/hos/mec/open".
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
     * Posts to "/alarm/my/save". Unlike the other alarm calls, it reads a typed CustomAlarmIdModel
     * result rather than an Object payload.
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
     * Posts to "/alarm/my/close". It shares its request model type with switchOpenCustomAlarm, so
     * only the path sets the direction.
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
     * Counterpart of switchCloseCustomAlarm, posting to "/alarm/my/open".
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
     * Posts a RequestCustomAlarmDeleteModel to "/alarm/my/delete".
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
     * Posts a RequestReviewAlarmModel to "/alarm/review/save" and returns a result whose payload
     * is declared as Object.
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

}
