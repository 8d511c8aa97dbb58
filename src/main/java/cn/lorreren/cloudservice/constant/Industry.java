/*
 * Lists the industry sectors that can be chosen, each constant holding a fixed Chinese label that
 * getDisplayName returns unchanged.
 */
package cn.lorreren.cloudservice.constant;

public enum Industry {
    FINANCE("金融/银行/保险"),
    COMPUTER("计算机/互联网/通信/电子"),
    TRADE_CONSUMPTION_MANUFACTURE("贸易/消费/制造"),
    MEDICAL_PHARMACY("医疗/制药"),
    ADS_MEDIA("广告/媒体"),
    BUILDING_REALESTATE("房地产/建筑"),
    EDUCATION_TRAIN_CONSULT("教育/培训/咨询"),
    SERVICE("服务业(餐饮、酒店、休闲、美容、体育等)"),
    ENERGY_MATERIAL("能源/材料"),
    GOV_NGO("政府/NGO")
    ;

    /**
     * Assigned only by the constructor and never changed afterwards, so each label stays fixed.
     */
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    Industry(String displayName) {
        this.displayName = displayName;
    }
}
