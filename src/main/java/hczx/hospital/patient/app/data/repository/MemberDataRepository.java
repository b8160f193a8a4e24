/*
 * Routes patient-side server calls through one shared AppRestManager and reports each answer back
 * to the calling presenter. Every endpoint method builds an anonymous DataCallWrapper bound to the
 * caller and an ApiEventType tag, hands it to the matching manager method, and unwraps the
 * ResultModel in handleData into a ResultData. Some handlers pass on only the body and others pass
 * on the whole ResultModel. The bean is a singleton, so its three fields are shared by every
 * caller. init must pick the manager before any call, and setRootUrl can replace it later. The
 * login, register and thirdLogin handlers cache the login body and write tokens through PrefUtils,
 * and getMemInfo refreshes the cached profile returned by getMemberInfoModel.
 */
package hczx.hospital.patient.app.data.repository;

import android.content.Context;
import android.support.annotation.NonNull;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.data.datasource.DataCallWrapper;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent.ApiEventType;
import hczx.hospital.patient.app.data.datasource.MemberDataSource;
import hczx.hospital.patient.app.data.models.AdsModel;
import hczx.hospital.patient.app.data.models.AlarmMecsListModel;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.AlipayInfoModel;
import hczx.hospital.patient.app.data.models.CheckModel;
import hczx.hospital.patient.app.data.models.CountModel;
import hczx.hospital.patient.app.data.models.CustomAlarmIdModel;
import hczx.hospital.patient.app.data.models.CustomAlarmsModel;
import hczx.hospital.patient.app.data.models.DoctorAdvicesModel;
import hczx.hospital.patient.app.data.models.DoctorsModel;
import hczx.hospital.patient.app.data.models.LoginModel;
import hczx.hospital.patient.app.data.models.MedAlarmMapModel;
import hczx.hospital.patient.app.data.models.MedreportDetailMapModel;
import hczx.hospital.patient.app.data.models.MedreportDetailTypesModel;
import hczx.hospital.patient.app.data.models.MedreportTypesModel;
import hczx.hospital.patient.app.data.models.MedreportsModel;
import hczx.hospital.patient.app.data.models.MemberInfoModel;
import hczx.hospital.patient.app.data.models.MemoModel;
import hczx.hospital.patient.app.data.models.MyEvaluationsModel;
import hczx.hospital.patient.app.data.models.MyMedCardModel;
import hczx.hospital.patient.app.data.models.MyPayOrderModel;
import hczx.hospital.patient.app.data.models.MyPayOrdersModel;
import hczx.hospital.patient.app.data.models.NoticeMedPrintsModel;
import hczx.hospital.patient.app.data.models.NoticeMedreportsModel;
import hczx.hospital.patient.app.data.models.NoticeModel;
import hczx.hospital.patient.app.data.models.NoticeOneReviewsModel;
import hczx.hospital.patient.app.data.models.NoticePapersModel;
import hczx.hospital.patient.app.data.models.NoticePayErrModel;
import hczx.hospital.patient.app.data.models.NoticeReviewAlarmsModel;
import hczx.hospital.patient.app.data.models.NoticeReviewsModel;
import hczx.hospital.patient.app.data.models.NoticeSystemModel;
import hczx.hospital.patient.app.data.models.NotifyInfoModel;
import hczx.hospital.patient.app.data.models.OtherPayModel;
import hczx.hospital.patient.app.data.models.PapersModel;
import hczx.hospital.patient.app.data.models.PayInhosInfoModel;
import hczx.hospital.patient.app.data.models.PayInhosModel;
import hczx.hospital.patient.app.data.models.PayQRModel;
import hczx.hospital.patient.app.data.models.PayRecordDetailModel;
import hczx.hospital.patient.app.data.models.PayRecordModel;
import hczx.hospital.patient.app.data.models.PayStatusModel;
import hczx.hospital.patient.app.data.models.PaymentModel;
import hczx.hospital.patient.app.data.models.PaymentRecipeMapModel;
import hczx.hospital.patient.app.data.models.PhotoModel;
import hczx.hospital.patient.app.data.models.RefLoginModel;
import hczx.hospital.patient.app.data.models.RegDetailMapModel;
import hczx.hospital.patient.app.data.models.ResolvingIdInfoModel;
import hczx.hospital.patient.app.data.models.ResultData;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.ReviewsModel;
import hczx.hospital.patient.app.data.models.StationModel;
import hczx.hospital.patient.app.data.models.TimeOutModel;
import hczx.hospital.patient.app.data.models.UrlModel;
import hczx.hospital.patient.app.data.models.UserInfoModel;
import hczx.hospital.patient.app.data.models.VersionModel;
import hczx.hospital.patient.app.data.models.WebModel;
import hczx.hospital.patient.app.data.models.WifiModel;
import hczx.hospital.patient.app.data.models.WxPayModel;
import hczx.hospital.patient.app.data.models.WxPayResultModel;
import hczx.hospital.patient.app.data.models.request.RequestAdviceAlarmSwitchModel;
import hczx.hospital.patient.app.data.models.request.RequestAdviceGroupAlarmSwitchModel;
import hczx.hospital.patient.app.data.models.request.RequestAdviceModel;
import hczx.hospital.patient.app.data.models.request.RequestAlarmAdvSaveModel;
import hczx.hospital.patient.app.data.models.request.RequestAliPayModel;
import hczx.hospital.patient.app.data.models.request.RequestAlmAdvDeleteModel;
import hczx.hospital.patient.app.data.models.request.RequestCancelPayModel;
import hczx.hospital.patient.app.data.models.request.RequestCardNoModel;
import hczx.hospital.patient.app.data.models.request.RequestCertModel;
import hczx.hospital.patient.app.data.models.request.RequestChangePasswordModel;
import hczx.hospital.patient.app.data.models.request.RequestCodeModel;
import hczx.hospital.patient.app.data.models.request.RequestContentModel;
import hczx.hospital.patient.app.data.models.request.RequestCustomAlarmDeleteModel;
import hczx.hospital.patient.app.data.models.request.RequestCustomAlarmModel;
import hczx.hospital.patient.app.data.models.request.RequestCustomAlarmSwitchModel;
import hczx.hospital.patient.app.data.models.request.RequestDefaulCardNoModel;
import hczx.hospital.patient.app.data.models.request.RequestDeleteModel;
import hczx.hospital.patient.app.data.models.request.RequestEvalModel;
import hczx.hospital.patient.app.data.models.request.RequestInpatientPayOtherModel;
import hczx.hospital.patient.app.data.models.request.RequestLoginModel;
import hczx.hospital.patient.app.data.models.request.RequestMedreportUploadModel;
import hczx.hospital.patient.app.data.models.request.RequestMemberInfoModel;
import hczx.hospital.patient.app.data.models.request.RequestMobileModel;
import hczx.hospital.patient.app.data.models.request.RequestNoticeIdModel;
import hczx.hospital.patient.app.data.models.request.RequestNoticePayTypeModel;
import hczx.hospital.patient.app.data.models.request.RequestNotifyModel;
import hczx.hospital.patient.app.data.models.request.RequestOrderModel;
import hczx.hospital.patient.app.data.models.request.RequestPayIdModel;
import hczx.hospital.patient.app.data.models.request.RequestPayInhosModel;
import hczx.hospital.patient.app.data.models.request.RequestPayQueryModel;
import hczx.hospital.patient.app.data.models.request.RequestPhotoModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterConfirmModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterSaveModel;
import hczx.hospital.patient.app.data.models.request.RequestResolvingIdInfoModel;
import hczx.hospital.patient.app.data.models.request.RequestReviewAlarmIdModel;
import hczx.hospital.patient.app.data.models.request.RequestReviewAlarmModel;
import hczx.hospital.patient.app.data.models.request.RequestThirdBindModel;
import hczx.hospital.patient.app.data.models.request.RequestThirdLoginModel;
import hczx.hospital.patient.app.data.models.request.RequestWXPrintModel;
import hczx.hospital.patient.app.data.models.request.RequestWxPayModel;
import hczx.hospital.patient.app.remote.AppRestManager;
import hczx.hospital.patient.app.remote.AppRestManager_;
import hczx.hospital.patient.app.util.IPUtils;
import hczx.hospital.patient.app.util.PrefUtils;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * 患者数据类
 */
