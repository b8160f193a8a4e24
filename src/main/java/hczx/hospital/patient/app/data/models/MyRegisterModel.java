/*
 * Holds one registration record as mutable string fields plus a single int, restSec, and lets it
 * travel between Android components through a Parcel. Callers build it with the no-argument
 * constructor and fill it through setters. writeToParcel flattens every field in a fixed sequence,
 * and the protected Parcel constructor, which CREATOR.createFromParcel calls, reads them back in
 * that same sequence. The two sides share nothing but that sequence, so the write order, the read
 * order and the type of each write must change together: moving, adding or dropping a field on one
 * side shifts every later value into the wrong field.
 */
package hczx.hospital.patient.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields start as null, and restSec as 0, until a setter or the Parcel constructor assigns them;
 * no getter checks or converts a value.
 */
public class MyRegisterModel implements Parcelable {
    private String regId;
    private String payId;
    private String officeId;
    private String officeName;
    private String doctorId ;
    private String doctorName;
    private String doctorPhoto;
    private String doctorLevel;
    private String cardName;
    private String idCard;
    private String relation;
    private String hosCardNo;
    private String date;
    private String timeId;
    private String time;
    private String price;
    private String outTradeNo;
    private String tradeNo;
    private String paySts;
    private String payCls;
    private String payClsName;
    private String paytime;
    private String regSts;
    /**
     * Separate from hosCardNo, with its own getter, setter and Parcel slot, so setting one never
     * fills the other.
     */
    private String hisCardNo;
    private String menCode;
    private String invoiceNo;
    private String type;
    private String typeName;
    private String regPath;
    private String regPathName;
    private String queueId;
    /**
     * The only primitive field: it defaults to 0 rather than null, and it is the only field
     * written with writeInt and read with readInt, so it fills an int slot in the Parcel between
     * queueId and returnTime.
     */
    private int restSec;
    private String returnTime;
    private String queueNo;
    private String memo;
    /**
     * Held as a String, not a boolean, like showBtnDetail below, so whatever text was set is kept
     * as is and nothing here interprets it.
     */
    private String showBtnQueue;
    private String showBtnDetail;
    private String createDate;

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorPhoto() {
        return doctorPhoto;
    }

    public void setDoctorPhoto(String doctorPhoto) {
        this.doctorPhoto = doctorPhoto;
    }

    public String getDoctorLevel() {
        return doctorLevel;
    }

