/*
 * Declares an HTTP client for the app's backend through AndroidAnnotations' Spring REST support:
 * the annotation processor generates an implementation where each method joins the root URL with
 * its path template, fills the braced placeholders from its @Path arguments, sends any @Body
 * object, and reads the JSON reply into a ResultModel of the declared type. All calls share one
 * RestTemplate, set up with the three listed converters, the AppRestInterceptor and the
 * AppResponseErrorHandler, and also share the header and cookie values stored on the instance.
 * Every endpoint requires the Authorization and Content-Type headers, so setHeader must be called
 * for both before the first request. The calls run synchronously on the caller's thread because
 * they go through RestTemplate. Several methods are overloads on one path that differ only in
 * which query parameters they send.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.AdsModel;
import hczx.hospital.patient.app.data.models.AlarmMecsListModel;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.AlipayInfoModel;
import hczx.hospital.patient.app.data.models.CheckModel;
import hczx.hospital.patient.app.data.models.ConfirmRegisterModel;
import hczx.hospital.patient.app.data.models.CostModel;
import hczx.hospital.patient.app.data.models.CostsModel;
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
import hczx.hospital.patient.app.data.models.MenCodesModel;
import hczx.hospital.patient.app.data.models.MessagesModel;
import hczx.hospital.patient.app.data.models.MyEvaluationsModel;
import hczx.hospital.patient.app.data.models.MyMedCardModel;
import hczx.hospital.patient.app.data.models.MyPayOrderModel;
import hczx.hospital.patient.app.data.models.MyPayOrdersModel;
import hczx.hospital.patient.app.data.models.MyQueuesModel;
import hczx.hospital.patient.app.data.models.MyRegistersModel;
import hczx.hospital.patient.app.data.models.MyReportsModel;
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
import hczx.hospital.patient.app.data.models.OfficeDoctorModel;
import hczx.hospital.patient.app.data.models.OfficesModel;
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
import hczx.hospital.patient.app.data.models.PaysModel;
import hczx.hospital.patient.app.data.models.PhotoModel;
import hczx.hospital.patient.app.data.models.QueueConfirmModel;
import hczx.hospital.patient.app.data.models.QueueModel;
import hczx.hospital.patient.app.data.models.RefLoginModel;
import hczx.hospital.patient.app.data.models.RegDetailMapModel;
import hczx.hospital.patient.app.data.models.ResolvingIdInfoModel;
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
import hczx.hospital.patient.app.data.models.request.RequestAlipayPrintModel;
import hczx.hospital.patient.app.data.models.request.RequestAlmAdvDeleteModel;
import hczx.hospital.patient.app.data.models.request.RequestCancelPayModel;
import hczx.hospital.patient.app.data.models.request.RequestCardNoModel;
import hczx.hospital.patient.app.data.models.request.RequestCertModel;
import hczx.hospital.patient.app.data.models.request.RequestChangePasswordModel;
import hczx.hospital.patient.app.data.models.request.RequestCodeModel;
import hczx.hospital.patient.app.data.models.request.RequestConfirmPayModel;
import hczx.hospital.patient.app.data.models.request.RequestConsAliPayModel;
import hczx.hospital.patient.app.data.models.request.RequestConsStauesModel;
import hczx.hospital.patient.app.data.models.request.RequestConsWxPayModel;
import hczx.hospital.patient.app.data.models.request.RequestContentModel;
import hczx.hospital.patient.app.data.models.request.RequestCustomAlarmDeleteModel;
import hczx.hospital.patient.app.data.models.request.RequestCustomAlarmModel;
import hczx.hospital.patient.app.data.models.request.RequestCustomAlarmSwitchModel;
import hczx.hospital.patient.app.data.models.request.RequestDefaulCardNoModel;
import hczx.hospital.patient.app.data.models.request.RequestDeleteModel;
import hczx.hospital.patient.app.data.models.request.RequestDoctorCollectModel;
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
import hczx.hospital.patient.app.data.models.request.RequestQueueCancelModel;
import hczx.hospital.patient.app.data.models.request.RequestQueueConfirmModel;
import hczx.hospital.patient.app.data.models.request.RequestQueueRemoveModel;
import hczx.hospital.patient.app.data.models.request.RequestRefreshTokenModel;
import hczx.hospital.patient.app.data.models.request.RequestRegRefreshModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterCancelModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterConfirmModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterSaveModel;
import hczx.hospital.patient.app.data.models.request.RequestResolvingIdInfoModel;
import hczx.hospital.patient.app.data.models.request.RequestReviewAlarmIdModel;
import hczx.hospital.patient.app.data.models.request.RequestReviewAlarmModel;
import hczx.hospital.patient.app.data.models.request.RequestStateModel;
import hczx.hospital.patient.app.data.models.request.RequestThirdBindModel;
import hczx.hospital.patient.app.data.models.request.RequestThirdLoginModel;
import hczx.hospital.patient.app.data.models.request.RequestWXPrintModel;
import hczx.hospital.patient.app.data.models.request.RequestWxPayModel;
import hczx.hospital.patient.app.remote.errorhandler.AppResponseErrorHandler;
import hczx.hospital.patient.app.remote.interceptor.AppRestInterceptor;

import org.androidannotations.rest.spring.annotations.Accept;
import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.RequiresHeader;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.MediaType;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * Basic rest api
 */
