/*
 * Request carrying a third-party account type together with mobile number, code, password and
 * repeated password, all set once in the constructor and exposed only through toString.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestThirdBindModel {
    private String type;
    private String mobile, code, pw, rePw;


    /**
     * pw and rePw are kept as two separate fields; nothing in this class compares them.
     */
    public RequestThirdBindModel(String type, String mobile, String code, String pw, String rePw) {
        this.type = type;
        this.mobile = mobile;
        this.code = code;
        this.pw = pw;
        this.rePw = rePw;
    }

    @Override
    public String toString() {
        return "RequestThirdBindModel{" +
                "type='" + type + '\'' +
                ", mobile='" + mobile + '\'' +
                ", code='" + code + '\'' +
                ", pw='" + pw + '\'' +
                ", rePw='" + rePw + '\'' +
                '}';
    }
}
