/*
 * A request body with a name and an ID card number. Only the name can be read back, through
 * getName.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestMemberInfoModel {
    private String name;
    private String idCardNo;

    public RequestMemberInfoModel(String name, String idCardNo) {
        this.name = name;
        this.idCardNo = idCardNo;
    }

    public String getName() {
        return name;
    }
}
