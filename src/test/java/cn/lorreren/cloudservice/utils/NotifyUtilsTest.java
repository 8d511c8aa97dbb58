/*
 * Checks that NotifyUtils.parsePreloanReport turns a pre-loan callback's posted map into a
 * ReportResponse, and that a callback without final_score is refused with NumberFormatException.
 */
package cn.lorreren.cloudservice.utils;

import cn.lorreren.cloudservice.object.response.RiskItem;
import cn.lorreren.cloudservice.response.preloan.ReportResponse;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NotifyUtilsTest {

    /**
     * The values mix types as a callback may send them: some numbers as text (final_score,
     * apply_time), one as a Long (report_time), and the nested parts as JSON text, so the parser
     * must convert each one.
     */
    private static Map<String, Object> callback() {
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("final_score", "35");
        postMap.put("final_decision", "Review");
        postMap.put("report_id", "ER0001");
        postMap.put("apply_time", "1764547200000");
        postMap.put("report_time", 1764547260000L);
        postMap.put("device_info", "{\"os\":\"android\"}");
        postMap.put("proxy_info", "{\"proxy_protocol\":\"socks5\",\"port\":1080}");
        postMap.put("geo_ip", "{\"ip\":\"203.0.113.1\",\"province\":\"浙江省\",\"city\":\"杭州市\",\"isp\":\"电信\"}");
        // geo_trueip carries only ip and city, so its province and isp stay null.
        postMap.put("geo_trueip", "{\"ip\":\"203.0.113.2\",\"city\":\"上海市\"}");
        postMap.put("risk_items", "[{\"item_id\":7,\"item_name\":\"多头借贷\",\"risk_level\":\"high\",\"group\":\"借贷\"}]");
        return postMap;
    }

    @Test
    public void parsesEveryFieldOfThePreloanCallback() {
        ReportResponse report = NotifyUtils.parsePreloanReport(callback());

        assertEquals(Integer.valueOf(35), report.getFinalScore());
        assertEquals("Review", report.getFinalDecision());
        assertEquals("ER0001", report.getReportId());
        // The text form of apply_time and the Long form of report_time both end up as Long.
        assertEquals(Long.valueOf(1764547200000L), report.getApplyTime());
        assertEquals(Long.valueOf(1764547260000L), report.getReportTime());
        assertEquals("android", report.getDeviceInfo().get("os"));
        assertEquals("socks5", report.getProxyInfo().getProxyProtocol());
        assertEquals(Integer.valueOf(1080), report.getProxyInfo().getPort());
        assertEquals("203.0.113.1", report.getGeoIp().getIp());
        assertEquals("浙江省", report.getGeoIp().getProvince());
        assertEquals("杭州市", report.getGeoIp().getCity());
        assertEquals("电信", report.getGeoIp().getIsp());
        assertEquals("203.0.113.2", report.getGeoTrueIp().getIp());
        assertEquals("上海市", report.getGeoTrueIp().getCity());
        // risk_items arrives as a JSON array in text and is parsed into one RiskItem.
        assertEquals(1, report.getRiskItems().size());
        RiskItem item = report.getRiskItems().get(0);
        assertEquals(Integer.valueOf(7), item.getItemId());
        assertEquals("多头借贷", item.getItemName());
        assertEquals("high", item.getRiskLevel());
        assertEquals("借贷", item.getGroup());
    }

    /**
     * Only final_score is removed, and the parser is expected to throw NumberFormatException
     * instead of leaving the score null.
     */
    @Test(expected = NumberFormatException.class)
    public void refusesACallbackWithoutFinalScore() {
        Map<String, Object> postMap = callback();
        postMap.remove("final_score");
        NotifyUtils.parsePreloanReport(postMap);
    }
}
