/*
 * Adds no fields to AccountRequest; only the @Path annotation selects the registration endpoint.
 */
package cn.lorreren.cloudservice.request.account;

import cn.lorreren.cloudservice.annotation.Path;

@Path("/account/register/v1")
public class RegisterRequest extends AccountRequest {
}
