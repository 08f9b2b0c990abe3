/*
 * Lists a user's records in a RecyclerView, one row per record with phone, goods name, quantity,
 * time, a price or status text, and one action button. onBindViewHolder chooses the button's label
 * from the record's status and score flag, and the button's click handler later branches on that
 * same label. The pay label opens ActPayment with the record's order number and price, and the
 * other label opens the dialog from showTextDialog. That dialog computes an amount from
 * mScoreRate. On confirm it either opens ActPayment with that amount or, when the rate is 0, calls
 * huokuangpay, which posts the order remotely and reports success through
 * OnItemClickListener.onPayClick. setScoreRate must run before a dialog opens for the new rate to
 * apply to it.
 */
package com.example.administrator.jufuyuan.activity.comAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.fuyuanMall.comPayment.ActPayment;
import com.example.administrator.jufuyuan.api.TempAction;
import com.example.administrator.jufuyuan.response.ResponsJuluRecord;
import com.example.administrator.jufuyuan.util.ColorDialogJilu;
import com.example.administrator.jufuyuan.util.math.TempBigDecimalUtils;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.ResponsePay;
import com.rey.material.widget.Button;

import java.util.List;

public class MyJiluAdapter extends RecyclerView.Adapter<MyJiluAdapter.ViewHolder> {
    /**
     * Kept as the caller's reference. Every row must be non-null and have a non-null status,
     * because bind calls equals on it directly.
     */
    protected List<ResponsJuluRecord.ResultEntity.RowsEntity> mListData;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Written only by changeType.
     */
    private String mType = "0";
    // 领取积分时的支付倍率，为0时直接领取
    private double mScoreRate = 0.18;
    // Provide a suitable constructor (depends on the kind of dataset)
    public MyJiluAdapter(Context context, List<ResponsJuluRecord.ResultEntity.RowsEntity> datas) {
        this.mListData = datas;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyJiluAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i("TAG", "Hellow");
        View v = mLayoutInflater.inflate(R.layout.item_act_mine_jilu, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        if (!TextUtils.isEmpty(mListData.get(position).getMsacPhone())) {
            holder.mTextView.setText(mListData.get(position).getMsacPhone());
        } else {
            holder.mTextView.setText("");
        }
        if (!TextUtils.isEmpty(mListData.get(position).getMsacGoodsName())) {
            holder.jilu_name.setText(mListData.get(position).getMsacGoodsName());
        } else {
            holder.jilu_name.setText("");
        }
        if (!TextUtils.isEmpty(mListData.get(position).getMsacGoodsNumber())) {
            // The quantity gets an "x" prefix, so "3" is shown as "x3".
            holder.jilu_number.setText("x" + mListData.get(position).getMsacGoodsNumber());
        } else {
            holder.jilu_number.setText("");
        }
        if (!TextUtils.isEmpty(mListData.get(position).getMsacTime())) {
            holder.jilu_time.setText(mListData.get(position).getMsacTime());
        } else {
            holder.jilu_time.setText("");
        }
        // Status "1" makes the button visible with the pay label and puts a fixed status text
        // where the price would go. Any other status takes the else branch.
        if (mListData.get(position).getMsacStatus().equals("1")) {
            holder.goods_btn_pay.setText(R.string.pay);
            holder.goods_btn_pay.setVisibility(View.VISIBLE);
            holder.jilu_price.setText("未支付");
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so rows line up whether or not
            // the button shows. It is made visible again only when the score flag is "1".
            holder.goods_btn_pay.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(mListData.get(position).getMsacScoreFlag())) {
                if (mListData.get(position).getMsacScoreFlag().equals("1")) {
                    holder.goods_btn_pay.setText("领取积分");
                    holder.goods_btn_pay.setVisibility(View.VISIBLE);

                }
            }
            // Concatenating with "" gives at least the value's text, so this check always passes
            // and the price is always shown with a minus sign, e.g. 25.0 becomes "-25.0".
            if (!TextUtils.isEmpty("" + mListData.get(position).getMsacPrice())) {
                holder.jilu_price.setText("-" + mListData.get(position).getMsacPrice());
            }
        }
        // A new listener replaces the previous one on each bind and uses the position captured at
        // this bind.
        holder.goods_btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen from the label currently shown, so this literal must match
                // the one set in onBindViewHolder exactly. Otherwise every click takes the payment
                // branch.
                if (holder.goods_btn_pay.getText().equals("领取积分")) {
                    // The original price is passed for both parameters: once as the base of the
                    // amount to pay and once as the figure shown in the dialog text.
                    showTextDialog(mContext, position, mListData.get(position).getMsacOriginalPrice(), mListData.get(position).getMsacOriginalPrice());
                } else {
                    // The price is sent as its string form, together with the record's order
                    // number.
                    ActPayment.startActivityIntent(mContext, mListData.get(position).getMsacNo(), "" + mListData.get(position).getMsacPrice(), "报单成功");
                }
            }
        });
        setOnListtener(holder);
    }


    /**
     * Attaches row tap and long-press handlers only if a listener was registered before this bind.
     */
    protected void setOnListtener(final RecyclerView.ViewHolder holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read when the tap happens, so it reflects the holder's current position.
                    int layoutPosition = holder.getPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = holder.getPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    // Consuming the long press stops an ordinary click from following it.
                    return true;
                }
            });
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mListData.size();
    }

    public void changeType(String type) {
        mType = type;
    }

    /**
     * Holds the amount from the latest showTextDialog call. The dialog's pay callback reads it, so
     * it must stay as written when that dialog was opened.
     */
    String mPayAmount = "";

    /**
     * The context parameter shadows the field, so the dialog, payment screen and remote call all
     * use the context passed here.
     */
    public void showTextDialog(final Context mContext, final int position, double price, double msacOriginalPrice) {

        // Computed once from the current rate and the price through TempBigDecimalUtils.mull and
        // stored as text. The confirm callback then sends the same figure the dialog displays.
        mPayAmount = "" + TempBigDecimalUtils.mull(mScoreRate, price);

        final ColorDialogJilu dialog = new ColorDialogJilu(mContext);
        dialog.setColor("#ffffff");
        dialog.setAnimationEnable(true);
        dialog.setTitle("领取积分");
        dialog.setCancelable(true);
        dialog.setContentText("领取" + msacOriginalPrice + "积分,需支付" + mPayAmount + "元");
        dialog.setCanceledOnTouchOutside(true);
        // The positive slot carries the cancel label and only dismisses. The pay action sits in
        // the negative slot.
        dialog.setPositiveListener(mContext.getString(R.string.cancel),
                new ColorDialogJilu.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialogJilu dialog) {
                        dialog.dismiss();
                    }
                }).setNegativeListener(mContext.getString(R.string.pay),
                new ColorDialogJilu.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialogJilu dialog) {
                        // A rate of exactly 0 skips the payment screen and claims directly through
                        // the remote call. The rate comes only from the field's initial value or
                        // setScoreRate, so an exact comparison is enough.
                        if (mScoreRate == 0) {
                            huokuangpay(mContext, mListData.get(position).getMsacNo());
                        } else {
                            // Sends the stored text amount, not a recomputed value, together with
                            // the record's order number.
                            ActPayment.startActivityIntent(mContext, mListData.get(position).getMsacNo(), "" + mPayAmount, "领取积分");
                        }
                        // The dialog is dismissed after whichever branch ran.
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * Applies to dialogs opened after this call, because showTextDialog reads the rate when it
     * builds the amount.
     */
    public void setScoreRate(double rate) {
        mScoreRate = rate;
    }

    /***
     * 火狂领取
     * 参数：
     * mOrderNo：订单编号
     */

    private void huokuangpay(final Context mContext, String mOrderNo) {
        // A fixed flag value, sent as the first argument of the remote call.
        String flag = "2";

        // The user id, password and online key are read from TempLoginConfig at call time, and the
        // last argument is always an empty string.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .saveRedPayOder(flag, mOrderNo, TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPassWord(),
                                TempLoginConfig.sf_getOnLineKey(), ""),
                new TempRemoteApiFactory.OnCallBack<ResponsePay>() {
                    @Override
                    public void onSucceed(ResponsePay data) {
                        // Only a response flag of 1 notifies the listener with "66". The server
                        // message is shown for any flag.
                        if (data.getFlag() == 1) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onPayClick("66");

                            }
                        }
                        Toast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call shows a fixed text and does not notify the listener.
                        Toast.makeText(mContext, "网络连接失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTextView;
        TextView jilu_number;
        TextView jilu_name;
        TextView jilu_price;
        TextView jilu_time;
        Button goods_btn_pay;

        /**
         * The views are looked up once per holder, so each bind reuses these references.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.jilu_call);
            jilu_price = (TextView) itemView.findViewById(R.id.jilu_price);
            jilu_name = (TextView) itemView.findViewById(R.id.jilu_name);
            jilu_number = (TextView) itemView.findViewById(R.id.jilu_number);
            jilu_time = (TextView) itemView.findViewById(R.id.jilu_time);
            goods_btn_pay = (Button) itemView.findViewById(R.id.goods_btn_pay);
        }
    }

    /*********************************条目短按、长按**************************************************/
    // 条目接口声明
    private OnItemClickListener mOnItemClickListener;

    /**
     * Beyond row taps and long presses, onPayClick is called only from huokuangpay after a
     * successful claim.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        void onPayClick(String type);
    }

    // 自定义长按短按的监听接口
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Row handlers go only to rows bound after this call. The payment callback reads the field
        // when the remote response arrives.
        mOnItemClickListener = listener;
    }
}
