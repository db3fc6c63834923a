/*
 * Binds health-product rows with name, description, price prefixed by ¥ and a rounded image. Each
 * row's button opens WebMallActivity with the product URL. A delete listener can be registered
 * through setOnDeleteClickListener.
 */
package com.smart.bing.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.bing.activity.WebMallActivity;
import com.smart.bing.adapter.holder.BaseRevAdapter;
import com.smart.bing.bean.FamilyInfoBean;
import com.smart.bing.bean.HealthProducts;
import com.smart.bing.utils.GlideUtils;
import com.zenravan.ring.R;

import java.util.ArrayList;

public class ModulesInfoAdapter extends BaseRevAdapter<HealthProducts> {
    private boolean showDelete;
    OnDeleteClickListener listener;

    //删除点击事件
    public interface OnDeleteClickListener {
        void delete(FamilyInfoBean bean);
    }

    public ModulesInfoAdapter(Context context) {
        super(context, new ArrayList<>());
        // bindData uses this context both to load the image and to start the web page.
        this.context = context;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_mall_info;
    }

    @Override
    public void bindData(com.smart.bing.adapter.holder.BaseViewHolder holder, final HealthProducts itemData, int i) {

        TextView price = (TextView) holder.getView(R.id.suggest_seller_Price);
        TextView name = (TextView) holder.getView(R.id.suggest_seller_name);
        TextView des = (TextView) holder.getView(R.id.suggest_seller_dec);
        ImageView icon = (ImageView) holder.getView(R.id.suggest_seller_icon);

        name.setText(itemData.getName());
        des.setText(itemData.getDescription());
        price.setText("¥"+itemData.getPrice());
        // 20 is the corner radius handed to GlideUtils for the rounded image.
        GlideUtils.getInstance().showRoundedPic(context, itemData.getImg(), icon, 20);

        holder.getView(R.id.suggest_to_mall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A product without a URL makes the button do nothing.
                if(!TextUtils.isEmpty(itemData.getUrl())) {
                    // The URL travels in the Intent under the key "EXTRA_DATA".
                    context.startActivity(new Intent(getContext(), WebMallActivity.class).putExtra("EXTRA_DATA", itemData.getUrl()));
                }

            }
        });

    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        listener = onDeleteClickListener;
    }
}
