/*
 * Binds report rows with name, date and a position number that counts down. Tapping a row opens
 * WebReportActivity with that item's URL and its own type. A delete listener can be stored through
 * setOnDeleteClickListener.
 */
package com.smart.bing.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.smart.bing.activity.WebReportActivity;
import com.smart.bing.adapter.holder.BaseRevAdapter;
import com.smart.bing.bean.FamilyInfoBean;
import com.smart.bing.bean.ModulesReportBean;
import com.zenravan.ring.R;

import java.util.ArrayList;

public class ModulesReportAdapter extends BaseRevAdapter<ModulesReportBean> {


    //删除点击事件
    public interface OnDeleteClickListener {
        void delete(FamilyInfoBean bean);
    }

    OnDeleteClickListener listener;

    public ModulesReportAdapter(Context context) {
        super(context, new ArrayList<>());
        this.context = context;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_report_info2;
    }

    @Override
    public void bindData(com.smart.bing.adapter.holder.BaseViewHolder holder, final ModulesReportBean itemData, int i) {


        holder.setText(R.id.name, mDataList.get(i).getName());
        String timeDate = mDataList.get(i).getCreateTime();
        // Only the first 10 characters of createTime are shown as the date. A shorter string
        // throws StringIndexOutOfBoundsException.
        holder.setText(butterknife.R.id.time, timeDate.substring(0, 10));
        // Numbers the rows from the end, so in a list of 5 the first row shows 5 and the last
        // shows 1.
        holder.setText(R.id.index, String.valueOf((mDataList.size() - i)));


        // The whole row layout is the click target, and each row passes its own item's type.
        holder.getView(com.lxj.xpopup.R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, WebReportActivity.class)
                        .putExtra("EXTRA_DATA", itemData.getUrl())
                        .putExtra("EXTRA_TYPE", itemData.getType())
                );
            }
        });

    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        listener = onDeleteClickListener;
    }
}
