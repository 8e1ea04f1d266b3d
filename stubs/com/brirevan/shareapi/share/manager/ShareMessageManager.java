// Stand-in for the watch share SDK (com.brirevan.shareapi.share), which is not to be had here: it
// packs a share request into one Intent and starts it, as the watch chat app would receive it.
package com.brirevan.shareapi.share.manager;

import android.content.Context;
import android.content.Intent;

import com.brirevan.shareapi.share.communication.BaseRequest;

public class ShareMessageManager {
    public static final String ACTION_SHARE = "com.brirevan.shareapi.share.action.SEND";

    private final Context context;
    private String appName;

    public ShareMessageManager(Context context) {
        this.context = context;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void sendRequestToXTC(BaseRequest request, String appKey) {
        Intent intent = new Intent(ACTION_SHARE);
        request.putInto(intent);
        intent.putExtra("appKey", appKey);
        intent.putExtra("appName", appName);
        context.startActivity(intent);
    }
}
