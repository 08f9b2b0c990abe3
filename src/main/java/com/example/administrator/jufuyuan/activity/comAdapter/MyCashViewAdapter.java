/*
 * Binds the member's bank cards to rows. The adapter holds a single card choice in selectedId.
 * Binding reads selectedId to set each check box, and a check-box click writes selectedId, rebinds
 * every row and reports the id. Row taps and long presses go to the same listener, which is
 * optional; a missing listener makes every callback a no-op.
 */
package com.example.administrator.jufuyuan.activity.comAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.response.ResponsMyCashWithList;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's bank cards on the withdrawal screen. A row shows the bank and the card's last four
 * digits; its check box chooses the card (ondeteleChange hands on its mbanId), a tap on the row
 * opens it for editing (onItemClick).
 */
public class MyCashViewAdapter extends RecyclerView.Adapter<MyCashViewAdapter.MyCashViewHolder> {
    /**
     * The constructor replaces this with the caller's list without copying it. Later changes to
     * that list show after a notify.
     */
    private List<ResponsMyCashWithList.ResultEntity> mListData = new ArrayList<>();

    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    /** mbanId of the chosen card, or null. */
    private String selectedId;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public MyCashViewAdapter(Context context, List<ResponsMyCashWithList.ResultEntity> items) {
        mListData = items;
        mContext = context;
    }

    @Override
    public MyCashViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_cash_card, viewGroup, false);
        return new MyCashViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyCashViewHolder holder, int position) {
        final ResponsMyCashWithList.ResultEntity item = mListData.get(position);
        holder.item_cash_bank_name.setText(item.getMbanName());
        // A null card number is treated as empty, so the substring below cannot fail.
        String card = item.getMbanCard() == null ? "" : item.getMbanCard();
        // The last four characters are kept. For example, "6222021234567890" gives length 16 and
        // start index 12, which shows "尾号7890". A card shorter than four, such as "12", gives a
        // start clamped to 0 by Math.max, so it shows "尾号12".
        holder.item_cash_card_tail.setText("尾号" + card.substring(Math.max(0, card.length() - 4)));
        // The checked state is always rebuilt from selectedId, not left from the view, so a
        // recycled holder never keeps another card's tick. A card with a null mbanId is never
        // shown checked.
        holder.item_cash_card_check.setChecked(item.getMbanId() != null && item.getMbanId().equals(selectedId));
        holder.item_cash_card_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the card that is already chosen keeps it chosen; there is no way to
                // clear the choice here.
                selectedId = item.getMbanId();
                // The full rebind is what unticks the previously chosen row, which keeps the
                // choice to one card.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.ondeteleChange(selectedId);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read at click time, so it stays right after items
                    // move. It can be RecyclerView.NO_POSITION (-1) while an update is pending.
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
                // Returning true consumes the long press, so it never also fires as a click.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mListData == null ? 0 : mListData.size();
    }

    static class MyCashViewHolder extends RecyclerView.ViewHolder {
        TextView item_cash_bank_name, item_cash_card_tail;
        CheckBox item_cash_card_check;

        public MyCashViewHolder(View view) {
            super(view);
            item_cash_bank_name = (TextView) view.findViewById(R.id.item_cash_bank_name);
            item_cash_card_tail = (TextView) view.findViewById(R.id.item_cash_card_tail);
            item_cash_card_check = (CheckBox) view.findViewById(R.id.item_cash_card_check);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);//点击

        void onItemLongClick(View view, int position);//长按

        void ondeteleChange(String bankId);//选中的银行卡id
    }
}
