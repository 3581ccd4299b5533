package com.nd.meltelix.data.structure;

import com.b.a.a.a_2;

/**
 * Holds only the mail id, tagged "mailid".
 */
public class UserDeletemailRequest
{
    @a_2(a = "mailid")
    public long mMailId;
}
