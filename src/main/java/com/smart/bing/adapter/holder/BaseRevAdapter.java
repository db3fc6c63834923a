/*
 * A generic RecyclerView adapter base for lists that use one row layout, holding a list the caller
 * passes in. Subclasses supply the layout id and a bindData method, and the base class inflates
 * rows, wires clicks and calls bindData. Each bind reads the item at that position, installs the
 * row click handler, then calls bindData, so a subclass can still replace the handlers inside
 * bindData. Every mutation method edits the shared list in place and then notifies RecyclerView,
 * so getItemCount always matches the list.
 */
package com.smart.bing.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 本类作为RecyclerView适配器的基类,减少代码重用
 * 适用于一个列表就一种 LayoutItem的情况
 *
 * @param <T>
 */
public abstract class BaseRevAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * 数据集合
     */
    protected List<T> mDataList;

    /**
     * 上下文
     */
    protected Context context;


    /**
     * Set through the setter, but on each bind it is replaced by the context when the context
     * implements OnItemClickListener; while null, no row click handler is installed.
     */
    private BaseViewHolder.OnItemClickListener<T> mOnItemClickListener;
    /**
     * Read only by setOnItemViewClickListener(holder, view, ...), which subclasses call from
     * bindData for child views of a row.
     */
    private BaseViewHolder.OnItemViewClickListener<T> mOnItemViewClickListener;

    /**
     * 构造方法
     *
     * @param context
     * @param dataList
     */
    public BaseRevAdapter(Context context, List<T> dataList) {
        // The list is kept by reference, not copied, so the caller's list and the adapter's data
        // are the same object; a null list fails at the first read or mutation.
        this.context = context;
        mDataList = dataList;
    }

    /**
     * 点击事件回调
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(BaseViewHolder.OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    public void setOnItemViewClickListener(BaseViewHolder.OnItemViewClickListener<T> onItemClickListener) {
        mOnItemViewClickListener = onItemClickListener;
    }

    /**
     * t添加数据
     *
     * @param
     */
    public void refreshAdapter(List<T> d, boolean isFrist) {
        // true replaces the contents and false appends; both rebind every row. Example: 3 items
        // plus a 2-item d gives 2 items when true and 5 when false. If d is mDataList itself,
        // clear empties it before addAll.
        if (isFrist) {
            mDataList.clear();
            mDataList.addAll(d);
            notifyDataSetChanged();
        } else {
            int num = mDataList.size();
            mDataList.addAll(d);
            notifyDataSetChanged();
        }
    }

    /**
     * t添加单个数据
     *
     * @param
     */
    public void add(T dataBeanList) {
        mDataList.add(dataBeanList);
        notifyDataSetChanged();
    }

    /**
     * 添加头部，刷新
     *
     * @param
     */
    public void addFirst(T dataBeanList) {
        // Inserting at index 0 shifts every item down by one; the full refresh rebinds all rows so
        // each row's captured item matches its new position.
        mDataList.add(0, dataBeanList);
        notifyDataSetChanged();
    }

    /**
     * t添加多个信息
     *
     * @param
     */
    public void addList(List<T> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setData(List<T> list) {
        // A null list is ignored and the current data stays; an empty list clears the adapter.
        if (list == null) {
            return;
        }
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 删除单个item
     *
     * @param position
     */
    public void removeItem(int position) {
        // Only this row is animated out. Rows below are not bound again, so their clicks read the
        // holder's current position. An out-of-range position throws before any notify call.
        mDataList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 清空所有
     */
    public void clearAdaper() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * 判断是否为空
     *
     * @return 返回true不为空
     */
    public boolean isNonEmpty() {
        return !mDataList.isEmpty();
    }

    /**
     * 获取list数据
     *
     * @return
     */
    public List<T> getData() {
        // Returns the live list, so direct changes skip the notify calls and the caller must
        // notify afterwards.
        return mDataList;
    }

    /**
     * 刷新数据
     *
     * @param position
     */
    public void refreshAdapter(int position) {
        // Rebinds one row without changing the list, for an item object that was changed in place.
        notifyItemChanged(position);
    }

    /**
     * 根据下标，获取对应的item数据
     *
     * @param position
     * @return
     */
    public T getItemDataByPosition(int position) {
        return mDataList.get(position);
    }

    /**
     * 获取上下文
     *
     * @return
     */
    public Context getContext() {
        return context;
    }

    /**
     * 子类必须重写，填充对应的item布局
     *
     * @return
     */
    public abstract int getItemLayoutId();

    /**
     * 绑定数据抽象方法
     *
     * @param holder
     * @param t
     * @param position
     */
    public abstract void bindData(BaseViewHolder holder, final T t, final int position);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params while attachToRoot is false, because RecyclerView
        // attaches the row itself; viewType is ignored since there is one layout.
        View view = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);

        return baseViewHolder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Throws if position is outside 0..size-1, which cannot happen while every change is
        // notified.
        T itemData = mDataList.get(position);

        //设置点击事件
        setOnItemClickListener(holder, itemData, position);



        //绑定数据
        bindData(holder, itemData, position);
    }

    /**
     * 设置点击事件
     *
     * @param
     * @param itemData
     * @param position
     */
    protected void setOnItemClickListener(BaseViewHolder viewHolder, final T itemData, final int position) {
        // Checked on every bind, so a context that implements the interface overrides any listener
        // passed to the setter.
        if (context instanceof BaseViewHolder.OnItemClickListener) {
            mOnItemClickListener = (BaseViewHolder.OnItemClickListener) context;

        }

        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is captured at bind time; the position is read when the click
                    // happens, as rows above may have been removed since.
                    mOnItemClickListener.onClick(itemData, viewHolder.getAdapterPosition());
                }
            });

            // Returning true consumes the long press, so no click is delivered after it.
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
        }
    }

    /**
     * Not called from this class; the position parameter is unused and the click reports the
     * holder's position at click time instead.
     */
    protected void setOnItemViewClickListener(final BaseViewHolder viewHolder, View view, final T itemData, final int position) {
        if (context instanceof BaseViewHolder.OnItemViewClickListener) {
            mOnItemViewClickListener = (BaseViewHolder.OnItemViewClickListener) context;

        }

        if (mOnItemViewClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The view passed on is the clicked child view, not the row.
                    mOnItemViewClickListener.onItemViewClick(viewHolder,view,viewHolder.getAdapterPosition(),itemData);
                }
            });

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Unlike removeItem, this rebinds every row.
     */
    public void delete(int pos) {
        mDataList.remove(pos);

        notifyDataSetChanged();
    }

}
