package com.meltelix.gallery;

/**
 * Gathers the images of the media store one by one and gives what it built from them.
 */
public interface MediaCollector<T> {

	void collect(String imagePath, String bucketName);

	T result();
}
