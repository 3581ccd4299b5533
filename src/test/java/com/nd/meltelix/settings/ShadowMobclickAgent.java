package com.nd.meltelix.settings;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Watches what the app hands the analytics agent and answers the online parameters a test sets. */
@Implements(MobclickAgent.class)
public class ShadowMobclickAgent {

    /** "resume Name", "pause Name" and "event id label", in order. */
    public static final List<String> calls = new ArrayList<String>();
    public static final Map<String, String> params = new HashMap<String, String>();

    @Implementation
    public static void onResume(Context context) {
        calls.add("resume " + context.getClass().getSimpleName());
    }

    @Implementation
    public static void onPause(Context context) {
        calls.add("pause " + context.getClass().getSimpleName());
    }

    @Implementation
    public static void onEvent(Context context, String eventId, String label) {
        calls.add("event " + eventId + " " + label);
    }

    @Implementation
    public static String getConfigParams(Context context, String key) {
        return params.containsKey(key) ? params.get(key) : "";
    }
}
