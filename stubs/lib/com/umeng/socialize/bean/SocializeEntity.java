// Stands in for the Umeng social SDK's share entity; nothing is shared here, so it carries nothing.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
