/*
 * X509TrustManager whose check methods return without throwing for any chain and whose
 * accepted-issuer list is null; the factory argument is ignored.
 */
package com.net.http;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager
{
	TrustAllManager(TrustAllSocketFactory factory)
	{
	}

	@Override
	public final void checkClientTrusted(X509Certificate[] cert, String authType)
	{

	}

	@Override
	public final void checkServerTrusted(X509Certificate[] cert, String authType)
	{

	}

	@Override
	public final X509Certificate[] getAcceptedIssuers()
	{
		return null;
	}
}
