/*
 * Hidden screen showing a tappable image that shares a bundled picture, over a barrage of
 * scrolling messages. onCreate wires the share click and sets up the barrage view and an adapter
 * that starts with no data. The message items are added later, on the first gain of window focus.
 * Each item's position chooses its round icon. The barrage view is destroyed in onDestroy.
 */
package com.quadevan.myapplication.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quadevan.myapplication.R
import com.quadevan.myapplication.data.BarrageData
import com.orient.tea.barragephoto.adapter.BarrageAdapter
import com.orient.tea.barragephoto.ui.BarrageView
import com.brirevan.shareapi.share.communication.SendMessageToXTC
import com.brirevan.shareapi.share.manager.ShareMessageManager
import com.brirevan.shareapi.share.shareobject.XTCImageObject
import com.brirevan.shareapi.share.shareobject.XTCShareMessage

import java.util.LinkedList

class Easteregg : AppCompatActivity() {
    companion object {
        /**
         * Lets any screen open this one with only a Context.
         */
        fun show(context: Context) {
            context.startActivity(Intent(context, Easteregg::class.java))
        }
    }

    private var barrageView: BarrageView? = null
    private var mAdapter: BarrageAdapter<BarrageData>? = null
    /**
     * Set once the items are added, so a later focus gain does not add them again for this
     * activity instance.
     */
    private var dataLoaded = false
    private val SEED = arrayOf("恭喜你发现一只滑稽", "快点击分享一下吧！")
    private val ICON_RESOURCES =
        intArrayOf(R.mipmap.huaji, R.mipmap.hujiw)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tests)
        barrageView = findViewById(R.id.barrage)
        findViewById<ImageView>(R.id.hja).addClickScale()
        findViewById<ImageView>(R.id.hja).setOnClickListener {
            val xtcImageObject = XTCImageObject()
            // The bitmap is decoded fresh on each tap and sent as the image object of the share
            // message.
            val bitmap: Bitmap = BitmapFactory.decodeResource(resources,R.drawable.huaji)
            xtcImageObject.bitmap = bitmap
            val xtcShareMessage = XTCShareMessage()
            xtcShareMessage.shareObject = xtcImageObject
            var request= SendMessageToXTC.Request()
            request.message=xtcShareMessage
            request.flag=1
            ShareMessageManager(this).sendRequestToXTC(request,"YOUR_XTC_APP_KEY")
        }


        initBarrage()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initBarrage() {
        val options = BarrageView.Options() //创建配置选项
            .setGravity(1) //设置显示的位置
            .setInterval(50) //设置间隔显示时间
            .setSpeed(200, 29) //弹幕的弹道速度范围
            .setModel(1) //设置弹幕的显示模式
            .setRepeat(-1) //设置重复播放次数
            .setClick(false) //弹幕是否可点击
        // barrageView was assigned in onCreate just before this call, so the non-null assertion
        // holds whenever the layout contains the barrage id.
        barrageView!!.setOptions(options)
        mAdapter =
            object : BarrageAdapter<BarrageData>(null, this@Easteregg) {
                override fun onCreateViewHolder(
                    root: View,
                    type: Int
                ): BarrageAdapter.BarrageViewHolder<BarrageData> {
                    // Binding is done by the inner ViewHolder, which needs this activity for Glide
                    // and the icon table.
                    return ViewHolder(root)
                }

                override fun getItemLayout(barrageData: BarrageData): Int {
                    return R.layout.barrage_item_normal
                }
            }
        barrageView!!.setAdapter(mAdapter)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // This runs on every focus change, gained or lost; the five items are added on the first
        // gain only, as the barrage repeats them.
        if (hasFocus && !dataLoaded) {
            dataLoaded = true
            initData()
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        val length = SEED.size
        val data: MutableList<BarrageData> = LinkedList()
        var i = 0
        // Five items cycle over the two seed strings: i = 0 to 4 picks seeds 0, 1, 0, 1, 0.
        while (i < 5) {
            // The loop index i is passed as the third argument of each item.
            val bean = BarrageData(SEED[i % length], 0, i)
            data.add(bean)
            i++
        }
        mAdapter!!.addList(data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on onCreate having run and found the barrage view; otherwise the assertion
        // throws.
        barrageView!!.destroy()
    }

    inner class ViewHolder(itemView: View) :
        BarrageAdapter.BarrageViewHolder<BarrageData>(itemView) {
        private val mHeadView: ImageView = itemView.findViewById(R.id.image)
        private val mContent: TextView = itemView.findViewById(R.id.content)
        override fun onBind(data: BarrageData) {
            // pos modulo the icon count alternates the icons: pos 0, 2 or 4 gets the first icon,
            // pos 1 or 3 the second. Each icon is cropped to a circle.
            Glide.with(this@Easteregg)
                .load(ICON_RESOURCES[data.pos % ICON_RESOURCES.size])
                .apply(RequestOptions.circleCropTransform())
                .into(mHeadView)
            mContent.text = data.content
        }
    }


}
