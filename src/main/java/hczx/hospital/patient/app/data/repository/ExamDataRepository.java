/*
 * Forwards each exam, queue, registration, report and payment request from a presenter to a shared
 * AppRestManager, and turns each reply into a ResultData for that presenter. Every request method
 * builds an anonymous DataCallWrapper that carries the calling presenter and an ApiEventType tag.
 * It passes that wrapper with the request arguments and overrides handleData to wrap either the
 * reply body or the whole ResultModel. The manager is chosen in init after injection and swapped
 * again by setRootUrl, so the https or plain variant in use depends on the host or URL seen last.
 * Methods return nothing; results reach the presenter only through the wrapper.
 */
package hczx.hospital.patient.app.data.repository;

import android.content.Context;
import android.support.annotation.NonNull;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.data.datasource.DataCallWrapper;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.datasource.ExamDataSource;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.ConfirmRegisterModel;
import hczx.hospital.patient.app.data.models.CostModel;
import hczx.hospital.patient.app.data.models.CostsModel;
import hczx.hospital.patient.app.data.models.MenCodesModel;
import hczx.hospital.patient.app.data.models.MyQueuesModel;
import hczx.hospital.patient.app.data.models.MyRegistersModel;
import hczx.hospital.patient.app.data.models.MyReportsModel;
import hczx.hospital.patient.app.data.models.OfficeDoctorModel;
import hczx.hospital.patient.app.data.models.OfficesModel;
import hczx.hospital.patient.app.data.models.PaysModel;
import hczx.hospital.patient.app.data.models.QueueConfirmModel;
import hczx.hospital.patient.app.data.models.QueueModel;
import hczx.hospital.patient.app.data.models.ResultData;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.UrlModel;
import hczx.hospital.patient.app.data.models.WxPayModel;
import hczx.hospital.patient.app.data.models.WxPayResultModel;
import hczx.hospital.patient.app.data.models.request.RequestAlipayPrintModel;
import hczx.hospital.patient.app.data.models.request.RequestPayQueryModel;
import hczx.hospital.patient.app.data.models.request.RequestQueueConfirmModel;
import hczx.hospital.patient.app.data.models.request.RequestRegRefreshModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterCancelModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterConfirmModel;
import hczx.hospital.patient.app.remote.AppRestManager;
import hczx.hospital.patient.app.remote.AppRestManager_;
import hczx.hospital.patient.app.util.IPUtils;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Kept as one app-wide instance, so the manager choice made by setRootUrl affects every presenter
 * that uses this repository.
 */
@EBean(scope = EBean.Scope.Singleton)
public class ExamDataRepository implements ExamDataSource {

    /**
     * Injected root context; its only use here is to obtain the AppRestManager instance.
     */
    @RootContext
    Context context;

    /**
     * Every request method reads this field at call time, so a swap in setRootUrl changes where
     * later requests go but not ones already sent.
     */
    private AppRestManager mAppRestManager;


    /**
     * Runs once the context field is injected, which getInstance_ needs; until it runs
     * mAppRestManager is null and any request method would throw a NullPointerException.
     */
    @AfterInject
    void init() {
        // getIp() must not return null, because equals is called on it; the match is exact and
        // case-sensitive, so any other host string gets the plain manager.
        IPUtils ipUtils = IPUtils.getInstance();
        // the production host is served over https
        if (ipUtils.getIp().equals("app.hospital.example")) {
            mAppRestManager = AppRestManager_.getInstance_(context).https();
        }else {
            mAppRestManager = AppRestManager_.getInstance_(context);
        }

    }

    /**
     * The new root URL goes to the manager held before the switch; the field is then reassigned,
     * so later requests use whichever variant the URL selects.
     */
    @Override
    public void setRootUrl(String url) {
        mAppRestManager.setRootUrl(url);
        // url must not be null. Only this exact string picks the https variant; the same address
        // with a trailing slash, for example, falls to the else branch and gets the plain manager.
        if (url.equals("http://app.hospital.example/mv2")) {
            mAppRestManager = AppRestManager_.getInstance_(context).https();
        }else {
            mAppRestManager = AppRestManager_.getInstance_(context);
        }
    }

