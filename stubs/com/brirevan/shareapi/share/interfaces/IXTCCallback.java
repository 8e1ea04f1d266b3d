// Stand-in for the watch share SDK (com.brirevan.shareapi.share), which is not to be had here: it
// packs a share request into one Intent and starts it, as the watch chat app would receive it.
package com.brirevan.shareapi.share.interfaces;

public interface IXTCCallback {
}
