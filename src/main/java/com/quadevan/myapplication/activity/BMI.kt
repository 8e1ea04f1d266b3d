/*
 * Computes body mass index from a height in centimetres and a weight, then shows one of three
 * verdicts in the result view. Invalid input produces a short toast instead.
 */
package com.quadevan.myapplication.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.quadevan.myapplication.R

class BMI:AppCompatActivity() {
    private lateinit var btnCalc: Button
    private lateinit var textResult: TextView
    private lateinit var editHeight: EditText
    private lateinit var editWeight:EditText
    private lateinit var textp2: TextView
    private lateinit var sg: RelativeLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xtc)

        editHeight = findViewById(R.id.editHeight)
        editWeight = findViewById(R.id.editWeight)
        btnCalc = findViewById(R.id.button)
        textResult = findViewById(R.id.editResult)
        textp2=findViewById(R.id.textView3)
        sg=findViewById(R.id.sg)


        btnCalc.setOnClickListener {
            try {
                // Converts centimetres to metres, e.g. 170 becomes 1.7.
                var height: Double = editHeight.text.toString().toDouble() / 100
                // Example: 65 / (1.7 × 1.7) ≈ 22.5, which lies between 18.5 and 24.9 and so takes
                // the final branch.
                var bmi: Double = editWeight.text.toString().toDouble() / (height * height)
                // NaN fails both comparisons and falls to the final branch; infinity takes the
                // upper branch.
                if (bmi < 18.5) {
                    textResult.text = "偏瘦"
                } else if (bmi > 24.9) {
                    textResult.text = "偏胖"
                } else {
                    textResult.text = "你的体型不错哟"
                }

            } catch (e: Exception) {
                Toast.makeText(this, "提示：输入有误", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
