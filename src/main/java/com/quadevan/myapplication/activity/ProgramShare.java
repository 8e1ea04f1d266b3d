/*
 * Shares this app through the share library: a button press builds an app-extension share object
 * that names MainActivity as the activity to launch, wraps it in a share message with the
 * launcher-foreground thumbnail and the description typed into the text field, and hands it to
 * ShareMessageManager with the app key. No state is kept between presses; each press reads the
 * field again and builds a fresh object, message and request.
 */
package com.quadevan.myapplication.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.quadevan.myapplication.R;
import com.brirevan.shareapi.share.communication.SendMessageToXTC;
import com.brirevan.shareapi.share.manager.ShareMessageManager;
import com.brirevan.shareapi.share.shareobject.XTCAppExtendObject;
import com.brirevan.shareapi.share.shareobject.XTCShareMessage;

public class ProgramShare extends AppCompatActivity {
    private static final String APP_KEY = "YOUR_XTC_APP_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shareapp);
        initView();
    }


    private void initView() {
        // The method reference sends clicks on the share button to onClick; no other view gets
        // this listener, so the switch there only ever sees this id.
        findViewById(R.id.shareapp).setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        switch (view.getId()) {

            case R.id.shareapp:
                shareApp();
                break;
            default:
                break;
        }
    }

    /**
     * 创建一个对象
     * 设置启动的activity类名
     * 其他信息可以设置为空字符串
     */
    private void shareApp() {

        XTCAppExtendObject xtcAppExtendObject = new XTCAppExtendObject();
        //设置启动的Activity类名
        xtcAppExtendObject.setStartActivity(MainActivity.class.getName());
        //设置扩展信息，可以为空字符串
        xtcAppExtendObject.setExtInfo("");

        XTCShareMessage xtcShareMessage = new XTCShareMessage();
        xtcShareMessage.setShareObject(xtcAppExtendObject);
        xtcShareMessage.setThumbImage(BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher_foreground));//设置缩略图
        // The field is read at the moment of the press and not checked, so whatever text it holds,
        // empty included, becomes the description.
        EditText des = findViewById(R.id.ed29);
        xtcShareMessage.setDescription(des.getText().toString());//设置信息描述

        //创建发送请求并设置请求参数
        SendMessageToXTC.Request request = new SendMessageToXTC.Request();
        request.setMessage(xtcShareMessage);
        request.setFlag(1);
        //调用发送接口
        ShareMessageManager shareMessageManager = new ShareMessageManager(this);
        shareMessageManager.sendRequestToXTC(request,APP_KEY);


    }

}
