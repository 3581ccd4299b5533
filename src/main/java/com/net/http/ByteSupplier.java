package com.net.http;

/**
 * 字节数据提供者。
 *
 */
public interface ByteSupplier
{
	/**
	 * @return 数据
	 */
	byte[] getBytes();
}
