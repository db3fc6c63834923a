// Stand-in for the PHY OTA library's OTACallback: state, progress and completion of a firmware update.
package com.phy.otalib.ble;

import com.phy.otalib.model.PhyDevice;

public interface OTACallback {

    void onDeviceStateChange(int state);

    /** index of the device being updated, percent sent (0..100). */
    void onProgress(int index, int percent);

    /** type 0: the device took the whole firmware. */
    void onComplete(int type, PhyDevice device);
}
