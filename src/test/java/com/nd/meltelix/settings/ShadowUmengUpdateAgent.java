package com.nd.meltelix.settings;

import android.content.Context;

import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Notes which check the app asks the update agent for; the agent's settings keep their own code. */
@Implements(UmengUpdateAgent.class)
public class ShadowUmengUpdateAgent {

    public static final List<String> asked = new ArrayList<String>();

    @Implementation
    public static void update(Context context) {
        asked.add("update");
    }

    @Implementation
    public static void forceUpdate(Context context) {
        asked.add("forceUpdate");
    }
}
