/*
 * Binds report rows with the name and the creation date split into year and month-day. Each row's
 * "look" button opens WebReportActivity with the item's URL. Every row passes the same type, the
 * one given to the constructor.
 */
package com.smart.bing.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.smart.bing.activity.WebReportActivity;
import com.smart.bing.adapter.holder.BaseRevAdapter;
import com.smart.bing.bean.ReportDataBean;
import com.zenravan.ring.R;

import java.util.ArrayList;

public class ReportAdapter extends BaseRevAdapter<ReportDataBean.DataBean> {

    String type;

    public ReportAdapter(Context context, String type) {
        super(context, new ArrayList<>());
        this.context = context;
        this.type = type;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_report_info;
    }

    @Override
    public void bindData(com.smart.bing.adapter.holder.BaseViewHolder holder, final ReportDataBean.DataBean itemData, int i) {

        holder.setText(R.id.name, mDataList.get(i).getName());
        String timeDate = mDataList.get(i).getCreateTime();
        // createTime must have at least 10 characters. Characters 0–3 form the year and characters
        // 5–9 the month and day, skipping the separator at index 4.
        holder.setText(R.id.timeYear, timeDate.substring(0, 4));
        holder.setText(R.id.timeDate, timeDate.substring(5, 10));


        holder.getView(R.id.look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type comes from the constructor rather than from the item, so all rows send
                // the same value.
                context.startActivity(new Intent(context, WebReportActivity.class)
                        .putExtra("EXTRA_DATA", itemData.getUrl())
                        .putExtra("EXTRA_TYPE", type)
                );
            }
        });

    }
}
