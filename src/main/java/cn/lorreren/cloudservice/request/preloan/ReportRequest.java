/*
 * Describes a GET request for a pre-loan report, carrying the application name and report
 * identifier as query parameters whose keys come from the annotations.
 */
package cn.lorreren.cloudservice.request.preloan;

import cn.lorreren.cloudservice.annotation.Path;
import cn.lorreren.cloudservice.annotation.QueryParam;
import cn.lorreren.cloudservice.annotation.method.GET;
import cn.lorreren.cloudservice.request.Request;

@Path("/preloan/report/v1")
@GET
public class ReportRequest extends Request {
    /**
     * The annotation value, not the Java field name, is the key sent on the wire.
     */
    @QueryParam("app_name")
    private String appName;
    @QueryParam("report_id")
    private String reportId;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
