/*
 * Generic RecyclerView adapter that keeps a list of items and leaves the row layout and the
 * per-row binding to subclasses through getItemLayoutId and bindData. Rows are inflated from that
 * layout into BaseViewHolder. Each bind first wires the whole-row click listener, then calls
 * bindData with the item at that position. The constructor keeps the list by reference, so the
 * mutators below edit it and then notify the view, and getData hands back that same list. Click
 * listeners come from the setters or, when the context implements the listener interface, from the
 * context itself.
 */
package com.smart.bing.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类Adapter
 * <p>
 * mDataList 数据
 * Context context;
 */
public abstract class BaseAdapter<T>
        extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * 数据
     */
    protected ArrayList<T> mDataList;
    /**
     * Used to inflate rows and, at bind time, checked for implementing the click listener
     * interfaces.
     */
    protected Context context;
    private BaseViewHolder.OnItemClickListener<T> mOnItemClickListener;
    private BaseViewHolder.OnItemViewClickListener<T> mOnItemViewClickListener;

    /**
     * The given list is stored, not copied, and must not be null, since every other method reads
     * it directly.
     */
    public BaseAdapter(Context context, ArrayList<T> dataList) {
        this.context = context;
        mDataList = dataList;
    }

    /**
     * 布局
     */
    public abstract int getItemLayoutId();

    public void setOnItemClickListener(BaseViewHolder.OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(BaseViewHolder.OnItemViewClickListener<T> onItemVIewClickListener) {
        mOnItemViewClickListener = onItemVIewClickListener;
    }

    /**
     * 刷新数据
     *
     * @param dataList 数据
     * @param isLoad   是否加载更多
     *                 true 刷新
     *                 false 加载更多
     */
    public void refreshAdapter(List<T> dataList, boolean isLoad) {
        // true replaces the contents with dataList and false appends dataList after the current
        // items. For example, 3 items plus a 2-item dataList give 2 items when true and 5 when
        // false; either way every row is redrawn.
        if (isLoad) {
            mDataList.clear();
            mDataList.addAll(dataList);
            notifyDataSetChanged();
        } else {
            int positionStart = mDataList.size();
            mDataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public void add(T item) {
        mDataList.add(item);
        notifyDataSetChanged();
    }

    public void addFirst(T item) {
        mDataList.add(0, item);
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setData(ArrayList<T> dataList) {
        // A null list is ignored and leaves the current items as they are.
        if (dataList == null) return;
        Log.e("SPORT", "dataList.size:" + dataList.size());
        this.mDataList.clear();
        this.mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Only the removed row is notified; later rows are not bound again, so their clicks read the
     * holder's current position.
     */
    public void removeItem(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 清空数据
     */
    public void clearAdaper() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public boolean isNonEmpty() {
        return !mDataList.isEmpty();
    }

    public List<T> getData() {
        return mDataList;
    }

    /**
     * 刷新item方法
     *
     * @param position 要刷新的item
     */
    public void refreshAdapter(int position) {
        notifyItemChanged(position);
    }

    public T getItemDataByPosition(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1.
        return mDataList.get(position);
    }

    public Context getContext() {
        return context;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the layout params from the item
        // layout and lets RecyclerView attach the view itself.
        View view = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The row click listener is wired before bindData, so a subclass can still replace the
        // row's click handler inside bindData.
        T dt = mDataList.get(position);
        setOnItemClickListener(holder, dt, position);
        bindData(holder, dt, position);
    }

    protected void setOnItemClickListener(BaseViewHolder holder, final T dt, final int position) {
        // A context that implements the listener replaces any listener given through the setter,
        // and it does so on every bind.
        if (context instanceof BaseViewHolder.OnItemClickListener) {
            mOnItemClickListener = (BaseViewHolder.OnItemClickListener<T>) context;
        }
        if (null != mOnItemClickListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the item captured when this row was bound, at the row's current
                    // position.
                    mOnItemClickListener.onClick(dt, holder.getAdapterPosition());
                }
            });
            // Returning true consumes long presses on the row, so nothing else handles them
            // whenever a click listener is present.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
    }

    /**
     * Wires a child view of the row so that clicks report the holder, the clicked view, the row's
     * position at click time and the item it was bound with.
     */
    protected void setOnItemViewClickListener(final BaseViewHolder viewHolder, View view, final T dt, final int position) {
        if (context instanceof BaseViewHolder.OnItemViewClickListener) {
            mOnItemViewClickListener = (BaseViewHolder.OnItemViewClickListener<T>) context;
        }
        if (null != mOnItemViewClickListener) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time and returns
                    // RecyclerView.NO_POSITION once the row is no longer part of the adapter data.
                    mOnItemViewClickListener.onItemViewClick(viewHolder, v, viewHolder.getAdapterPosition(), dt);
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
    }


    /**
     * * 数据绑定
     *
     * @param dt       数据
     * @param position 位置
     */
    public abstract void bindData(BaseViewHolder viewHolder, T dt, int position);


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * 删除 操作
     *
     * @param position
     */
    public void delete(int position) {
        // Unlike removeItem, redraws every row.
        mDataList.remove(position);
        notifyDataSetChanged();
    }
}