@EBean(scope = EBean.Scope.Singleton)
public class MemberDataRepository implements MemberDataSource {
    /**
     * AndroidAnnotations injects this from the bean's root component before init runs. It is the
     * Context handed to AppRestManager_.getInstance_ when the manager is chosen, and to every
     * PrefUtils token write in the login, register and thirdLogin handlers.
     */
    @RootContext
    Context context;
    /**
     * Every endpoint method calls through this manager. init assigns it and setRootUrl reassigns
     * it, so each request goes to whichever instance was stored last when the method runs.
     */
    private AppRestManager mAppRestManager;
    /**
     * Holds the body of the most recent login, putRegister or thirdLogin response. Each of those
     * handlers overwrites it before any null check, so a response with no body leaves it null. It
     * is read only inside those same handlers.
     */
    private LoginModel mLoginModel;
    /**
     * Cached member profile returned by getMemberInfoModel. login writes it only when isMember is
     * "1", thirdLogin writes it whenever the body is non-null, and getMemInfo writes whatever body
     * arrives, null included. putRegister never touches it.
     */
    private MemberInfoModel mMemberInfoModel;

    /**
     * Runs once after field injection, so context is already set. It compares the IP string from
     * IPUtils with one exact host name: a match selects the https() variant of the manager,
     * anything else the plain instance. ip must be non-null because equals is called on it.
     * Example: "patient-host.example" selects https(), but "patient-host.example:8080" selects the
     * plain one because the comparison is exact.
     */
    @AfterInject
    void init() {
        IPUtils ipUtils = IPUtils.getInstance();
        String ip = ipUtils.getIp();
        if (ip.equals("patient-host.example")) {
            mAppRestManager = AppRestManager_.getInstance_(context).https();
        } else {
            mAppRestManager = AppRestManager_.getInstance_(context);
        }
    }

    @Override
    public void setRootUrl(String url) {
        mAppRestManager.setRootUrl(url);
        if (url.equals("http://patient-host.example/mv2")) {
            mAppRestManager = AppRestManager_.getInstance_(context).https();
        } else {
            mAppRestManager = AppRestManager_.getInstance_(context);
        }
    }

