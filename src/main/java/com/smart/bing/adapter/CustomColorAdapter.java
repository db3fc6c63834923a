/*
 * Shows a user-chosen list of colors, where customList holds indexes into a fixed palette of 16
 * color resources rather than the colors themselves. Row i is drawn with
 * colorList.get(customList.get(i)), the row count follows customList, and clicks report that
 * resolved color resource id along with the row position. updateColorList supplies the index list
 * and setItemColor changes one entry; both redraw every row.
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

public class CustomColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Palette order matters, because the indexes in customList refer to these positions, 0 to 15.
     */
    private List<Integer> colorList = new ArrayList<>();
    private List<Integer> customList = new ArrayList<>();
    public int position = -1;

    public CustomColorAdapter(Context context) {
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
        colorList.add(R.color.text_gray);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_custom_color_layout, null);
        return new HolderView(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HolderView) holder).setData(colorList.get(customList.get(position)));
    }

    @Override
    public int getItemCount() {
        return customList.size();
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
            // The row was inflated without a parent, so its width and height are set here to fill
            // the list width and wrap the content.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            view.setOnClickListener(this);
        }

        public void setData(Integer color) {
            tv_color_bg.setBackgroundColor(context.getResources().getColor(color));
        }

        @Override
        public void onClick(View view) {
            if (onItemClick != null) {
                onItemClick.onItemClick(colorList.get(customList.get(getPosition())), getPosition());
            }
        }
    }

    /**
     * Clears the held list, unless it is the caller's list, then adopts the caller's list itself, so setItemColor and
     * getCustomList edit that list directly.
     */
    public void updateColorList(List<Integer> customList) {
        if (this.customList != customList) {
            this.customList.clear();
        }
        this.customList = customList;
        System.out.println("大小="+this.customList.size());
        notifyDataSetChanged();
    }

    public void setItemColor(int index, int position) {
        // Stores the palette index position at row index. That index must already exist in
        // customList, because set does not grow the list.
        customList.set(index, position);
        notifyDataSetChanged();
    }

    public void selectPosition(int position) {
        // Stores the selection and redraws every row, even when the value is unchanged.
        this.position = position;
        notifyDataSetChanged();
    }

    public List<Integer> getCustomList() {
        return customList;
    }
}