    /**
     * Every request method follows this shape: the wrapper is tagged with the event type the
     * presenter watches for, and handleData is called with the decoded reply to produce the
     * ResultData passed on. Here the two boolean flags are true and false; other methods pass one
     * flag or none and so use shorter constructors.
     */
    @Override
    public void getOfficeList(BasePresenter caller) {
        mAppRestManager.getOfficeList(new DataCallWrapper<ResultModel<OfficesModel>>(caller,
                DataNotifyEvent.ApiEventType.API_GET_OFFICE_LIST, true, false) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<OfficesModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    @Override
    public void getOfficeDoctor(String officeId, String date, String doctorId, BasePresenter caller) {
        // Uses the two-flag constructor with both flags false, and forwards the three ids
        // unchanged in the order officeId, date, doctorId.
        mAppRestManager.getOfficeDoctor(officeId, date, doctorId, new DataCallWrapper<ResultModel<OfficeDoctorModel>>(caller,
                DataNotifyEvent.ApiEventType.API_GET_OFFICE_DOCTOR, false, false) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<OfficeDoctorModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Shorthand that fills menCode with an empty string, so the presenter still gets
     * API_SEARCH_LINE_LIST replies.
     */
    @Override
    public void getMyQueueList(BasePresenter caller, String keyWord) {
        this.getMyQueueList(caller, keyWord, "");
    }

    /**
     * keyWord and menCode are sent as given; no trimming or null check happens here.
     */
    @Override
    public void getMyQueueList(BasePresenter caller, String keyWord, String menCode) {
        mAppRestManager.getMyQueueList(new DataCallWrapper<ResultModel<MyQueuesModel>>(caller,
                DataNotifyEvent.ApiEventType.API_SEARCH_LINE_LIST, true, false) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MyQueuesModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, keyWord, menCode);
    }

    @Override
    public void putQueueCancel(BasePresenter caller, String queueId) {
        // Uses the same flag pair as the office list; the body is typed Object, so the presenter
        // gets whatever the server put there.
        mAppRestManager.putQueueCancel(new DataCallWrapper<ResultModel<Object>>(caller,
                DataNotifyEvent.ApiEventType.API_CANCEL_QUEUE, true, false) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        }, queueId);
    }

    @Override
    public void getLineDoctorList(BasePresenter caller, String men_code) {

        // Built with only caller and event type, the shorter constructor, unlike the flagged calls
        // above.
        mAppRestManager.getLineDoctorList(new DataCallWrapper<ResultModel<QueueModel>>(caller,
                DataNotifyEvent.ApiEventType.API_GET_LINE_DOCTOR_LIST){
            @NonNull
            @Override
            public ResultData handleData(ResultModel<QueueModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },men_code);
    }

    @Override
    public void getTodayMenCode(BasePresenter caller) {
        mAppRestManager.getTodayMenCode(new DataCallWrapper<ResultModel<MenCodesModel>>(caller,
                DataNotifyEvent.ApiEventType.API_GET_TODAY_MEN_CODE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MenCodesModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    @Override
    public void startQueue(BasePresenter caller, RequestQueueConfirmModel model) {
        // startQueue maps to the putQueueConfirm call, and its reply carries a QueueConfirmModel
        // body.
        mAppRestManager.putQueueConfirm(new DataCallWrapper<ResultModel<QueueConfirmModel>>(caller, DataNotifyEvent.ApiEventType.API_QUEUE_CONFIRM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<QueueConfirmModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, model);
    }

    @Override
    public void getCostList(BasePresenter caller, String begDate, String endDate, String meth,String type) {
        // The four strings go through in the order begDate, endDate, meth, type; swapping any two
        // would send them under the wrong parameter.
        mAppRestManager.getCostList(new DataCallWrapper<ResultModel<CostModel>>(caller,
                DataNotifyEvent.ApiEventType.API_COST_LIST) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<CostModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },begDate,endDate,meth,type);
    }

    @Override
    public void getStdList(BasePresenter caller, String secondId, String keyWord, String no) {
        // Passes a single false flag, the only one-flag constructor in this class.
        mAppRestManager.getStdList(new DataCallWrapper<ResultModel<CostsModel>>(caller,
                DataNotifyEvent.ApiEventType.API_STD_LIST, false) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<CostsModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, secondId, keyWord, no);

    }

    @Override
    public void putQueueRemove(BasePresenter caller, String queue_id) {
        mAppRestManager.putQueueRemove(new DataCallWrapper<ResultModel<Object>>(caller, DataNotifyEvent.ApiEventType.API_QUEUE_REMOVE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                // Wraps the whole ResultModel rather than its body, so the presenter receives the
                // envelope; putRegisterConfirm, putAliPay, AliPayPrint, checkRegisterPay,
                // putAliPayQuery and putWxPay do the same.
                return ResultData.createNew(data);
            }
        }, queue_id);
    }

    @Override
    public void getMyRegisterList(BasePresenter caller, String type, String id,String user_id) {
        mAppRestManager.getMyRegisterList(new DataCallWrapper<ResultModel<MyRegistersModel>>(caller,
                DataNotifyEvent.ApiEventType.API_SEARCH_REGISTER_LIST) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MyRegistersModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },type,id,user_id);
    }

    @Override
    public void getPayList(BasePresenter caller,String user_id) {
        mAppRestManager.getPayList(new DataCallWrapper<ResultModel<PaysModel>>(caller,
            DataNotifyEvent.ApiEventType.API_GET_NOT_PAY_LIST) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<PaysModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },user_id);
    }

    @Override
    public void putPayDelete(BasePresenter caller, String pay_id) {
        mAppRestManager.putPayDelete(new DataCallWrapper<ResultModel<Object>>(caller,
                DataNotifyEvent.ApiEventType.API_DELETE_PAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        },pay_id);
    }

    @Override
    public void putRegisterDelete(BasePresenter caller, String pay_id) {
        // The id parameter, though named pay_id, is what putRegisterDelete receives.
        mAppRestManager.putRegisterDelete(new DataCallWrapper<ResultModel<Object>>(caller,
                DataNotifyEvent.ApiEventType.API_DELETE_REGISTER) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        },pay_id);
    }

    @Override
    public void putRegistrationCancel(BasePresenter caller, RequestRegisterCancelModel model) {
        // The cancel model is sent as is, and only its reply body reaches the presenter under
        // API_REGISTRATION_CANCEL.
        mAppRestManager.putRegisterCancel(new DataCallWrapper<ResultModel<Object>>(caller,
                DataNotifyEvent.ApiEventType.API_REGISTRATION_CANCEL) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        },model);
    }

    @Override
    public void getReport(BasePresenter caller, String detailId, String type) {
        // detailId and type are forwarded in that order; the reply body is a MyReportsModel.
        mAppRestManager.getReport(new DataCallWrapper<ResultModel<MyReportsModel>>(caller,
                DataNotifyEvent.ApiEventType.API_GET_REPORT) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MyReportsModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },detailId,type);
    }

    @Override
    public void putPayConfirm(BasePresenter caller, String pay_id,String trt_cls) {
        mAppRestManager.putPayConfirm(new DataCallWrapper<ResultModel<Object>>(caller,
                DataNotifyEvent.ApiEventType.API_CONFIRM_PAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        },pay_id,trt_cls);
    }

    @Override
    public void putPayState(BasePresenter caller, String detailId, String typeId) {
        // The reply body is a WxPayResultModel, and only the body reaches the presenter.
        mAppRestManager.putPayState(new DataCallWrapper<ResultModel<WxPayResultModel>>(caller,
                DataNotifyEvent.ApiEventType.API_STATE_PAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<WxPayResultModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },detailId,typeId);
    }

    @Override
    public void putRegisterConfirm(BasePresenter caller, RequestRegisterConfirmModel model) {
        // The presenter gets the whole ResultModel, so it has to unwrap the ConfirmRegisterModel
        // body itself.
        mAppRestManager.putRegisterConfirm(new DataCallWrapper<ResultModel<ConfirmRegisterModel>>(caller,
                DataNotifyEvent.ApiEventType.API_REGISTRATION_CONFIRM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<ConfirmRegisterModel> data) {
                return ResultData.createNew(data);
            }
        },model);
    }

