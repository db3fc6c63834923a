/*
 * Lists family members by nickname on the BaseRevAdapter base, with a per-row delete button that
 * is shown only when the adapter is built with showDelete true. Tapping delete hands the row's
 * item to the listener set by setOnDeleteClickListener, if there is one.
 */
package com.smart.bing.adapter;

import android.content.Context;
import android.view.View;

import com.smart.bing.adapter.holder.BaseRevAdapter;
import com.smart.bing.bean.FamilyInfoBean;
import com.zenravan.ring.R;

import java.util.ArrayList;

/**
 * 家庭空间 adapter
 */
public class FamilyAdapter extends BaseRevAdapter<FamilyInfoBean> {
    OnDeleteClickListener listener;
    /**
     * Stays false with the one-argument constructor, so the delete button is hidden.
     */
    private boolean showDelete;

    public FamilyAdapter(Context context) {
        super(context, new ArrayList<FamilyInfoBean>());
        this.context = context;
    }

    public FamilyAdapter(Context context, boolean showDelete) {
        super(context, new ArrayList<FamilyInfoBean>());
        this.context = context;
        this.showDelete = showDelete;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_family_info;
    }

    @Override
    public void bindData(com.smart.bing.adapter.holder.BaseViewHolder holder, final FamilyInfoBean itemData, int position) {
        holder.setText(R.id.name, mDataList.get(position).getNickname());
        holder.setVisibility(R.id.delete, showDelete);
        // The listener is attached on every bind, so a recycled row's delete button reports the
        // item that row was last bound to.
        holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.delete(itemData);
                }
            }
        });
    }

    public interface OnDeleteClickListener{
        void delete(FamilyInfoBean item);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }

}
