/*
 * Lets the user pick an image into an ImageView and share whatever that view is showing through
 * the share API. Tapping the image view opens an image picker with request code fromAlbum, and
 * onActivityResult loads the returned image back into the same view. Tapping the share button
 * draws the image view into a bitmap with the local captureView helper, wraps it in an
 * XTCImageObject, an XTCShareMessage and a SendMessageToXTC.Request, and hands it to a new
 * ShareMessageManager. The view is therefore the only state the two paths share: the picked image,
 * or the layout's default before any pick, is what gets shared.
 */
package com.quadevan.myapplication.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PaintFlagsDrawFilter
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.quadevan.myapplication.R
import com.brirevan.shareapi.share.communication.SendMessageToXTC
import com.brirevan.shareapi.share.manager.ShareMessageManager
import com.brirevan.shareapi.share.shareobject.XTCImageObject
import com.brirevan.shareapi.share.shareobject.XTCShareMessage

import java.io.File
import java.io.IOException

class PhotoShare : AppCompatActivity() {
    private lateinit var addpt: ImageView
    private lateinit var sharesa: TextView
    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult, so both
     * places must keep using this one field.
     */
    val fromAlbum = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pt)
        addpt = findViewById(R.id.addpt)
        sharesa=findViewById(R.id.sharesass)
        // 将View绘制成Bitmap
        fun captureView(v: View, config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap? {
            val width = v.width
            val height = v.height
            val bitmap = Bitmap.createBitmap(width, height, config)
            val canvas = Canvas(bitmap)
            canvas.drawFilter = PaintFlagsDrawFilter(0, 0)
            // Lays the view out where it already is, at its current size, before drawing it into
            // the bitmap, so that the screen does not shift.
            v.layout(v.left, v.top, v.right, v.bottom)
            v.draw(canvas)
            return bitmap
        }
        addpt.addClickScale(0.9f)
        val sharept:Button=findViewById(R.id.sharept)
        sharept.addClickScale(0.9f)
        sharept.setOnClickListener {
            try {

                // Captured at click time, so the bitmap holds whatever image the view shows at
                // that moment.
                val bitmap= captureView(addpt)!!
                val imgObj =
                    XTCImageObject()
                imgObj.setBitmap(bitmap)

                val message =
                    XTCShareMessage()
                message.setShareObject(imgObj)
                val request =
                    SendMessageToXTC.Request()
                request.setMessage(message)
                request.flag =1
                ShareMessageManager(this)
                    .sendRequestToXTC(request, "YOUR_XTC_SHARE_APP_KEY")
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
        //图片
        addpt.setOnClickListener {
            try {
                val intent = Intent()
                //初始化取图片数据的Activity
                intent.action = Intent.ACTION_GET_CONTENT
                //选择的是相册，所以Type设置为image/*
                intent.type = "image/*"
                // Extras carrying left and right button labels for a picker that reads them; they
                // do not change the ACTION_GET_CONTENT request itself.
                intent.putExtra("com.brirevan.camera.LEFT_BUTTON_TEXT", "取消")
                intent.putExtra("com.brirevan.camera.RIGHT_BUTTON_TEXT", "确定")
                //调用系统Activity进行选图，指定请求码指定业务，当返回请求码和选图请求码相等时，
                // 进行回调处理拿到选择图片的URL
                startActivityForResult(intent, fromAlbum)
            } catch (e: Exception) {
                //出错时返回取消结果并关闭界面
                val data = Intent()
                setResult(RESULT_CANCELED, data)
                e.printStackTrace()
                finish()

            }
        }

    }
        /**
         * Acts only when the request code is fromAlbum and the result is RESULT_OK; a cancelled
         * pick or another request code leaves the image view as it was.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            try {

                // 选择了结果标志
                if (requestCode == fromAlbum && resultCode == RESULT_OK) {
                    // The watch's picker gives the path in the extras under MediaStore.EXTRA_OUTPUT,
                    // a standard picker gives data.data; with neither the image is left unchanged.
                    val bundle = data?.extras
                    // 保存好的照片路径
                    val path: String? = bundle?.getString(MediaStore.EXTRA_OUTPUT, null)
                    // A path such as "/x/y.jpg" becomes a file URI built from that File; without a
                    // path the picker's own data URI, usually a content URI, is used instead.
                    val uri = if (path != null) Uri.fromFile(File(path)) else data?.data
                    if (uri != null) {
                        addpt.setImageURI(
                            uri
                        )
                    }
                }
            } catch (e: IOException) {
                Log.e("copy", "失败")
                e.printStackTrace()
                runOnUiThread { Toast.makeText(this, "出错啦", Toast.LENGTH_SHORT).show() }
            }
        }

}
