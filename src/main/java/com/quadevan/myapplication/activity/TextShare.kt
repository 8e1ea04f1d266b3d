/*
 * Provides a text editor that can insert line breaks and send the typed text through the share
 * API. The newline button splits the text at the caret, rebuilds it with a '\n' in between and
 * puts the caret just after the break. button23 reaches shareText through initView and onClick.
 * shareText reads the EditText at send time, wraps the text in an XTCTextObject, message and
 * request, and sends it with APP_KEY through a ShareMessageManager whose app name includes the
 * device model.
 */
package com.quadevan.myapplication.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PaintFlagsDrawFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.quadevan.myapplication.R
import com.brirevan.shareapi.share.communication.SendMessageToXTC
import com.brirevan.shareapi.share.manager.ShareMessageManager
import com.brirevan.shareapi.share.shareobject.XTCAppExtendObject
import com.brirevan.shareapi.share.shareobject.XTCShareMessage
import com.brirevan.shareapi.share.shareobject.XTCTextObject

class TextShare : AppCompatActivity() {

    private var huanhang: Button? = null
    private lateinit var jt: ConstraintLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zdy)
        val text = findViewById<EditText>(R.id.text8888)
        val huanhang = findViewById<Button>(R.id.huanhang)
        jt = findViewById(R.id.jt)

        // Must run after setContentView, since initView looks up button23 in the inflated layout.
        initView()

        // 将View绘制成Bitmap
        fun captureView(v: View, config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap? {
            val width = v.width
            val height = v.height
            val bitmap = Bitmap.createBitmap(width, height, config)
            val canvas = Canvas(bitmap)
            canvas.drawFilter = PaintFlagsDrawFilter(0, 0)
            v.layout(0, 0, width, height)
            v.draw(canvas)
            return bitmap
        }

    huanhang.setOnClickListener {
    try {
        // Example: with "abc" and the caret after "a", selectionStart is 1 and len is 3, so the
        // text becomes "a\nbc" and the caret moves to 2. With the caret at the end, the '\n' is
        // simply appended.
        val cursorPosition = text.selectionStart
        val len = text.length()
        if (len != cursorPosition) {
            text.setText(text.text.substring(0, cursorPosition) + '\n' + text.text.substring(cursorPosition, len))
        } else {
            text.setText(text.text.toString() + '\n')
        }
        // setText resets the caret to the start, so it is put back one past the old position, just
        // after the inserted break.
        text.setSelection(cursorPosition + 1)
    }catch (e:Exception){
        e.printStackTrace()
    }

    }

    }



    private fun initView() {
        findViewById<View>(R.id.button23).setOnClickListener { view -> onClick(view) }
    }
    /**
     * Dispatches by view id; any id other than button23 does nothing.
     */
    private fun onClick(v: View) {
        when (v.id) {
            R.id.button23 -> shareText()
    }}


    private fun shareText() {
        // 应用扩展信息对象,startActivity为收发端app启动的入口Activity的包名+类名,extInfo为扩展的自定义数据


            val appExtendObj =
                XTCAppExtendObject()
            appExtendObj.setStartActivity(MainActivity::class.java.name)
            appExtendObj.setExtInfo("")
            val txtObj =
                XTCTextObject()
            // The text is read at click time, so an empty field sends an empty string.
            txtObj.setText(findViewById<EditText>(R.id.text8888).text.toString())
            val message = XTCShareMessage()

            message.setShareObject(txtObj)
            val request =
                SendMessageToXTC.Request()
            request.setMessage(message)
            val mManager = ShareMessageManager(this)
            // For a device whose Build.MODEL is "ABC", the app name becomes "来自ABC端WearBox".
            mManager.setAppName("来自${Build.MODEL}端WearBox")
            request.flag = 0
            mManager.sendRequestToXTC(request, APP_KEY)

    }

    companion object {
        private const val APP_KEY = "YOUR_XTC_APP_KEY"
    }
}
