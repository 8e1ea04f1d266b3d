/*
 * Fetches a random quote and its source from the hitokoto web service and shows them, with one
 * button to fetch again and one to share the current quote. queryHitokoto runs the HTTP GET on a
 * new thread and posts the outcome to handler as a message whose what is SUCCESS, FAILURE or
 * ERRORCODE. On success JSONAnalysis parses the body, fills the two text views and stores the text
 * in Con and Fro. The share button builds its text from Con and Fro, so sharing only works after
 * one fetch has been parsed.
 */
package com.quadevan.myapplication.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.quadevan.myapplication.R;
import com.quadevan.myapplication.util.NetUtil;
import com.brirevan.shareapi.share.communication.SendMessageToXTC;
import com.brirevan.shareapi.share.manager.ShareMessageManager;
import com.brirevan.shareapi.share.shareobject.XTCShareMessage;
import com.brirevan.shareapi.share.shareobject.XTCTextObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

// 新建hitokoto类，继承自Activity并实现View.OnClickListener接口
public class hitokoto extends Activity implements View.OnClickListener{
    // 成功、失败和错误码的常量定义
    private final int SUCCESS =1;
    private final int FAILURE = 0;
    private final int ERRORCODE =2;

    private Button mUpdateBtn; // 更新按钮
    private TextView Content, from; // 内容和来源文本视图
    private Button mShareBtn; // 分享按钮
    private static final String APP_KEY = "YOUR_XTC_APP_KEY"; // 应用密钥

    // 在onCreate方法中初始化UI元素并设置监听器
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        mUpdateBtn = findViewById(R.id.title_update_btn);
        mShareBtn = findViewById(R.id.title_share);
        mShareBtn.setOnClickListener(this);
        mUpdateBtn.setOnClickListener(this);

        // 获取网络状态并显示相应提示信息
        int  status =NetUtil.getNetworkState(this);
        if(status !=NetUtil.NETWORK_NONE){
            Log.d("myWeather","网络OK");
        }else{
            Log.d("myWeather","网络挂了");
            Toast.makeText(this,"网络不可用",Toast.LENGTH_LONG).show();
        }
        // init looks up the Content and from views that JSONAnalysis writes to, and it runs before
        // the fetch is started.
        init(); // 初始化UI元素
        queryHitokoto(); // 执行Hitokoto请求
    }

    private void queryHitokoto(){
        Log.d("url","https://v1.hitokoto.cn/");

        // 使用新线程运行网络请求，以避免阻塞主线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try{
                    // 创建一个URL对象并打开与其的连接
                    URL url = new URL("https://v1.hitokoto.cn/");
                    connection  =  (HttpURLConnection)url.openConnection();
                    connection.setRequestMethod("GET");
                    // Connecting and reading each give up after 8000 ms; the timeout throws and is
                    // reported as FAILURE.
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    // Any status other than 200 is reported as ERRORCODE without reading the body;
                    // finally still disconnects.
                    if (connection.getResponseCode() != 200) {
                        handler.sendEmptyMessage(ERRORCODE); // 状态码不为200
                        return;
                    }

                    // 从输入流中读取数据
                    InputStream in = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    StringBuilder  out=  new StringBuilder();
                    String  line;
                    // Lines are joined without their line breaks, which JSON parsing does not
                    // need.
                    while ((line = reader.readLine())!=null){
                        out.append(line);
                        Log.d("Content",line);
                    }
                    Log.d("Content",out.toString());
                    Message message = new Message();
                    // The StringBuilder itself is sent; handleMessage turns it into a String with
                    // toString.
                    message.obj =out; // 将读取到的数据存入消息对象中
                    message.what =SUCCESS; // 设置消息类型为成功
                    handler.sendMessage(message); // 发送消息到处理函数中进行处理
                }catch (Exception e){
                    e.printStackTrace();
                    handler.sendEmptyMessage(FAILURE); // 请求失败
                }finally {
                    if(connection!=null){
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    // 定义处理函数handler来处理来自其他线程发送过来的消息
    private Handler handler =new Handler(){
        // handleMessage runs on the thread that created handler, which is the main thread because
        // the field is set during construction, so the view updates and toasts happen there and
        // not on the worker thread.
        public void handleMessage(Message msg){
            switch (msg.what){
                case SUCCESS: // 当消息类型为成功时，调用JSONAnalysis方法处理数据
                    JSONAnalysis(msg.obj.toString());
                    break;
                case FAILURE: // 当消息类型为失败时，显示Toast提示信息
                    Toast.makeText(hitokoto.this,"获取数据失败",Toast.LENGTH_SHORT).show();
                    break;
                case ERRORCODE: // 当消息类型为错误码时，显示Toast提示信息
                    Toast.makeText(hitokoto.this,"获取的CODE码不为200！",Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Both stay null until the first successful parse; onClick refuses to share while Con is null.
     */
    protected  String Con; // Content
    protected  String Fro; // From

    @Override
    public void onClick(View v){
        if(v.getId()==R.id.title_update_btn){ // 判断是否为更新按钮
            int  n =NetUtil.getNetworkState(this);
            if( n!= NetUtil.NETWORK_NONE) {
                Log.d("hi","网络OK");
                queryHitokoto(); // 执行Hitokoto请求
            }else{
                Log.d("hi","网络挂了");
                Toast.makeText(this,"网络不可用",Toast.LENGTH_LONG).show();
            }
        }
        else if(v.getId()==R.id.title_share){ // 判断是否为分享按钮
            if (Con == null) { // 一言还未获取到，没有可分享的内容
                Toast.makeText(this,"获取数据失败",Toast.LENGTH_SHORT).show();
                return;
            }

            XTCTextObject xtcTextObject = new XTCTextObject(); // 创建XTCTextObject对象
            // The shared text wraps the quote in corner brackets and puts four dashes before the
            // source, the same form JSONAnalysis shows on screen.
            xtcTextObject.setText("「"+Con+"」\n"+"----"+Fro); // 设置分享的文本内容
            XTCShareMessage xtcShareMessage = new XTCShareMessage(); // 创建XTCShareMessage对象
            xtcShareMessage.setShareObject(xtcTextObject); // 将文本内容对象设置为分享的消息对象

            // 创建分享请求并设置请求参数
            SendMessageToXTC.Request request = new SendMessageToXTC.Request();
            request.setMessage(xtcShareMessage);
            request.setFlag(1);
            // 调用分享接口，并将应用名称和分享请求发送出去
            ShareMessageManager shareMessageManager = new ShareMessageManager(this);
            // The app name sent with the share includes the device model from Build.MODEL.
            shareMessageManager.setAppName("来自"+Build.MODEL+"端WearBox");
            shareMessageManager.sendRequestToXTC(request,APP_KEY);
        }
    }

// 定义用于解析Hitokoto响应的JSONAnalysis方法，并将结果显示给用户
    private void JSONAnalysis(String input ){
        try{
            JSONObject jsonObject = new JSONObject(input);
            // getString throws if either key is missing; the catch then leaves the views, Con and
            // Fro unchanged, since both reads come before any of them is set.
            String out = jsonObject.getString("hitokoto");
            String out2 = jsonObject.getString("from");

            Log.v("out---------------->", out);
            Content.setText("「" + out + "」");
            from.setText("----" + out2);
            Con = out; // 记录 Content 的内容以备后用
            Fro = out2; // 记录 From 的内容以备后用
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    private void init(){
        Content = findViewById(R.id.Content);
        from = findViewById(R.id.from);
        Content.setText("");
        from.setText("");
    }
}
