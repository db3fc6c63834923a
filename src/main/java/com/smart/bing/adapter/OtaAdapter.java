/*
 * Keeps an in-memory list of DeviceBean entries, sorted by RSSI from strongest to weakest, and
 * shows at most the first ten. updateData inserts only entries not already present, then re-sorts
 * and redraws; clearData empties the list. getFirst returns the strongest entry. Each row shows
 * the device name, its address and its RSSI. A tap sends the item and its position to the listener
 * from setOnItemClickListener; holders capture that listener when they are created, so it must be
 * set before rows are made.
 */
package com.smart.bing.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lm.library.inter.OnItemClickListener;
import com.lm.library.utils.Logger;
import com.smart.bing.bean.DeviceBean;
import com.zenravan.ring.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OtaAdapter extends RecyclerView.Adapter<OtaAdapter.StrokeHolder> implements Comparator<DeviceBean> {
    /**
     * Re-sorted by RSSI after every insert, so index 0 always holds the strongest signal.
     */
    private List<DeviceBean> dataEntityList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;


    @NonNull
    @Override
    public StrokeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_ota_bluetooth, null);
        // The listener is copied into the holder here; a listener set later does not reach holders
        // that already exist.
        return new StrokeHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull StrokeHolder holder, int position) {
        holder.setData(dataEntityList.get(position));
    }

    @Override
    public int getItemCount() {
        // With 25 devices, only the ten with the strongest signal are bound.
        return Math.min(dataEntityList.size(), 10);
    }

    class StrokeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClickListener onItemClick;

        public StrokeHolder(@NonNull View itemView, OnItemClickListener onItemClick) {
            super(itemView);
            tvDeviceName = itemView.findViewById(R.id.tv_device_name);
            tvDeviceMac = itemView.findViewById(R.id.tv_device_mac);
            tvConnect = itemView.findViewById(R.id.img_connect);
            // The view is inflated without a parent, so full-width layout params are set here.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.onItemClick = onItemClick;
            itemView.setOnClickListener(this);
        }

        TextView tvDeviceName;
        TextView tvDeviceMac;
        TextView tvConnect;

        public void setData(DeviceBean deviceEntity) {
            Logger.show("#####", deviceEntity.getDevice().getAddress());
            tvDeviceName.setText(deviceEntity.getDevice().getName());
            tvDeviceMac.setText(deviceEntity.getDevice().getAddress());

            // The RSSI number is shown as text in the view whose id is img_connect.
            tvConnect.setText(String.valueOf(deviceEntity.getRssi()));

        }


        @Override
        public void onClick(View v) {
            if (onItemClick != null) {
                int position = getAdapterPosition();
                // Ignores taps whose position is no longer valid, e.g. after clearData but before
                // the list is laid out again.
                if (position == RecyclerView.NO_POSITION || position >= dataEntityList.size()) {
                    return;
                }
                onItemClick.onItemClick(dataEntityList.get(position), position);
            }
        }
    }

    public DeviceBean getItemBean(int position) {
        return dataEntityList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 新增数据（已存在则忽略）
     */
    public void updateData(DeviceBean deviceEntity) {
        // contains relies on DeviceBean.equals. An entry that is already present is not replaced,
        // so its RSSI stays as it was first added.
        if (!dataEntityList.contains(deviceEntity)) {
            dataEntityList.add(deviceEntity);
            //排序  降序
            Collections.sort(dataEntityList, this);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        dataEntityList.clear();
        notifyDataSetChanged();
    }

    public DeviceBean getFirst() {
        // Returns null when the list is empty, otherwise the strongest device.
        if (dataEntityList.size() == 0) return null;
        else return dataEntityList.get(0);
    }

    @Override
    public int compare(DeviceBean o1, DeviceBean o2) {
        // Sorts descending: RSSI -50 and -70 give -70 - (-50) = -20, so -50 comes first.
        return o2.getRssi() - o1.getRssi();
    }

    public void updateStatus() {
        // Redraws all rows without changing the list.
        notifyDataSetChanged();
    }
}
