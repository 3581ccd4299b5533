/*
 * Mutable holder of login fields: user name, session token, password MD5 and a JSON string.
 */
package com.nd.meltelix.data.structure;

/**
 * 用户登录信息
 */
public class UserLoginInfo {
    public String mUserName;
    /* 会话token */
    public String mToken;
    public String mPasswordMd5;
    public String mJsons;
}
