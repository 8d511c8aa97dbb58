/*
 * Builds one request's URI, form body and headers through the BeanUtils and HttpUtils helpers, and
 * checks that each annotated field lands in its own part.
 */
package cn.lorreren.cloudservice.utils;

import cn.lorreren.cloudservice.annotation.FormParam;
import cn.lorreren.cloudservice.annotation.HeaderParam;
import cn.lorreren.cloudservice.annotation.Path;
import cn.lorreren.cloudservice.annotation.QueryParam;
import cn.lorreren.cloudservice.annotation.method.POST;
import cn.lorreren.cloudservice.request.Request;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.apache.http.util.EntityUtils;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HttpUtilsTest {

    /**
     * One field for each parameter kind, plus a FormParam that is never set; partner_code and
     * partner_key come from Request.
     */
    @Path("/mapping/v1")
    @POST
    static class MappingRequest extends Request {
        @QueryParam("q")
        private String query = "a b";
        @FormParam("f")
        private String form = "表单";
        @HeaderParam("X-Trace")
        private String header = "t-1";
        @FormParam("absent")
        private String absent;
    }

    /**
     * Joins BeanUtils and HttpUtils as CloudServiceClient.execute does.
     */
    @Test
    public void eachAnnotatedFieldLandsInItsOwnPart() throws Exception {
        MappingRequest request = new MappingRequest();
        request.setPartnerCode("p-1");

        HttpUtils.HttpParam httpParam = HttpUtils.diversion(BeanUtils.parseParam(request));
        URI uri = HttpUtils.buildRequestUri("http://localhost:1", BeanUtils.parsePath(request), httpParam);
        Header[] headers = HttpUtils.buildRequestHeader(httpParam);

        assertEquals("POST", BeanUtils.parseMethod(request).value());
        // q comes before partner_code because subclass fields are read first. The space becomes +,
        // and partner_key is absent because it was never set.
        assertEquals("http://localhost:1/mapping/v1?q=a+b&partner_code=p-1", uri.toString());
        // Only f is in the body, because the null absent field is skipped, and its value is
        // percent-encoded as UTF-8 bytes.
        assertEquals("f=%E8%A1%A8%E5%8D%95",
            EntityUtils.toString(HttpUtils.buildRequestEntity(httpParam, StandardCharsets.UTF_8)));
        assertEquals(1, headers.length);
        assertEquals("X-Trace", headers[0].getName());
        assertEquals("t-1", headers[0].getValue());
    }
}
