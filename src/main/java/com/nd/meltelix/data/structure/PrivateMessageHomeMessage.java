/*
 * Plain holder of a count, a user, content, and a send time kept both as text and as a long.
 */
package com.nd.meltelix.data.structure;

public class PrivateMessageHomeMessage
{
    public int      mCount;
    public UserInfo mUser;
    public String   mContent;
    public String   mSendtime;
    
    public long mSendtimeLong;
}
