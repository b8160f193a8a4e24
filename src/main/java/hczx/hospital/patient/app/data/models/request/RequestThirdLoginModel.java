/*
 * Login request for a third-party account, built by one of two constructors that each fill a
 * different subset of the eight fields, leaving the rest null. Only thirdType has a getter, and
 * toString prints every field, showing 'null' for unset ones.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestThirdLoginModel {
    private String clientId;
    private String thirdOpenId;
    private String thirdType;
    private String thirdNickName;
    private String thirdSex, thirdImageUrl;
    private String authCode;
    private String pushFlag;

    /**
     * Auth-code form: sets clientId, thirdOpenId, thirdType, authCode and pushFlag, leaving
     * thirdNickName, thirdSex and thirdImageUrl null.
     */
    public RequestThirdLoginModel(String clientId, String thirdOpenId, String thirdType, String authCode, String pushFlag) {
        this.clientId = clientId;
        this.thirdOpenId = thirdOpenId;
        this.thirdType = thirdType;
        this.authCode = authCode;
        this.pushFlag = pushFlag;
    }

    /**
     * 第三方
     */
    public RequestThirdLoginModel(String clientId, String thirdOpenId, String thirdType,
                                  String thirdNickName, String thirdSex, String thirdImageUrl, String pushFlag) {
        // Profile form: copies nickname, sex and image URL instead of an auth code, so authCode
        // stays null.
        this.clientId = clientId;
        this.thirdOpenId = thirdOpenId;
        this.thirdType = thirdType;
        this.thirdNickName = thirdNickName;
        this.thirdSex = thirdSex;
        this.thirdImageUrl = thirdImageUrl;
        this.pushFlag = pushFlag;
    }

    /**
     * Apart from toString, thirdType is the only field readable from outside the class.
     */
    public String getThirdType() {
        return thirdType;
    }

    @Override
    public String toString() {
        return "RequestThirdLoginModel{" +
                "clientId='" + clientId + '\'' +
                ", thirdOpenId='" + thirdOpenId + '\'' +
                ", thirdType='" + thirdType + '\'' +
                ", thirdNickName='" + thirdNickName + '\'' +
                ", thirdSex='" + thirdSex + '\'' +
                ", thirdImageUrl='" + thirdImageUrl + '\'' +
                ", authCode='" + authCode + '\'' +
                ", pushFlag='" + pushFlag + '\'' +
                '}';
    }
}
