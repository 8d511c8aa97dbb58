package cn.lorreren.cloudservice.response.account;

import cn.lorreren.cloudservice.response.Response;

/**
 * The answer to an account request.
 */
public class AccountResponse extends Response {
}
