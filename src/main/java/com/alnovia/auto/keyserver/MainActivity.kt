/*
 * Shows the activity_main layout, which has one view per car control: directions, confirm, voice,
 * custom, parking, volume, knob, exit scene and trunk. It attaches a click listener to each view.
 * Every listener body is empty, so a tap only reaches an empty lambda. The context field keeps a
 * reference to the activity once it is created.
 */
package com.alnovia.auto.keyserver

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "MainActivity"
    }

    /**
     * This is null until onCreate runs, then it holds this activity.
     */
    var context: Context? = null

    /**
     * This silences the lint WrongConstant check for the whole method.
     */
    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before the lookups below. If activity_main lacks one of these
        // ids, findViewById returns null and setOnClickListener throws a NullPointerException.
        setContentView(R.layout.activity_main)
        context = this
        // 获取监听按钮 Id
        // 上
        findViewById<View>(R.id.top_key).setOnClickListener {

        }
        // 下
        findViewById<View>(R.id.btm_key).setOnClickListener {

        }
        // 左
        findViewById<View>(R.id.left_key).setOnClickListener {

        }
        // 右
        findViewById<View>(R.id.right_key).setOnClickListener {

        }
        // 确定
        findViewById<View>(R.id.confirm_key).setOnClickListener {

        }
        // 语音
        findViewById<View>(R.id.voice_key).setOnClickListener {

        }
        // 自定义
        findViewById<View>(R.id.custom_key).setOnClickListener {

        }
        // 自动泊车
        findViewById<View>(R.id.zdbc_key).setOnClickListener {

        }
        // 语音减
        findViewById<View>(R.id.voice1_key).setOnClickListener {

        }
        // 语音加
        findViewById<View>(R.id.voice2_key).setOnClickListener {

        }
        // 旋钮点击
        findViewById<View>(R.id.knob).setOnClickListener {

        }
        // 退出场景
        findViewById<View>(R.id.exit_scene).setOnClickListener {

        }
        // 旋钮下一首
        findViewById<View>(R.id.knob_next).setOnClickListener {

        }
        // 旋钮上一首
        findViewById<View>(R.id.knob_previous).setOnClickListener {

        }
        // 后备箱开
        findViewById<View>(R.id.trunk_open).setOnClickListener {

        }
        // 后备箱关
        findViewById<View>(R.id.trunk_close).setOnClickListener {

        }
    }
}
