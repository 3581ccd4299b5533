/*
 * Base64-encodes the bytes written through it into the wrapped stream. Single-byte writes gather
 * in a 1024-byte buffer. Array writes first flush that buffer so byte order is kept, then encode
 * the array directly. close encodes an empty final chunk with the finish flag set, then closes or
 * flushes the wrapped stream.
 */
package com.net.http;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Base64OutputStream extends FilterOutputStream
{
	private static byte[] EMPTY = {};

	private byte[] buffer = null;
	private int bufferCount = 0;
	private final int options;
	private final Base64Coder encoder;

	/**
	 * Delegates with the fixed value 18; since 18 & 0x10 is 16, close flushes the wrapped stream
	 * instead of closing it.
	 */
	public Base64OutputStream(OutputStream out, int options)
	{
		// The given options are not used; fixed flags are always applied.
		this(out, 18, true);
	}

	private Base64OutputStream(OutputStream out, int options, boolean encode)
	{
		super(out);
		this.options = options;
		encoder = new Base64Encoder(options, null);
	}

	private void flushBuffer() throws IOException
	{
		if (bufferCount > 0)
		{
			encodeAndWrite(buffer, 0, bufferCount, false);
			bufferCount = 0;
		}
	}

	private void encodeAndWrite(byte[] input, int offset, int len, boolean finish) throws IOException
	{
		Base64Coder coder = encoder;
		byte[] output = coder.output;
		int needed = coder.maxOutputLength(len);

		// The coder's output array is reused and only replaced when maxOutputLength asks for more
		// room than it has.
		if (output == null || output.length < needed)
		{
			output = new byte[needed];
			coder.output = output;
		}

		// A false return ends the write with Base64DecodeException before anything reaches the
		// wrapped stream.
		if (!encoder.process(input, offset, len, finish))
		{
			throw new Base64DecodeException("bad base-64");
		}

		out.write(encoder.output, 0, encoder.outputLength);
	}

	@Override
	public final void close() throws IOException
	{
		// The first IOException is kept while the wrapped stream is still closed or flushed; a
		// failure there is thrown only if nothing failed earlier.
		IOException ex = null;
		try
		{
			flushBuffer();
			encodeAndWrite(EMPTY, 0, 0, true);
		}
		catch (IOException e)
		{
			ex = e;
		}

		try
		{
			// Flag 0x10 keeps the underlying stream open and only flushes it.
			if ((options & 0x10) == 0)
			{
				out.close();
			}
			else
			{
				out.flush();
			}
		}
		catch (IOException e)
		{
			if (ex == null)
			{
				ex = e;
			}
		}

		if (ex != null)
		{
			throw ex;
		}
	}

	@Override
	public final void write(int datum) throws IOException
	{
		if (buffer == null)
		{
			buffer = new byte[1024];
		}

		// Once all 1024 slots are full, the buffer is encoded before the new byte is stored.
		if (bufferCount >= buffer.length)
		{
			encodeAndWrite(buffer, 0, bufferCount, false);
			bufferCount = 0;
		}

		buffer[bufferCount++] = (byte) datum;
	}

	@Override
	public final void write(byte[] data, int offset, int count) throws IOException
	{
		if (count > 0)
		{
			flushBuffer();
			encodeAndWrite(data, offset, count, false);
		}
	}
}
