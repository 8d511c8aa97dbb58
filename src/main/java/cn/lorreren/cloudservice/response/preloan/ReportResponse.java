/*
 * A pre-loan report; fastjson fills it from the top-level keys of the report reply, next to the
 * success and reason fields it inherits. NotifyUtils.parsePreloanReport fills it from a callback's
 * posted map. The nested parts are typed as ProxyInfo, GeoIp and a list of RiskItem, while the
 * device details stay an untyped map.
 */
package cn.lorreren.cloudservice.response.preloan;

import cn.lorreren.cloudservice.object.response.GeoIp;
import cn.lorreren.cloudservice.object.response.ProxyInfo;
import cn.lorreren.cloudservice.object.response.RiskItem;
import cn.lorreren.cloudservice.response.Response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

/**
 * The pre-loan report, as the report API answers it and as the callback posts it.
 */
public class ReportResponse extends Response {
    /**
     * Boxed, so a reply without final_score leaves null here; NotifyUtilsTest instead expects the
     * callback parser to throw NumberFormatException when the key is missing.
     */
    @JSONField(name = "final_score")
    private Integer finalScore;
    @JSONField(name = "final_decision")
    private String finalDecision;
    @JSONField(name = "report_id")
    private String reportId;
    /**
     * Both times are kept as raw Long numbers, such as 1764547200000 in NotifyUtilsTest, and are
     * not turned into a date type.
     */
    @JSONField(name = "apply_time")
    private Long applyTime;
    @JSONField(name = "report_time")
    private Long reportTime;
    /**
     * A plain map whose keys are read one by one, as in getDeviceInfo().get("os") in the tests;
     * each value keeps the type fastjson gave it.
     */
    @JSONField(name = "device_info")
    private Map<String, Object> deviceInfo;
    @JSONField(name = "proxy_info")
    private ProxyInfo proxyInfo;
    @JSONField(name = "geo_ip")
    private GeoIp geoIp;
    /**
     * Comes from geo_trueip; it has the same shape as geoIp but is filled on its own, so either of
     * the two can be null.
     */
    @JSONField(name = "geo_trueip")
    private GeoIp geoTrueIp;
    @JSONField(name = "risk_items")
    private List<RiskItem> riskItems;

    public Integer getFinalScore() {
        return finalScore;
    }

    public void setFinalScore(Integer finalScore) {
        this.finalScore = finalScore;
    }

    public String getFinalDecision() {
        return finalDecision;
    }

    public void setFinalDecision(String finalDecision) {
        this.finalDecision = finalDecision;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public Long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(Long applyTime) {
        this.applyTime = applyTime;
    }

    public Long getReportTime() {
        return reportTime;
    }

    public void setReportTime(Long reportTime) {
        this.reportTime = reportTime;
    }

    public Map<String, Object> getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(Map<String, Object> deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public ProxyInfo getProxyInfo() {
        return proxyInfo;
    }

    public void setProxyInfo(ProxyInfo proxyInfo) {
        this.proxyInfo = proxyInfo;
    }

    public GeoIp getGeoIp() {
        return geoIp;
    }

    public void setGeoIp(GeoIp geoIp) {
        this.geoIp = geoIp;
    }

    public GeoIp getGeoTrueIp() {
        return geoTrueIp;
    }

    public void setGeoTrueIp(GeoIp geoTrueIp) {
        this.geoTrueIp = geoTrueIp;
    }

    public List<RiskItem> getRiskItems() {
        return riskItems;
    }

    public void setRiskItems(List<RiskItem> riskItems) {
        this.riskItems = riskItems;
    }
}
