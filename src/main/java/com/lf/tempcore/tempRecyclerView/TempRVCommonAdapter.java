/*
 * Adapts a list of items to RecyclerView rows that all use one layout. onCreateViewHolder inflates
 * each row and wires its click and long-click listeners once per holder. onBindViewHolder passes
 * the item at each position to the subclass's bindItemValues. updateRefresh swaps the list and
 * redraws every row. The listener field is read at tap time, so it can be set or replaced at any
 * point.
 */
package com.lf.tempcore.tempRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-layout RecyclerView adapter: subclasses fill a row in bindItemValues; updateRefresh
 * replaces the rows.
 */
public abstract class TempRVCommonAdapter<T> extends RecyclerView.Adapter<TempRVHolder> {
    protected Context mContext;
    protected int mLayoutId;
    /**
     * The list is held by reference, not copied, so the caller's later changes show after the next
     * notify.
     */
    protected List<T> mDatas = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;

    public TempRVCommonAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    public abstract void bindItemValues(TempRVHolder holder, T t);

    public void updateRefresh(List<T> datas) {
        // A null list becomes an empty one, so getItemCount and get never meet null.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public TempRVHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the layout's params while leaving
        // RecyclerView to add the view.
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        final TempRVHolder holder = new TempRVHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because holders are reused for other rows.
                // NO_POSITION, seen during a pending layout change, is ignored.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    return mOnItemClickListener.onItemLongClick(parent, v, mDatas.get(position), position);
                }
                // With no listener the long-press is not consumed.
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(TempRVHolder holder, int position) {
        bindItemValues(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
