/*
 * Wraps a local file path and returns it either unchanged or as a file URI string.
 */
package com.nd.meltelix.data.structure;

import android.net.Uri;

import java.io.File;

public class LocalBitmapInfo {

    private final String mStorage;

    public LocalBitmapInfo(String storage) {
        mStorage = storage;
    }

    public String getOriginalStorage() {
        return mStorage;
    }

    /** Gets storage as URI. */
    public String getStorageAsUri() {
        // Uri.fromFile produces a URI with the "file" scheme.
        return Uri.fromFile(new File(mStorage)).toString();
    }
}
