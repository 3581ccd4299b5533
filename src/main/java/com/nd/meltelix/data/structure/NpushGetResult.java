package com.nd.meltelix.data.structure;

import com.json.mapping.annotation.JsonField;

/**
 * Mapped from the "count" and "type" keys; carries no parcel or identity support.
 */
public class NpushGetResult {

    @JsonField(value="count")
    public int mCount;

    @JsonField(value="type")
    public int mType;
}
