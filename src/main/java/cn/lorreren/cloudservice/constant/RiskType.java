/*
 * Names blacklist risk categories using lowercase snake_case constant identifiers, each mapped to
 * a display label that getDisplayName returns.
 */
package cn.lorreren.cloudservice.constant;

/**
 * (黑名单)风险类型
 */
public enum RiskType {
    p2p_discredit("网贷黑名单"),
    cross_partner("多平台借贷"),
    court_execution("法院执行"),
    court_discredit("法院失信"),
    student_loan("助学贷款");

    private String displayName;

    RiskType(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
