/*
 * Enumerates education levels from below high school up to postgraduate, each holding a fixed
 * Chinese label returned by getDisplayName.
 */
package cn.lorreren.cloudservice.constant;

public enum Diploma {
    PRE_HIGH_SCHOOL("高中以下"),
    HIGH_SCHOOL("高中/中专"),
    JUNIOR_COLLEGE("大专"),
    UNDER_GRADUATE("本科"),
    POST_GRADUATE("研究生")
    ;


    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    Diploma(String displayName) {
        this.displayName = displayName;
    }
}
