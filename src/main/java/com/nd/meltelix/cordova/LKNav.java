/*
 * Cordova plugin that lets web pages drive native navigation. Its execute method handles actions
 * from JavaScript: opening a web page or a native activity on the UI thread, popping or unwinding
 * the shared PageStack, sending a JSON notification through NavHandler after a short delay, and
 * counting click events. onOverrideUrlLoading intercepts two custom-scheme URLs. One opens the
 * add-plant screen, and the other loads a plant and shows its diary via DiaryLoadCallback. Both
 * then defer to Cordova's default handling.
 */
package com.nd.meltelix.cordova;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import com.nd.meltelix.data.IntStringPair;
import com.nd.meltelix.fragment.GardenFragment;
import com.nd.meltelix.d.garden.GetPlantRequest;
import com.nd.meltelix.util.AppUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class LKNav extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Despite its name, this holds the animated flag for openPage; the method's own return
        // value is decided separately.
        boolean result = false;
        // Null args count as empty, so each branch below reads an argument only after checking the
        // length.
        int length = args == null ? 0 : args.length();
        if ("openPage".equals(action)) {
            try {
                String page = "";
                if (length > 0) {
                    page = args.getString(0);
                }
                if (length >= 2) {
                    args.getString(1);
                }
                if (length >= 3) {
                    // A third argument of "YES", in any case, means animated; any other value, or
                    // no third argument, leaves it false.
                    result = "YES".equalsIgnoreCase(args.getString(2));
                }
                if (!TextUtils.isEmpty(page)) {
                    Activity activity = this.cordova.getActivity();
                    if (page.contains(".html") || page.startsWith("http://")) {
                        activity.runOnUiThread(new OpenPageRunnable(this, page, result, activity));
                    } else {
                        activity.runOnUiThread(new StartActivityRunnable(this, activity, page));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // openPage reports success even when the page is empty or opening failed, because
            // exceptions are caught above.
            return true;
        } else if ("closePage".equals(action)) {
            // Finishes only the activity of the top entry.
            PageStack.getInstance().popPage();
        } else if ("backToPage".equals(action)) {
            if (length > 0) {
                String url = args.getString(0);
                // Unwinds the stack to the page matching this URL, then reloads that page if it is
                // now on top.
                PageStack.getInstance().backTo(url);
            }
        } else if ("notifiNavtive".equals(action)) {
            String data = "";
            if (length > 0) {
                data = args.getString(0);
            }
            // Posted on the main looper 100 ms later; the handler turns data into a NavEvent and
            // delivers it both by local broadcast and on EventBus.
            NavHandler handler = new NavHandler(this, Looper.getMainLooper(), data);
            handler.sendEmptyMessageDelayed(0, 100);
        } else if ("closeToNavitePage".equals(action)) {
            // Finishes Cordova pages from the top down until a native activity is reached.
            PageStack.getInstance().closeToNativePage();
        } else if ("clickEventCount".equals(action)) {
            String eventName = null;
            String eventLable = null;
            try {
                if (length > 0) {
                    eventName = args.getString(0);
                }
                if (length >= 2) {
                    eventLable = args.getString(1);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // The event is reported only when both name and label are non-empty; a missing label
            // skips it without any message.
            if (!TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(eventLable)) {
                AppUtils.reportClickEvent(eventName, eventLable);
            }
        } else {
            // Unknown actions return false, so Cordova treats them as unhandled.
            return false;
        }
        return true;
    }

    @Override
    public boolean onOverrideUrlLoading(String url) {
        if (url != null) {
            String arg;
            IntStringPair ispInfo;
            // The add-plant URL posts a label-group refresh on EventBus before its parameters are
            // parsed.
            if (url.startsWith("navtive://toaddplant")) {
                de.greenrobot.event.EventBus.getDefault().post("refresh_label_group_info");
                arg = "";
                try {
                    // Keeps everything from index 33 on; a URL shorter than that throws, which
                    // leaves arg empty.
                    arg = url.substring(33);
                } catch (Exception e) {
                }
                Long plantId = null;
                try {
                    // Looks for plantid= followed by digits anywhere in arg, so "...&plantid=42"
                    // gives 42. No match leaves plantId null, and a number too large for a long is
                    // caught and also leaves it null.
                    Matcher matcher = Pattern.compile(Pattern.quote("plantid=") + "(\\d+)").matcher(arg);
                    if (matcher.find()) {
                        plantId = Long.parseLong(matcher.group(1));
                    }
                } catch (Exception e2) {
                }
                ispInfo = new IntStringPair(3, arg);
                GardenFragment.openAddPlant(this.cordova.getActivity(), ispInfo, plantId);
            } else if (url.startsWith("navtive://todiarylist")) {
                long pid = -1;
                try {
                    // Parses everything from index 30 as the plant id; a shorter URL or a
                    // non-numeric tail leaves pid at -1.
                    pid = Long.parseLong(url.substring(30));
                } catch (Exception e3) {
                }
                // Only positive ids start the request, so the -1 default and 0 are both ignored.
                if (pid > 0) {
                    GetPlantRequest.getPlant(this.cordova.getActivity(), pid, new DiaryLoadCallback(this));
                }
            }
        }
        // Even the two intercepted URLs are passed on to the default handling, and its answer is
        // returned.
        return super.onOverrideUrlLoading(url);
    }

}