    public void setDoctorLevel(String doctorLevel) {
        this.doctorLevel = doctorLevel;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getHosCardNo() {
        return hosCardNo;
    }

    public void setHosCardNo(String hosCardNo) {
        this.hosCardNo = hosCardNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getPaySts() {
        return paySts;
    }

    public void setPaySts(String paySts) {
        this.paySts = paySts;
    }

    public String getPayCls() {
        return payCls;
    }

    public void setPayCls(String payCls) {
        this.payCls = payCls;
    }

    public String getPayClsName() {
        return payClsName;
    }

    public void setPayClsName(String payClsName) {
        this.payClsName = payClsName;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getRegSts() {
        return regSts;
    }

    public void setRegSts(String regSts) {
        this.regSts = regSts;
    }

    public String getHisCardNo() {
        return hisCardNo;
    }

    public void setHisCardNo(String hisCardNo) {
        this.hisCardNo = hisCardNo;
    }

    public String getMenCode() {
        return menCode;
    }

    public void setMenCode(String menCode) {
        this.menCode = menCode;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getRegPath() {
        return regPath;
    }

    public void setRegPath(String regPath) {
        this.regPath = regPath;
    }

    public String getRegPathName() {
        return regPathName;
    }

    public void setRegPathName(String regPathName) {
        this.regPathName = regPathName;
    }

    public String getQueueId() {
        return queueId;
    }

    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }

    public int getRestSec() {
        return restSec;
    }

    public void setRestSec(int restSec) {
        this.restSec = restSec;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getQueueNo() {
        return queueNo;
    }

    public void setQueueNo(String queueNo) {
        this.queueNo = queueNo;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getShowBtnQueue() {
        return showBtnQueue;
    }

    public void setShowBtnQueue(String showBtnQueue) {
        this.showBtnQueue = showBtnQueue;
    }

    public String getShowBtnDetail() {
        return showBtnDetail;
    }

    public void setShowBtnDetail(String showBtnDetail) {
        this.showBtnDetail = showBtnDetail;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes the implicit public one;
     * it leaves every field at its default.
     */
    public MyRegisterModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.regId);
        dest.writeString(this.payId);
        dest.writeString(this.officeId);
        dest.writeString(this.officeName);
        dest.writeString(this.doctorId);
        dest.writeString(this.doctorName);
        dest.writeString(this.doctorPhoto);
        dest.writeString(this.doctorLevel);
        dest.writeString(this.cardName);
        dest.writeString(this.idCard);
        dest.writeString(this.relation);
        dest.writeString(this.hosCardNo);
        // date follows hosCardNo in this sequence, and the Parcel constructor reads it in the
        // same position.
        dest.writeString(this.date);
        dest.writeString(this.timeId);
        dest.writeString(this.time);
        dest.writeString(this.price);
        dest.writeString(this.outTradeNo);
        dest.writeString(this.tradeNo);
        dest.writeString(this.paySts);
        dest.writeString(this.payCls);
        dest.writeString(this.payClsName);
        dest.writeString(this.paytime);
        dest.writeString(this.regSts);
        dest.writeString(this.hisCardNo);
        dest.writeString(this.menCode);
        dest.writeString(this.invoiceNo);
        dest.writeString(this.type);
        dest.writeString(this.typeName);
        dest.writeString(this.regPath);
        dest.writeString(this.regPathName);
        dest.writeString(this.queueId);
        // restSec is written as an int at this point, so the reader must use readInt at the same
        // point; reading that slot any other way shifts every read after it.
        dest.writeInt(this.restSec);
        dest.writeString(this.returnTime);
        dest.writeString(this.queueNo);
        dest.writeString(this.memo);
        dest.writeString(this.showBtnQueue);
        dest.writeString(this.showBtnDetail);
        dest.writeString(this.createDate);
    }

    /**
     * Rebuilds an object by reading the fields in exactly the order writeToParcel wrote them:
     * regId first, createDate last, and restSec as the thirty-second value. For example, if only
     * regId and restSec were set, the Parcel holds regId, thirty null strings, the int, then six
     * null strings, and this constructor restores that same state.
     */
    protected MyRegisterModel(Parcel in) {
        this.regId = in.readString();
        this.payId = in.readString();
        this.officeId = in.readString();
        this.officeName = in.readString();
        this.doctorId = in.readString();
        this.doctorName = in.readString();
        this.doctorPhoto = in.readString();
        this.doctorLevel = in.readString();
        this.cardName = in.readString();
        this.idCard = in.readString();
        this.relation = in.readString();
        this.hosCardNo = in.readString();
        this.date = in.readString();
        this.timeId = in.readString();
        this.time = in.readString();
        this.price = in.readString();
        this.outTradeNo = in.readString();
        this.tradeNo = in.readString();
        this.paySts = in.readString();
        this.payCls = in.readString();
        this.payClsName = in.readString();
        this.paytime = in.readString();
        this.regSts = in.readString();
        this.hisCardNo = in.readString();
        this.menCode = in.readString();
        this.invoiceNo = in.readString();
        this.type = in.readString();
        this.typeName = in.readString();
        this.regPath = in.readString();
        this.regPathName = in.readString();
        this.queueId = in.readString();
        this.restSec = in.readInt();
        this.returnTime = in.readString();
        this.queueNo = in.readString();
        this.memo = in.readString();
        this.showBtnQueue = in.readString();
        this.showBtnDetail = in.readString();
        this.createDate = in.readString();
    }

    /**
     * Android finds this field by its exact name and its public static final modifiers when it
     * unparcels the type, so both must stay as they are; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MyRegisterModel> CREATOR = new Parcelable.Creator<MyRegisterModel>() {
        @Override
        public MyRegisterModel createFromParcel(Parcel source) {
            return new MyRegisterModel(source);
        }

        @Override
        public MyRegisterModel[] newArray(int size) {
            return new MyRegisterModel[size];
        }
    };
}
