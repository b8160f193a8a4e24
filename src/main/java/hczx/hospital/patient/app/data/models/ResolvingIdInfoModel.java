/*
 * Carries two text values, name and num, with plain accessors and no validation of either.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 身份证识别结果: name and number.
 */
public class ResolvingIdInfoModel {
    private String name;
    /**
     * num is kept as text, so its characters are never altered by a numeric conversion.
     */
    private String num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
