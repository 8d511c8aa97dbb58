/*
 * Distinguishes the two identity verification modes, each paired with the label that
 * getDisplayName returns.
 */
package cn.lorreren.cloudservice.constant;

/**
 * 实名认证类型
 */
public enum RealNameType {
    IMAGE("人证比对"),NORMAL("实名认证");

    private String displayName;

    RealNameType(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
