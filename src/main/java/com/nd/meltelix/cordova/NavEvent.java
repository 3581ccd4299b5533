/*
 * Parcelable event built from a JSON string, which exposes the integer bstype as bizType and the
 * data object as data; for example, {"bstype":2,"data":{}} gives bizType 2. The constructor never
 * throws: malformed JSON is logged, a missing or non-integer bstype gives 0, and a missing data
 * object gives null. Only the raw string is written to the parcel, so the receiving side parses it
 * again through the same constructor.
 */
package com.nd.meltelix.cordova;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONObject;

public class NavEvent implements Parcelable {
    public static final Creator<NavEvent> CREATOR = new NavEventCreator();
    private String json;
    public final int bizType;
    public final JSONObject data;

    public NavEvent(String str) {
        this.json = str;
        int i = 0;
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject(str);
        } catch (Exception e) {
            Log.w("LKNavEventBusObject", e);
        }
        try {
            i = jSONObject.getInt("bstype");
        } catch (Exception e2) {
        }
        JSONObject jSONObject2 = null;
        try {
            jSONObject2 = jSONObject.getJSONObject("data");
        } catch (Exception e3) {
        }
        this.bizType = i;
        this.data = jSONObject2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.json);
    }
}
