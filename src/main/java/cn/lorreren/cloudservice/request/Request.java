package cn.lorreren.cloudservice.request;

import cn.lorreren.cloudservice.annotation.QueryParam;

/**
 * Base of the cloud service requests; the client fills in the partner credentials.
 */
public abstract class Request {
    /**
     * parseParam also reads superclass fields, so every subclass sends these two as query
     * parameters.
     */
    @QueryParam("partner_code")
    private String partnerCode;
    @QueryParam("partner_key")
    private String partnerKey;

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setPartnerKey(String partnerKey) {
        this.partnerKey = partnerKey;
    }
}
