// Stand-in for the watch share SDK (com.brirevan.shareapi.share), which is not to be had here: it
// packs a share request into one Intent and starts it, as the watch chat app would receive it.
package com.brirevan.shareapi.share.bean;

import java.io.Serializable;
import java.util.Map;

public class SerializableMap implements Serializable {
    private Map<String, Object> map;

    public Map<String, Object> getMap() { return map; }
    public void setMap(Map<String, Object> map) { this.map = map; }
}
