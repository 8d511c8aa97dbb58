/*
 * Stand-in for the remote risk-control API, which can't be reached here: a small HTTP server on
 * loopback that serves the report, register and login calls of the library's request classes.
 * Reports come from stubs/reports.json, accounts are kept in memory. Used by the tests and the
 * README's example; it is not part of the library.
 */
package cn.lorreren.cloudservice.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.util.EntityUtils;

/**
 * The stand-in server, started with the one partner code and key that it accepts.
 */
public class RiskApiStub {
    private final String partnerCode;
    private final String partnerKey;
    private final JSONArray reports;
    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    private final HttpServer server;

    public RiskApiStub(String partnerCode, String partnerKey) throws IOException {
        this.partnerCode = partnerCode;
        this.partnerKey = partnerKey;
        this.reports = JSON.parseArray(new String(Files.readAllBytes(Paths.get("stubs", "reports.json")),
            StandardCharsets.UTF_8));
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The URL to give Environment.CUSTOM.withApiUrl.
     */
    public String getApiUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = EntityUtils.toString(new InputStreamEntity(exchange.getRequestBody()), StandardCharsets.UTF_8);
        JSONObject answer = answer(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(),
            toMap(URLEncodedUtils.parse(exchange.getRequestURI(), StandardCharsets.UTF_8)),
            toMap(URLEncodedUtils.parse(body, StandardCharsets.UTF_8)));
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    /**
     * The answer to one call, or null when its route is not served.
     */
    private JSONObject answer(String route, Map<String, String> query, Map<String, String> form) {
        boolean report = route.equals("GET /preloan/report/v1");
        boolean register = route.equals("POST /account/register/v1");
        if (!report && !register && !route.equals("POST /account/login/v1")) {
            return null;
        }
        String key = query.get(report ? "partner_key" : "secret_key");
        if (!partnerCode.equals(query.get("partner_code")) || !partnerKey.equals(key)) {
            return result(false, "401", "wrong partner credentials");
        }
        if (report) {
            for (Object item : reports) {
                JSONObject found = (JSONObject) item;
                if (found.getString("report_id").equals(query.get("report_id"))) {
                    JSONObject answer = result(true, "200", "ok");
                    answer.putAll(found);
                    return answer;
                }
            }
            return result(false, "404", "no report with id " + query.get("report_id"));
        }
        String account = form.get("account");
        String password = form.get("password");
        if (account == null || password == null) {
            return result(false, "400", "account and password are required");
        }
        if (register) {
            return accounts.putIfAbsent(account, password) == null
                ? result(true, "200", "registered") : result(false, "409", "account already exists");
        }
        return password.equals(accounts.get(account))
            ? result(true, "200", "logged in") : result(false, "403", "wrong account or password");
    }

    private static JSONObject result(boolean success, String reasonCode, String reasonDesc) {
        JSONObject result = new JSONObject();
        result.put("success", success);
        result.put("reason_code", reasonCode);
        result.put("reason_desc", reasonDesc);
        return result;
    }

    private static Map<String, String> toMap(List<NameValuePair> pairs) {
        Map<String, String> map = new HashMap<>();
        for (NameValuePair pair : pairs) {
            map.put(pair.getName(), pair.getValue());
        }
        return map;
    }
}
