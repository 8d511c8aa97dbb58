/*
 * Runtime-retained marker for types and methods carrying @HttpMethod("PUT"), a value
 * CloudServiceClient.execute sends as HttpPut with a body built from httpParam.
 */
package cn.lorreren.cloudservice.annotation.method;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.TYPE, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
@HttpMethod("PUT")
@Documented
public @interface PUT {
}
