// Stand-in for the watch share SDK (com.brirevan.shareapi.share), which is not to be had here: it
// packs a share request into one Intent and starts it, as the watch chat app would receive it.
package com.brirevan.shareapi.share.shareobject;

import android.content.Intent;

import com.brirevan.shareapi.share.bean.SerializableMap;
import com.brirevan.shareapi.share.interfaces.IShareObject;

public class XTCWebObject implements IShareObject {
    private String url;
    private String extInfo;
    private SerializableMap extMap;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getExtInfo() { return extInfo; }
    public void setExtInfo(String extInfo) { this.extInfo = extInfo; }
    public SerializableMap getExtMap() { return extMap; }
    public void setExtMap(SerializableMap extMap) { this.extMap = extMap; }

    @Override
    public void putInto(Intent intent) {
        intent.putExtra("url", url);
        intent.putExtra("extInfo", extInfo);
        intent.putExtra("extMap", extMap);
    }
}
