/*
 * Tells which kind of user flag, collect or praise, an operation response concerns.
 */
package com.nd.meltelix.data.structure;

public enum UserOperateResponse$FlagType {
    COLLECT,
    PRAISE;
}
