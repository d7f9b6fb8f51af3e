/*
 * Empty class with no fields; only the class type matters.
 */
package com.galrovex.ai.entity.event

class LoginSuccessEvent {//登录成功

}
