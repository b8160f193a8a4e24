/*
 * Declares the registration, queue, report and payment requests as void methods that each take the
 * asking BasePresenter, so no result comes back as a return value. It extends DataSource, which
 * brings in the shared callback types.
 */
package hczx.hospital.patient.app.data.datasource;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.data.models.request.RequestAlipayPrintModel;
import hczx.hospital.patient.app.data.models.request.RequestPayQueryModel;
import hczx.hospital.patient.app.data.models.request.RequestQueueConfirmModel;
import hczx.hospital.patient.app.data.models.request.RequestRegRefreshModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterCancelModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterConfirmModel;

public interface ExamDataSource extends DataSource {

    /**
     * The interface keeps no state, so each implementation decides where the root URL is stored
     * and when it takes effect.
     */
    void setRootUrl(String rootUrl);

    void getOfficeList(BasePresenter caller);

    void getOfficeDoctor(String officeId, String date, String doctorId, BasePresenter caller);

    void getLineDoctorList(BasePresenter caller, String urlStr);

    void getTodayMenCode(BasePresenter caller);

    /**
     * Paging values are strings here, as are curPage and pageRows in getCostList, so the
     * signatures enforce no numeric range.
     */
    void getMyRegisterList(BasePresenter caller, String patientId, String startRow, String pageSize);

    void getMyQueueList(BasePresenter caller, String patientId);

    /**
     * Same request as the overload above, plus a state filter string.
     */
    void getMyQueueList(BasePresenter caller, String patientId, String state);

    /**
     * Dates are plain strings; this interface fixes no format for them.
     */
    void getCostList(BasePresenter caller,
                     String curPage, String pageRows, String startDate, String endDate);

    void getPayList(BasePresenter caller, String patientId);

    void getStdList(BasePresenter caller,
                    String itemCode, String startDate, String endDate);

    void getReport(BasePresenter caller, String outputSerialNumber, String registerId);

    void regRefresh(BasePresenter caller, RequestRegRefreshModel body);

    void startQueue(BasePresenter caller, RequestQueueConfirmModel body);

    void putQueueCancel(BasePresenter caller, String queueId);

    void putQueueRemove(BasePresenter caller, String queueId);

    void putRegistrationCancel(BasePresenter caller, RequestRegisterCancelModel body);

    void putRegisterConfirm(BasePresenter caller, RequestRegisterConfirmModel body);

    void assDetailReport(BasePresenter caller, String aslpId);

    void putPayDelete(BasePresenter caller, String orderNo);

    void putPayState(BasePresenter caller, String orderNo, String reason);

    void putPayCancel(BasePresenter caller, String orderNo);

    /**
     * Confirmation takes both the order number and a serial number, unlike the cancel and delete
     * calls, which take the order number alone.
     */
    void putPayConfirm(BasePresenter caller, String orderNo, String serialNumber);

    void putWxPay(BasePresenter caller, String serialNumber, String totalFee, String websocketCode);

    void putAliPay(BasePresenter caller, String serialNumber, String tradeMemo);

    void AliPayPrint(BasePresenter caller, RequestAlipayPrintModel body);

    void putAliPayQuery(BasePresenter caller, RequestPayQueryModel body);

    void putRegisterDelete(BasePresenter caller, String registerId);

    void checkRegisterPay(BasePresenter caller, String regId);


}
