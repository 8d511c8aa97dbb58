/*
 * Reads a request object by reflection. parseParam collects the values of its annotated fields,
 * parsePath gives the URL path and parseMethod the HTTP verb. HttpUtils then sorts the parameters
 * into the query, the form and the headers, as HttpUtilsTest chains them.
 */
package cn.lorreren.cloudservice.utils;

import cn.lorreren.cloudservice.annotation.Param;
import cn.lorreren.cloudservice.annotation.Path;
import cn.lorreren.cloudservice.annotation.method.HttpMethod;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求对象解析工具类
 */
public class BeanUtils {
    /**
     * 解析请求参数: every non-null field of the class and its superclasses that carries a
     * parameter annotation, keyed by the annotation's type and name.
     */
    public static Map<AnnotationValue, Object> parseParam(Object request) {
        // The loop visits the request class before its superclasses, and the LinkedHashMap keeps
        // that order, so subclass fields come first. AnnotationValue does not override equals or
        // hashCode, so each field gets its own entry, even when two fields give the same name.
        Map<AnnotationValue, Object> params = new LinkedHashMap<>();
        for (Class<?> clazz = request.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                for (Annotation annotation : field.getAnnotations()) {
                    Class<? extends Annotation> type = annotation.annotationType();
                    // Only annotations whose own type is marked with Param count; any other
                    // annotation on a field is skipped.
                    if (!type.isAnnotationPresent(Param.class)) {
                        continue;
                    }
                    try {
                        field.setAccessible(true);
                        Object value = field.get(request);
                        // A null field sends nothing; an unset partner_key, for instance, never
                        // reaches the query.
                        if (value != null) {
                            // Every parameter annotation must declare a String value(). If that
                            // method is missing, the call fails with an IllegalStateException that
                            // names the field.
                            String name = (String) type.getMethod("value").invoke(annotation);
                            params.put(new AnnotationValue(type, name), value);
                        }
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("parse param failed: " + field, e);
                    }
                }
            }
        }
        return params;
    }

    /**
     * 解析请求路径
     */
    public static String parsePath(Object request) {
        // The request class itself must carry @Path. Path is not marked @Inherited, so for a
        // subclass of an annotated class this gets null and throws NullPointerException.
        return request.getClass().getAnnotation(Path.class).value();
    }

    /**
     * 解析请求方法: the HttpMethod on the class's method annotation, or null when it has none.
     */
    public static HttpMethod parseMethod(Object request) {
        // Returns the HttpMethod marker of the first class annotation that has one; in
        // HttpUtilsTest, @POST gives the value POST.
        for (Annotation annotation : request.getClass().getAnnotations()) {
            HttpMethod method = annotation.annotationType().getAnnotation(HttpMethod.class);
            if (method != null) {
                return method;
            }
        }
        return null;
    }

    /**
     * A parameter annotation's type and the name it gives the value.
     */
    public static class AnnotationValue {
        private Class<? extends Annotation> type;
        private String name;

        public AnnotationValue(Class<? extends Annotation> type, String name) {
            this.type = type;
            this.name = name;
        }

        public Class<? extends Annotation> getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
