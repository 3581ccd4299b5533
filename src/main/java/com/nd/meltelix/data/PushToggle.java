/*
 * Turns JPush delivery on or off for each user and keeps the choice in the default shared
 * preferences, under the user id followed by "1". setPushStopped applies a new choice, then saves
 * and returns the state JPush reports afterwards. applyPushSetting and restorePushSetting read the
 * saved choice and call JPush only when it differs from the current state; the first returns the
 * resulting state and the second returns nothing. The parcel carries no data.
 */
package com.nd.meltelix.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import cn.jpush.android.api.JPushInterface;

import com.nd.meltelix.MelteLixApp;

/**
 * 推送开关对象。
 * 实现{@link android.os.Parcelable}。
 */
public final class PushToggle implements android.os.Parcelable
{
	public PushToggle(){}

	/**
	 * 设置推送情况。
	 * @param userId userId号
	 * @param ifStop 是否应该停止推送消息
	 * @return 设置后推送的状态
	 */
	public static boolean setPushStopped(long userId, boolean ifStop)
	{
		// Any exception from JPush is swallowed, so the saved flag comes from isPushStopped below
		// rather than from the requested value.
		try
		{
			if(ifStop)
				JPushInterface.stopPush(MelteLixApp.getInstance());
			else
				JPushInterface.resumePush(MelteLixApp.getInstance());
		}catch(Exception e){}
		/*
		 * 保存设置状态，并返回当前结果
		 */
		boolean st = JPushInterface.isPushStopped(MelteLixApp.getInstance());
		// Key example: user 42 is stored under "421"; commit writes the change synchronously
		// before the method returns.
		PreferenceManager.getDefaultSharedPreferences(MelteLixApp.getInstance())
			.edit().putBoolean(String.valueOf(userId) + "1", st).commit();
		return st;
	}

	/**
	 * 用已经保存的设置，应用推送结果。
	 * @param userId userId号
	 * @return 当前设置的推送状态
	 */
	public static boolean applyPushSetting(long userId)
	{
		// When nothing has been saved for this user, the saved flag reads as false (push on).
		boolean isStop = PreferenceManager.getDefaultSharedPreferences(MelteLixApp.getInstance())
				.getBoolean(String.valueOf(userId) + "1", false);
		final boolean currStop = JPushInterface.isPushStopped(MelteLixApp.getInstance());
		// When the saved and current states already match, neither stop nor resume is called.
		if(isStop != currStop)
		{
			try
			{
				if(isStop)
					JPushInterface.stopPush(MelteLixApp.getInstance());
				else
					JPushInterface.resumePush(MelteLixApp.getInstance());
			}catch(Exception e){}
		}
		// The state is queried again, so the result also reflects a stop or resume that failed.
		return JPushInterface.isPushStopped(MelteLixApp.getInstance());
	}

	/**
	 * 用已经保存的设置，应用推送结果，不返回推送状态。
	 * 保存的推送设置默认值为false（不停止推送）。
	 * @param userId userId号
	 */
	public static void restorePushSetting(long userId)
	{
		boolean isStop = PreferenceManager.getDefaultSharedPreferences(MelteLixApp.getInstance())
				.getBoolean(String.valueOf(userId) + "1", false);
		final boolean currStop = JPushInterface.isPushStopped(MelteLixApp.getInstance());
		try
		{
			// This version checks the same condition inside the try block and reports no result,
			// so a failed call goes unnoticed by the caller.
			if(isStop != currStop)
			{
				if(isStop)
					JPushInterface.stopPush(MelteLixApp.getInstance());
				else
					JPushInterface.resumePush(MelteLixApp.getInstance());
			}
		}catch(Exception e){}
	}

	public static final Parcelable.Creator<PushToggle> CREATOR = new PushToggleCreator();
	@Override
	public int describeContents(){return 0;}
	@Override
	public void writeToParcel(Parcel dest, int flags){}
}