@Rest(rootUrl = "http://api.hospital.example/mv2",
        converters = {FormHttpMessageConverter.class, StringHttpMessageConverter.class, GsonHttpMessageConverter.class},
        interceptors = {AppRestInterceptor.class},
        responseErrorHandler = AppResponseErrorHandler.class)
public interface RestAAService extends RestClientErrorHandling {
    // Stores a header value on this client instance, which the generated code keeps between calls.
    // Each endpoint whose @RequiresHeader lists that name copies the stored value into its
    // outgoing request. Every endpoint here lists "Authorization" and "Content-Type", so both must
    // be set before any request is sent. A new value for the same name replaces the old one and
    // applies to all later calls, such as after login or refreshToken returns a new credential.
    // Headers with other names are kept but are never sent, because no endpoint asks for them.
    void setHeader(String name, String header);

    // Returns the value last stored by setHeader for this name on this instance. A caller can use
    // it to check that Authorization and Content-Type are present before making a call that needs
    // them.
    String getHeader(String name);

    // Stores a cookie value on this client instance. No method in this interface is annotated
    // @RequiresCookie or @SetsCookie, so the stored cookies are not attached to any of the
    // requests declared here. They are kept only as state on the instance, which getCookie reads
    // back.
    void setCookie(String name, String cookie);

    // Returns the cookie value last stored under this name by setCookie on this instance.
    String getCookie(String name);

    // Replaces the root URL set in @Rest, for this instance only. Every path template below is
    // appended to the root as given, so the root must not end with a slash. With the default root
    // ending in /mv2, login goes to that root plus "/mem/login". A root set to a bare host would
    // instead send it to "/mem/login" with no "/mv2" prefix. A change applies to all calls made
    // after it, including calls from other code that shares this instance.
    void setRootUrl(String rootUrl);

    // Returns the root that calls currently resolve against. This is the @Rest default until
    // setRootUrl replaces it.
    String getRootUrl();

    // Replaces the RestTemplate that every generated method sends its requests through. The
    // generated constructor applies the converters, the interceptor and the response error handler
    // named in @Rest to the template it builds itself. A template passed in here is used exactly
    // as it was configured, so it must carry an equivalent setup. Without that, bodies may not
    // serialize, and replies may not parse into ResultModel.
    void setRestTemplate(RestTemplate restTemplate);

    // Returns the live template, not a copy made by this interface. Changes to its converters,
    // interceptors, error handler or request factory therefore affect every later call on this
    // client.
    RestTemplate getRestTemplate();

    // Payment start

