/*
 * Shows a screen of three buttons: one opens CustomizationWebShare, and the other two each build a
 * web-link share message with a fixed URL, thumbnail and caption, then pass it to
 * ShareMessageManager. Each share click nests a new XTCWebObject in an XTCShareMessage, inside a
 * SendMessageToXTC.Request, so clicks share no state. Views must be bound in onCreate after
 * setContentView, before any listener runs.
 */
package com.quadevan.myapplication.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.quadevan.myapplication.R
import com.brirevan.shareapi.share.bean.SerializableMap
import com.brirevan.shareapi.share.communication.SendMessageToXTC
import com.brirevan.shareapi.share.manager.ShareMessageManager
import com.brirevan.shareapi.share.shareobject.XTCShareMessage
import com.brirevan.shareapi.share.shareobject.XTCWebObject
import java.util.HashMap

class webshare: AppCompatActivity() {


    private lateinit var bilibili:Button
    private lateinit var baidus:Button
    private lateinit var webzdys:Button
    private lateinit var cxkk:Button


    /**
     * Binds the buttons only after setContentView, because findViewById finds nothing before the
     * layout is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webshare)
        bilibili = findViewById(R.id.bilibili)
        baidus= findViewById(R.id.baidu)
        webzdys= findViewById(R.id.webzdys)
        // Opens CustomizationWebShare with an explicit intent that carries no extras.
        webzdys.setOnClickListener {
            webzdys.addClickScale(scale = 0.9f)
            val cxkkzdy = Intent(this, CustomizationWebShare::class.java)
            startActivity(cxkkzdy)
        }
        bilibili.addClickScale(scale=0.9f)
        // The request must hold the message before it is sent.
        bilibili.setOnClickListener {
            val webObject = XTCWebObject()
            val serializableMap = SerializableMap()
            // The extra map gets a new empty HashMap instead of being left unset, so the web
            // object carries no extra entries.
            serializableMap.map = HashMap<String, Any?>()
            webObject.extMap = serializableMap
            webObject.extInfo = ""
            webObject.url = "https://www.bilibili.com/"
            val message = XTCShareMessage()
            message.shareObject = webObject
            // The thumbnail is decoded again from the drawable on every click and is not cached.
            message.thumbImage = BitmapFactory.decodeResource(getResources(), R.drawable.bilibili)
            message.description = "点击进入哔哩哔哩"
            val request = SendMessageToXTC.Request()
            request.message = message
            request.flag = 1
            // A new ShareMessageManager is created for each click, with this activity passed as
            // its context.
            ShareMessageManager(this).sendRequestToXTC(
                request,
                "YOUR_XTC_APP_ID"
            )
        }

        baidus.addClickScale(scale=0.9f)

        // Follows the same steps as the first share button and differs only in URL, drawable and
        // caption.
        baidus.setOnClickListener {

            val webObject = XTCWebObject()
            val serializableMap = SerializableMap()
            serializableMap.map = HashMap<String, Any?>()
            webObject.extMap = serializableMap
            webObject.extInfo = ""
            webObject.url = "https://cn.bing.com/"
            val message = XTCShareMessage()
            message.shareObject = webObject
            message.thumbImage = BitmapFactory.decodeResource(getResources(), R.drawable.bing)
            message.description = "点击进入必应浏览器"
            val request = SendMessageToXTC.Request()
            request.message = message
            request.flag = 1
            ShareMessageManager(this).sendRequestToXTC(
                request,
                "YOUR_XTC_APP_ID"
            )

        }

    }

}
