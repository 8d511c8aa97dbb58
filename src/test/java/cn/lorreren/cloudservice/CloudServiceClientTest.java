/*
 * Runs CloudServiceClient end to end against RiskApiStub on a loopback port. It covers report
 * lookups, register and login, credential checks, a path the stub does not serve, and Builder
 * argument checks. One stub and one static client serve every test, so an account registered in
 * one test stays registered for the others. Reports come from stubs/reports.json, so the expected
 * report values must match that file.
 */
package cn.lorreren.cloudservice;

import cn.lorreren.cloudservice.annotation.Path;
import cn.lorreren.cloudservice.annotation.method.GET;
import cn.lorreren.cloudservice.constant.Environment;
import cn.lorreren.cloudservice.object.response.RiskItem;
import cn.lorreren.cloudservice.request.Request;
import cn.lorreren.cloudservice.request.account.AccountRequest;
import cn.lorreren.cloudservice.request.account.LoginRequest;
import cn.lorreren.cloudservice.request.account.RegisterRequest;
import cn.lorreren.cloudservice.request.preloan.ReportRequest;
import cn.lorreren.cloudservice.response.Response;
import cn.lorreren.cloudservice.response.preloan.ReportResponse;
import cn.lorreren.cloudservice.stub.RiskApiStub;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpException;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Every call of the client, against the stand-in risk API in stubs/.
 */
public class CloudServiceClientTest {

    private static RiskApiStub stub;
    private static CloudServiceClient client;

    /**
     * Its path is one the stub does not route, and the stub answers such a call with status 404
     * and an empty body.
     */
    @Path("/postloan/unserved/v1")
    @GET
    static class UnservedRequest extends Request {
    }

    @BeforeClass
    public static void startStub() throws IOException {
        stub = new RiskApiStub("partner-1", "key-1");
        // Environment.CUSTOM is a JVM-wide constant whose URL can be set only once.
        Environment.CUSTOM.withApiUrl(stub.getApiUrl());
        // Uses the same code and key the stub was started with, so calls through this client pass
        // the stub's credential check.
        client = new CloudServiceClient.Builder().environment(Environment.CUSTOM).build("partner-1", "key-1");
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    /**
     * Account requests carry their data in the parameters map, which the stub reads as the form
     * fields account and password; if either is missing, the stub answers with reason code 400.
     */
    private static Response account(CloudServiceClient client, AccountRequest request, String account,
                                    String password) throws HttpException {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("account", account);
        parameters.put("password", password);
        request.setParameters(parameters);
        return client.execute(request);
    }

    @Test
    public void reportComesFromTheDataFileWithTheBuildersCredentials() throws HttpException {
        ReportRequest request = new ReportRequest();
        request.setReportId("ER2026120100000002");
        // Wrong credentials on the request itself; the success below shows the client sends the
        // builder's code and key instead.
        request.setPartnerCode("someone-else");
        request.setPartnerKey("wrong-key");

        ReportResponse report = client.execute(request, ReportResponse.class);

        // The expected values are those of the ER2026120100000002 entry in stubs/reports.json,
        // which the stub copies into its reply next to success and reason_code.
        assertTrue(report.isSuccess());
        assertEquals("ER2026120100000002", report.getReportId());
        assertEquals(Integer.valueOf(86), report.getFinalScore());
        assertEquals("Reject", report.getFinalDecision());
        assertEquals(Long.valueOf(1764633600000L), report.getApplyTime());
        assertEquals(Long.valueOf(1764633690000L), report.getReportTime());
        assertEquals("ios", report.getDeviceInfo().get("os"));
        assertEquals(Integer.valueOf(8080), report.getProxyInfo().getPort());
        assertEquals("深圳市", report.getGeoIp().getCity());
        assertEquals("198.51.100.23", report.getGeoTrueIp().getIp());
        assertEquals(2, report.getRiskItems().size());
        RiskItem item = report.getRiskItems().get(0);
        assertEquals(Integer.valueOf(3001), item.getItemId());
        assertEquals("high", item.getRiskLevel());
    }

    @Test
    public void unknownReportIsRefusedWithAReason() throws HttpException {
        ReportRequest request = new ReportRequest();
        request.setReportId("ER-unknown");

        ReportResponse report = client.execute(request, ReportResponse.class);

        assertFalse(report.isSuccess());
        // The stub's lookup gives code 404 and builds the description from the requested id.
        assertEquals("404", report.getReasonCode());
        assertEquals("no report with id ER-unknown", report.getReasonDesc());
    }

    @Test
    public void registeredAccountLogsInOnlyWithItsPassword() throws HttpException {
        // The order matters. Login is tried only after register, and a second register of the same
        // account gets reason 409 with the message checked below, because the stub keeps the first
        // password.
        assertTrue(account(client, new RegisterRequest(), "alice", "s3cret").isSuccess());
        assertTrue(account(client, new LoginRequest(), "alice", "s3cret").isSuccess());
        assertFalse(account(client, new LoginRequest(), "alice", "guess").isSuccess());
        Response again = account(client, new RegisterRequest(), "alice", "other");
        assertFalse(again.isSuccess());
        assertEquals("account already exists", again.getReasonDesc());
    }

    @Test
    public void wrongPartnerKeyIsRefused() throws HttpException {
        CloudServiceClient.Builder builder = new CloudServiceClient.Builder().environment(Environment.CUSTOM);
        CloudServiceClient right = builder.build("partner-1", "key-1");
        CloudServiceClient wrong = builder.build("partner-1", "key-2");
        ReportRequest request = new ReportRequest();
        request.setReportId("ER2026120100000001");

        // The wrong key fails both routes, each with 401: report calls are checked on partner_key
        // and account calls on secret_key.
        assertEquals("401", wrong.execute(request, ReportResponse.class).getReasonCode());
        assertEquals("401", account(wrong, new RegisterRequest(), "bob", "pw").getReasonCode());
        // A later build on the same builder leaves the earlier client's key alone.
        assertTrue(right.execute(request, ReportResponse.class).isSuccess());
    }

    @Test(expected = HttpException.class)
    public void unservedPathThrows() throws HttpException {
        // The stub answers this path with 404 and no body, and the test expects execute to throw
        // HttpException instead of returning a Response.
        client.execute(new UnservedRequest(), Response.class);
    }

    @Test(expected = IllegalStateException.class)
    public void builderRefusesATimeoutUnder500ms() {
        // The test expects 499 to be refused with IllegalStateException as soon as readTimeout is
        // called, before any build.
        new CloudServiceClient.Builder().readTimeout(499);
    }

    @Test(expected = IllegalStateException.class)
    public void builderRefusesABlankPartnerKey() {
        // A key of a single space counts as blank and is expected to be refused.
        new CloudServiceClient.Builder().build("partner-1", " ");
    }
}
