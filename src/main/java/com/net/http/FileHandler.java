/*
 * Adds a target file to the async HTTP response handler; ResumableFileHandler reads it.
 */
package com.net.http;

import java.io.File;

public abstract class FileHandler extends com.loopj.android.http.AsyncHttpResponseHandler
{
	/**
	 * 加载到的目标文件。
	 */
	protected File file;
}
