/*
 * Lists note files and opens the editor for them. On creation it walks the app's external data
 * directory recursively, collects the name of every plain file into name, and binds that list to
 * the ListView. The add button opens addnote with no extras. A long press on an item opens addnote
 * with a "dir" extra built from the base directory plus that item's name. The list is built only
 * in onCreate, so files added later appear only once the activity is created again.
 */
package com.quadevan.myapplication.activity

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

import com.quadevan.myapplication.R

import java.io.File

class noteactivity : AppCompatActivity() {
    /**
     * Filled by getFileName before the adapter is built; the adapter then wraps this same list.
     */
    var name:ArrayList<String>?=null
    private lateinit var add:Button
    private lateinit var lista:ListView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_noteactivity)
        add = findViewById(R.id.addnote)
        lista = findViewById(R.id.listtest)
        lista.setOnItemLongClickListener(object:AdapterView.OnItemLongClickListener{
            override fun onItemLongClick(adapterView: AdapterView<*>?, view: View?, i: Int, id: Long): Boolean {
                val intent = Intent()
                // The path is the base directory followed by the shown name, e.g. item a.txt gives
                // the base directory plus /a.txt.
                intent.putExtra("dir","/sdcard/Android/data/com.quadevan.myapplication/${lista.getItemAtPosition(i)}")
                intent.setClass(this@noteactivity,addnote::class.java)
                startActivity(intent)
                return true

            }

        })
        add.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                val intent = Intent(this@noteactivity,addnote::class.java)
                startActivity(intent)

            }

        })


        val dir = File("/sdcard/Android/data/com.quadevan.myapplication/")
        name = ArrayList()
        val state = Environment.getExternalStorageState()
        // When storage is not mounted, name stays empty and the list simply shows no rows.
        if (Environment.MEDIA_MOUNTED == state) {
            getFileName(dir.listFiles())

        }
        val arrayAdapter: ArrayAdapter<String> = ArrayAdapter<String>(this, R.layout.simple_list_item_1,name as List<String>)
        lista.adapter = arrayAdapter
    }
    /**
     * Depth-first walk: each directory is descended into where it is met, so a folder's file names
     * are inserted where the folder appeared in listFiles order. A null array, which listFiles
     * returns for a missing or unreadable path, is skipped.
     */
    private fun getFileName(files: Array<File>?) {
        if (files != null) {    // 先遍历文件夹
            for (file in files) {
                if (file.isDirectory) {
                    getFileName(file.listFiles())
                } else {

                    val fileName = file.name
                    name!!.add(fileName)

                }
            }
        }

    }


}
