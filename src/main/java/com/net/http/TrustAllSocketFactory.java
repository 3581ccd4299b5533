/*
 * Apache SSLSocketFactory that makes its sockets from its own TLS SSLContext and checks host names
 * with the browser-compatible verifier. createFactory builds it over an empty key store and falls
 * back to the platform default factory if construction throws.
 */
package com.net.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

public final class TrustAllSocketFactory extends SSLSocketFactory
{
	/**
	 * The NoSuchAlgorithmException that getInstance can throw is allowed here because the only
	 * constructor declares it.
	 */
	private SSLContext sslContext = SSLContext.getInstance("TLS");

	private TrustAllSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, UnrecoverableKeyException
	{
		super(truststore);

		// Null managers and random make the context use the installed providers' default key and
		// trust managers.
		sslContext.init(null, null, null);
	}

	public static SSLSocketFactory createFactory()
	{
		SSLSocketFactory factory;
		try
		{
			factory = new TrustAllSocketFactory(createKeyStore());
			factory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			factory = SSLSocketFactory.getSocketFactory();
		}

		return factory;
	}

	private static KeyStore createKeyStore()
	{
		KeyStore keystore = null;
		try
		{
			keystore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading from null creates an empty key store; on failure null is returned.
			keystore.load(null, null);
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}

		return keystore;
	}

	@Override
	public final Socket createSocket() throws IOException
	{
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException
	{
		Socket sslSocket = sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		// The name check runs on the layered socket, and a mismatch comes out as an exception from
		// verify.
		getHostnameVerifier().verify(host, (SSLSocket) sslSocket);
		return sslSocket;
	}
}
