package com.smart.bing.adapter.holder;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

//通用适配器的ViewHolder，缓存子项中的控件
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * 控件集合
     */
    private SparseArray<View> mViewSparseArray;

    /**
     * 构造方法
     *
     * @param itemView
     */
    public BaseViewHolder(View itemView) {
        // The view cache is not built here; getView creates it on first use.
        super(itemView);
    }

    /**
     * 获取itemView中的控件
     * @param resViewId
     * @return
     * @param <V>
     */
    public <V extends View> V getView(int resViewId) {
        if (mViewSparseArray == null ) {
            mViewSparseArray = new SparseArray<>();
        }
        //尝试从集合中取出
        View view = mViewSparseArray.get(resViewId);
        //取不到去布局文件中查找
        if (view == null) {
            // A missing id stores null, and SparseArray.get returns null for it too, so a missing
            // view is looked up again on each call.
            view = itemView.findViewById(resViewId);
            //保存到集合
            mViewSparseArray.put(resViewId,view);
        }
        // Unchecked cast; asking for the wrong view type throws ClassCastException where the
        // result is used.
        return (V) view;
    }

    /**
     * 设置文本
     *
     * @param resViewId
     * @param resTextId
     */
    public void setText(int resViewId, int resTextId) {
        ((TextView) getView(resViewId)).setText(resTextId);
    }

    /**
     * 设置文本
     *
     * @param resViewId
     * @param str
     */
    public void setText(int resViewId, String str) {
        ((TextView) getView(resViewId)).setText(str);
    }

    /**
     * 设置图片
     *
     * @param resViewId
     * @param mBitmap
     */
    public void setImageBitmap(int resViewId, Bitmap mBitmap) {
        ((ImageView) getView(resViewId)).setImageBitmap(mBitmap);
    }

    /**
     * 设置图片
     *
     * @param resViewId
     * @param resId
     */
    public void setImageResource(int resViewId, int resId) {
        ((ImageView) getView(resViewId)).setImageResource(resId);
    }

    /**
     * 设置背景透明度
     * @param resViewId
     * @param alpha
     */
    public void setBackgroundAlpha(int resViewId,int alpha){
        // mutate gives this view its own drawable state, so the alpha (0 to 255) does not spread
        // to other views that share the same drawable; a view with no background throws
        // NullPointerException.
        getView(resViewId).getBackground().mutate().setAlpha(alpha);
    }

    public void setVisibility(int resViewId,boolean isV){
        // false uses GONE, which also frees the view's layout space, rather than INVISIBLE.
        if(isV){
            getView(resViewId).setVisibility(View.VISIBLE);
        }else{
            getView(resViewId).setVisibility(View.GONE);
        }

    }

    /**
     * 子项发生点击事件
     *
     * @param <T>
     */
    public interface OnItemClickListener<T> {


        /**
         * position is read when the click happens and can be RecyclerView.NO_POSITION (-1) while
         * the row is being removed.
         */
        void onClick(T itemData, int position);
    }
    public interface OnItemViewClickListener<T> {


        void onItemViewClick(BaseViewHolder holder, View view, int position, T itemData);
    }
}
