/*
 * Proxy details that fastjson reads from a report's proxy_info object; port is a boxed Integer, so
 * a missing port key gives null rather than 0.
 */
package cn.lorreren.cloudservice.object.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The proxy that a device was seen behind.
 */
public class ProxyInfo {
    @JSONField(name = "proxy_protocol")
    private String proxyProtocol;
    @JSONField(name = "port")
    private Integer port;

    public String getProxyProtocol() {
        return proxyProtocol;
    }

    public void setProxyProtocol(String proxyProtocol) {
        this.proxyProtocol = proxyProtocol;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }
}
