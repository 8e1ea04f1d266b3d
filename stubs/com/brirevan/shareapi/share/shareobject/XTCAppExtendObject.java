// Stand-in for the watch share SDK (com.brirevan.shareapi.share), which is not to be had here: it
// packs a share request into one Intent and starts it, as the watch chat app would receive it.
package com.brirevan.shareapi.share.shareobject;

import android.content.Intent;

import com.brirevan.shareapi.share.interfaces.IShareObject;

public class XTCAppExtendObject implements IShareObject {
    private String startActivity;
    private String extInfo;

    public String getStartActivity() { return startActivity; }
    public void setStartActivity(String startActivity) { this.startActivity = startActivity; }
    public String getExtInfo() { return extInfo; }
    public void setExtInfo(String extInfo) { this.extInfo = extInfo; }

    @Override
    public void putInto(Intent intent) {
        intent.putExtra("startActivity", startActivity);
        intent.putExtra("extInfo", extInfo);
    }
}
