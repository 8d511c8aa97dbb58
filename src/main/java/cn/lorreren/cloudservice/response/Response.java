/*
 * Holds the reply fields every call shares, which fastjson fills from the keys success,
 * reason_code and reason_desc; subclasses add their keys beside these three.
 */
package cn.lorreren.cloudservice.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Base of every response; success is false when the API refused the call.
 */
public class Response {
    /**
     * A primitive boolean, so a reply without a success key reads as false, which means refused.
     */
    @JSONField(name = "success")
    private boolean success;
    @JSONField(name = "reason_code")
    private String reasonCode;
    @JSONField(name = "reason_desc")
    private String reasonDesc;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }
}
