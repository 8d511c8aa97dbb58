package cn.lorreren.cloudservice.object.response;

import cn.lorreren.cloudservice.constant.RiskType;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A post-loan monitoring hit; risk_type holds the lower-case name of a RiskType.
 */
public class MonitorRisk {
    /**
     * fastjson matches the text to a constant's name exactly, as RiskResponseTest checks with
     * "court_discredit".
     */
    @JSONField(name = "risk_type")
    private RiskType riskType;

    public RiskType getRiskType() {
        return riskType;
    }

    public void setRiskType(RiskType riskType) {
        this.riskType = riskType;
    }
}
