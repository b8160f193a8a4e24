/*
 * Pairs a report type with the list of ReportModel entries under it.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

/**
 * 我的报告
 */
public class MyReportsModel {
    private String reportType;
    private List<ReportModel> reports;

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this model.
     */
    public List<ReportModel> getReports() {
        return reports;
    }

    public void setReports(List<ReportModel> reports) {
        this.reports = reports;
    }
}
