/*
 * Presents a menu screen whose tiles each open another activity of this app through an explicit
 * Intent. onCreate inflates activity_qing, binds the views by id, and gives the tappable ones the
 * 0.9f click scale. It then wires listeners for four of them. The dino button receives the scale
 * but no listener in this method.
 */
package com.quadevan.myapplication.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.quadevan.myapplication.R

class LightFunctionality : AppCompatActivity() {

    private lateinit var llq: FrameLayout
    private lateinit var miaobiao: FrameLayout
    private lateinit var bmi: FrameLayout
    private lateinit var bd: LinearLayout
    private lateinit var fTitle: FrameLayout
    private lateinit var yiyan: Button

    /**
     * The single View parameter matches the signature Android requires for a method named in a
     * layout's android:onClick attribute.
     */
    fun dino(view: View){
        val intent = Intent(this, chromedino::class.java)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qing)

        llq = findViewById(R.id.llq)
        bmi = findViewById(R.id.BMI)
        bd = findViewById(R.id.bd)
        fTitle = findViewById(R.id.f_title)
        yiyan = findViewById(R.id.yiyan)
        addClickScale(yiyan, 0.9f)
        yiyan.setOnClickListener {
            val intent = Intent(this@LightFunctionality,hitokoto::class.java)
            startActivity(intent)
        }
        val btnDino = findViewById<Button>(R.id.dino)
        addClickScale(btnDino, 0.9f)
        // miaobiao is bound after the yiyan and dino setup but before its own addClickScale call
        // and listener, which is all that lateinit needs.
        miaobiao = findViewById(R.id.miaobiao)
        addClickScale(llq, 0.9f)
        addClickScale(bmi, 0.9f)
        addClickScale(miaobiao, 0.9f)
        llq.setOnClickListener {
            val intent = Intent(this@LightFunctionality, browser::class.java)
            startActivity(intent)
        }
        miaobiao.setOnClickListener {
            val intent = Intent(this@LightFunctionality, timer::class.java)
            startActivity(intent)
        }
        bmi.setOnClickListener {
            val intent = Intent(this@LightFunctionality, BMI::class.java)
            startActivity(intent)
        }
    }
}
