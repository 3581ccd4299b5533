/*
 * Parcelable pair of an int counter and a Post; the counter is written to the parcel before the
 * post.
 */
package com.nd.meltelix.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.nd.meltelix.data.structure.Post;

/**
 * 帖子数量数据结构。
 */
public final class PostCounter implements android.os.Parcelable
{
	public PostCounter(){}
	PostCounter(Parcel source)
	{
		counter = source.readInt();
		post = source.readParcelable(Post.class.getClassLoader());
	}
	
	/**
	 * The type argument is ignored, and the counter always restarts at 1.
	 */
	public void resetCounter(int type)
	{
		counter = 1;
	}
	
	public void incrementCounter()
	{
		++counter;
	}
	
	public int decrementCounter()
	{
		--counter;
		return counter;
	}


	/**
	 * Stays at Integer.MIN_VALUE until resetCounter sets it to 1, so an increment before any reset
	 * starts from that value.
	 */
	private int counter = Integer.MIN_VALUE;
	public Post post;
	
	public static final Parcelable.Creator<PostCounter> CREATOR = new PostCounterCreator();
	
	@Override
	public int describeContents(){return 0;}
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(counter);
		dest.writeParcelable(post, flags);
	}
}
