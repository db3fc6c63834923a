/*
 * Keeps the scan results in one list that only updateData and clearData change, each followed by
 * the matching RecyclerView notification. Rows are bound from that list by position. Each Holder
 * is its own row's click listener and reads the bean at its current adapter position when tapped.
 * The signal strength goes as text into the view with id img_connect.
 */
package com.smart.bing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lm.library.inter.OnItemClickListener;
import com.smart.bing.bean.DeviceBean;
import com.zenravan.ring.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rings found by the search, in the order found: name, address and signal strength. A tap hands
 * the DeviceBean to the listener.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.Holder> {
    private List<DeviceBean> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bluetooth_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DeviceBean bean = dataList.get(position);
        holder.tvDeviceName.setText(bean.getDevice().getName());
        holder.tvDeviceMac.setText(bean.getDevice().getAddress());
        // The RSSI is shown as a plain integer, e.g. -67 becomes "-67".
        holder.tvConnect.setText(String.valueOf(bean.getRssi()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvDeviceName;
        TextView tvDeviceMac;
        TextView tvConnect;

        Holder(@NonNull View itemView) {
            super(itemView);
            tvDeviceName = itemView.findViewById(R.id.tv_device_name);
            tvDeviceMac = itemView.findViewById(R.id.tv_device_mac);
            tvConnect = itemView.findViewById(R.id.img_connect);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A row tapped while it is being removed, as right after clearData, reports
            // NO_POSITION (-1); skipping it keeps dataList.get from being called with -1.
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(dataList.get(position), position);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Appends the device unless a bean with its address is listed already.
     */
    public void updateData(DeviceBean bean) {
        // A later advertisement from a ring already listed is dropped, so its row keeps the RSSI
        // first seen.
        if (!dataList.contains(bean)) {
            dataList.add(bean);
            // Only the new last row is announced, so rows already shown are not rebound.
            notifyItemInserted(dataList.size() - 1);
        }
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
