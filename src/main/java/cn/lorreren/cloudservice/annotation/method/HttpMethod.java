package cn.lorreren.cloudservice.annotation.method;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Meta-annotation on the method annotations; its value is the HTTP verb they select.
 */
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface HttpMethod {

    /**
     * The verb as sent, for example "POST"; BeanUtils.parseMethod returns this annotation itself.
     */
    String value();
}
