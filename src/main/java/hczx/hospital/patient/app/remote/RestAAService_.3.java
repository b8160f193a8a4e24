package hczx.hospital.patient.app.remote;
import hczx.hospital.patient.app.data.models.CostModel;
import hczx.hospital.patient.app.data.models.CostsModel;
import hczx.hospital.patient.app.data.models.MenCodesModel;
import hczx.hospital.patient.app.data.models.MyPayOrdersModel;
import hczx.hospital.patient.app.data.models.MyQueuesModel;
import hczx.hospital.patient.app.data.models.MyRegistersModel;
import hczx.hospital.patient.app.data.models.MyReportsModel;
import hczx.hospital.patient.app.data.models.OfficeDoctorModel;
import hczx.hospital.patient.app.data.models.OfficesModel;
import hczx.hospital.patient.app.data.models.PayRecordModel;
import hczx.hospital.patient.app.data.models.PaymentModel;
import hczx.hospital.patient.app.data.models.PaymentRecipeMapModel;
import hczx.hospital.patient.app.data.models.PaysModel;
import hczx.hospital.patient.app.data.models.QueueModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.UrlModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_CostModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_CostsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MenCodesModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MyPayOrdersModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MyQueuesModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MyRegistersModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_MyReportsModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_OfficeDoctorModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_OfficesModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PayRecordModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PaymentModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PaymentRecipeMapModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_PaysModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_QueueModel;
import hczx.hospital.patient.app.remote.hczx.hospital.patient.app.data.models.ResultModel_UrlModel;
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
 * REST client for the hospital patient endpoints. Each method sends an
 * authorized GET request and returns the parsed result model; on a
 * NestedRuntimeException it hands the error to the RestErrorHandler and
 * returns null, or rethrows when no handler is set.
 */
public final class RestAAService_
    implements RestAAService
{

    /**
     * Starts null, so until a handler is assigned, every caught failure is rethrown to the caller.
     * Once a handler is set, the same failures come back as a null return instead.
     */
    private RestErrorHandler restErrorHandler;
    /**
     * One template serves every call below. With its default settings a 4xx or 5xx response is
     * thrown as a RestClientException, which is a NestedRuntimeException, so it reaches the catch
     * blocks.
     */
    private RestTemplate restTemplate = new RestTemplate();
    /**
     * Starts empty and is read again on every request, so a header stored here applies from the
     * next call on. A key that was never stored reads as null, and that null is what is handed to
     * set.
     */
    private HashMap<String, String> availableHeaders = new HashMap();

    /**
     * Every path below begins with a slash and is joined with plain concat, which adds nothing in
     * between. This value must therefore not end with a slash, or the request URL gets a double
     * slash.
     */
    private String rootUrl = "https://patient-api.example/mv2";


    /**
     * Fetches the office list. The path has no placeholders, so the exchange overload without URI
     * variables is used.
     */
    @Override
    public ResultModel<OfficesModel> getOfficeList() {
        // The response is typed by a concrete subtype of ResultModel because a class literal
        // cannot carry a type argument: ResultModel<OfficesModel>.class does not compile. The
        // subtype fixes the element type for the conversion, and every method below follows the
        // same pattern.
        ResponseEntity<ResultModel_OfficesModel> _result;
        // Declared outside the try so the final return can see it. It is definitely assigned by
        // then, because the catch always returns or throws.
        ResultModel<OfficesModel> _resultBody;
        // A new HttpHeaders per call keeps one request's headers from carrying over into another.
        HttpHeaders httpHeaders = new HttpHeaders();
        HttpEntity<Object> httpEntity;
        try {
            // Accept is always JSON here and is never read from availableHeaders, so an Accept
            // entry stored there has no effect.
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("Authorization", availableHeaders.get("Authorization"));
            // Copied even though these GET requests send no body, since the entity is built from
            // headers alone.
            httpHeaders.set("Content-Type", availableHeaders.get("Content-Type"));
            httpEntity = new HttpEntity<Object>(httpHeaders);
            _result = restTemplate.exchange(rootUrl.concat("/exam/reg/office/authlist"), HttpMethod.GET, httpEntity, ResultModel_OfficesModel.class);
            // getBody can also be null when the response has no body. A null from this method
            // therefore does not by itself mean the handler ran.
            _resultBody = _result.getBody();
        } catch (final NestedRuntimeException e) {
            // Only NestedRuntimeException is caught. Any other runtime exception, such as one
            // raised while expanding the URL, passes straight through whether or not a handler is
            // set.
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(e);
                // The caller gets null after the failure has been passed to the handler, so every
                // caller has to check for null before using the result.
                return null;
            } else {
                // Rethrown unchanged, so the caller sees the original Spring exception type.
                throw e;
            }
        }
        return _resultBody;
    }

    /**
     * Sends officeId, date and doctorId as query parameters. Headers and error handling are the
     * same as in getOfficeList.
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
            // Each {name} in the path is filled from this map by key when the URL is expanded. The
            // order of the put calls therefore does not matter, but every placeholder must have a
            // key here.
            rssParams = new HashMap<String, Object>();
            rssParams.put("date", date);
            rssParams.put("officeId", officeId);
            rssParams.put("doctorId", doctorId);
            _result = restTemplate.exchange(rootUrl.concat("/exam/reg/office/doctor?officeId={officeId}&date={date}&doctorId={doctorId}"), HttpMethod.GET, httpEntity, ResultModel_OfficeDoctorModel.class, rssParams);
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
     * Sends keyword, paySts and cardNo as query parameters, in the order the path template lists
     * them rather than the order of the puts.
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
     * One placeholder, one key. Renaming menCode in the path without renaming the map key leaves
     * the placeholder without a value.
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
     * Sends keyword and queueId as query parameters. Both keys are always put, whatever the
     * arguments hold.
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
     * Filters the pay list by paySts, which is the only query parameter.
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
            // The placeholder is replaced during expansion. For example, paySts "1" turns the path
            // into /exam/pay/list?paySts=1 before it is appended to rootUrl.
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
     * Looks up a report by barCode. The body is parsed as a UrlModel result, not a report model.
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
     * Year, month and day travel as separate strings, each through its own placeholder. No date is
     * assembled or checked here.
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
     * The page argument is a String and is passed through as given, so any paging arithmetic
     * happens outside this method.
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
     * Like getOfficeList, the path is fixed and takes no parameters, so no variable map is built.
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
     * Sends keyword and reportType as query parameters to the report list path.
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
     * Fetches one recipe by recipeNo. The body is parsed as a PaymentRecipeMapModel result.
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
     * Despite the name, this is a GET to the recipe list path with cardNo as the only parameter.
     * The request carries no body.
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
     * Four placeholders need four keys: paySts, keyword, recOrdId and cardNo. Adding a parameter
     * to the path means adding its put as well.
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
     * Sends cardNo and refresh as query parameters. Refresh is passed as a plain string, exactly
     * as given.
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

}
