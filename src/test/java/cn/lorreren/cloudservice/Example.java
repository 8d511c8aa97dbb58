/*
 * Starts RiskApiStub and points Environment.CUSTOM at it. It then registers, logs in with the
 * right and a wrong password, fetches a known and an unknown report, and prints each reply as
 * JSON. The stub is stopped in finally, so it stops even when a call throws.
 */
package cn.lorreren.cloudservice;

import cn.lorreren.cloudservice.constant.Environment;
import cn.lorreren.cloudservice.request.account.AccountRequest;
import cn.lorreren.cloudservice.request.account.LoginRequest;
import cn.lorreren.cloudservice.request.account.RegisterRequest;
import cn.lorreren.cloudservice.request.preloan.ReportRequest;
import cn.lorreren.cloudservice.response.Response;
import cn.lorreren.cloudservice.response.preloan.ReportResponse;
import cn.lorreren.cloudservice.stub.RiskApiStub;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

/**
 * The README's example: each call of the client, against the stand-in risk API in stubs/.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        RiskApiStub stub = new RiskApiStub("demo-partner", "demo-key");
        try {
            // Points CUSTOM at the stub's loopback address before the client is built on that
            // environment.
            Environment.CUSTOM.withApiUrl(stub.getApiUrl());
            CloudServiceClient client = new CloudServiceClient.Builder()
                .environment(Environment.CUSTOM)
                .build("demo-partner", "demo-key");

            // Account calls go through execute without a response class and come back as a plain
            // Response.
            print("register", client.execute(account(new RegisterRequest(), "alice", "s3cret")));
            print("login", client.execute(account(new LoginRequest(), "alice", "s3cret")));
            print("login, wrong password", client.execute(account(new LoginRequest(), "alice", "guess")));

            ReportRequest request = new ReportRequest();
            request.setReportId("ER2026120100000002");
            print("report", client.execute(request, ReportResponse.class));
            // The same request object is reused with a new id; the stub answers this one with
            // success false and reason code 404.
            request.setReportId("ER-unknown");
            print("unknown report", client.execute(request, ReportResponse.class));
        } finally {
            stub.stop();
        }
    }

    private static AccountRequest account(AccountRequest request, String account, String password) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("account", account);
        parameters.put("password", password);
        request.setParameters(parameters);
        return request;
    }

    private static void print(String call, Response response) {
        // fastjson writes each field under its JSONField name, such as reason_code.
        System.out.println(call + ": " + JSON.toJSONString(response));
    }
}
