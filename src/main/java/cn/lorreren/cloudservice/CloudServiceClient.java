/*
 * Sends typed requests to a remote HTTP service over one pooled Apache HttpClient and turns each
 * JSON reply into a response object with fastjson. A Builder gathers the partner credentials, base
 * URL, charset, timeouts and pool size, and build hands it to the private constructor, which makes
 * the client and keeps a fixed copy of the settings. Each execute call puts the partner
 * credentials onto the request and lets BeanUtils and HttpUtils derive the parameters, path, URI
 * and HTTP method. It then goes through doHttpRequestWithEntity for POST and PUT, or straight to
 * doHttpRequest, which sends the request, checks for status 200 and parses the body.
 */
package cn.lorreren.cloudservice;

import cn.lorreren.cloudservice.annotation.method.HttpMethod;
import cn.lorreren.cloudservice.constant.Environment;
import cn.lorreren.cloudservice.request.Request;
import cn.lorreren.cloudservice.request.account.AccountRequest;
import cn.lorreren.cloudservice.response.Response;
import cn.lorreren.cloudservice.response.account.AccountResponse;
import cn.lorreren.cloudservice.utils.BeanUtils;
import cn.lorreren.cloudservice.utils.HttpUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpStatus;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.Asserts;
import org.apache.http.util.EntityUtils;

/**
 * 云服务客户端
 */
public class CloudServiceClient {

    private static final Log logger = LogFactory.getLog(CloudServiceClient.class);

    /**
     * Private copy of the settings, read on every request for the partner credentials, base URL
     * and charset.
     */
    private Builder builder;

    /**
     * One pooled client, created once in the constructor and shared by every call on this
     * instance.
     */
    private CloseableHttpClient httpClient;

    /**
     * The client is built before the builder is stored, so the pool sizes and timeouts are fixed
     * here and never re-read; a copy of the builder is stored, so later calls on it leave this
     * client alone.
     */
    private CloudServiceClient(Builder builder) {
        this.httpClient = createHttpClient(builder);
        this.builder = builder.copy();
    }

    /**
     * 通过http连接池创建http客户端
     */
    private CloseableHttpClient createHttpClient(Builder builder) {
        // The total limit and the per-route limit both take maxConnection, so with the default of
        // 50 a single host may hold all 50 pooled connections.
        PoolingHttpClientConnectionManager connMgr = new PoolingHttpClientConnectionManager();
        connMgr.setMaxTotal(builder.maxConnection);
        connMgr.setDefaultMaxPerRoute(builder.maxConnection);

        // Connect and read timeouts come from the Builder in milliseconds; the 500 ms wait for a
        // free pooled connection is fixed here.
        RequestConfig.Builder configBuilder = RequestConfig.custom();

        // 设置连接超时时间
        configBuilder.setConnectTimeout(builder.connectTimeout);
        // 设置读取数据超时时间
        configBuilder.setSocketTimeout(builder.readTimeout);
        // 从连接池获取连接的timeout
        configBuilder.setConnectionRequestTimeout(500);
        // 在从连接池获取连接时，检查连接是否过期
        configBuilder.setStaleConnectionCheckEnabled(true);
        RequestConfig requestConfig = configBuilder.build();

        // Every request from this instance shares this pool and the default request config built
        // above.
        return HttpClients.custom()
            .setSSLSocketFactory(createSSLConnSocketFactory())
            .setConnectionManager(connMgr)
            .setDefaultRequestConfig(requestConfig)
            .build();
    }

    /**
     * 云服务请求接口
     */
    public <T extends Response> T execute(Request request, Class<T> clazz) throws HttpException {
        // The credentials are written into the caller's own request object, and before any
        // parsing, so the parsing below runs on a request that already holds them.
        request.setPartnerCode(builder.partnerCode);
        request.setPartnerKey(builder.partnerKey);

        Map<BeanUtils.AnnotationValue, Object> params = BeanUtils.parseParam(request);
        // The single HttpParam made here later feeds the URI, the body and the headers.
        HttpUtils.HttpParam httpParam = HttpUtils.diversion(params);
        String path = BeanUtils.parsePath(request);
        // 构造URI
        URI uri = HttpUtils.buildRequestUri(builder.apiUrl, path, httpParam);
        HttpMethod method = BeanUtils.parseMethod(request);
        // 构造HttpRequest
        switch (method.value()) {
            case "GET":
                return doHttpRequest(new HttpGet(uri), httpParam, clazz);
            case "DELETE":
                return doHttpRequest(new HttpDelete(uri), httpParam, clazz);
            case "POST":
                return doHttpRequestWithEntity(new HttpPost(uri), httpParam, clazz);
            case "PUT":
                return doHttpRequestWithEntity(new HttpPut(uri), httpParam, clazz);
            default:
                throw new HttpException("execute failed, method not allow");
        }
    }

    /**
     * 账户系统请求接口
     */
    public AccountResponse execute(AccountRequest request) throws HttpException {
        // Follows the same flow as the generic execute, except that the key goes to setSecretKey,
        // the method is always POST and the result type is fixed to AccountResponse.
        request.setPartnerCode(builder.partnerCode);
        request.setSecretKey(builder.partnerKey);

        Map<BeanUtils.AnnotationValue, Object> params = BeanUtils.parseParam(request);
        HttpUtils.HttpParam httpParam = HttpUtils.diversion(params);
        String path = BeanUtils.parsePath(request);
        URI uri = HttpUtils.buildRequestUri(builder.apiUrl, path, httpParam);
        // The URI is already built and immutable, so these form parameters, taken from
        // request.getParameters(), reach only the body and headers built later from httpParam.
        httpParam.setFormParam(HttpUtils.transformParam(request.getParameters()));
        return doHttpRequestWithEntity(new HttpPost(uri), httpParam, AccountResponse.class);
    }

