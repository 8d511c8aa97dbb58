/*
 * Adds no fields to AccountRequest; only the @Path annotation selects the login endpoint.
 */
package cn.lorreren.cloudservice.request.account;

import cn.lorreren.cloudservice.annotation.Path;

@Path("/account/login/v1")
public class LoginRequest extends AccountRequest {
}
