/*
 * Checks that fastjson turns each risk_type string in the data array into the RiskType constant of
 * the same name, and that success and reason_code are still filled.
 */
package cn.lorreren.cloudservice.response.postloan;

import cn.lorreren.cloudservice.constant.RiskType;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RiskResponseTest {

    @Test
    public void riskTypesComeBackAsConstants() {
        RiskResponse response = JSON.parseObject("{\"success\":true,\"reason_code\":\"200\",\"data\":"
            + "[{\"risk_type\":\"court_discredit\"},{\"risk_type\":\"cross_partner\"}]}", RiskResponse.class);

        assertTrue(response.isSuccess());
        assertEquals("200", response.getReasonCode());
        assertEquals(RiskType.court_discredit, response.getData().get(0).getRiskType());
        assertEquals(RiskType.cross_partner, response.getData().get(1).getRiskType());
    }
}
