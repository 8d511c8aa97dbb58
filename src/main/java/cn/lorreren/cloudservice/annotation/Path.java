package cn.lorreren.cloudservice.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The path of a request class, appended to the environment's API URL.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
public @interface Path {

    /**
     * Concatenated to the API URL with no separator, so it must begin with a slash, as in
     * "/mapping/v1".
     */
    String value();
}
