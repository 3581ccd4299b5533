/*
 * Plain holder pairing a sending and a receiving user with a message id, content, and a send time
 * kept as text and as a long.
 */
package com.nd.meltelix.data.structure;

public class PrivateMessageTalkMessage
{
	public UserInfo mSenduser;
	public UserInfo mRecvuser;
	public String mSendtime;
	public String mContent;
	public int mMessageid;
	
	public long mSendtimeLong;
}
