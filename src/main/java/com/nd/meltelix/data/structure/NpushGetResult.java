/*
 * Gson target holding the integer count and type values of a result.
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;

public class NpushGetResult {

    @SerializedName("count")
    public int mCount;

    @SerializedName("type")
    public int mType;
}
