/*
 * Meta-annotation, kept at runtime and usable only on other annotation types, that tags FormParam,
 * HeaderParam and QueryParam as one group.
 */
package cn.lorreren.cloudservice.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@Documented
public @interface Param {
}
