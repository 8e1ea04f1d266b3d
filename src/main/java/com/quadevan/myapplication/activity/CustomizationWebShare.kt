/*
 * Lets the user type a URL and a description, then sends them as a web-link share message through
 * the share library's ShareMessageManager. On each click it builds a web object with an empty
 * extension map and empty extra info. It wraps that object in a message with the launcher icon as
 * thumbnail and the typed description. The message is then submitted as a request.
 */
package com.quadevan.myapplication.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import com.quadevan.myapplication.R
import com.brirevan.shareapi.share.bean.SerializableMap
import com.brirevan.shareapi.share.communication.SendMessageToXTC
import com.brirevan.shareapi.share.manager.ShareMessageManager
import com.brirevan.shareapi.share.shareobject.XTCShareMessage
import com.brirevan.shareapi.share.shareobject.XTCWebObject

import java.util.HashMap

class CustomizationWebShare : AppCompatActivity() {

    private lateinit var webthing: EditText
    private lateinit var neirong: EditText
    private lateinit var webshares: Button

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webzdy)
        neirong = findViewById<EditText>(R.id.neirong)
        webthing = findViewById<EditText>(R.id.webthing)
        webshares = findViewById<Button>(R.id.shareweb)
        // Pre-fills the scheme; whatever text the field holds at click time is sent unchanged as
        // the URL.
        webthing.setText("http://")
        webshares.setOnClickListener {
            val webObject = XTCWebObject()
            val map = SerializableMap()
            // A fresh map is made per click, so each request carries its own empty extension map.
            map.map = HashMap<String, String>()
            webObject.extMap = map
            webObject.extInfo = ""
            webObject.url = webthing.text.toString()
            val xtcShareMessage = XTCShareMessage()
            xtcShareMessage.shareObject = webObject
            xtcShareMessage.thumbImage =
                BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_foreground)
            xtcShareMessage.description = neirong.text.toString()
            var request = SendMessageToXTC.Request()
            request.message = xtcShareMessage
            request.flag = 1
            // A new manager is created on every click, bound to this activity as its context.
            ShareMessageManager(this).sendRequestToXTC(
                request,// 要分享的消息对象
                "YOUR_XTC_APP_KEY"
            )
        }

    }
}
