package com.lf.tempcore.tempResponse;

/**
 * Answer of saveMemberUserInfo; the screens read only flag and msg.
 */
public class ResponsSaveUserInfo extends TempResponse {
}
