/*
 * Converts the key-value map from a pre-loan notification callback into a ReportResponse. Scalar
 * values are turned into strings and then parsed into numbers or kept as text. Nested objects and
 * lists arrive as JSON text and are decoded with fastjson into their response types.
 */
package cn.lorreren.cloudservice.utils;

import cn.lorreren.cloudservice.object.response.GeoIp;
import cn.lorreren.cloudservice.object.response.ProxyInfo;
import cn.lorreren.cloudservice.object.response.RiskItem;
import cn.lorreren.cloudservice.response.preloan.ReportResponse;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * 通知工具类
 */
public class NotifyUtils {
    /**
     * 解析贷前通知回调内容
     */
    public static ReportResponse parsePreloanReport(Map<String, Object> postMap) {
        ReportResponse reportResponse = new ReportResponse();
        // String.valueOf turns a missing key into the text "null", which Integer.valueOf rejects
        // with NumberFormatException; a value of 85 becomes 85.
        reportResponse.setFinalScore(Integer.valueOf(String.valueOf(postMap.get("final_score"))));
        reportResponse.setFinalDecision(String.valueOf(postMap.get("final_decision")));
        reportResponse.setReportId(String.valueOf(postMap.get("report_id")));
        // Both timestamps follow the same rule and must be present and numeric to parse as long
        // values.
        reportResponse.setApplyTime(Long.valueOf(String.valueOf(postMap.get("apply_time"))));
        reportResponse.setReportTime(Long.valueOf(String.valueOf(postMap.get("report_time"))));
        // device_info is decoded into an untyped Map, while the other nested values map to typed
        // classes.
        reportResponse.setDeviceInfo(JSON.parseObject(String.valueOf(postMap.get("device_info")), Map.class));
        reportResponse.setProxyInfo(JSON.parseObject(String.valueOf(postMap.get("proxy_info")), ProxyInfo.class));
        reportResponse.setGeoIp(JSON.parseObject(String.valueOf(postMap.get("geo_ip")), GeoIp.class));
        reportResponse.setGeoTrueIp(JSON.parseObject(String.valueOf(postMap.get("geo_trueip")), GeoIp.class));
        reportResponse.setRiskItems(JSON.parseArray(String.valueOf(postMap.get("risk_items")), RiskItem.class));
        return reportResponse;
    }
}
