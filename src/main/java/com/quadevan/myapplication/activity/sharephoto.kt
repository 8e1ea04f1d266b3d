/*
 * Single-button screen that shares a bundled drawable as an image message. A click on tv_share_pt
 * goes through onClick to shareImage. shareImage wraps the bitmap in an image object, puts it into
 * a message, wraps that in a request with flag 1, and sends it with APP_KEY through a new
 * ShareMessageManager.
 */
package com.quadevan.myapplication.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.quadevan.myapplication.R
import com.brirevan.shareapi.share.communication.SendMessageToXTC
import com.brirevan.shareapi.share.manager.ShareMessageManager
import com.brirevan.shareapi.share.manager.XTCCallbackImpl
import com.brirevan.shareapi.share.shareobject.XTCAppExtendObject
import com.brirevan.shareapi.share.shareobject.XTCImageObject
import com.brirevan.shareapi.share.shareobject.XTCShareMessage

class sharephoto : AppCompatActivity() {
    companion object {
        const val  APP_KEY = "XTC_SHARE_PHOTO_APP_KEY_PLACEHOLDER"
    }
    /**
     * Never assigned in this class, so it stays null.
     */
    private var callback: XTCCallbackImpl? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sharephoto)
        initView()
    }

    private fun initView() {
        findViewById<View>(R.id.tv_share_pt)
            .setOnClickListener { view: View -> onClick(view) }
    }

    /**
     * Dispatches on the view id, so other views could share this handler; any id other than
     * tv_share_pt is ignored.
     */
    private fun onClick(view: View) {
        val id = view.id
        if (id == R.id.tv_share_pt) {
            shareImage()
        }
    }

    private fun shareImage() {
        // 应用扩展对象，设置应用类和附加信息。
        val appObj = XTCAppExtendObject()
        appObj.startActivity = MainActivity::class.java.name
        appObj.extInfo = "WearBox"

        // 设置图像。
        val imageObject = XTCImageObject()
        // Decoded again on every click, so each share builds a fresh bitmap from the drawable.
        imageObject.bitmap = BitmapFactory.decodeResource(resources, R.drawable.huaji)

        // 创建消息，设置内容对象。
        val message = XTCShareMessage()
        message.shareObject = imageObject

        // 创建请求对象。
        val request = SendMessageToXTC.Request()
        request.message = message
        request.setFlag(1)

        // 创建ShareMessageManager对象。
        val shareManager = ShareMessageManager(this)

        // 发送请求给微光APP
        shareManager.sendRequestToXTC(request, APP_KEY)
    }
}
