/*
 * Creates a RequestGlobalUserInfoTask from a user id, two nullable success flags, a promotion code
 * and an onFail string.
 */
package com.briretia.paylater.challenge.task;

public interface RequestGlobalUserInfoTaskFactory {
    RequestGlobalUserInfoTask create(String userId, Boolean firstLoginSuccess, Boolean completeRegistrationSuccess, String promotionCode, String onFail);
}
