/*
 * Result of a user operation: flag type, content type and id, and the int flag value.
 */
package com.nd.meltelix.data.structure;

import com.nd.meltelix.data.enums.ContentType;

public class UserOperateResponse {
    public UserOperateResponse$FlagType mType;
    public ContentType mInteractiveType;
    public long mId;
    public int mFlag;
}
