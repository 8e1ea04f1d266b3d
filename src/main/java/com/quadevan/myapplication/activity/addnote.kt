/*
 * Saves a note as a text file named after its title in the app's directory under external storage.
 * The save button creates that directory if needed, then creates "<title>.txt" and writes the body
 * text into it. If writing fails, only an IOException produces a failure toast.
 */
package com.quadevan.myapplication.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.quadevan.myapplication.R

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class addnote : AppCompatActivity() {
    private lateinit var savenote: Button
    private lateinit var notething: EditText
    private lateinit var notetitle: EditText
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_addnote)
        notething = findViewById(R.id.notething)
        notetitle = findViewById(R.id.notetitle)
        savenote = findViewById(R.id.savenote)
        val notein = intent
        //获取路径
        val notedir = notein.getStringExtra("dir")
        val date = Date()
        val format = SimpleDateFormat("yyyyMMddHHmmss")
        val s = format.format(date)
        val loadPath: String =
            "/sdcard/Android/data/com.quadevan.myapplication/$s "
        val loadDir = File(loadPath)
        // Title and body are read when the button is clicked, not when the screen opens.
        savenote.setOnClickListener {
            try{
                val dirroot = File("/sdcard/Android/data/com.quadevan.myapplication")
                // mkdirs returns false when the directory already exists, which is not treated as
                // an error here.
                dirroot.mkdirs()
                val t = notetitle.text.toString()
                //文件名
                val fileout: String = "/sdcard/Android/data/com.quadevan.myapplication/$t.txt"
                val notefile=File(fileout)
                // If a note with the same title exists, createNewFile returns false and the
                // note's text below replaces that file's.
                notefile.createNewFile()
                notefile.writeText(notething.text.toString())
            }catch (e:IOException){
                // Only an IOException reaches this toast; any other exception is not caught here.
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show()

            }



        }
    }
}
