/*
 * View holder that finds child views by id and caches them. It offers shorthand setters for text,
 * images, background alpha and visibility, and declares the two click callback interfaces that
 * BaseAdapter uses.
 */
package com.smart.bing.adapter;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViewSparseArray;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 获取id对应的view
     *
     * @param viewId
     * @param <V>    自动推测类型
     * @return
     */
    public <V extends View> V getView(int viewId) {
        // The cache is created on the first lookup, and after that each id searches the row's view
        // tree once. A null result from findViewById is stored too, but it reads back as a miss,
        // so that id is searched again next time.
        if (null == mViewSparseArray) {
            mViewSparseArray = new SparseArray<>();
        }
        View view = mViewSparseArray.get(viewId);
        if (null == view) {
            view = itemView.findViewById(viewId);
            mViewSparseArray.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type throws ClassCastException where
        // the result is assigned.
        return (V)view;
    }


    /**
     * 获取id对应的view，设置文字
     *
     * @param viewId
     * @param strRes
     */
    public void setText(int viewId, int strRes) {
        TextView textView = getView(viewId);
        textView.setText(strRes);
    }

    /**
     *获取id对应的view，设置文字
     * @param viewId
     * @param s
     */
    public void setText(int viewId, String s){
        TextView textView = getView(viewId);
        textView.setText(s);
    }

    /**
     * 获取id对应的view，设置图片
     * @param viewId
     * @param bitmap
     */
    public void setImageBitmap(int viewId, Bitmap bitmap){
        ImageView imageView = getView(viewId);
        imageView.setImageBitmap(bitmap);
    }


    /**
     * 获取id对应的（文件）view，设置图片
     * @param viewId
     * @param resId
     */
    public void setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
    }

    public void setBackgroundAlpha(int viewId, int alpha) {
        // mutate gives this view its own drawable state, so the alpha (0 to 255) does not carry
        // over to other views sharing the same background. The view must have a background.
        getView(viewId).getBackground().mutate().setAlpha(alpha);
    }

    public void setVisibility(int viewId, boolean show) {
        // false uses GONE, so the hidden view also gives up its space in the layout.
        if (show)
            getView(viewId).setVisibility(View.VISIBLE);
        else
            getView(viewId).setVisibility(View.GONE);
    }

    /**
     * 点击Adapter的监听事件
     * @param <T>
     */
    public interface OnItemViewClickListener<T> {
        void onItemViewClick(BaseViewHolder viewHolder, View view, int position, T data);
    }

    public interface OnItemClickListener<T> {
        void onClick(T dt, int position);
    }

}
