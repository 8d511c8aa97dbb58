/*
 * Holds where an IP address is located; fastjson fills it from a JSON object with the keys ip,
 * province, city and isp. ReportResponse holds two of these, one for geo_ip and one for
 * geo_trueip.
 */
package cn.lorreren.cloudservice.object.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Where an IP address is located.
 */
public class GeoIp {
    /**
     * Each JSONField name sets the JSON key, so renaming a Java field does not change the key; a
     * key missing from the input leaves its field null.
     */
    @JSONField(name = "ip")
    private String ip;
    @JSONField(name = "province")
    private String province;
    @JSONField(name = "city")
    private String city;
    @JSONField(name = "isp")
    private String isp;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIsp() {
        return isp;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }
}
