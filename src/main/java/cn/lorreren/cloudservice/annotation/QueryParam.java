/*
 * Runtime-retained annotation for methods, fields and parameters, grouped under @Param with the
 * form and header kinds.
 */
package cn.lorreren.cloudservice.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER })
@Param
@Documented
public @interface QueryParam {

    // It has no default, so every use must give a name.
    String value();
}
