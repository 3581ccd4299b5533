/*
 * Adds resume support: the length of the existing file becomes the start of the request's Range
 * header.
 */
package com.net.http;

import org.apache.http.client.methods.HttpUriRequest;

public abstract class ResumableFileHandler extends FileHandler
{
	/**
	 * 用于HTTP端断点续传的偏移量。
	 */
	private long resumeOffset;

	/**
	 * 为请求添加断点续传等头域。
	 * @param request HTTP请求
	 */
	public final void addRangeHeader(HttpUriRequest request)
	{
		// file must be set first; an absent or unwritable file leaves resumeOffset at its earlier
		// value, 0 on a new handler.
		if (file.exists())
		{
			if (file.canWrite())
			{
				resumeOffset = file.length();
			}
		}

		if (resumeOffset > 0)
		{
			StringBuilder header = new StringBuilder();
			// A 2048-byte file gives "bytes=2048-".
			header.append("bytes=").append(resumeOffset).append("-");
			request.setHeader("Range", header.toString());
		}
	}
}
