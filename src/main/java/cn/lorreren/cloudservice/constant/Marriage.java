/*
 * Enumerates marital statuses, including two distinct remarriage cases, each tied to a Chinese
 * display label exposed through getDisplayName.
 */
package cn.lorreren.cloudservice.constant;

public enum Marriage {
    SPINSTERHOOD("未婚"),
    MARRIED("已婚"),
    DIVORCED("离异"),
    WIDOWED("丧偶"),
    REMARRY("再婚"),
    REMARRY_FORMER("复婚")
    ;


    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    Marriage(String displayName) {
        this.displayName = displayName;
    }
}
