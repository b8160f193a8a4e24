package hczx.hospital.patient.app.remote;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.CheckModel;
import hczx.hospital.patient.app.data.models.MyPayOrderModel;
import hczx.hospital.patient.app.data.models.PayInhosModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.UrlModel;
import hczx.hospital.patient.app.data.models.WxPayResultModel;
import hczx.hospital.patient.app.data.models.request.RequestAliPayModel;
import hczx.hospital.patient.app.data.models.request.RequestAlipayPrintModel;
import hczx.hospital.patient.app.data.models.request.RequestCancelPayModel;
import hczx.hospital.patient.app.data.models.request.RequestConsAliPayModel;
import hczx.hospital.patient.app.data.models.request.RequestContentModel;
import hczx.hospital.patient.app.data.models.request.RequestDeleteModel;
import hczx.hospital.patient.app.data.models.request.RequestOrderModel;
import hczx.hospital.patient.app.data.models.request.RequestPayInhosModel;
import hczx.hospital.patient.app.data.models.request.RequestPayQueryModel;
import hczx.hospital.patient.app.data.models.request.RequestQueueRemoveModel;
import hczx.hospital.patient.app.data.models.request.RequestRegRefreshModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterCancelModel;
import hczx.hospital.patient.app.data.models.request.RequestStateModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_AliPayModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_CheckModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MyPayOrderModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_Object;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PayInhosModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_UrlModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_WxPayResultModel;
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
 * Implementation of RestAAService in which every call follows the same steps: build JSON headers,
 * POST the argument as the body to rootUrl plus a fixed path, and return the parsed ResultModel.
 * No method keeps state between calls apart from the four fields below, so a change to one
 * endpoint's handling has to be repeated in each copy.
 */
public final class RestAAService_
        implements RestAAService{
    /**
     * Built with the default constructor, so the body is written and read only by the message
     * converters RestTemplate registers on its own; none are added here.
     */
    private RestTemplate restTemplate = new RestTemplate();
    /**
     * Only the "Authorization" and "Content-Type" keys are read, and they are looked up again on
     * every call. A value put in this map takes effect on the next request without rebuilding
     * anything. This is a plain HashMap with no locking, so writes from another thread during a
     * call have no ordering guarantee.
     */
    private HashMap<String, String> availableHeaders = new HashMap<>();
    private String rootUrl = "https://api.hospital.example/mv2";
    /**
     * Null unless set elsewhere. While it is null, client errors are rethrown to the caller. Once
     * it is set, they are handed to it and the method returns null instead.
     */
    private RestErrorHandler restErrorHandler;

    /**
     * Sends cancelPay as the JSON body to /exam/pay/cancel. Like every method here, it uses POST
     * whatever its name says ("put", "delete", "check"). It returns null when the response has no
     * body or when restErrorHandler absorbs a failure.
     */
    @Override
    public ResultModel<Object> putPayCancel(RequestCancelPayModel cancelPay) {
        // Stays null unless the exchange completes, so the null return on the handled-error path
        // comes from this starting value.
        ResultModel result = null;
        try {
            HttpHeaders headers = new HttpHeaders();
            // The Accept header is fixed to JSON here, while Content-Type is not fixed and is
            // copied from availableHeaders on the next lines.
            headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            // Whatever token is in the map at this moment is sent. If the map has no entry, get
            // returns null and no stored token is used.
            headers.set("Authorization", availableHeaders.get("Authorization"));
            headers.set("Content-Type", availableHeaders.get("Content-Type"));
            HttpEntity requestEntity = new HttpEntity<RequestCancelPayModel>(cancelPay, headers);
            // Java cannot name ResultModel<Object>.class, so the response type is given as
            // ResultModel_Object.class. This class decides how the body is parsed, and it must be
            // a ResultModel for the cast on the next line to hold.
            ResponseEntity responseEntity = restTemplate.exchange(rootUrl.concat("/exam/pay/cancel"), HttpMethod.POST, requestEntity, ResultModel_Object.class);
            // getBody() is null when the server sends no body, so callers get null here even on
            // success.
            result = (ResultModel) responseEntity.getBody();
        } catch (NestedRuntimeException ex) {
            // When a handler is present, the exception is consumed here and execution falls
            // through to return the still-null result.
            if (restErrorHandler != null) {
                restErrorHandler.onRestClientExceptionThrown(ex);
            } else {
                // Without a handler, the caller sees the original exception unchanged.
                throw ex;
            }
        }
        return result;
    }

    /**
     * Reuses RequestCancelPayModel as its body, posting it to /exam/pay/reg/check. The handling is
     * the same as putPayCancel, including a null result on an empty body or a handled error.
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
     * Posts the same RequestCancelPayModel type to /exam/pay/delete. This is still a POST even
     * though the method name says delete.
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
     * Posts to /exam/reg/my/delete with POST. It returns null on an empty body or when the error
     * handler takes the exception.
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
     * Posts to /exam/queue/my/delete. It follows the same header, error and null-result rules as
     * putPayCancel.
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
     * Posts to /exam/reg/my/refresh and returns the parsed body, or null.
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
     * The body is parsed as ResultModel_WxPayResultModel so that the payload arrives typed as
     * WxPayResultModel. Changing that class changes what this method can return.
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
     * Posts to /exam/recipe/order and parses the reply through ResultModel_MyPayOrderModel.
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
     * Also takes a RequestCancelPayModel, but posts it to /exam/recipe/pay/check and parses the
     * reply as ResultModel_CheckModel, so passing the same object to checkRegisterPay reaches a
     * different endpoint.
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
     * Posts to /exam/recipe/del using POST, not HTTP DELETE.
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
     * Posts to /exam/recipe/cancel, which is a different path from putPayCancel's /exam/pay/cancel
     * even though both take RequestCancelPayModel.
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
     * Posts to /exam/inhos/pay and parses the reply through ResultModel_PayInhosModel.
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
     * Posts to /exam/scan and parses the reply through ResultModel_UrlModel.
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
     * Posts to /alipay/pay. The /alipay paths share rootUrl with the /exam paths, so changing
     * rootUrl moves both groups together.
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
     * Takes the same RequestAliPayModel as putAliPay but posts to /alipay/recipe/order/pay. Only
     * the path tells these two requests apart.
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
     * Posts to /alipay/consultation/order and parses the reply through ResultModel_AliPayModel,
     * like the other payment calls.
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
     * The reply is read through ResultModel_Object, so any payload is left untyped and callers
     * must interpret it themselves.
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
     * Posts to /alipay/med/order and parses the reply as ResultModel_AliPayModel. The rules for
     * headers, errors and null results are the same as in putPayCancel.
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

}
