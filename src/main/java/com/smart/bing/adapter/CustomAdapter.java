/*
 * Shows a fixed palette of 15 color resources as rows and highlights at most one selected row.
 * Each row fills a swatch with its color and draws a selected or a plain frame, depending on
 * whether its position equals the public position field that selectPosition sets. Clicks pass the
 * row's color resource id and position to the listener from setOnItemClickListener. That listener
 * must be set before rows are created, because each holder keeps the listener it was built with.
 */
package com.smart.bing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.library.inter.OnItemClickListener;
import com.zenravan.ring.R;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<Integer> colorList = new ArrayList<>();
    /**
     * -1 means no row is selected.
     */
    public int position = -1;

    public CustomAdapter(Context context) {
        this.context = context;
        colorList.add(R.color.red);
        colorList.add(R.color.cheng);
        colorList.add(R.color.yellow);
        colorList.add(R.color.green);
        colorList.add(R.color.q_blue);
        colorList.add(R.color.blue);
        colorList.add(R.color.zi);
        colorList.add(R.color.jv);
        colorList.add(R.color.pink);
        colorList.add(R.color.white);

        colorList.add(R.color.color_1);
        colorList.add(R.color.color_2);
        colorList.add(R.color.color_3);
        colorList.add(R.color.color_4);
        colorList.add(R.color.color_5);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the layout params from the item layout are
        // dropped and HolderView sets its own.
        View view = View.inflate(context, R.layout.item_custom_layout, null);
        return new HolderView(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HolderView) holder).setData(colorList.get(position));
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class HolderView extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_color_bg;
        private RelativeLayout rl_bg;
        private OnItemClickListener onItemClick;

        public HolderView(View view, OnItemClickListener onItemClick) {
            super(view);
            tv_color_bg = (TextView) view.findViewById(R.id.tv_color_bg);
            rl_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);
            this.onItemClick = onItemClick;
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            view.setOnClickListener(this);
        }

        public void setData(Integer color) {
            tv_color_bg.setBackgroundColor(context.getResources().getColor(color));
            // Example: after selectPosition(3), only the row at position 3 gets the white-line
            // frame and every other row gets the empty one.
            if (position == getPosition()) {
                rl_bg.setBackgroundResource(R.drawable.box_white_line_bg);
            } else {
                rl_bg.setBackgroundResource(R.drawable.box_empty_line_bg);
            }
        }

        @Override
        public void onClick(View view) {
            if (onItemClick != null) {
                // Reads the color at the row's current position, so the reported id matches what
                // the row shows.
                onItemClick.onItemClick(colorList.get(getPosition()), getPosition());
            }
        }
    }

    public void selectPosition(int position) {
        // Selecting the row that is already selected returns early and skips the full redraw.
        if (this.position == position) return;
        this.position = position;
        notifyDataSetChanged();
    }

}
