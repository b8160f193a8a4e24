/*
 * Carries two text values, motion and helpUrl, each null until set and stored without checks.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 支付异常提示: what to do (motion) and the help page.
 */
public class NoticePayErrModel {
    private String motion;
    /**
     * helpUrl is plain text, and any page load is done by the caller.
     */
    private String helpUrl;

    public String getMotion() {
        return motion;
    }

    public void setMotion(String motion) {
        this.motion = motion;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }
}
