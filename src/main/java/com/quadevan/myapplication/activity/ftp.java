/*
 * Runs an FTP server on the device from a toggle button, using Apache FtpServer. When the toggle
 * is checked and the user name, folder and port fields are all filled, and the folder is an
 * existing directory, startFtpServer creates one user with a random eight-digit password and write
 * permission and listens on the port. It then shows the login details with an address from
 * getHostIP. Every failure and the unchecked state restore the same hidden-panel layout, and
 * closeFtp, also called from onDestroy, stops the server and clears mFtpServer.
 */
package com.quadevan.myapplication.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.quadevan.myapplication.R;

import java.io.File;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class ftp extends Activity {
        static {
            // Set once when the class loads, before any socket is made, so Java networking prefers
            // IPv4; getHostIP also skips IPv6 addresses itself.
            System.setProperty("java.net.preferIPv6Addresses","false");
            }
            /**
             * Non-null from server creation until closeFtp; if start throws, the catch block calls
             * closeFtp so the field is cleared for the next try.
             */
            private FtpServer mFtpServer;
            EditText ftpUser,ftpFolder,ftpPort;
         LinearLayout duankou,user,sdcard;
        TextView ftpHint,ftpInfo,open;
        ToggleButton togglebutton;
        Context ctx = this;

        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_ftp);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        user = findViewById(R.id.user);
        sdcard = findViewById(R.id.sdcard);
        duankou = findViewById(R.id.duankou);
        ftpUser = findViewById(R.id.ftpEditText1);
        ftpFolder = findViewById(R.id.ftpEditText2);
        ftpPort = findViewById(R.id.ftpEditText3);
        ftpInfo = findViewById(R.id.ftpTextView2);
        ftpHint = findViewById(R.id.ftpTextView1);
        open = findViewById(R.id.open);
        ftpFolder.setText(Environment.getExternalStorageDirectory().toString());
        togglebutton = findViewById(R.id.ftpToggleButton1);
        togglebutton.setOnClickListener(new View.OnClickListener(){
// The layout is switched to the shown-panel state first, and each rejected case below switches it
// back, so every branch must restore the same views, background and label.
public void onClick(View v) {
        open.setText("已开启");
        user.setVisibility(View.VISIBLE);
        sdcard.setVisibility(View.VISIBLE);
        duankou.setVisibility(View.VISIBLE);
        ftpInfo.setVisibility(View.VISIBLE);
        ftpHint.setVisibility(View.GONE);
        togglebutton.setBackgroundResource(R.mipmap.toggle_on);
        if(togglebutton.isChecked()){
        // All three fields must be non-empty; the port is only parsed in startFtpServer, so
        // non-numeric text passes here and is caught there as a start failure.
        if(ftpUser.getText().toString().equals("")||ftpFolder.getText().toString().equals("")||ftpPort.getText().toString().equals("")){
                Toast.makeText(ctx, "请将信息填写完整！", Toast.LENGTH_LONG).show();
                togglebutton.setBackgroundResource(R.mipmap.toggle_off);
                ftpHint.setVisibility(View.VISIBLE);
                ftpInfo.setVisibility(View.GONE);
                togglebutton.setChecked(false);
                user.setVisibility(View.GONE);
                sdcard.setVisibility(View.GONE);
                duankou.setVisibility(View.GONE);
                open.setText("已关闭");
                }
        else{
        // The path becomes the user's home, so it must name an existing directory; a missing path
        // and a plain file get different toasts but the same reset.
        File file = new File(ftpFolder.getText().toString());
        if(!file.exists()){
                Toast.makeText(ctx, "文件丢失啦", Toast.LENGTH_SHORT).show();
                togglebutton.setChecked(false);
                togglebutton.setBackgroundResource(R.mipmap.toggle_off);
                ftpHint.setVisibility(View.VISIBLE);
                ftpInfo.setVisibility(View.GONE);
                user.setVisibility(View.GONE);
                sdcard.setVisibility(View.GONE);
                duankou.setVisibility(View.GONE);
                open.setText("已关闭");
                }
        else if(!file.isDirectory()){
                Toast.makeText(ctx, "请输入一个文件夹", Toast.LENGTH_SHORT).show();
                togglebutton.setChecked(false);
                ftpHint.setVisibility(View.VISIBLE);
                ftpInfo.setVisibility(View.GONE);
                togglebutton.setBackgroundResource(R.mipmap.toggle_off);
                user.setVisibility(View.GONE);
                sdcard.setVisibility(View.GONE);
                duankou.setVisibility(View.GONE);
                open.setText("已关闭");
                }
        else{
                startFtpServer();
                }
        }
        }
        else{
        user.setVisibility(View.GONE);
        sdcard.setVisibility(View.GONE);
        duankou.setVisibility(View.GONE);
        ftpHint.setVisibility(View.VISIBLE);
        ftpInfo.setVisibility(View.GONE);
        togglebutton.setBackgroundResource(R.mipmap.toggle_off);
        open.setText("已关闭");
        closeFtp();
        ftpInfo.setText("");
        }
        }
        });
        }

        private void startFtpServer() {
        try {
        FtpServerFactory serverFactory = new FtpServerFactory();
        BaseUser user = new BaseUser();
        user.setName(ftpUser.getText().toString());
        // nextInt(100000000) gives 0 to 99999999 and %08d pads to eight digits, so 4271 becomes
        // 00004271; a new password is made on each start and only appears in ftpInfo.
        String password = String.format(Locale.ROOT, "%08d", new SecureRandom().nextInt(100000000));
        user.setPassword(password);
        user.setHomeDirectory(ftpFolder.getText().toString());
        List<Authority> authorities = new ArrayList<Authority>();
        // Write permission is the only authority given, so clients may write, not only read, under
        // the home folder.
        authorities.add(new WritePermission());
        user.setAuthorities(authorities);

        ListenerFactory factory = new ListenerFactory();
        factory.setPort(Integer.parseInt(ftpPort.getText().toString()));

        serverFactory.addListener("default", factory.createListener());
        UserManager um = serverFactory.getUserManager();
        // The user is saved into the factory's user manager before createServer, so the server
        // built next already accepts this login.
        um.save(user);

        mFtpServer = serverFactory.createServer();
        mFtpServer.start();

        // getHostIP returns null when no non-loopback IPv4 address is found, and the text then
        // shows null where the address would be.
        ftpInfo.setText(

        "用户名为:"+ftpUser.getText().toString() +"\n密码为:"+password
        +"\n模式为被动 "
        +"\n电脑端请在文件浏览器中输入\n ftp://"+getHostIP()+":"+ftpPort.getText().toString()
        +" \n手机请用ES文件浏览器的ftp功能或其他类似应用创建ip为\n" +getHostIP()+"/端口为"+ftpPort.getText().toString()+"的ftp");

        }catch (Exception e) {
        Toast.makeText(ctx, "FTP开启失败："+e.getMessage(), Toast.LENGTH_LONG).show();
        togglebutton.setChecked(false);
        togglebutton.setBackgroundResource(R.mipmap.toggle_off);
        ftpHint.setVisibility(View.VISIBLE);
        ftpInfo.setVisibility(View.GONE);
        user.setVisibility(View.GONE);
        sdcard.setVisibility(View.GONE);
        duankou.setVisibility(View.GONE);
        open.setText("已关闭");
        // Stops a server that was created but failed to start, leaving mFtpServer null.
        closeFtp();
        }
        }

        private void closeFtp() {
        if (mFtpServer != null) {
        mFtpServer.stop();
        mFtpServer = null;
        }
        }

        @Override
        protected void onDestroy() {
        Toast.makeText(ctx, "FTP已关闭", Toast.LENGTH_SHORT).show();
        closeFtp();
        super.onDestroy();
        }

public static String getHostIP() throws SocketException {

        String hostIp = null;

        Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();

        InetAddress ia = null;

        interfaces:
        while (nis.hasMoreElements()) {

        NetworkInterface ni = nis.nextElement();

        Enumeration<InetAddress> ias = ni.getInetAddresses();

        while (ias.hasMoreElements()) {

        ia = ias.nextElement();

        if (ia instanceof Inet6Address) {

        continue;// skip ipv6

        }

        String ip = ia.getHostAddress();

        // 过滤掉127.0.0.1
                    if(!"127.0.0.1".equals(ip)) {
                            hostIp = ip;
                            break interfaces;
                            }
                    }
            }

        return hostIp;
        }
        }
