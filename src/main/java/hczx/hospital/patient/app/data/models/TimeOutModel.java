/*
 * Holds one consultation doctor as plain string properties, read and written through getters and
 * setters with no checks. Implementing Serializable lets an instance be put into an Intent or
 * Bundle as an extra.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

/**
 * 咨询医生. chargeYn "1" opens the chat directly; "0" and "2" ask to pay conPrice first.
 */
public class TimeOutModel implements Serializable {
    private String id;
    private String name;
    private String level;
    private String officeName;
    private String loginName;
    /**
     * The price stays text. Nothing here parses it, so the value keeps whatever format it was
     * received in.
     */
    private String conPrice;
    /**
     * A string code rather than a boolean, because callers tell three values apart.
     */
    private String chargeYn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getConPrice() {
        return conPrice;
    }

    public void setConPrice(String conPrice) {
        this.conPrice = conPrice;
    }

    public String getChargeYn() {
        return chargeYn;
    }

    public void setChargeYn(String chargeYn) {
        this.chargeYn = chargeYn;
    }
}
