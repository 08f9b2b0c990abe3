/*
 * Lists prize records as RecyclerView rows, each with an order number, prize name, status text and
 * two buttons. The constructor builds one password dialog that every row shares. The first button
 * either opens the pay-password reset screen or shows that dialog. The dialog's finishPwd then
 * compares the MD5 of the entered password with the stored one and, on a match, opens a QR code
 * screen for the row remembered in mPosition. setPayPwdState supplies the state and stored
 * password both checks use, so it must be called before taps for them to act on real values. The
 * second button opens a web page for its row.
 */
package com.example.administrator.jufuyuan.activity.comAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.huodong.IntegralIndiana.comIntegralIndianaDetail.WebViewActivity;
import com.example.administrator.jufuyuan.activity.mycenter.comPassword.comPayPassword.ActResetPayNewPassword;
import com.example.administrator.jufuyuan.activity.mycenter.myIntegra.ActQRcode;
import com.example.administrator.jufuyuan.activity.mycenter.myactivity.BaseAction;
import com.example.administrator.jufuyuan.response.ResponsActivityZhuangpanRecordList;
import com.lmj.mypwdinputlibrary.InputPwdView;
import com.lmj.mypwdinputlibrary.MyInputPwdUtil;
import com.rey.material.widget.Button;

import java.util.List;

public class MyActivityEggViewAdapter extends RecyclerView.Adapter<MyActivityEggViewAdapter.ViewHolder>  {

    private OnItemClickListener mOnItemClickListener;
    /**
     * Set by setPayPwdState; the value "0" makes the first button open the reset screen instead of
     * the dialog.
     */
    private String mresult="";
    /**
     * Compared against BaseAction.getMD5 of the password typed into the dialog.
     */
    private String mMusePayPwd="";
    /**
     * Row chosen by the most recent first-button tap; finishPwd reads it later, because the dialog
     * result arrives after the tap.
     */
    private int mPosition;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    protected List<ResponsActivityZhuangpanRecordList.ResultEntity.RowsEntity> mListData;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private MyInputPwdUtil myInputPwdUtil;

    public MyActivityEggViewAdapter(Context context, List<ResponsActivityZhuangpanRecordList.ResultEntity.RowsEntity> datas) {
        mListData=datas;
        mContext=context;
        // One dialog per adapter, with its listener registered once by myInput just below, so
        // every row's button shows the same dialog.
        myInputPwdUtil=new MyInputPwdUtil(mContext);
        myInputPwdUtil.getMyInputDialogBuilder().setAnimStyle(R.style.dialog_anim);
        myInput();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i("TAG", "Hellow");
        View v = mLayoutInflater.inflate(R.layout.act_egg_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (!TextUtils.isEmpty(mListData.get(position).getMaloOrderNo())) {
            holder.mTextView.setText(mListData.get(position).getMaloOrderNo());
        }
        if (!TextUtils.isEmpty(mListData.get(position).getMallActEggAdapter().getMaeaName())) {
            holder.prize_name_tv.setText(mListData.get(position).getMallActEggAdapter().getMaeaName());
        }
        // Each bind replaces the button's previous click listener with one that captures this
        // bind's position.
        holder.goods_btn_erweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mresult is checked at tap time, so a later setPayPwdState call takes effect
                // without rebinding.
                if (mresult.equals("0")){
                    mContext.startActivity(new Intent(mContext, ActResetPayNewPassword.class));
                }else {
                myInputPwdUtil.show();
                }
                // Recorded on every tap, including the reset path, for finishPwd to read.
                mPosition=position;
            }
        });
        // Status "0" sets one pair of status and button labels, and every other value sets the
        // other pair; the button stays visible and clickable in both cases.
        if (mListData.get(position).getMaloStatus().equals("0")){
            holder.bigturntable_status_tv.setText("已中奖");
            holder.goods_btn_erweima.setText("领奖");
        }else {
            holder.bigturntable_status_tv.setText("已领奖");
            holder.goods_btn_erweima.setText("已领奖");
        }
        holder.goods_btn_erweima.setVisibility(View.VISIBLE);
        // Opens WebViewActivity with a title and a page URL built by appending the row's
        // getMaloId() as the maorId parameter.
        holder.goods_btn_lingjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "领奖信息");
                intent.putExtra("url", "http://203.0.113.10/shop/app/public/activity/toAwardsUI.do?maorId="+mListData.get(position).getMaloId());
                mContext.startActivity(intent);
            }
        });

        setOnListtener(holder);
    }
    /**
     * 对RecyclerView中item点击、长按的监听
     */
    protected void setOnListtener(final RecyclerView.ViewHolder holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getPosition();
                    //对RecyclerView中item点击、长按的监听
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = holder.getPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * Wires the shared dialog: hide closes it, forgetPwd does nothing, and finishPwd checks the
     * password and then hides the dialog whether or not it matched.
     */
    private void myInput() {
        myInputPwdUtil.setListener(new InputPwdView.InputPwdListener() {
            @Override
            public void hide() {
                myInputPwdUtil.hide();
            }

            @Override
            public void forgetPwd() {

            }

            @Override
            public void finishPwd(String pwd) {
                // On a match, opens ActQRcode with the remembered row's QR code value and type
                // "3"; otherwise shows a short toast.
                if (mMusePayPwd.equals(BaseAction.getMD5(pwd))) {
                    mContext.startActivity(new Intent(mContext, ActQRcode.class).putExtra("url", mListData.get(mPosition).getMaloQrCode()).putExtra("type","3"));
                } else {
                    Toast.makeText(mContext, "支付密码错误", Toast.LENGTH_SHORT).show();
                }
                myInputPwdUtil.hide();
            }
        });
    }

    /**
     * Stores both values read by the first button and by finishPwd; until this is called they keep
     * their initial values.
     */
    public void setPayPwdState(String result,String musePayPwd){
        mresult=result;
        mMusePayPwd=musePayPwd;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView   mTextView ;

        TextView   prize_name_tv ;
        Button goods_btn_erweima;
        Button goods_btn_lingjian;
        TextView   bigturntable_status_tv ;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.bigturntable_ID_tv);
            prize_name_tv = (TextView) itemView.findViewById(R.id.bigturntable_ordertip_tv);
            goods_btn_erweima = (Button) itemView.findViewById(R.id.goods_btn_erweima);
            goods_btn_lingjian = (Button) itemView.findViewById(R.id.goods_btn_lingjian);
            bigturntable_status_tv = (TextView) itemView.findViewById(R.id.bigturntable_status_tv);

        }
    }

    /**
     * ItemClick的回调接口
     *
     */
    public interface OnItemClickListener {
        /**
         * ItemClick的回调方法
         *
         * @param view
         * @param position item的位置
         */
        void onItemClick(View view, int position);

        /**
         * ItemLongClick的回调方法
         *
         * @param view
         * @param position item的位置
         */
        void onItemLongClick(View view, int position);
    }
}
