/*
 * One entry of a report's risk_items array, filled by fastjson through the JSONField key on each
 * field.
 */
package cn.lorreren.cloudservice.object.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One risk rule that a report hit.
 */
public class RiskItem {
    /**
     * Boxed Integer, so an entry without item_id gives null instead of 0.
     */
    @JSONField(name = "item_id")
    private Integer itemId;
    @JSONField(name = "item_name")
    private String itemName;
    /**
     * Held as free text, such as high, and never checked against a fixed set of levels.
     */
    @JSONField(name = "risk_level")
    private String riskLevel;
    @JSONField(name = "group")
    private String group;

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
