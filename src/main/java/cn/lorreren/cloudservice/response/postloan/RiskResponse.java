/*
 * Holds a post-loan monitoring result: a list of MonitorRisk entries that fastjson fills from the
 * JSON field named data.
 */
package cn.lorreren.cloudservice.response.postloan;

import cn.lorreren.cloudservice.object.response.MonitorRisk;
import cn.lorreren.cloudservice.response.Response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RiskResponse extends Response {
    /**
     * The annotation fixes the JSON key; the list stays null when the payload lacks it.
     */
    @JSONField(name = "data")
    private List<MonitorRisk> data;

    public List<MonitorRisk> getData() {
        return data;
    }

    public void setData(List<MonitorRisk> data) {
        this.data = data;
    }
}
