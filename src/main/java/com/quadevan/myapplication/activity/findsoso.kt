/*
 * Screen with an image and a button. A long press on the image opens sosoview with the "type"
 * extra set to "image". The button builds a share message and sends it through
 * ShareMessageManager. That message holds an app-extend object whose start activity is
 * MainActivity's class name, a thumbnail decoded from a drawable, and a fixed description text.
 */
package com.quadevan.myapplication.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.quadevan.myapplication.R
import com.brirevan.shareapi.share.communication.SendMessageToXTC
import com.brirevan.shareapi.share.manager.ShareMessageManager
import com.brirevan.shareapi.share.shareobject.XTCAppExtendObject
import com.brirevan.shareapi.share.shareobject.XTCShareMessage

class findsoso : AppCompatActivity() {
    private lateinit var soso: Button
    private lateinit var sl: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_findsoso)
        soso = findViewById(R.id.soso)
        sl = findViewById(R.id.sl)
        sl.setOnLongClickListener(object:View.OnLongClickListener{
            override fun onLongClick(view: View?): Boolean {
                val intent = Intent(this@findsoso, sosoview::class.java)
                intent.putExtra("type", "image")
                startActivity(intent)
                // Returning true consumes the long press, so no ordinary click is delivered for
                // the same touch.
                return true

            }

        })
        soso.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View) {
                val appObj = XTCAppExtendObject()
                // Stored as the fully qualified class name string, not as the Class object.
                appObj.startActivity = MainActivity::class.java.name
                appObj.extInfo = ""

                val message = XTCShareMessage()
                message.shareObject = appObj
                message.thumbImage = BitmapFactory.decodeResource(resources, R.drawable.soso)
                message.description = "我在WearBox发现SOSO，快来恭喜我吧！"
                val request = SendMessageToXTC.Request()
                request.message = message
                // Flag 0 here, whereas sharephoto and sosoview send their image requests with flag
                // 1.
                request.flag=0

                ShareMessageManager(this@findsoso).sendRequestToXTC(request, "XTC_APP_KEY_PLACEHOLDER")
            }

        })

    }
}