    // 药品费用选项
    @Get("/exam/recipe/list?cardNo={cardNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PaymentModel> payment(@Path String cardNo);

    // 住院押金选项
    @Get("/exam/inhos/pay/info?page={page}&cardNo={cardNo}&dateStart={dateStart}&dateEnd={dateEnd}&keyword={keyword}&refresh={refresh}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PayInhosInfoModel> payInhosInfo(@Path String page, @Path String cardNo, @Path String dateStart, @Path String dateEnd, @Path String keyword, @Path String refresh);

    // Sends GET to the cost list path with year, month, day and keyword substituted into the query
    // string, and parses the reply as ResultModel<CostModel>. The processor matches each @Path
    // argument to a placeholder by parameter name. Renaming a parameter without changing its
    // placeholder makes the generation fail. All four values are sent on every call, because no
    // overload omits any of them.
    @Get("/exam/cost/list?year={year}&month={month}&day={day}&keyword={keyword}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<CostModel> getCostList(@Path String year, @Path String month, @Path String day, @Path String keyword);

    // 缴纳住院押金
    @Post("/exam/inhos/pay")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PayInhosModel> payInhos(@Body RequestPayInhosModel request);

    // 缴纳门诊费用，支付宝
    @Post("/alipay/pay")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<AliPayModel> putAliPay(@Body RequestAliPayModel request);

    // 门诊缴费指示
    @Get("/exam/pay/record?cardNo={cardNo}&refresh={refresh}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PayRecordModel> payRecord(@Path String cardNo, @Path String refresh);

    // 缴纳门诊费用微信支付
    @Post("/wxpay/pay")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<WxPayModel> putWxPay(@Body RequestWxPayModel request);

    // 查询门诊缴费状态
    @Post("/wxpay/pay/query")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> queryWxPayState(@Body RequestPayQueryModel request);

    // 检查会诊订单状态
    @Post("/con/pay/status")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<WxPayResultModel> putConsPayStatus(@Body RequestConsStauesModel request);

    // 检查支付状态
    @Post("/exam/pay/status")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<WxPayResultModel> putPayState(@Body RequestStateModel request);

    // 获取支付宝信息
    @Post("/mem/third/aliInfo")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<AlipayInfoModel> alipayInfo();

    // 查询门诊记录详情
    @Get("/exam/pay/record/detail?invoiceNo={invoiceNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PayRecordDetailModel> payRecordDetail(@Path String invoiceNo);

    // 查询处方订单详情
    @Get("/exam/recipe/single?recipeNo={recipeNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PaymentRecipeMapModel> paymentRecipeDetail(@Path String recipeNo);

    // Sends a POST to the loginJudge path with a RequestCertModel body and reads the reply as
    // ResultModel<RefLoginModel>. It lives in the payment block, but it uses the /mem prefix of
    // the account endpoints. Like every other endpoint, it needs the Authorization header stored
    // beforehand, so it can only run after setHeader.
    @Post("/mem/loginJudge")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<RefLoginModel> refreshLoing(@Body RequestCertModel request);

    // 删除
    @Post("/exam/pay/delete")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putPayDelete(@Body RequestCancelPayModel request);

    // 取消
    @Post("/exam/pay/cancel")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putPayCancel(@Body RequestCancelPayModel request);

    // 确认已缴费
    @Post("/exam/pay/confirm")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putPayConfirm(@Body RequestConfirmPayModel request);


    // 支付列表
    @Get("/exam/pay/list?paySts={paySts}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PaysModel> getPayList(@Path String paySts);

    // 订单列表
    @Get("/exam/recipe/order/list?paySts={paySts}&keyword={keyword}&recOrdId={recOrdId}&cardNo={cardNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MyPayOrdersModel> getMyPay(@Path String paySts, @Path String keyword, @Path String recOrdId, @Path String cardNo);

    // 门诊检查报告，我的报告列表
    @Get("/exam/report/my/list?keyword={keyword}&reportType={reportType}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MyReportsModel> getReport(@Path String keyword, @Path String reportType);

    // 删除处方订单
    @Post("/exam/recipe/del")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> deletePay(@Body RequestDeleteModel request);

    // 取消处方订单
    @Post("/exam/recipe/cancel")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> cancelPay(@Body RequestCancelPayModel request);

    // 删除处方订单
    @Post("/exam/recipe/order/del")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> deleteOrder(@Body RequestCancelPayModel request);

    // 查询处方订单是否已经支付
    @Post("/exam/recipe/pay/check")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<CheckModel> checkPay(@Body RequestCancelPayModel request);

    // 扫码支付
    @Post("/exam/scan")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<UrlModel> doScan(@Body RequestContentModel request);

    // 获取费用标准列表
    @Get("/exam/cost/std/list?type={type}&keyword={keyword}&page={page}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<CostsModel> getStdList(@Path String type, @Path String keyword, @Path String page);

    // 处方支付宝支付
    @Post("/alipay/recipe/order/pay")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<AliPayModel> putOrderAliPay(@Body RequestAliPayModel request);

    // 处方微信支付
    @Post("/wxpay/recipe/order/pay")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<WxPayModel> putOrderWxPay(@Body RequestWxPayModel request);

    // 处方提交订单
    @Post("/exam/recipe/order")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MyPayOrderModel> putOrder(@Body RequestOrderModel request);

    // 支付宝查询
    @Post("/alipay/pay/query")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putAliPayQuery(@Body RequestPayQueryModel request);

    // Payment end


    // Account start

    // 注册
    @Post("/mem/regist/save")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<LoginModel> putRegister(@Body RequestRegisterSaveModel request);

    // 登录
    @Post("/mem/login")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<LoginModel> login(@Body RequestLoginModel request);

    // 第三方登入
    @Post("/mem/third/login")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<LoginModel> thirdLogin(@Body RequestThirdLoginModel request);

    // 第三方绑定
    @Post("/mem/third/bind")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> thirdBind(@Body RequestThirdBindModel request);

    // 登出
    @Post("/mem/logout")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> logout();

    // 修改密码
    @Post("/mem/update/pw")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> changePassword(@Body RequestChangePasswordModel request);

    // 登入Token过期，重新获取
    @Post("/mem/token/refresh")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<LoginModel> refreshToken(@Body RequestRefreshTokenModel request);

    // 其他获取 start
    // 获取重置密码验证码
    @Post("/mem/pw/code/send")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> sendReplaceCode(@Body RequestMobileModel request);

    // 验证重置密码是否正确
    @Post("/mem/pw/code/check")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> checkReplaceCode(@Body RequestCodeModel request);

    // 重置密码
    @Post("/mem/pw/reset")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> resetPassword(@Body RequestRegisterSaveModel request);

    // 获取注册验证码
    @Post("/mem/regist/code/send")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> sendRegisterCode(@Body RequestMobileModel request);

    // 验证注册验证码是否正确
    @Post("/mem/regist/code/check")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> checkRegisterCode(@Body RequestCodeModel request);

    // 验证注册手机号
    @Post("/mem/regist/mobile/check")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> checkRegisterMobile(@Body RequestMobileModel request);

    // 获取个人信息
    @Get("/mem/info")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MemberInfoModel> getMemberInfo();

    // 上传头像
    @Post("/mem/info/photo/save")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PhotoModel> putPhoto(@Body RequestPhotoModel request);

    // 保存个人信息
    @Post("/mem/info/save")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<CountModel> putMemberInfo(@Body RequestMemberInfoModel request);

    // 保存意见反馈
    @Post("/mem/advice/save")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putAdvice(@Body RequestAdviceModel request);

    // 进入判断是否有新版本
    @Get("/mem/version/info?version={version}&platform={platform}&appName={appName}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<VersionModel> getVersion(@Path String version, @Path String platform, @Path String appName);

    // 注册条款
    @Get("/mem/regist/protocol")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<UrlModel> regRule();

    //隐私
    @Get("/mem/pri/pol")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<UrlModel> polUrl();

    //应用权限
    @Get("/mem/appli/permiss")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<UrlModel> permissUrl();

    //服务协议
    @Get("/mem/service/agreement")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<UrlModel> serviceUrl();

    //功能介绍
    @Get("/mem/fun/intro")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<UrlModel> introUrl();

    //获取图片
    @Get("/mem/my/move/image")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<StationModel> getImage();

    //获取doctorID
    @Post("/mem/doc/resolvingIdInfo")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<ResolvingIdInfoModel> resolvingIdInfo(@Body RequestResolvingIdInfoModel request);

    // 我的id
    @Get("/con/clickphoto/getinfo?openImId={openImId}&userType={userType}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<UserInfoModel> getInfo(@Path String openImId, @Path String userType);

    // 院内导视图
    @Get("/guide/hos/view?type={type}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<WebModel> getHospitalGuide(@Path String type);

    // 获取wifi密码
    @Get("/mem/wifi/password")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<WifiModel> getWifiPassword();

    // Sends GET to the barcode path under /mem/mycard with a type query value and reads the reply
    // as ResultModel<MemoModel>. It shares that path prefix and the single type parameter with
    // myMedCards, but returns a different model. The two calls are independent, and either can be
    // made without the other.
    @Get("/mem/mycard/barcode?type={type}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MemoModel> barcodeMemo(@Path String type);
    // Accounts end


    // My assessment start
    // 获取关注我的文章
    @Get("/mem/mypaper/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PapersModel> myPapers();

    // 获取我的评论
    @Get("/mem/myreview/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<ReviewsModel> myReviews();

    // 获取我的处方点评提醒
    @Get("/alarm/review/list?turnflag={turnflag}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<NoticeReviewAlarmsModel> reviewAlarms(@Path String turnflag);

    // 获取门诊处方点评提醒列表
    @Get("/alarm/review/list?revId={revId}&docId={docId}&ringId={ringId}&revflag={revflag}&turnflag={turnflag}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<NoticeReviewAlarmsModel> reviewAlarms(@Path String revId, @Path String docId, @Path String ringId, @Path String revflag, @Path String turnflag);

    // 保存处方点评
    @Post("/alarm/review/save")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> saveReviewAlarm(@Body RequestReviewAlarmModel request);

    // 获取医嘱列表
    @Get("/alarm/hos/adv/list?cardNo={cardNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<DoctorAdvicesModel> doctorAdvices(@Path String cardNo);

    // 获取医嘱服药提醒
    @Get("/alarm/hos/mec/list?advId={advId}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<AlarmMecsListModel> getAlarmMec(@Path String advId);

    // 获取医嘱分组服药提醒
    @Get("/alarm/hos/mec/list?advId={advId}&grpId={grpId}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<AlarmMecsListModel> getAlarmGroup(@Path String advId, @Path String grpId);

    // 保存医嘱服药提醒
    @Post("/alarm/hos/mec/save")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putAdviceAlarm(@Body RequestAlarmAdvSaveModel request);

    // 处方点评
    @Get("/alarm/review/set/list?revId={revId}&docId={docId}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<NoticeOneReviewsModel> reviewOne(@Path String revId, @Path String docId);

    // 开启处方点评提醒
    @Post("/alarm/review/open")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> openReviewAlarm(@Body RequestReviewAlarmIdModel request);

    // 关闭处方点评提醒
    @Post("/alarm/review/close")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> closeReviewAlarm(@Body RequestReviewAlarmIdModel request);

    // 删除处方点评提醒
    @Post("/alarm/review/delete")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> deleteReviewAlarm(@Body RequestReviewAlarmIdModel request);

    // 获取关注的提醒
    @Get("/alarm/my/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<CustomAlarmsModel> getCustomAlarm();

    // 保存关注的提醒
    @Post("/alarm/my/save")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<CustomAlarmIdModel> putCustomAlarm(@Body RequestCustomAlarmModel request);

    // 删除关注的提醒
    @Post("/alarm/my/delete")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> deleteCustomAlarm(@Body RequestCustomAlarmDeleteModel request);

    // 关闭医嘱提醒
    @Post("/alarm/hos/advice/close")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> switchCloseAdviceAlarm(@Body RequestAdviceAlarmSwitchModel request);

    // 开启医嘱提醒
    @Post("/alarm/hos/advice/open")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> switchOpenAdviceAlarm(@Body RequestAdviceAlarmSwitchModel request);

    // Deletes through the group path under /alarm/hos, even though the method name speaks of
    // advice. Its body type, RequestAlmAdvDeleteModel, is used by no other endpoint. The open and
    // close switches for the same group path take RequestAdviceGroupAlarmSwitchModel instead, so
    // delete and switch requests are built from different models.
    @Post("/alarm/hos/group/delete")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> deleteAdviceAlarm(@Body RequestAlmAdvDeleteModel request);

    // Closes a reminder group by sending a RequestAdviceGroupAlarmSwitchModel body. The same model
    // type is also the body for switchOpenAdviceGroupAlarm, so any change to its fields changes
    // what both the open and the close group calls send. The reply is read as ResultModel<Object>,
    // so its result carries no typed payload and callers can only look at the wrapper.
    @Post("/alarm/hos/group/close")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> switchCloseAdviceGroupAlarm(@Body RequestAdviceGroupAlarmSwitchModel request);

    // Closes reminders on the mec path and reuses RequestAdviceAlarmSwitchModel. That model is
    // also the body for the advice open and close calls and for switchOpenAdviceMecAlarm. One
    // model therefore feeds four endpoints on two paths, and a change to it affects all four.
    @Post("/alarm/hos/mec/close")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> switchCloseAdviceMecAlarm(@Body RequestAdviceAlarmSwitchModel request);

    // The open counterpart of switchCloseAdviceGroupAlarm. It uses the same body type and an
    // Object-typed reply, and differs only in posting to the "open" segment of the group path.
    @Post("/alarm/hos/group/open")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> switchOpenAdviceGroupAlarm(@Body RequestAdviceGroupAlarmSwitchModel request);

    // The open counterpart of switchCloseAdviceMecAlarm. It posts the shared
    // RequestAdviceAlarmSwitchModel to the "open" segment of the mec path and reads the reply as
    // ResultModel<Object>.
    @Post("/alarm/hos/mec/open")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> switchOpenAdviceMecAlarm(@Body RequestAdviceAlarmSwitchModel request);

    // 开启提醒
    @Post("/alarm/my/open")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> switchOpenCustomAlarm(@Body RequestCustomAlarmSwitchModel request);

    // 关闭提醒
    @Post("/alarm/my/close")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> switchCloseCustomAlarm(@Body RequestCustomAlarmSwitchModel request);

    // 获取关注的文章消息
    @Get("/msg/notice/follow/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<NoticePapersModel> noticePapers();

    // 获取评论消息
    @Get("/msg/notice/review/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<NoticeReviewsModel> noticeReviews();

    // 获取服药记录消息
    @Get("/msg/notice/medreport/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<NoticeMedreportsModel> noticeMedreports();

    // 获取支付异常消息
    @Post("/msg/pay/err")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<NoticePayErrModel> noticeErr(@Body RequestNoticePayTypeModel request);

    // 获取系统消息
    @Get("/msg/notice/system/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<NoticeSystemModel> noticeSystem();

    // 获取消息提醒
    @Get("/msg/med/print/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<NoticeMedPrintsModel> noticeMedPrints();

    // 消息删除
    @Post("/msg/notice/delete")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> noticeDelete(@Body RequestNoticeIdModel request);

    // 消息已读
    @Post("/msg/notice/change")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> noticeChange(@Body RequestNoticeIdModel request);

    // 获取提醒列表
    @Get("/msg/notice/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<NoticeModel> notices();

    // 获取通知消息列表
    @Get("/msg/notify/list?msgId={msgId}&msgType={msgType}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MessagesModel> getNotifyList(@Path String msgId, @Path String msgType);

    // 服药提醒详情
    @Get("/alarm/hos/mec/detail?grpId={grpId}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MedAlarmMapModel> medAlmDet(@Path String grpId);

    // 获取门诊服药记录
    @Get("/mem/medreport/detail?medId={medId}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MedreportDetailMapModel> myMedreportDetail(@Path String medId);

    // 按类型获取门诊服药记录
    @Get("/mem/typeDetail/list?typeId={typeId}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MedreportDetailTypesModel> myMedreportDetailTypes(@Path String typeId);


    // 获取门诊服药记录
    @Get("/mem/mymedreport/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MedreportsModel> myMedreports();

    // 获取门诊服药记录选项
    @Get("/mem/upload/medreport")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MedreportTypesModel> myMedreportTypes();

    // 保存门诊服药记录
    @Post("/mem/upload/medreport/save")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> saveMedreport(@Body RequestMedreportUploadModel request);

    // 查询我的服药卡列表
    @Get("/mem/mycard/list?type={type}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MyMedCardModel> myMedCards(@Path String type);

    // 新增我的服药卡
    @Post("/mem/mycard/save")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> medCardSave(@Body RequestCardNoModel request);

    // 解绑我的服药卡
    @Post("/mem/mycard/cancel")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> medCardUnbind(@Body RequestCardNoModel request);

    // 设置默认服药卡
    @Post("/mem/mycard/set/default")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> medCardDefaulSave(@Body RequestDefaulCardNoModel request);

    // 查看通知设置
    @Get("/mem/notify/set/get")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<NotifyInfoModel> getNotifyInfo();

    // 保存通知设置
    @Post("/mem/notify/set/save")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putNotify(@Body RequestNotifyModel request);

    // 我的评估提醒总数
    @Get("/guide/doctor/eva/warn")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<CountModel> getCount();

    // 我的评估
    @Get("/guide/my/eva/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MyEvaluationsModel> getMyEva();

    // Application url
    @Get("/exam/med/print")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<UrlModel> medPrint();

    // 检验报告
    @Get("/exam/report/lis")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<UrlModel> assReport();

    // 检验报告详情
    @Get("/exam/report/lis/detail/app?barCode={barCode}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<UrlModel> assDetailReport(@Path String barCode);

    // 检查报告
    @Get("/exam/report/pacs")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<UrlModel> insReport();

    // My assessment end


    // No pay registration start
    // 获取我的挂号列表
    @Get("/exam/reg/my/list?keyword={keyword}&paySts={paySts}&cardNo={cardNo}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MyRegistersModel> getMyRegisterList(@Path String keyword, @Path String paySts, @Path String cardNo);

    // 获取门诊挂号详情
    @Get("/exam/reg/my/detail?regId={regId}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<RegDetailMapModel> regDetail(@Path String regId);

    // 取消挂号预约
    @Post("/exam/reg/my/cancel")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putRegisterCancel(@Body RequestRegisterCancelModel request);

    // 删除挂号预约
    @Post("/exam/reg/my/delete")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putRegisterDelete(@Body RequestRegisterCancelModel request);

    // 刷新挂号状态
    @Post("/exam/reg/my/refresh")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> regRefresh(@Body RequestRegRefreshModel request);

    // 获取我的收藏医生
    @Get("/mem/doctor/my/list?keyword={keyword}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<DoctorsModel> getMyDoctors(@Path String keyword);

    // 获取我的收藏医生
    @Get("/mem/doctor/my/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<DoctorsModel> getMyDoctors();

    // 获取推荐医生列表
    @Get("/guide/doctor/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<DoctorsModel> getDoctorList();

    // 获取挂号科室
    @Get("/exam/reg/office/authlist")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<OfficesModel> getOfficeList();

    // 获取科室医生排班
    @Get("/exam/reg/office/doctor?officeId={officeId}&date={date}&doctorId={doctorId}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<OfficeDoctorModel> getOfficeDoctor(@Path String officeId, @Path String date, @Path String doctorId);

    // 获取挂号科室-搜索科室
    @Get("/guide/office/list?keyword={keyword}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<OfficesModel> getGuideOfficeList(@Path String keyword);

    // 获取科室详情
    @Get("/guide/office/detail?officeId={officeId}&type={type}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<WebModel> getOfficeDetail(@Path String officeId, @Path String type);

    // 获取科室详情
    @Get("/guide/office/detail?type={type}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<WebModel> getOfficeDetail(@Path String type);

    // 获取医生详情
    @Get("/guide/doctor/home?doctorId={doctorId}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<WebModel> getDoctorHome(@Path String doctorId);

    // 获取科室地图
    @Get("/guide/office/map?type={type}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<WebModel> getOfficeMap(@Path String type);

    // 获取医院地图
    @Get("/guide/hospital/map?type={type}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<WebModel> getHospitalMap(@Path String type);

    // 关注医生
    @Post("/guide/doctor/collect")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putDoctorCollect(@Body RequestDoctorCollectModel request);

    // 医生评估
    @Post("/guide/doctor/eval")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putDoctorEval(@Body RequestEvalModel request);

    // 搜索医生
    @Get("/guide/doctor/list?officeId={officeId}&keyword={keyword}&page={page}&pageSize={pageSize}&userType={userType}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<DoctorsModel> getDoctorList(@Path String officeId, @Path String keyword, @Path String page, @Path String pageSize, @Path String userType);

    // 获取科室列表
    @Get("/guide/office/list")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<OfficesModel> getGuideOfficeList();

    // 首页轮播图
    @Get("/guide/home/banner")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<AdsModel> home();

    // 获取会诊超时信息
    @Get("/con/timeout?docId={docId}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<TimeOutModel> getTimeOut(@Path String docId);

    // No pay registration end


    // Swipe registration start
    // 挂号状态检查
    @Post("/exam/reg/confirm")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<ConfirmRegisterModel> putRegisterConfirm(@Body RequestRegisterConfirmModel request);

    // Swipe registration end


    // All section start
    // 病历打印支付宝支付
    @Post("/alipay/med/order")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<AliPayModel> AliPayPrint(@Body RequestAlipayPrintModel request);

    // APP跳转支付宝的公用支付接口
    @Post("/pay/byother/alipay/qr")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PayQRModel> alipayQR(@Body RequestPayIdModel request);

    // APP跳转微信的公用支付接口
    @Post("/pay/byother/wxpay/qr")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PayQRModel> wxpayQR(@Body RequestPayIdModel request);

    // 查询APP跳转支付宝的公用支付订单状态
    @Post("/pay/byother/alipay/query")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PayStatusModel> queryAlipayOther(@Body RequestPayQueryModel request);

    // 查询APP跳转微信的公用支付订单状态
    @Post("/pay/byother/wxpay/query")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PayStatusModel> queryWxpayOther(@Body RequestPayQueryModel request);

    // 微信处方公用支付接口
    @Post("/pay/byother/recipe/wxpay/qr")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PayQRModel> recipeWxpayQR(@Body RequestWxPayModel request);

    // 支付宝处方公用支付接口
    @Post("/pay/byother/recipe/alipay/qr")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PayQRModel> recipeAlipayQR(@Body RequestAliPayModel request);

    // 病历打印微信支付
    @Post("/wxpay/med/order")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<WxPayModel> WxPrint(@Body RequestWXPrintModel request);

    // 公用住院押金缴费
    @Post("/pay/byother/inpatient/alipay")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PayQRModel> inpatientAlipayOther(@Body RequestInpatientPayOtherModel request);

    // 公用住院押金微信支付缴费
    @Post("/pay/byother/inpatient/wxpay")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<PayQRModel> inpatientWxpayOther(@Body RequestInpatientPayOtherModel request);

    // 检查挂号支付
    @Post("/exam/pay/reg/check")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> checkRegisterPay(@Body RequestCancelPayModel request);

    // 收费过程确认接口
    @Post("/pay/byother/reg/confirm")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<OtherPayModel> regConfirmOther(@Body RequestRegisterConfirmModel request);

    // 获取排队信息
    @Get("/exam/queue/search?menCode={menCode}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<QueueModel> searchQueue(@Path String menCode);

    // 获取排队列表
    @Get("/exam/queue/my/list?keyword={keyword}&queueId={queueId}")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MyQueuesModel> getMyQueueList(@Path String keyword, @Path String queueId);

    // 取消排队
    @Post("/exam/queue/my/cancel")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putQueueCancel(@Body RequestQueueCancelModel request);

    // 删除排队
    @Post("/exam/queue/my/delete")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<Object> putQueueRemove(@Body RequestQueueRemoveModel request);

    // 排队确认
    @Post("/exam/queue/confirm")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<QueueConfirmModel> putQueueConfirm(@Body RequestQueueConfirmModel request);

    // 获取今日可用的取号码
    @Get("/exam/queue/mencode/today")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<MenCodesModel> getTodayMenCode();

    // 获取返回微信的参数
    @Post("/wxpay/consultation/order")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<WxPayModel> putConsWxPay(@Body RequestConsWxPayModel request);

    // 获取返回支付宝的参数
    @Post("/alipay/consultation/order")
    @Accept(MediaType.APPLICATION_JSON)
    @RequiresHeader({"Authorization", "Content-Type"})
    ResultModel<AliPayModel> putConsAliPay(@Body RequestConsAliPayModel request);
    // All section end

}
