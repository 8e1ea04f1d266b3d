/*
 * Shows a screen inside a DrawerLayout: the menu image opens the drawer from the end edge, and the
 * exit image closes the activity with finish.
 */
package com.quadevan.myapplication.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.quadevan.myapplication.R;

public class paint extends Activity {
    DrawerLayout mLayout;
    ImageView menu,exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);
        menu = findViewById(R.id.menu);
        exit = findViewById(R.id.exit);
        mLayout = findViewById(R.id.mDrawerLayout);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Gravity.END is the right edge in left-to-right layouts and the left edge in
                // right-to-left ones, so the drawer in the layout must use the same gravity.
                mLayout.openDrawer(Gravity.END);
            }
        });
    }
}
