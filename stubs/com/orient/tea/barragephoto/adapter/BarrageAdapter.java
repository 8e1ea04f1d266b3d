// Stand-in for the barrage view library (com.orient.tea.barragephoto), which no registry serves:
// the adapter inflates each item's layout, binds it through its view holder and hands it to the
// BarrageView, which moves it across as a barrage.
package com.orient.tea.barragephoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.orient.tea.barragephoto.ui.BarrageView;

import java.util.List;

public abstract class BarrageAdapter<T> {
    private final AdapterListener<T> listener;
    private final Context context;
    private BarrageView barrageView;

    public BarrageAdapter(AdapterListener<T> listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /** Makes the holder of an item view; type is the item's layout. */
    public abstract BarrageViewHolder<T> onCreateViewHolder(View root, int type);

    public abstract int getItemLayout(T data);

    public void setBarrageView(BarrageView barrageView) {
        this.barrageView = barrageView;
    }

    /** Shows each item of the list in turn, one interval after the one before it. */
    public void addList(List<T> list) {
        int order = 0;
        for (T data : list) {
            int layout = getItemLayout(data);
            View root = LayoutInflater.from(context).inflate(layout, barrageView, false);
            BarrageViewHolder<T> holder = onCreateViewHolder(root, layout);
            holder.onBind(data);
            if (listener != null) {
                root.setOnClickListener(v -> listener.onItemClick(holder, data));
            }
            barrageView.addBarrage(root, order++);
        }
    }

    public interface AdapterListener<T> {
        void onItemClick(BarrageViewHolder<T> holder, T item);
    }

    public abstract static class BarrageViewHolder<T> {
        public final View itemView;

        public BarrageViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public abstract void onBind(T data);
    }
}
