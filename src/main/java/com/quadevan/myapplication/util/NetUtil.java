/*
 * Classifies the active network as none, Wi-Fi or mobile from ConnectivityManager's active network
 * info.
 */
package com.quadevan.myapplication.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    /**
     * 0 when no network is connected, otherwise the kind of the connected one.
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // No active network and one that is not yet connected both count as none.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return NETWORK_NONE;
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as mobile.
        return NETWORK_MOBILE;
    }
}
