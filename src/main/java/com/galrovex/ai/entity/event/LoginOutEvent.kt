/*
 * Empty class declaring nothing; its type alone identifies the event.
 */
package com.galrovex.ai.entity.event

class LoginOutEvent {//退出登录

}
