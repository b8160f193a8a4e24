/*
 * Carries one report's date, id, name and URL as strings, each read and replaced through its own
 * getter and setter with no parsing or checks. toString builds a one-line summary of all four
 * values for logging.
 */
package hczx.hospital.patient.app.data.models;

public class ReportModel {
    private String reportDate;
    private String reportId;
    private String reportName;
    private String reportUrl;


    public String getReportDate() {
        return reportDate;
    }

    public String getReportId() {
        return reportId;
    }

    public String getReportName() {
        return reportName;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    @Override
    public String toString() {
        // StringBuilder.append writes null for an unset field, so the summary never throws; values
        // come out in id, name, date, url order rather than declaration order.
        final StringBuilder sb = new StringBuilder("MyRegisterModel{");
        sb.append("reportId='").append(reportId).append('\'');
        sb.append(", reportName='").append(reportName).append('\'');
        sb.append(", reportDate='").append(reportDate).append('\'');
        sb.append(", reportUrl='").append(reportUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
