/*
 * Runs an about screen that can share the app and opens a hidden screen on long press. The sha
 * button builds an XTCAppExtendObject that points at MainActivity, adds the launcher foreground
 * icon as a thumbnail and one of three descriptions chosen at random, and sends it with request
 * flag 1. A long press on sb vibrates briefly and starts Easteregg. Each tap on sb adds its time
 * to touchdata and starts a worker thread; after one second, the thread clears the list only if no
 * further tap arrived in the meantime. shareText builds the same kind of message but uses the
 * plain launcher icon, flag 0 and app_key.
 */
package com.quadevan.myapplication.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.quadevan.myapplication.R
import com.brirevan.shareapi.share.communication.SendMessageToXTC
import com.brirevan.shareapi.share.manager.ShareMessageManager
import com.brirevan.shareapi.share.shareobject.XTCAppExtendObject
import com.brirevan.shareapi.share.shareobject.XTCShareMessage

import java.util.ArrayList
import java.util.Collections

import kotlin.concurrent.thread

class about : AppCompatActivity() {
    private lateinit var sha: Button
    private val COUNTS = 7//点击次数
    /**
     * Written from the UI thread and read and cleared from worker threads, so it is a synchronized
     * list. The check-and-clear also locks on the list itself.
     */
    val touchdata: MutableList<Long> = Collections.synchronizedList(ArrayList<Long>())
    private val mHits = LongArray(COUNTS)
    private lateinit var sb:ImageView
    private var jp: Button? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        sha = findViewById(R.id.sha)
        sha.setOnClickListener {
            val appExtendObj =
                XTCAppExtendObject()
            appExtendObj.setStartActivity(MainActivity::class.java.name)
            appExtendObj.setExtInfo("")
            val message = XTCShareMessage()
            val thumbImage: Bitmap =
                BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_foreground)
            message.setShareObject(appExtendObj)
            message.setThumbImage(thumbImage)
            val des = arrayOf("有趣的WearBox分享给你!", "“WearBox”推荐给你！", "我正在用“WearBox”,你也快试试吧！")
            // A description is picked again on every click, so repeated shares can carry different
            // text.
            message.setDescription(des.random())
            val request =
                SendMessageToXTC.Request()
            request.setMessage(message)
            request.flag = 1

            ShareMessageManager(this)

                .sendRequestToXTC(
                    request,
                    "YOUR_XTC_SHARE_APP_KEY"
                )
        }
        sha.addClickScale(0.9f)
        sb = findViewById(R.id.sb)

        sb.setOnLongClickListener {
            val vib = getSystemService(VIBRATOR_SERVICE) as Vibrator
            // The pattern starts at once and vibrates for 100 ms; -1 means it does not repeat.
            vib.vibrate(longArrayOf(0,100), -1)
            val mintent= Intent()
            mintent.setClass(this, Easteregg::class.java)
            startActivity(mintent)
            // Returning false leaves the long press unconsumed, so the release can also be handled
            // as a tap and add a timestamp.
            false
        }
        //验证双击事件
        sb.setOnClickListener {
            // Example: taps at 0 s and 0.4 s. The first thread reads a size of 1 and wakes at 1.0
            // s to find 2, so it keeps the list. The second thread reads 2 and wakes at 1.4 s to
            // find 2 still, so it clears the list. The list thus holds a run of taps spaced less
            // than a second apart.
            touchdata.add(System.currentTimeMillis())
            if(touchdata.size!=0){
                thread {
                    try{
                        // The size is read before sleeping; a different size after the sleep means
                        // another tap came in and that tap's own thread will decide whether to
                        // clear.
                        val i = touchdata.size

                        Thread.sleep(1000)
                        // Checked and cleared in one step, so that no tap comes in between.
                        synchronized(touchdata) {
                            if(i==touchdata.size){
                                touchdata.clear()
                            }
                        }}catch (e:Exception){
                        e.printStackTrace()
                    }

                }
            }}




    }
    private fun initView() {
        findViewById<View>(R.id.sha).setOnClickListener { v -> onClick(v) }
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.sha -> shareText()
        }
    }

    /**
     * Builds the same app-extension share as the sha button, but with the launcher icon, request
     * flag 0 and app_key.
     */
    private fun shareText() {
        // 分享应用扩展信息对象,startActivity为收发端app启动的入口Activity的包名+类名,extInfo为扩展的自定义数据
        val appExtendObj = XTCAppExtendObject()
        appExtendObj.setStartActivity(MainActivity::class.java.name)
        appExtendObj.setExtInfo("")
        val message = XTCShareMessage()
        val thumbImage: Bitmap =
            BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        message.setShareObject(appExtendObj)
        message.setThumbImage(thumbImage)
        val des = arrayOf("有趣的WearBox分享给你!", "“WearBox”推荐给你！", "我正在使用“WearBox”,你也快试试吧！")
        message.setDescription(des.random())

        val request =
            SendMessageToXTC.Request()
        request.setMessage(message)
        request.flag = 0
        val mManager = ShareMessageManager(this)
        mManager

            .sendRequestToXTC(
                request,
            app_key
            )
    }

    companion object {
        private const val app_key = "YOUR_XTC_APP_KEY"
    }
}
