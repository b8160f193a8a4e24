/*
 * Holds the values of one time entry as strings, together with a nested list of SubTimeModel
 * entries. Values arrive either all at once through the constructor or one by one through the
 * setters, and each is stored exactly as given. getPriceNumber is the only member that converts
 * anything, turning the price text into a double. Because the class is Serializable, serializing
 * an instance also needs the list and its elements to be serializable.
 */
package hczx.hospital.patient.app.data.models;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class TimeModel implements Serializable {

    private List<SubTimeModel> subtimes;
    private String timeId;
    private String time;
    private String price;
    private String maxCnt;
    private String curCnt;
    private String canReg;
    private String noonCode;

    /**
     * The argument order puts subTime before noonCode, which differs from the field order, so
     * positional calls must follow this signature. The list reference is stored as given and is
     * not copied.
     */
    public TimeModel(String timeId, String time, String price, String maxCnt, String curCnt, String canReg, List<SubTimeModel> subTime, String noonCode) {
        this.timeId = timeId;
        this.time = time;
        this.price = price;
        this.maxCnt = maxCnt;
        this.curCnt = curCnt;
        this.canReg = canReg;
        this.subtimes = subTime;
        this.noonCode = noonCode;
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

    /**
     * Returns 0 when price is null or empty, since TextUtils.isEmpty covers both cases; otherwise
     * it parses the text. For example, "12.5" gives 12.5, while text such as "abc" or a string of
     * spaces makes Double.valueOf throw NumberFormatException.
     */
    public double getPriceNumber() {
        return TextUtils.isEmpty(price) ? 0 : Double.valueOf(price);
    }

    public String getMaxCnt() {
        return maxCnt;
    }

    public void setMaxCnt(String maxCnt) {
        this.maxCnt = maxCnt;
    }

    public String getCurCnt() {
        return curCnt;
    }

    public void setCurCnt(String curCnt) {
        this.curCnt = curCnt;
    }

    public String getCanReg() {
        return canReg;
    }

    public void setCanReg(String canReg) {
        this.canReg = canReg;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<SubTimeModel> getSubTimes() {
        return subtimes;
    }

    public void setSubTimes(List<SubTimeModel> subTimes) {
        this.subtimes = subTimes;
    }

    public String getNoonCode() {
        return noonCode;
    }

    public void setNoonCode(String noonCode) {
        this.noonCode = noonCode;
    }

    @Override
    public String toString() {
        // The sub-time list is printed through its own toString inside quotes, and it prints as
        // null when it was never set.
        return "TimeModel{" +
                "timeId='" + timeId + '\'' +
                ", time='" + time + '\'' +
                ", price='" + price + '\'' +
                ", maxCnt='" + maxCnt + '\'' +
                ", curCnt='" + curCnt + '\'' +
                ", canReg='" + canReg + '\'' +
                ", subtimes='" + subtimes + '\'' +
                ", noonCode='" + noonCode + '\'' +
                '}';
    }
}
