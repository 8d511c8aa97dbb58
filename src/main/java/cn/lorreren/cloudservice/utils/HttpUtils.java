/*
 * Turns the parameter map from BeanUtils.parseParam into Apache HttpClient parts. diversion splits
 * the map by annotation type into an HttpParam. buildRequestUri appends the query pairs to the
 * URL, buildRequestEntity encodes the form pairs as a url-encoded body, and buildRequestHeader
 * makes Header objects. The builders only read the lists that diversion fills, so diversion runs
 * first.
 */
package cn.lorreren.cloudservice.utils;

import cn.lorreren.cloudservice.annotation.FormParam;
import cn.lorreren.cloudservice.annotation.HeaderParam;
import cn.lorreren.cloudservice.annotation.QueryParam;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;

/**
 * http请求构造工具类
 */
public class HttpUtils {
    /**
     * 按注解类型分流请求参数
     */
    public static HttpParam diversion(Map<BeanUtils.AnnotationValue, Object> params) {
        HttpParam httpParam = new HttpParam();
        for (Map.Entry<BeanUtils.AnnotationValue, Object> entry : params.entrySet()) {
            Class<?> type = entry.getKey().getType();
            // String.valueOf makes the text of each value, so an Integer 5 gives 5; nulls never
            // arrive here, because parseParam skips them.
            NameValuePair pair = new BasicNameValuePair(entry.getKey().getName(), String.valueOf(entry.getValue()));
            // Types are compared exactly, so an entry whose annotation type is none of these three
            // lands in no list.
            if (type == QueryParam.class) {
                httpParam.queryParam.add(pair);
            } else if (type == FormParam.class) {
                httpParam.formParam.add(pair);
            } else if (type == HeaderParam.class) {
                httpParam.headerParam.add(pair);
            }
        }
        return httpParam;
    }

    /**
     * 将调用方的参数转换为表单参数
     */
    public static List<NameValuePair> transformParam(Map<String, Object> parameters) {
        List<NameValuePair> formParam = new ArrayList<>();
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            // A null value becomes the text null, and the pairs follow the map's iteration order,
            // which a HashMap does not fix.
            formParam.add(new BasicNameValuePair(entry.getKey(), String.valueOf(entry.getValue())));
        }
        return formParam;
    }

    /**
     * 构造请求URI: the API URL, the path, then the encoded query parameters.
     */
    public static URI buildRequestUri(String apiUrl, String path, HttpParam httpParam) throws HttpException {
        try {
            return new URIBuilder(apiUrl + path).addParameters(httpParam.queryParam).build();
        } catch (URISyntaxException e) {
            throw new HttpException("build request uri failed. ", e);
        }
    }

    /**
     * 构造表单请求体
     */
    public static HttpEntity buildRequestEntity(HttpParam httpParam, Charset charset) {
        // The charset decides which bytes get percent-encoded; HttpUtilsTest checks the UTF-8
        // result for a Chinese value.
        return new UrlEncodedFormEntity(httpParam.formParam, charset);
    }

    /**
     * 构造请求头
     */
    public static Header[] buildRequestHeader(HttpParam httpParam) {
        // The headers keep the order of headerParam; an empty list gives an empty array.
        Header[] headers = new Header[httpParam.headerParam.size()];
        for (int i = 0; i < headers.length; i++) {
            NameValuePair pair = httpParam.headerParam.get(i);
            headers[i] = new BasicHeader(pair.getName(), pair.getValue());
        }
        return headers;
    }

    /**
     * Query, form and header parameters of one request.
     */
    public static class HttpParam {
        private List<NameValuePair> queryParam = new ArrayList<>();
        private List<NameValuePair> formParam = new ArrayList<>();
        private List<NameValuePair> headerParam = new ArrayList<>();

        /**
         * Replaces the whole form list, so any FormParam pairs that diversion added are dropped.
         */
        public void setFormParam(List<NameValuePair> formParam) {
            this.formParam = formParam;
        }
    }
}
