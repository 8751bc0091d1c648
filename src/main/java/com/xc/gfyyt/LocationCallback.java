/*
 * Receives location fixes; ApplicationLocationListener calls it with each non-null fix.
 */
package com.xc.gfyyt;

import com.baidu.location.BDLocation;

public interface LocationCallback {
    void onLocation(BDLocation bdLocation);
}