    @Override
    public void putAliPay(BasePresenter caller, String detailId, String typeId) {
        mAppRestManager.putAliPay(new DataCallWrapper<ResultModel<AliPayModel>>(caller,
                DataNotifyEvent.ApiEventType.API_ALI_PAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<AliPayModel> data) {
                return ResultData.createNew(data);
            }
        },detailId,typeId);
    }

    @Override
    public void AliPayPrint(BasePresenter caller, RequestAlipayPrintModel model) {
        // Same reply type and wrapping as putAliPay but tagged API_ALI_PAY_PRINT, which is how a
        // presenter tells the two replies apart.
        mAppRestManager.AliPayPrint(new DataCallWrapper<ResultModel<AliPayModel>>(caller,
                DataNotifyEvent.ApiEventType.API_ALI_PAY_PRINT) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<AliPayModel> data) {
                return ResultData.createNew(data);
            }
        },model);
    }

    @Override
    public void putPayCancel(BasePresenter caller, String pay_id) {
        mAppRestManager.putPayCancel(new DataCallWrapper<ResultModel<Object>>(caller,
                DataNotifyEvent.ApiEventType.API_CANCEL_PAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        },pay_id);
    }

    @Override
    public void checkRegisterPay(BasePresenter caller, String register_date) {
        // register_date goes both into the wrapper, as a fifth constructor argument, and into the
        // request itself; this is the only wrapper built with extra data.
        mAppRestManager.checkRegisterPay(new DataCallWrapper<ResultModel<Object>>(caller,
                DataNotifyEvent.ApiEventType.API_CHECK_REGISTER_PAY, true, false, register_date) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        },register_date);
    }

    @Override
    public void putAliPayQuery(BasePresenter caller, RequestPayQueryModel model) {
        // Here the request model comes before the wrapper, the reverse of most calls; regRefresh
        // uses the same order.
        mAppRestManager.putAliPayQuery(model,new DataCallWrapper<ResultModel<Object>>(caller,
                DataNotifyEvent.ApiEventType.API_ALI_PAY_QUERY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        });
    }

    @Override
    public void putWxPay(BasePresenter caller, String detailId, String typeId, String tradeId) {
        // Three ids follow the wrapper, and the whole envelope with its WxPayModel body goes to
        // the presenter.
        mAppRestManager.putWxPay(new DataCallWrapper<ResultModel<WxPayModel>>(caller,
                DataNotifyEvent.ApiEventType.API_WX_PAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<WxPayModel> data) {
                return ResultData.createNew(data);
            }
        },detailId,typeId,tradeId);
    }

    @Override
    public void assDetailReport(BasePresenter caller, String content) {
        // content is sent as given; only the UrlModel body is passed on.
        mAppRestManager.assDetailReport(new DataCallWrapper<ResultModel<UrlModel>>(caller,DataNotifyEvent.ApiEventType.API_ASSDETAIL_REPORT) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<UrlModel> resultModel) {
                return ResultData.createNew(resultModel.getBody());
            }
        },content);
    }

    @Override
    public void regRefresh(BasePresenter caller, RequestRegRefreshModel model) {
        // Model first, then wrapper, as in putAliPayQuery; only the body reaches the presenter.
        mAppRestManager.regRefresh(model, new DataCallWrapper<ResultModel<Object>>(caller,
                DataNotifyEvent.ApiEventType.API_REG_REFRESH) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }
}
