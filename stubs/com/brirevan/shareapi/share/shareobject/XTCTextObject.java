// Stand-in for the watch share SDK (com.brirevan.shareapi.share), which is not to be had here: it
// packs a share request into one Intent and starts it, as the watch chat app would receive it.
package com.brirevan.shareapi.share.shareobject;

import android.content.Intent;

import com.brirevan.shareapi.share.interfaces.IShareObject;

public class XTCTextObject implements IShareObject {
    private String text;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }

    @Override
    public void putInto(Intent intent) {
        intent.putExtra("text", text);
    }
}
