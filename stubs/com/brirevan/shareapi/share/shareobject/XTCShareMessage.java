// Stand-in for the watch share SDK (com.brirevan.shareapi.share), which is not to be had here: it
// packs a share request into one Intent and starts it, as the watch chat app would receive it.
package com.brirevan.shareapi.share.shareobject;

import android.content.Intent;
import android.graphics.Bitmap;

import com.brirevan.shareapi.share.interfaces.IShareObject;

public class XTCShareMessage {
    private IShareObject shareObject;
    private Bitmap thumbImage;
    private String description;

    public IShareObject getShareObject() { return shareObject; }
    public void setShareObject(IShareObject shareObject) { this.shareObject = shareObject; }
    public Bitmap getThumbImage() { return thumbImage; }
    public void setThumbImage(Bitmap thumbImage) { this.thumbImage = thumbImage; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    public void putInto(Intent intent) {
        if (shareObject != null) {
            shareObject.putInto(intent);
        }
        intent.putExtra("thumbImage", thumbImage);
        intent.putExtra("description", description);
    }
}
