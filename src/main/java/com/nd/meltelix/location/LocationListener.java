package com.nd.meltelix.location;

import com.baidu.location.BDLocation;

/**
 * Receives location fixes: each new fix, and the request to show it as the user's own position.
 */
public interface LocationListener {

    void onReceiveLocation(BDLocation location);

    /** Returns whether the position was shown. */
    boolean updateMyLocation(BDLocation location);
}
