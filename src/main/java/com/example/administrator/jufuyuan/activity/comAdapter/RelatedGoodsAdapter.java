/*
 * Lists the platform's banks by name for choosing one in the add-card popup. Row views are
 * inflated from item_related_bank, and each row shows getSbanName. Clicks and long presses report
 * the holder's current adapter position to an optional listener; the listener maps that position
 * back to a bank in the list.
 */
package com.example.administrator.jufuyuan.activity.comAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.response.ResponsBank;

import java.util.ArrayList;
import java.util.List;

/**
 * The platform's banks (getSysBank) in the add-bank-card popup; a tap hands the row on.
 */
public class RelatedGoodsAdapter extends RecyclerView.Adapter<RelatedGoodsAdapter.RelatedGoodsViewHolder> {
    /**
     * The constructor replaces this default with the caller's list, which is used directly. The
     * caller's edits show after a notify.
     */
    private List<ResponsBank.ResultEntity> bankList = new ArrayList<>();

    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public RelatedGoodsAdapter(Context context, List<ResponsBank.ResultEntity> items) {
        bankList = items;
        mContext = context;
    }

    @Override
    public RelatedGoodsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_related_bank, viewGroup, false);
        return new RelatedGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RelatedGoodsViewHolder holder, int position) {
        // Only the name is bound; nothing else on the row depends on the bank.
        holder.item_bank_name.setText(bankList.get(position).getSbanName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // is correct after inserts or removals. It can be -1 if an update is still
                    // pending.
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(holder.itemView, holder.getAdapterPosition());
                }
                // The long press is consumed even when no listener is set, so it never falls
                // through to the click.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return bankList == null ? 0 : bankList.size();
    }

    static class RelatedGoodsViewHolder extends RecyclerView.ViewHolder {
        TextView item_bank_name;

        public RelatedGoodsViewHolder(View view) {
            super(view);
            item_bank_name = (TextView) view.findViewById(R.id.item_bank_name);
        }
    }

    /**
     * 用于RecyclerView的CallBack
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);//点击

        void onItemLongClick(View view, int position);//长按
    }
}
