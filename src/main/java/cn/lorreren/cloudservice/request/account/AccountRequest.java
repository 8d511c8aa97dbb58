/*
 * Base of the account calls; the credentials travel as the partner_code and secret_key query
 * parameters.
 */
package cn.lorreren.cloudservice.request.account;

import cn.lorreren.cloudservice.annotation.QueryParam;

import java.util.Map;

/**
 * Base of the account requests; the parameters are sent as the form body.
 */
public abstract class AccountRequest {
    @QueryParam("partner_code")
    private String partnerCode;
    @QueryParam("secret_key")
    private String secretKey;
    /**
     * This field has no parameter annotation, so BeanUtils.parseParam skips it; its entries reach
     * the form body another way, such as through HttpUtils.transformParam.
     */
    private Map<String, Object> parameters;

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, Object> parameters) {
        this.parameters = parameters;
    }
}
