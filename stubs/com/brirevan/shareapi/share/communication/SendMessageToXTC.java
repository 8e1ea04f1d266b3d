// Stand-in for the watch share SDK (com.brirevan.shareapi.share), which is not to be had here: it
// packs a share request into one Intent and starts it, as the watch chat app would receive it.
package com.brirevan.shareapi.share.communication;

import android.content.Intent;

import com.brirevan.shareapi.share.shareobject.XTCShareMessage;

public class SendMessageToXTC {
    public static class Request extends BaseRequest {
        private XTCShareMessage message;
        private int flag;

        public XTCShareMessage getMessage() { return message; }
        public void setMessage(XTCShareMessage message) { this.message = message; }
        public int getFlag() { return flag; }
        public void setFlag(int flag) { this.flag = flag; }

        @Override
        public void putInto(Intent intent) {
            if (message != null) {
                message.putInto(intent);
            }
            intent.putExtra("flag", flag);
        }
    }
}
