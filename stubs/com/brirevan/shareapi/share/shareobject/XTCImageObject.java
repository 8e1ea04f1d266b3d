// Stand-in for the watch share SDK (com.brirevan.shareapi.share), which is not to be had here: it
// packs a share request into one Intent and starts it, as the watch chat app would receive it.
package com.brirevan.shareapi.share.shareobject;

import android.content.Intent;
import android.graphics.Bitmap;

import com.brirevan.shareapi.share.interfaces.IShareObject;

public class XTCImageObject implements IShareObject {
    private Bitmap bitmap;

    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }

    @Override
    public void putInto(Intent intent) {
        intent.putExtra("bitmap", bitmap);
    }
}
