// Stand-in for the barrage view library (com.orient.tea.barragephoto), which no registry serves:
// items fly from the right edge to the left one, each in the next lane down, at the options'
// speed give or take its range, one interval apart, and start again as often as the options
// repeat them (-1: for ever). Gravity and model are taken and not used: lanes always start at the top.
package com.orient.tea.barragephoto.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.orient.tea.barragephoto.adapter.BarrageAdapter;

import java.util.Random;

public class BarrageView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private Options options = new Options();
    private int lane;

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setAdapter(BarrageAdapter<?> adapter) {
        adapter.setBarrageView(this);
    }

    /** Adds an item, which starts to fly order intervals from now. */
    public void addBarrage(View item, int order) {
        item.setClickable(options.click);
        item.setVisibility(INVISIBLE);
        addView(item);
        handler.postDelayed(() -> fly(item, options.repeat), (long) order * options.interval);
    }

    private void fly(View item, int repeat) {
        item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int itemWidth = item.getMeasuredWidth();
        int itemHeight = Math.max(1, item.getMeasuredHeight());
        int lanes = Math.max(1, getHeight() / itemHeight);
        item.setTranslationY((lane++ % lanes) * itemHeight);
        item.setTranslationX(getWidth());
        item.setVisibility(VISIBLE);
        float speed = Math.max(1, options.speed + (2 * random.nextFloat() - 1) * options.speedRange);
        long duration = (long) ((getWidth() + itemWidth) * 1000L / speed);
        item.animate().translationX(-itemWidth).setDuration(duration).setInterpolator(new LinearInterpolator())
                .withEndAction(() -> {
                    if (repeat == 0) {
                        removeView(item);
                    } else {
                        fly(item, repeat > 0 ? repeat - 1 : repeat);
                    }
                }).start();
    }

    /** Stops every item and removes them all. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().cancel();
        }
        removeAllViews();
    }

    public static class Options {
        int gravity;
        long interval = 500;
        int speed = 200;
        int speedRange;
        int model;
        int repeat;
        boolean click = true;

        public Options setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Milliseconds between two items. */
        public Options setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        /** Pixels a second, give or take range. */
        public Options setSpeed(int speed, int range) {
            this.speed = speed;
            this.speedRange = range;
            return this;
        }

        public Options setModel(int model) {
            this.model = model;
            return this;
        }

        /** Times each item flies again after the first: -1 for ever. */
        public Options setRepeat(int repeat) {
            this.repeat = repeat;
            return this;
        }

        public Options setClick(boolean click) {
            this.click = click;
            return this;
        }
    }
}