    /**
     * Sends the credentials and, in handleData, caches the returned LoginModel and persists tokens
     * for members only. The wrapper gets true and false after the event type, unlike most calls
     * here, which use the two-argument constructor.
     */
    @Override
    public void login(BasePresenter caller, @NonNull RequestLoginModel model) {
        mAppRestManager.login(model, new DataCallWrapper<ResultModel<LoginModel>>(caller, ApiEventType.API_LOGIN, true, false) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<LoginModel> data) {
                // Stored before the null check, so an empty response clears the previously cached
                // login body.
                mLoginModel = data.getBody();
                if (mLoginModel != null) {
                    // getIsMember() must be non-null here because equals is called on it. For any
                    // value other than "1", member info and tokens stay as they were, and only
                    // mLoginModel has changed.
                    if (mLoginModel.getIsMember().equals("1")) {
                        mMemberInfoModel = mLoginModel.getMemberInfo();
                        // The access token is stored as the token type, a space, then the token.
                        // Example: type "Bearer" and token "abc123" give "Bearer abc123". The same
                        // string goes to saveAccessTokens and saveAccessToken, while the refresh
                        // token below is stored without any prefix.
                        PrefUtils.saveAccessTokens(context, mLoginModel.getTokenType() + " " + mLoginModel.getAccessToken());
                        PrefUtils.saveAccessToken(context, mLoginModel.getTokenType() + " " + mLoginModel.getAccessToken());
                        PrefUtils.saveRefreshToken(context, mLoginModel.getRefreshToken());
                    }
                }

                // Returns the same object as data.getBody(). The presenter receives the LoginModel
                // even for a non-member, in which case nothing was persisted, and receives null
                // when the body was empty.
                return ResultData.createNew(mLoginModel);
            }
        });
    }

    /**
     * Calls the register overload that takes a RequestMobileModel. Java picks the overload by
     * argument type, so this request differs from the one putRegister makes with a
     * RequestRegisterSaveModel. The untyped Object body is forwarded under API_MOBILE_SAME, and
     * listeners must cast it themselves.
     */
    @Override
    public void checkRegisterMobile(BasePresenter caller, @NonNull RequestMobileModel model) {
        mAppRestManager.register(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_MOBILE_SAME) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards the untyped body of sendCode under API_SEND_CODE and stores nothing locally.
     */
    @Override
    public void sendRegisterCode(BasePresenter caller, @NonNull RequestMobileModel model) {
        mAppRestManager.sendCode(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_SEND_CODE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards the untyped body of checkCode under API_CODE_RIGHT and stores nothing locally.
     */
    @Override
    public void checkRegisterCode(BasePresenter caller, @NonNull RequestCodeModel model) {
        mAppRestManager.checkCode(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_CODE_RIGHT) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Builds the wrapper with true, false and model.getName() as extra arguments. The name is read
     * when the wrapper is built, before the request is sent, so the model must already hold it at
     * call time. The response body is a CountModel.
     */
    @Override
    public void putMemberInfo(BasePresenter caller, @NonNull RequestMemberInfoModel model) {
        mAppRestManager.message(model, new DataCallWrapper<ResultModel<CountModel>>(caller, ApiEventType.API_MESSAGE, true, false, model.getName()) {

            @NonNull
            @Override
            public ResultData handleData(ResultModel<CountModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Calls the register overload that takes a RequestRegisterSaveModel. Its handler persists
     * tokens the same way login does, but with no isMember check and without setting
     * mMemberInfoModel. getMemberInfoModel therefore keeps returning the earlier profile until
     * getMemInfo, login or thirdLogin updates it.
     */
    @Override
    public void putRegister(BasePresenter caller, @NonNull RequestRegisterSaveModel model) {
        mAppRestManager.register(model, new DataCallWrapper<ResultModel<LoginModel>>(caller, ApiEventType.API_REGISTER) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<LoginModel> data) {
                // Overwritten even when the body is null, which clears any cached login body.
                // Tokens are written only when a body is present.
                mLoginModel = data.getBody();
                if(mLoginModel != null){
                    PrefUtils.saveAccessTokens(context, mLoginModel.getTokenType() + " " + mLoginModel.getAccessToken());
                    PrefUtils.saveAccessToken(context, mLoginModel.getTokenType() + " " + mLoginModel.getAccessToken());
                    PrefUtils.saveRefreshToken(context, mLoginModel.getRefreshToken());
                }
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Reuses the RequestRegisterSaveModel type that putRegister sends, but goes to resetPassword.
     * The handler forwards only the body under API_REPLACE and saves no tokens.
     */
    @Override
    public void resetPassword(BasePresenter caller, @NonNull RequestRegisterSaveModel model) {
        mAppRestManager.resetPassword(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_REPLACE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Passes false as the wrapper's third argument. getMemInfo, noticeChange, getCount,
     * medCardDefaulSave, notices, queryAlipayOther and queryWxpayOther do the same, and
     * reviewAlarms lets its caller choose this flag.
     */
    @Override
    public void putNotify(BasePresenter caller, @NonNull RequestNotifyModel model) {
        mAppRestManager.saveNotify(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_PUT_NOTIFY, false) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards the untyped body of saveEval under API_SAVE_EVAL.
     */
    @Override
    public void saveEval(BasePresenter caller, @NonNull RequestEvalModel model) {
        mAppRestManager.saveEval(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_SAVE_EVAL) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Takes no filter and delivers a DoctorsModel under API_MY_DOCTOR. getDoctorList returns the
     * same model type under API_DOCTOR, so listeners tell the two apart only by the event tag.
     */
    @Override
    public void getMyDoctors(BasePresenter caller) {
        mAppRestManager.getMyDoctorList(new DataCallWrapper<ResultModel<DoctorsModel>>(caller, ApiEventType.API_MY_DOCTOR) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<DoctorsModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Here the type string follows the callback. Manager methods fed from query values take the
     * wrapper first, while those sending a request model take the model first, so the order has to
     * match each manager signature.
     */
    @Override
    public void getHospitalGuide(BasePresenter caller, String type) {
        mAppRestManager.getHospital(new DataCallWrapper<ResultModel<WebModel>>(caller, ApiEventType.API_HOSPITAL) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<WebModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, type);
    }

    /**
     * Convenience overload: it converts the ints with String.valueOf and passes null as officeId.
     * Example: page 2 and pageSize 20 become "2" and "20".
     */
    @Override
    public void getDoctorList(BasePresenter caller, String keyword, int page, int pageSize, String userType) {
        getDoctorList(caller, null, keyword, String.valueOf(page), String.valueOf(pageSize), userType);
    }

    /**
     * The page string is used twice: as the wrapper's extra argument next to true and false, and
     * as a query value. A null officeId from the int overload is passed through unchanged.
     */
    @Override
    public void getDoctorList(BasePresenter caller, String officeId, String keyword, String page, String pageSize, String userType) {
        mAppRestManager.getDoctor(new DataCallWrapper<ResultModel<DoctorsModel>>(caller, ApiEventType.API_DOCTOR, true, false, page) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<DoctorsModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, officeId, keyword, page, pageSize, userType);
    }

    /**
     * Delegates with a null doctorId.
     */
    @Override
    public void getDoctorHome(BasePresenter caller) {
        getDoctorHome(caller, null);
    }

    /**
     * Passes doctorId, possibly null from the overload above, after the callback, and delivers a
     * WebModel body under API_DOCTOR_HOME.
     */
    @Override
    public void getDoctorHome(BasePresenter caller, String doctorId) {
        mAppRestManager.getDoctorHome(new DataCallWrapper<ResultModel<WebModel>>(caller, ApiEventType.API_DOCTOR_HOME) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<WebModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, doctorId);
    }

    /**
     * Fetches the notify settings as a NotifyInfoModel. putNotify writes them under a different
     * event, API_PUT_NOTIFY.
     */
    @Override
    public void getNotifyInfo(BasePresenter caller) {
        mAppRestManager.getNotify(new DataCallWrapper<ResultModel<NotifyInfoModel>>(caller, ApiEventType.API_GET_NOTIFY_INFO) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<NotifyInfoModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Sends the photo model and forwards the PhotoModel body under API_PUT_PHOTO.
     */
    @Override
    public void putPhoto(BasePresenter caller, @NonNull RequestPhotoModel model) {
        mAppRestManager.photo(model, new DataCallWrapper<ResultModel<PhotoModel>>(caller, ApiEventType.API_PUT_PHOTO) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<PhotoModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Sends the advice model to saveAdvise and forwards the untyped body under API_SAVE_ADVISE.
     */
    @Override
    public void putAdvice(BasePresenter caller, @NonNull RequestAdviceModel model) {
        mAppRestManager.saveAdvise(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_SAVE_ADVISE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Passes type after the callback and forwards a WebModel body under API_OFFICE_MAP.
     */
    @Override
    public void getOfficeMap(BasePresenter caller, String type) {
        mAppRestManager.getOfficeMap(new DataCallWrapper<ResultModel<WebModel>>(caller, ApiEventType.API_OFFICE_MAP) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<WebModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, type);
    }

    /**
     * Same shape as getOfficeMap, but calls getHospitalMap and reports under API_HOSPITAL_MAP.
     */
    @Override
    public void getHospitalMap(BasePresenter caller, String type) {
        mAppRestManager.getHospitalMap(new DataCallWrapper<ResultModel<WebModel>>(caller, ApiEventType.API_HOSPITAL_MAP) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<WebModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, type);
    }

    /**
     * Takes no parameters and forwards the AdsModel body under API_HOME.
     */
    @Override
    public void home(BasePresenter caller) {
        mAppRestManager.home(new DataCallWrapper<ResultModel<AdsModel>>(caller, ApiEventType.API_HOME) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<AdsModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards the CustomAlarmIdModel body from the save, under API_CUSTOM_ALARM.
     */
    @Override
    public void putCustomAlarm(BasePresenter caller, @NonNull RequestCustomAlarmModel model) {
        mAppRestManager.putCustomAlarm(model, new DataCallWrapper<ResultModel<CustomAlarmIdModel>>(caller, ApiEventType.API_CUSTOM_ALARM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<CustomAlarmIdModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Lists custom alarms as a CustomAlarmsModel under API_GET_CUSTOM_ALARM.
     */
    @Override
    public void getCustomAlarm(BasePresenter caller) {
        mAppRestManager.getCustomAlarm(new DataCallWrapper<ResultModel<CustomAlarmsModel>>(caller, ApiEventType.API_GET_CUSTOM_ALARM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<CustomAlarmsModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Unlike the fetch calls, this handler returns the whole ResultModel rather than its body.
     * Listeners of API_DELETE_CUSTOM_ALARM receive the envelope, and switching to getBody() would
     * change the type they get.
     */
    @Override
    public void deleteCustomAlarm(BasePresenter caller, @NonNull RequestCustomAlarmDeleteModel model) {
        mAppRestManager.deleteCustomAlarm(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_DELETE_CUSTOM_ALARM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        });
    }

    /**
     * Sends the same RequestCustomAlarmSwitchModel type as switchOpenCustomAlarm; only the manager
     * method and the event tag differ. The whole ResultModel is forwarded.
     */
    @Override
    public void switchCloseCustomAlarm(BasePresenter caller, @NonNull RequestCustomAlarmSwitchModel model) {
        mAppRestManager.switchCloseCustomAlarm(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_CLOSE_CUSTOM_ALARM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        });
    }

    /**
     * Counterpart of switchCloseCustomAlarm under API_OPEN_CUSTOM_ALARM, also forwarding the whole
     * ResultModel.
     */
    @Override
    public void switchOpenCustomAlarm(BasePresenter caller, @NonNull RequestCustomAlarmSwitchModel model) {
        mAppRestManager.switchOpenCustomAlarm(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_OPEN_CUSTOM_ALARM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        });
    }

    /**
     * Passes cardNo after the callback and forwards a DoctorAdvicesModel body under
     * API_DOCTOR_ADVICES.
     */
    @Override
    public void doctorAdvices(BasePresenter caller, String cardNo) {
        mAppRestManager.doctorAdvices(new DataCallWrapper<ResultModel<DoctorAdvicesModel>>(caller, ApiEventType.API_DOCTOR_ADVICES) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<DoctorAdvicesModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, cardNo);
    }

    /**
     * Passes advId after the callback and forwards an AlarmMecsListModel body under
     * API_GET_ALARM_MEC.
     */
    @Override
    public void getAlarmMec(BasePresenter caller, String advId) {
        mAppRestManager.getAlarmMecs(new DataCallWrapper<ResultModel<AlarmMecsListModel>>(caller, ApiEventType.API_GET_ALARM_MEC) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<AlarmMecsListModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, advId);
    }

    /**
     * Returns the same AlarmMecsListModel type as getAlarmMec but adds grpId to the query and
     * reports under API_GET_ALARM_GROUPS.
     */
    @Override
    public void getAlarmGroup(BasePresenter caller, String advId, String grpId) {
        mAppRestManager.getAlarmGroup(new DataCallWrapper<ResultModel<AlarmMecsListModel>>(caller, ApiEventType.API_GET_ALARM_GROUPS) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<AlarmMecsListModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, advId, grpId);
    }

    /**
     * Forwards only the body of the save, under API_SAVE_ADVICE_ALARM.
     */
    @Override
    public void putAdviceAlarm(BasePresenter caller, @NonNull RequestAlarmAdvSaveModel model) {
        mAppRestManager.putAdviceAlarm(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_SAVE_ADVICE_ALARM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards the whole ResultModel, unlike the save above, which forwards only the body.
     */
    @Override
    public void deleteAdviceAlarm(BasePresenter caller, @NonNull RequestAlmAdvDeleteModel model) {
        mAppRestManager.deleteAdviceAlarm(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_DELETE_ADVICE_ALARM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        });
    }

    /**
     * Forwards the whole ResultModel under API_CLOSE_ADVICE_ALARM, using the same request type as
     * switchOpenAdviceAlarm.
     */
    @Override
    public void switchCloseAdviceAlarm(BasePresenter caller, @NonNull RequestAdviceAlarmSwitchModel model) {
        mAppRestManager.switchCloseAdviceAlarm(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_CLOSE_ADVICE_ALARM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        });
    }

    /**
     * Forwards the whole ResultModel under API_OPEN_ADVICE_ALARM.
     */
    @Override
    public void switchOpenAdviceAlarm(BasePresenter caller, @NonNull RequestAdviceAlarmSwitchModel model) {
        mAppRestManager.switchOpenAdviceAlarm(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_OPEN_ADVICE_ALARM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        });
    }

    /**
     * Group-level close: it sends a RequestAdviceGroupAlarmSwitchModel and forwards the whole
     * ResultModel under API_CLOSE_GROUP_ALARM.
     */
    @Override
    public void switchCloseAdviceGroupAlarm(BasePresenter caller, @NonNull RequestAdviceGroupAlarmSwitchModel model) {
        mAppRestManager.switchCloseAdviceGroupAlarm(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_CLOSE_GROUP_ALARM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        });
    }

    /**
     * Group-level open, forwarding the whole ResultModel under API_OPEN_GROUP_ALARM.
     */
    @Override
    public void switchOpenAdviceGroupAlarm(BasePresenter caller, @NonNull RequestAdviceGroupAlarmSwitchModel model) {
        mAppRestManager.switchOpenAdviceGroupAlarm(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_OPEN_GROUP_ALARM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        });
    }

    /**
     * Only forwards the body. mLoginModel, mMemberInfoModel and the tokens saved by PrefUtils are
     * not touched here.
     */
    @Override
    public void logout(BasePresenter caller) {
        mAppRestManager.logout(new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_LOGOUT) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Sends the mobile model to sendReplaceCode and forwards the untyped body under
     * API_SEND_RECODE.
     */
    @Override
    public void sendReplaceCode(BasePresenter caller, @NonNull RequestMobileModel model) {
        mAppRestManager.sendReplaceCode(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_SEND_RECODE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Sends the code model to checkReplaceCode and forwards the untyped body under
     * API_RECODE_RIGHT.
     */
    @Override
    public void checkReplaceCode(BasePresenter caller, @NonNull RequestCodeModel model) {
        mAppRestManager.checkReplaceCode(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_RECODE_RIGHT) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Refreshes the cached profile with false as the wrapper flag. After this response,
     * getMemberInfoModel returns the new body, or null if none arrived.
     */
    @Override
    public void getMemInfo(BasePresenter caller) {
        mAppRestManager.getMemInfo(new DataCallWrapper<ResultModel<MemberInfoModel>>(caller, ApiEventType.API_GET_MEM_INFO, false) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MemberInfoModel> data) {
                // Assigned before any null check, so an empty response replaces any earlier
                // profile with null.
                mMemberInfoModel = data.getBody();
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards the MyEvaluationsModel body under API_GET_MYEVA.
     */
    @Override
    public void getMyEva(BasePresenter caller) {
        mAppRestManager.getMyEva(new DataCallWrapper<ResultModel<MyEvaluationsModel>>(caller, ApiEventType.API_GET_MYEVA) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MyEvaluationsModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards the RefLoginModel body under API_R_LOGIN. Unlike login, this handler writes no
     * tokens and leaves both cached models as they were.
     */
    @Override
    public void refreshLoing(BasePresenter caller, @NonNull RequestCertModel model) {
        mAppRestManager.refreshLoing(model, new DataCallWrapper<ResultModel<RefLoginModel>>(caller, ApiEventType.API_R_LOGIN) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<RefLoginModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Passes version, platform and appName after the callback, in that order, and forwards a
     * VersionModel body.
     */
    @Override
    public void getVersion(BasePresenter caller, String version, String platform, String appName) {
        mAppRestManager.getVersion(new DataCallWrapper<ResultModel<VersionModel>>(caller, ApiEventType.API_GET_VERSION) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<VersionModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, version, platform, appName);
    }

    /**
     * Passes recipeNo after the callback and forwards a PaymentRecipeMapModel body under
     * API_PAYMENT_RECIPE_DETAIL.
     */
    @Override
    public void paymentRecipeDetail(BasePresenter caller, String recipeNo) {
        mAppRestManager.paymentRecipeDetail(new DataCallWrapper<ResultModel<PaymentRecipeMapModel>>(caller, ApiEventType.API_PAYMENT_RECIPE_DETAIL) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<PaymentRecipeMapModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, recipeNo);
    }


    /**
     * Calls the manager's payment method with cardNo and reports under API_PAYMENT, so the method
     * and event names differ here.
     */
    @Override
    public void getPaysList(BasePresenter caller, String cardNo) {
        mAppRestManager.payment(new DataCallWrapper<ResultModel<PaymentModel>>(caller, ApiEventType.API_PAYMENT) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<PaymentModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, cardNo);
    }

    /**
     * Forwards the created order as a MyPayOrderModel body under API_PUT_ORDER.
     */
    @Override
    public void putOrder(BasePresenter caller, @NonNull RequestOrderModel model) {
        mAppRestManager.putOrder(model, new DataCallWrapper<ResultModel<MyPayOrderModel>>(caller, ApiEventType.API_PUT_ORDER) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MyPayOrderModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Sends the pay-type model and forwards a NoticePayErrModel body under API_NOTICE_ERR.
     */
    @Override
    public void noticeErr(BasePresenter caller, @NonNull RequestNoticePayTypeModel model) {
        mAppRestManager.noticeErr(model, new DataCallWrapper<ResultModel<NoticePayErrModel>>(caller, ApiEventType.API_NOTICE_ERR) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<NoticePayErrModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Uses false as the wrapper flag and forwards only the untyped body under API_NOTICE_CHANGE.
     */
    @Override
    public void noticeChange(BasePresenter caller, @NonNull RequestNoticeIdModel model) {
        mAppRestManager.noticeChange(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_NOTICE_CHANGE, false) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    @Override
    public void noticeDelete(BasePresenter caller, RequestNoticeIdModel model) {
        mAppRestManager.noticeDelete(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_NOTICE_DELETE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        });
    }

    /**
     * Forwards the NoticeMedPrintsModel body under API_NOTICE_MED_PRINTS.
     */
    @Override
    public void noticeMedPrints(BasePresenter caller) {
        mAppRestManager.noticeMedPrints(new DataCallWrapper<ResultModel<NoticeMedPrintsModel>>(caller, ApiEventType.API_NOTICE_MED_PRINTS) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<NoticeMedPrintsModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards the whole ResultModel<AliPayModel>, whereas putConsAliPay forwards only the
     * AliPayModel body. Listeners of the two events therefore receive different types.
     */
    @Override
    public void putOrderAliPay(BasePresenter caller, String payId, String cardNo) {
        mAppRestManager.putOrderAliPay(new DataCallWrapper<ResultModel<AliPayModel>>(caller, ApiEventType.API_ORDER_ALI_PAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<AliPayModel> data) {
                return ResultData.createNew(data);
            }
        }, payId, cardNo);
    }

    /**
     * Passes clientIp through unchanged with payId and cardNo and, like putOrderAliPay, forwards
     * the whole ResultModel.
     */
    @Override
    public void putOrderWxPay(BasePresenter caller, String payId, String clientIp, String cardNo) {
        mAppRestManager.putOrderWxPay(new DataCallWrapper<ResultModel<WxPayModel>>(caller, ApiEventType.API_ORDER_WXPAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<WxPayModel> data) {
                return ResultData.createNew(data);
            }
        }, payId, clientIp, cardNo);
    }

    /**
     * paySts is used twice: as the wrapper's extra argument next to true and false, and as the
     * first query value, followed by keyword, recOrdId and cardNo.
     */
    @Override
    public void getMyPay(BasePresenter caller, String paySts, String keyword, String recOrdId, String cardNo) {
        mAppRestManager.getMyPay(new DataCallWrapper<ResultModel<MyPayOrdersModel>>(caller, ApiEventType.API_GET_MYPAY, true, false, paySts) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MyPayOrdersModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, paySts, keyword, recOrdId, cardNo);
    }

    /**
     * Forwards the whole ResultModel under API_CANCEL_PAY.
     */
    @Override
    public void cancelPay(BasePresenter caller, @NonNull RequestCancelPayModel model) {
        mAppRestManager.cancelPay(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_CANCEL_PAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        });
    }

    /**
     * Forwards a CheckModel body under API_CHECK_PAY.
     */
    @Override
    public void checkPay(BasePresenter caller, @NonNull RequestCancelPayModel model) {
        mAppRestManager.checkPay(model, new DataCallWrapper<ResultModel<CheckModel>>(caller, ApiEventType.API_CHECK_PAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<CheckModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Makes exactly the same manager call with the same request type as checkPay. The only
     * difference is the event tag, API_CHECK_PAY_OTHER, under which the result is reported.
     */
    @Override
    public void checkPayOther(BasePresenter caller, @NonNull RequestCancelPayModel model) {
        mAppRestManager.checkPay(model, new DataCallWrapper<ResultModel<CheckModel>>(caller, ApiEventType.API_CHECK_PAY_OTHER) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<CheckModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Sends a RequestDeleteModel and reports under API_DELETE_ORDER, while deleteOrder below
     * reports under API_DELETE_PAYORDER. The method and event names cross over, so listeners must
     * match on the event.
     */
    @Override
    public void deletePay(BasePresenter caller, @NonNull RequestDeleteModel model) {
        mAppRestManager.deletePay(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_DELETE_ORDER) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Sends a RequestCancelPayModel, the same type as cancelPay, to deleteOrder and forwards only
     * the body.
     */
    @Override
    public void deleteOrder(BasePresenter caller, @NonNull RequestCancelPayModel model) {
        mAppRestManager.deleteOrder(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_DELETE_PAYORDER) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards a WifiModel body under API_GET_WIFI.
     */
    @Override
    public void getWifiPassword(BasePresenter caller) {
        mAppRestManager.getWifiPassword(new DataCallWrapper<ResultModel<WifiModel>>(caller, ApiEventType.API_GET_WIFI) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<WifiModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Uses false as the wrapper flag and forwards a CountModel body under API_GET_COUNT.
     */
    @Override
    public void getCount(BasePresenter caller) {
        mAppRestManager.getCount(new DataCallWrapper<ResultModel<CountModel>>(caller, ApiEventType.API_GET_COUNT, false) {

            @NonNull
            @Override
            public ResultData handleData(ResultModel<CountModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Passes openImId and userType after the callback and forwards a UserInfoModel body.
     */
    @Override
    public void getInfo(BasePresenter caller, String openImId, String userType) {
        mAppRestManager.getInfo(new DataCallWrapper<ResultModel<UserInfoModel>>(caller, ApiEventType.API_GET_INFO) {

            @NonNull
            @Override
            public ResultData handleData(ResultModel<UserInfoModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },openImId,userType);
    }

    /**
     * Calls getImage but delivers a StationModel body under API_MY_IMAGE.
     */
    @Override
    public void getImage(BasePresenter caller) {
        mAppRestManager.getImage(new DataCallWrapper<ResultModel<StationModel>>(caller, ApiEventType.API_MY_IMAGE) {

            @NonNull
            @Override
            public ResultData handleData(ResultModel<StationModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * total travels as a String, unformatted. Only the AliPayModel body is forwarded, unlike
     * putOrderAliPay.
     */
    @Override
    public void putConsAliPay(BasePresenter caller, String doctorId, String total) {
        mAppRestManager.putConsAliPay(new DataCallWrapper<ResultModel<AliPayModel>>(caller, ApiEventType.API_CONS_ALI_PAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<AliPayModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, doctorId, total);
    }

    /**
     * Passes doctorId, total and clientIp after the callback and forwards only the WxPayModel
     * body.
     */
    @Override
    public void putConsWxPay(BasePresenter caller, String doctorId, String total, String clientIp) {
        mAppRestManager.putConsWxPay(new DataCallWrapper<ResultModel<WxPayModel>>(caller, ApiEventType.API_CONS_WX_PAY) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<WxPayModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, doctorId, total, clientIp);
    }

    /**
     * Takes the model after the callback and forwards the whole ResultModel under
     * API_WX_PAY_STATE.
     */
    @Override
    public void queryWxPayState(BasePresenter caller, RequestPayQueryModel model) {
        mAppRestManager.queryWxPayState(new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_WX_PAY_STATE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        }, model);
    }

    /**
     * Forwards the whole ResultModel<WxPayModel> under API_WX_PAY_PRINT.
     */
    @Override
    public void WxPrint(BasePresenter caller, RequestWXPrintModel model) {
        mAppRestManager.WxPrint(new DataCallWrapper<ResultModel<WxPayModel>>(caller, ApiEventType.API_WX_PAY_PRINT) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<WxPayModel> data) {
                return ResultData.createNew(data);
            }
        }, model);
    }

    /**
     * Passes outTradeNo and forwards a WxPayResultModel body under API_CONS_STAUS.
     */
    @Override
    public void putConsPayStatus(BasePresenter caller, String outTradeNo) {
        mAppRestManager.putConsPayStatus(new DataCallWrapper<ResultModel<WxPayResultModel>>(caller, ApiEventType.API_CONS_STAUS) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<WxPayResultModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, outTradeNo);
    }

    /**
     * Passes docId after the callback and forwards a TimeOutModel body under API_GET_TIME_OUT.
     */
    @Override
    public void getTimeOut(BasePresenter caller, String docId) {
        mAppRestManager.getTimeOut(new DataCallWrapper<ResultModel<TimeOutModel>>(caller, ApiEventType.API_GET_TIME_OUT) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<TimeOutModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, docId);
    }

    /**
     * Forwards the PapersModel body under API_MY_PAPERS.
     */
    @Override
    public void myPapers(BasePresenter caller) {
        mAppRestManager.myPapers(new DataCallWrapper<ResultModel<PapersModel>>(caller, ApiEventType.API_MY_PAPERS) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<PapersModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards the ReviewsModel body under API_MY_REVIEWS.
     */
    @Override
    public void myReviews(BasePresenter caller) {
        mAppRestManager.myReviews(new DataCallWrapper<ResultModel<ReviewsModel>>(caller, ApiEventType.API_MY_REVIEWS) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<ReviewsModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards the MedreportsModel body under API_MY_MEDREPORTS.
     */
    @Override
    public void myMedreports(BasePresenter caller) {
        mAppRestManager.myMedreports(new DataCallWrapper<ResultModel<MedreportsModel>>(caller, ApiEventType.API_MY_MEDREPORTS) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MedreportsModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Passes medId after the callback and forwards a MedreportDetailMapModel body.
     */
    @Override
    public void myMedreportDetail(BasePresenter caller, String medId) {
        mAppRestManager.myMedreportDetail(new DataCallWrapper<ResultModel<MedreportDetailMapModel>>(caller, ApiEventType.API_MY_MEDREPORTS_DETAIL) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MedreportDetailMapModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, medId);
    }

    /**
     * Takes the model after the callback and forwards the whole ResultModel under
     * API_CHANGE_PASSWORD.
     */
    @Override
    public void changePassword(BasePresenter caller, RequestChangePasswordModel model) {
        mAppRestManager.changePassword(new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_CHANGE_PASSWORD) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        }, model);
    }

    /**
     * Forwards a UrlModel body under API_REG_RULE.
     */
    @Override
    public void regRule(BasePresenter caller) {
        mAppRestManager.regRule(new DataCallWrapper<ResultModel<UrlModel>>(caller, ApiEventType.API_REG_RULE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<UrlModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * model.getThirdType() is read when the wrapper is built and passed as its extra argument next
     * to true and false. Unlike login, there is no isMember check, so every non-null body updates
     * member info and tokens.
     */
    @Override
    public void thirdLogin(BasePresenter caller, RequestThirdLoginModel model) {
        mAppRestManager.thirdLogin(new DataCallWrapper<ResultModel<LoginModel>>(caller, ApiEventType.API_THIRD_LOGIN, true, false, model.getThirdType()) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<LoginModel> data) {
                // Overwritten even when the body is null. The token strings are built as in login,
                // for example "Bearer abc123".
                mLoginModel = data.getBody();
                if (mLoginModel != null) {
                    mMemberInfoModel = mLoginModel.getMemberInfo();
                    PrefUtils.saveAccessTokens(context, mLoginModel.getTokenType() + " " + mLoginModel.getAccessToken());
                    PrefUtils.saveAccessToken(context, mLoginModel.getTokenType() + " " + mLoginModel.getAccessToken());
                    PrefUtils.saveRefreshToken(context, mLoginModel.getRefreshToken());
                }
                return ResultData.createNew(data.getBody());
            }
        }, model);
    }

    /**
     * Forwards the whole ResultModel under API_THIRD_BIND.
     */
    @Override
    public void thirdBind(BasePresenter caller, RequestThirdBindModel model) {
        mAppRestManager.thirdBind(new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_THIRD_BIND) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        }, model);
    }

    /**
     * Forwards the AlipayInfoModel body under API_ALIPAY_INFO.
     */
    @Override
    public void alipayInfo(BasePresenter caller) {
        mAppRestManager.alipayInfo(new DataCallWrapper<ResultModel<AlipayInfoModel>>(caller, ApiEventType.API_ALIPAY_INFO) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<AlipayInfoModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Passes type after the callback and forwards a MyMedCardModel body.
     */
    @Override
    public void myMedCards(BasePresenter caller, String type) {
        mAppRestManager.myMedCards(new DataCallWrapper<ResultModel<MyMedCardModel>>(caller, ApiEventType.API_MY_MED_CARD) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MyMedCardModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, type);
    }

    /**
     * Forwards the ResolvingIdInfoModel body under API_RESOJVING_ID_INFO.
     */
    @Override
    public void resolvingIdInfo(BasePresenter caller, RequestResolvingIdInfoModel model) {
        mAppRestManager.resolvingIdInfo(new DataCallWrapper<ResultModel<ResolvingIdInfoModel>>(caller, ApiEventType.API_RESOJVING_ID_INFO) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<ResolvingIdInfoModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, model);
    }

    /**
     * Forwards the whole ResultModel under API_MED_CARD_SAVE.
     */
    @Override
    public void medCardSave(BasePresenter caller, RequestCardNoModel model) {
        mAppRestManager.medCardSave(new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_MED_CARD_SAVE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        }, model);
    }

    /**
     * Uses false as the wrapper flag and forwards the whole ResultModel under
     * API_MED_CARD_DEFAULT.
     */
    @Override
    public void medCardDefaulSave(BasePresenter caller, RequestDefaulCardNoModel model) {
        mAppRestManager.medCardDefaulSave(new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_MED_CARD_DEFAULT, false) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        }, model);
    }

    /**
     * Passes type after the callback and forwards a MemoModel body.
     */
    @Override
    public void barcodeMemo(BasePresenter caller, String type) {
        mAppRestManager.barcodeMemo(new DataCallWrapper<ResultModel<MemoModel>>(caller, ApiEventType.API_BARCODE_MEMO) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MemoModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, type);
    }

    /**
     * This and the next three methods share one shape: no parameters, a UrlModel body, and only
     * the manager method and event tag differ.
     */
    @Override
    public void introUrl(BasePresenter caller) {
        mAppRestManager.introUrl(new DataCallWrapper<ResultModel<UrlModel>>(caller, ApiEventType.API_INTRO_URL) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<UrlModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards a UrlModel body under API_SERVICE_URL.
     */
    @Override
    public void serviceUrl(BasePresenter caller) {
        mAppRestManager.serviceUrl(new DataCallWrapper<ResultModel<UrlModel>>(caller, ApiEventType.API_SERVICE_URL) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<UrlModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards a UrlModel body under API_POL_URL.
     */
    @Override
    public void polUrl(BasePresenter caller) {
        mAppRestManager.polUrl(new DataCallWrapper<ResultModel<UrlModel>>(caller, ApiEventType.API_POL_URL) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<UrlModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards a UrlModel body under API_PERMISS_URL.
     */
    @Override
    public void permissUrl(BasePresenter caller) {
        mAppRestManager.permissUrl(new DataCallWrapper<ResultModel<UrlModel>>(caller, ApiEventType.API_PERMISS_URL) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<UrlModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Sends the same RequestCardNoModel type as medCardSave and forwards the whole ResultModel
     * under API_MED_CARD_UNBIND.
     */
    @Override
    public void medCardUnbind(BasePresenter caller, RequestCardNoModel model) {
        mAppRestManager.medCardUnbind(new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_MED_CARD_UNBIND) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        }, model);
    }

    /**
     * Forwards the NoticeReviewsModel body under API_NOTICE_REVIEW.
     */
    @Override
    public void noticeReviews(BasePresenter caller) {
        mAppRestManager.noticeReviews(new DataCallWrapper<ResultModel<NoticeReviewsModel>>(caller, ApiEventType.API_NOTICE_REVIEW) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<NoticeReviewsModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards the NoticeSystemModel body under API_NOTICE_SYSTEM.
     */
    @Override
    public void noticeSystem(BasePresenter caller) {
        mAppRestManager.noticeSystem(new DataCallWrapper<ResultModel<NoticeSystemModel>>(caller, ApiEventType.API_NOTICE_SYSTEM) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<NoticeSystemModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards the NoticePapersModel body under API_NOTICE_PAPER.
     */
    @Override
    public void noticePapers(BasePresenter caller) {
        mAppRestManager.noticePapers(new DataCallWrapper<ResultModel<NoticePapersModel>>(caller, ApiEventType.API_NOTICE_PAPER) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<NoticePapersModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards the NoticeMedreportsModel body under API_NOTICE_MEDREPORT.
     */
    @Override
    public void noticeMedreports(BasePresenter caller) {
        mAppRestManager.noticeMedreports(new DataCallWrapper<ResultModel<NoticeMedreportsModel>>(caller, ApiEventType.API_NOTICE_MEDREPORT) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<NoticeMedreportsModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * The manager takes revId and docId before the callback here, the reverse of the usual
     * callback-first order for query values.
     */
    @Override
    public void reviewOne(BasePresenter caller, String revId, String docId) {
        mAppRestManager.reviewOne(revId, docId, new DataCallWrapper<ResultModel<NoticeOneReviewsModel>>(caller, ApiEventType.API_NOTICE_ONE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<NoticeOneReviewsModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards only the body of the saved review alarm, under API_REVIEW_SAVE.
     */
    @Override
    public void saveReviewAlarm(BasePresenter caller, RequestReviewAlarmModel model) {
        mAppRestManager.saveReviewAlarm(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_REVIEW_SAVE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * The caller's dialog value becomes the wrapper's third argument, the same slot that other
     * methods here fill with a fixed false.
     */
    @Override
    public void reviewAlarms(BasePresenter caller, String turnflag, boolean dialog) {
        mAppRestManager.reviewAlarms(turnflag, new DataCallWrapper<ResultModel<NoticeReviewAlarmsModel>>(caller, ApiEventType.API_REVIEW_ALARMS, dialog) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<NoticeReviewAlarmsModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Five-string overload: the values precede the callback in the manager call, and the result is
     * reported under API_REVIEW_ALARMS_ONE rather than API_REVIEW_ALARMS.
     */
    @Override
    public void reviewAlarms(BasePresenter caller, String revId, String docId,String ringId, String revflag, String turnflag) {
        mAppRestManager.reviewAlarms(revId,docId,ringId,revflag,turnflag, new DataCallWrapper<ResultModel<NoticeReviewAlarmsModel>>(caller, ApiEventType.API_REVIEW_ALARMS_ONE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<NoticeReviewAlarmsModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards the whole ResultModel under API_REVIEW_ALARM_DELETE.
     */
    @Override
    public void deleteReviewAlarm(BasePresenter caller, RequestReviewAlarmIdModel model) {
        mAppRestManager.deleteReviewAlarm(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_REVIEW_ALARM_DELETE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        });
    }

    /**
     * Passes grpId after the callback and forwards a MedAlarmMapModel body.
     */
    @Override
    public void medAlmDet(BasePresenter caller, String grpId) {
        mAppRestManager.medAlmDet(new DataCallWrapper<ResultModel<MedAlarmMapModel>>(caller, ApiEventType.API_MED_ALA_DET) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MedAlarmMapModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, grpId);
    }

    /**
     * Shares the RequestReviewAlarmIdModel type with delete and open, and forwards the whole
     * ResultModel.
     */
    @Override
    public void closeReviewAlarm(BasePresenter caller, RequestReviewAlarmIdModel model) {
        mAppRestManager.closeReviewAlarm(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_REVIEW_ALARM_CLOSE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        });
    }

    /**
     * Forwards the whole ResultModel under API_REVIEW_ALARM_OPEN.
     */
    @Override
    public void openReviewAlarm(BasePresenter caller, RequestReviewAlarmIdModel model) {
        mAppRestManager.openReviewAlarm(model, new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_REVIEW_ALARM_OPEN) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        });
    }

    /**
     * Uses false as the wrapper flag and forwards the NoticeModel body under API_NOTICES.
     */
    @Override
    public void notices(BasePresenter caller) {
        mAppRestManager.notices(new DataCallWrapper<ResultModel<NoticeModel>>(caller,ApiEventType.API_NOTICES,false) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<NoticeModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Fills the manager's trailing argument with null, since this method takes no type filter.
     */
    @Override
    public void myMedreportTypes(BasePresenter caller) {
        mAppRestManager.myMedreportTypes(new DataCallWrapper<ResultModel<MedreportTypesModel>>(caller, ApiEventType.API_MY_MEDREPORT_TYPES) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MedreportTypesModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },null);
    }

    /**
     * Passes typeId after the callback and forwards a MedreportDetailTypesModel body.
     */
    @Override
    public void myMedreportDetailTypes(BasePresenter caller, String typeId) {
        mAppRestManager.myMedreportDetailTypes(new DataCallWrapper<ResultModel<MedreportDetailTypesModel>>(caller, ApiEventType.API_MY_MEDREPORT_DETAIL_TYPES) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<MedreportDetailTypesModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },typeId);
    }

    /**
     * Forwards the whole ResultModel under API_SAVE_MEDREPORT.
     */
    @Override
    public void saveMedreport(BasePresenter caller, RequestMedreportUploadModel model) {
        mAppRestManager.saveMedreport(new DataCallWrapper<ResultModel<Object>>(caller, ApiEventType.API_SAVE_MEDREPORT) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<Object> data) {
                return ResultData.createNew(data);
            }
        },model);
    }

    /**
     * refresh is a String passed after cardNo, unchanged. The result is a PayRecordModel body.
     */
    @Override
    public void payRecord(BasePresenter caller, String cardNo, String refresh) {
        mAppRestManager.payRecord(new DataCallWrapper<ResultModel<PayRecordModel>>(caller, ApiEventType.API_PAY_RECORD) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<PayRecordModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },cardNo,refresh);
    }

    /**
     * Passes invoiceNo after the callback and forwards a PayRecordDetailModel body.
     */
    @Override
    public void payRecordDetail(BasePresenter caller, String invoiceNo) {
        mAppRestManager.payRecordDetail(new DataCallWrapper<ResultModel<PayRecordDetailModel>>(caller, ApiEventType.API_PAY_RECORD_DETAIL) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<PayRecordDetailModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },invoiceNo);
    }

    /**
     * Forwards the whole ResultModel<PayInhosModel>, while payInhosInfo forwards only its body.
     */
    @Override
    public void payInhos(BasePresenter caller, RequestPayInhosModel model) {
        mAppRestManager.payInhos(new DataCallWrapper<ResultModel<PayInhosModel>>(caller, ApiEventType.API_PAY_INHOS) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<PayInhosModel> data) {
                return ResultData.createNew(data);
            }
        }, model);
    }

    /**
     * Builds the wrapper with true and false and no extra argument. The six query strings must
     * follow the manager's order: page, cardNo, dateStart, dateEnd, keyword, refresh.
     */
    @Override
    public void payInhosInfo(BasePresenter caller, String page, String cardNo, String dateStart, String dateEnd, String keyword, String refresh) {
        mAppRestManager.payInhosInfo(new DataCallWrapper<ResultModel<PayInhosInfoModel>>(caller, ApiEventType.API_PAY_INHOS_INFO,true,false) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<PayInhosInfoModel> data) {
                return ResultData.createNew(data.getBody());
            }
        }, page,cardNo,dateStart,dateEnd,keyword,refresh);
    }

    /**
     * Forwards a UrlModel body under API_ASS_REPORT.
     */
    @Override
    public void assReport(BasePresenter caller) {
        mAppRestManager.assReport(new DataCallWrapper<ResultModel<UrlModel>>(caller, ApiEventType.API_ASS_REPORT) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<UrlModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards a UrlModel body under API_INS_REPORT.
     */
    @Override
    public void insReport(BasePresenter caller) {
        mAppRestManager.insReport(new DataCallWrapper<ResultModel<UrlModel>>(caller, ApiEventType.API_INS_REPORT) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<UrlModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Forwards a UrlModel body under API_MED_PRINT_URL.
     */
    @Override
    public void medPrint(BasePresenter caller) {
        mAppRestManager.medPrint(new DataCallWrapper<ResultModel<UrlModel>>(caller, ApiEventType.API_MED_PRINT_URL) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<UrlModel> data) {
                return ResultData.createNew(data.getBody());
            }
        });
    }

    /**
     * Sends the scanned content model after the callback and forwards a UrlModel body under
     * API_DO_SCAN.
     */
    @Override
    public void doScan(BasePresenter caller, RequestContentModel model) {
        mAppRestManager.doScan(new DataCallWrapper<ResultModel<UrlModel>>(caller, ApiEventType.API_DO_SCAN) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<UrlModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },model);
    }

    /**
     * Passes regId after the callback and forwards a RegDetailMapModel body.
     */
    @Override
    public void regDetail(BasePresenter caller, String regId) {
        mAppRestManager.regDetail(new DataCallWrapper<ResultModel<RegDetailMapModel>>(caller, ApiEventType.API_REG_DETAIL) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<RegDetailMapModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },regId);
    }

    /**
     * Forwards an OtherPayModel body under API_REG_CONFIRM_OTHER.
     */
    @Override
    public void regConfirmOther(BasePresenter caller, RequestRegisterConfirmModel model) {
        mAppRestManager.regConfirmOther(new DataCallWrapper<ResultModel<OtherPayModel>>(caller, ApiEventType.API_REG_CONFIRM_OTHER) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<OtherPayModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },model);
    }

    /**
     * This and the following QR methods all forward a PayQRModel body; they differ only in request
     * type, manager method and event tag.
     */
    @Override
    public void alipayQR(BasePresenter caller, RequestPayIdModel model) {
        mAppRestManager.alipayQR(new DataCallWrapper<ResultModel<PayQRModel>>(caller, ApiEventType.API_ALI_PAY_QR) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<PayQRModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },model);
    }

    /**
     * Same request type as alipayQR, reported under API_WX_PAY_QR.
     */
    @Override
    public void wxpayQR(BasePresenter caller, RequestPayIdModel model) {
        mAppRestManager.wxpayQR(new DataCallWrapper<ResultModel<PayQRModel>>(caller, ApiEventType.API_WX_PAY_QR) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<PayQRModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },model);
    }

    /**
     * Takes a RequestAliPayModel rather than a RequestPayIdModel and reports under
     * API_ALI_PAY_QR_RECIPE.
     */
    @Override
    public void recipeAlipayQR(BasePresenter caller, RequestAliPayModel model) {
        mAppRestManager.recipeAlipayQR(new DataCallWrapper<ResultModel<PayQRModel>>(caller, ApiEventType.API_ALI_PAY_QR_RECIPE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<PayQRModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },model);
    }

    /**
     * Takes a RequestWxPayModel and reports under API_WX_PAY_QR_RECIPE.
     */
    @Override
    public void recipeWxpayQR(BasePresenter caller, RequestWxPayModel model) {
        mAppRestManager.recipeWxpayQR(new DataCallWrapper<ResultModel<PayQRModel>>(caller, ApiEventType.API_WX_PAY_QR_RECIPE) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<PayQRModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },model);
    }

    /**
     * Sends the inpatient model and reports the PayQRModel body under API_INPATIENT_ALIPAY_OTHER.
     */
    @Override
    public void inpatientAlipayOther(BasePresenter caller, RequestInpatientPayOtherModel model) {
        mAppRestManager.inpatientAlipayOther(new DataCallWrapper<ResultModel<PayQRModel>>(caller, ApiEventType.API_INPATIENT_ALIPAY_OTHER) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<PayQRModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },model);
    }

    /**
     * Same request type as inpatientAlipayOther, reported under API_INPATIENT_WXPAY_OTHER.
     */
    @Override
    public void inpatientWxpayOther(BasePresenter caller, RequestInpatientPayOtherModel model) {
        mAppRestManager.inpatientWxpayOther(new DataCallWrapper<ResultModel<PayQRModel>>(caller, ApiEventType.API_INPATIENT_WXPAY_OTHER) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<PayQRModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },model);
    }

    /**
     * Uses false as the wrapper flag and forwards a PayStatusModel body under
     * API_ALI_PAY_QUERY_OTHER.
     */
    @Override
    public void queryAlipayOther(BasePresenter caller, RequestPayQueryModel model) {
        mAppRestManager.queryAlipayOther(new DataCallWrapper<ResultModel<PayStatusModel>>(caller, ApiEventType.API_ALI_PAY_QUERY_OTHER,false) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<PayStatusModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },model);
    }

    /**
     * Uses false as the wrapper flag and forwards a PayStatusModel body under
     * API_WX_PAY_QUERY_OTHER.
     */
    @Override
    public void queryWxpayOther(BasePresenter caller, RequestPayQueryModel model) {
        mAppRestManager.queryWxpayOther(new DataCallWrapper<ResultModel<PayStatusModel>>(caller, ApiEventType.API_WX_PAY_QUERY_OTHER,false) {
            @NonNull
            @Override
            public ResultData handleData(ResultModel<PayStatusModel> data) {
                return ResultData.createNew(data.getBody());
            }
        },model);
    }

    /**
     * Returns the cached profile directly. It is null until a member login, a thirdLogin with a
     * body, or a getMemInfo response sets it, and it reflects whichever of those handlers ran
     * last.
     */
    public MemberInfoModel getMemberInfoModel(){
        return mMemberInfoModel;
    }
}