    public <T extends Response> T doHttpRequestWithEntity(HttpEntityEnclosingRequestBase request,
                                                          HttpUtils.HttpParam httpParam,
                                                          Class<T> clazz) throws HttpException {
        // The body is encoded with the client's charset, UTF-8 unless the Builder changed it;
        // doHttpRequest still adds the headers.
        request.setEntity(HttpUtils.buildRequestEntity(httpParam, builder.charset));
        return doHttpRequest(request, httpParam, clazz);
    }

    /**
     * 执行http请求
     * @return 返回内容
     */
    public <T extends  Response> T doHttpRequest(HttpUriRequest request, HttpUtils.HttpParam httpParam,
                                                 Class<T> clazz) throws HttpException {
        // setHeaders replaces any headers already on the request with those derived from
        // httpParam.
        request.setHeaders(HttpUtils.buildRequestHeader(httpParam));

        CloseableHttpResponse response = null;
        try {
            response = httpClient.execute(request);
            int statusCode = response.getStatusLine().getStatusCode();
            // Any status other than exactly 200 counts as a failure, including other 2xx codes
            // such as 201 or 204.
            if (statusCode != HttpStatus.SC_OK) {
                throw new HttpException("execute failed, response status: " + statusCode);
            }
            HttpEntity entity = response.getEntity();
            if (entity == null) {
                throw new HttpException("execute failed, response output is null!");
            }
            // The body is decoded with the client's charset and mapped to clazz; a runtime parse
            // error passes through the catch below, which takes only IOException and
            // HttpException.
            String result = EntityUtils.toString(entity, builder.charset);
            return JSON.parseObject(result, clazz);
        } catch (IOException | HttpException e) {
            // Both the checks above and I/O errors end here, so the caller gets a new
            // HttpException whose cause holds the status or null-body message.
            throw new HttpException("execute failed. ", e);
        } finally {
            if (response != null) {
                try {
                    // Consuming the entity reads out the rest of the body so the connection can
                    // return to the pool; an error here is ignored so it cannot replace the result
                    // or the first error.
                    EntityUtils.consume(response.getEntity());
                } catch (IOException e) {
                    //ignore ioe;
                }
            }
        }
    }

    /**
     * 创建SSL安全连接SSL
     *
     * @return 安全连接连接
     */
    private SSLConnectionSocketFactory createSSLConnSocketFactory() {
        // Returns the library's default TLS socket factory, with no custom trust or key material.
        return SSLConnectionSocketFactory.getSocketFactory();
    }

    /**
     * 云服务客户端构建类
     */
    public static class Builder {
        /**
         * Set only in build, after both values pass the not-blank check.
         */
        private String partnerCode;
        private String partnerKey;
        /**
         * Defaults are the production URL, UTF-8, 1000 ms for both connect and read, and 50 pooled
         * connections.
         */
        private String apiUrl = Environment.PRODUCT.getApiUrl();
        private Charset charset = Charset.forName("UTF-8");

        private int connectTimeout = 1000;
        private int readTimeout = 1000;
        private int maxConnection = 50;

        /**
         * A null name fails the assert, and an illegal or unsupported name makes Charset.forName
         * throw.
         */
        public Builder charset(String charset) {
            Asserts.notNull(charset, "Charset");
            this.charset = Charset.forName(charset);
            return this;
        }

        public Builder environment(Environment environment) {
            Asserts.notNull(environment, "Environment");
            apiUrl = environment.getApiUrl();
            return this;
        }

        public Builder connectTimeout(int connectTimeout) {
            // Values under 500 ms are rejected, so 300 fails while 500 passes; readTimeout uses
            // the same floor.
            Asserts.check(connectTimeout >= 500, "connectTimeout must >= 500ms.");
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder readTimeout(int readTimeout) {
            Asserts.check(readTimeout >= 500, "readTimeout must >= 500ms.");
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder maxConnection(int maxConnection) {
            Asserts.check(maxConnection > 0, "maxConnection must > 0.");
            this.maxConnection = maxConnection;
            return this;
        }

        /**
         * Can be called more than once; each call gives a client with its own pool and its own
         * copy of the settings as they stand at that moment.
         */
        public CloudServiceClient build(String partnerCode, String partnerKey) {
            Asserts.notBlank(partnerCode, "partnerCode");
            Asserts.notBlank(partnerKey, "partnerKey");
            this.partnerCode = partnerCode;
            this.partnerKey = partnerKey;
            return new CloudServiceClient(this);
        }

        /**
         * A field-by-field copy is enough because String and Charset are immutable and the other
         * fields are ints.
         */
        private Builder copy() {
            Builder copy = new Builder();
            copy.partnerCode = partnerCode;
            copy.partnerKey = partnerKey;
            copy.apiUrl = apiUrl;
            copy.charset = charset;
            copy.connectTimeout = connectTimeout;
            copy.readTimeout = readTimeout;
            copy.maxConnection = maxConnection;
            return copy;
        }
    }
}
