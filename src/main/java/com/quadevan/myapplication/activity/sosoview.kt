/*
 * Shows a scrollable image that is shared when tapped at least twice within about one second. Each
 * tap appends its time to touchdata and starts a thread that waits one second and then clears the
 * list, unless another tap arrived meanwhile. While two or more taps are held, every tap snapshots
 * the ImageView into a bitmap via captureView and sends it through ShareMessageManager as an image
 * message.
 */
package com.quadevan.myapplication.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PaintFlagsDrawFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView

import androidx.appcompat.app.AppCompatActivity

import com.quadevan.myapplication.R
import com.brirevan.shareapi.share.communication.SendMessageToXTC
import com.brirevan.shareapi.share.manager.ShareMessageManager
import com.brirevan.shareapi.share.shareobject.XTCImageObject
import com.brirevan.shareapi.share.shareobject.XTCShareMessage

import java.util.Collections

import kotlin.concurrent.thread

class sosoview : AppCompatActivity() {
    private val COUNTS = 7
    /**
     * Synchronized, because the UI thread adds taps while the timer threads read the size and
     * clear the list.
     */
    val touchdata: MutableList<Long> = Collections.synchronizedList(ArrayList<Long>())
    private lateinit var page1: ScrollView
    private val mHits = LongArray(COUNTS)
    private lateinit var imageView: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sosoview)
        /**
         * 将view转bitmap
         */
        fun captureView(v: View, config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
            // Uses the view's current width and height. A view not yet laid out has zero size, and
            // Bitmap.createBitmap then throws, which the caller's try block catches.
            val w = v.width
            val h = v.height
            val bmp = Bitmap.createBitmap(w, h, config)
            val c = Canvas(bmp)
            // Clears and sets no paint flags, so this filter leaves the drawing unchanged.
            c.drawFilter = PaintFlagsDrawFilter(0, 0)
            // Lays the view out at the origin with its own size, so it draws into the bitmap from
            // the top-left corner.
            v.layout(0, 0, w, h)
            v.draw(c)
            return bmp
        }
        page1 = findViewById(R.id.page1)
        imageView = findViewById(R.id.imageView)
        imageView.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {

                val time = System.currentTimeMillis()
                touchdata.add(time)
                if (touchdata.size != 0) {
                    thread {
                        try {
                            // Example: taps at 0 ms and 400 ms take snapshots 1 and 2. The first
                            // thread wakes at 1000 ms, sees 2 ≠ 1 and keeps the list. The second
                            // wakes at 1400 ms, sees 2 == 2 and clears it, so the next tap starts
                            // a new count.
                            val dsize = touchdata.size
                            Thread.sleep(1000)
                            // Checked and cleared in one step, so that no tap comes in between.
                            synchronized(touchdata) {
                                if (dsize == touchdata.size) {
                                    //彻底重置数组
                                    touchdata.clear()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    }
                    // Runs on the UI thread right after the timer thread starts, so any tap within
                    // a second of the one before it triggers a share, and a third quick tap shares
                    // again.
                    if (touchdata.size >= 2) {
                        try {
                            val imageObject = XTCImageObject()
                            imageObject.bitmap = captureView(imageView)

                            // 创建消息，设置内容对象。
                            val message = XTCShareMessage()
                            message.shareObject = imageObject

                            // 创建请求对象。
                            val request = SendMessageToXTC.Request()
                            request.message = message
                            request.setFlag(1)

                            // 创建ShareMessageManager对象。
                            val shareManager = ShareMessageManager(this@sosoview)

                            // 发送请求给微光APP
                            shareManager.sendRequestToXTC(
                                request,
                                "XTC_APP_KEY_PLACEHOLDER"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            }
        })


    }

}
