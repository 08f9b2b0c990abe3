/*
 * Lists orders as RecyclerView rows, each showing an order number, status label, picture, title,
 * points, count and progress from one row of the list passed to the constructor. onBindViewHolder
 * maps the status code to a label. It turns the row's count fraction into a percentage that drives
 * both the progress bar and a two-decimal text formatted by totalMoney. It then calls
 * setOnListtener so taps reach the OnItemClickListener set through setOnItemClickListener.
 */
package com.example.administrator.jufuyuan.activity.comAdapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.config.BaseUriConfig;
import com.example.administrator.jufuyuan.response.ResponsActivityMyScoreRecordList;
import com.example.administrator.jufuyuan.util.NullUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempModule.tempDebuger.Debug;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class MyActivityScoreViewAdapter extends RecyclerView.Adapter<MyActivityScoreViewAdapter.ViewHolder>  {

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    protected List<ResponsActivityMyScoreRecordList.ResultEntity.RowsEntity> mListData;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public MyActivityScoreViewAdapter(Context context, List<ResponsActivityMyScoreRecordList.ResultEntity.RowsEntity> datas) {
        mListData=datas;
        mContext=context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i("TAG","Hellow");
        View v = mLayoutInflater.inflate(R.layout.item_myactivity_integralindiana, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (!TextUtils.isEmpty(mListData.get(position).getOrderNo())) {
            holder.mTextView.setText(mListData.get(position).getOrderNo());
        }
        // Values "2" to "5" each set their own status label; any other value leaves the label as
        // it was, and a null status throws.
        if (mListData.get(position).getOrderStatus().equals("2"))
        {
            holder.mTextType.setText("已付款");
        }
        if (mListData.get(position).getOrderStatus().equals("3"))
        {
            holder.mTextType.setText("中奖");
        }
        if (mListData.get(position).getOrderStatus().equals("4"))
        {
            holder.mTextType.setText("未中奖");
        }
        if (mListData.get(position).getOrderStatus().equals("5"))
        {
            holder.mTextType.setText("已领奖");
        }

        // Only a non-null image name loads a picture, built from the download URL through
        // BaseUriConfig.makeImageUrl.
        if (NullUtils.isNotNull(mListData.get(position).getOrderImage())){
            holder.mImagview.setImageURI(Uri.parse(BaseUriConfig.makeImageUrl("http://203.0.113.10/shop/common/file/download.do?storeFileName="+mListData.get(position).getOrderImage())));
        }
        holder.ordertitle_tv.setText(mListData.get(position).getOrderName());
        holder.integralnum_tv.setText(mListData.get(position).getOrderScore());

        // The count is read as a fraction and scaled to a percentage, and a null or non-numeric
        // count makes Double.parseDouble throw during binding. For "0.125" the value is 12.5,
        // shown as "12.50" while the bar gets 12.
        double percent=Double.parseDouble(mListData.get(position).getOrderCount())*100;

        Debug.error(""+percent);
        String totalText = totalMoney(percent);
        // The cast truncates toward zero, so 12.5 becomes 12.
        holder.progress_pb.setProgress((int) percent);
        // String concatenation turns the value into text, so setText never receives an int, which
        // TextView would treat as a resource id.
        holder.ordernum_tv.setText(""+mListData.get(position).getOrderNum());
        holder.progress_tv.setText("开奖进度:"+totalText+"%");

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
    /**
     * Rounds half-up to two decimals, then formats with pattern "0.00", which keeps trailing zeros
     * and a leading zero: 50.0 gives "50.00" and 0.125 gives "0.13". new BigDecimal(double) uses
     * the exact binary value, so 1.005, stored slightly below the halfway point, gives "1.00".
     * DecimalFormat uses the default locale's decimal separator.
     */
    public static String totalMoney(double money) {
        BigDecimal b = new BigDecimal(money);
        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(f1);
    }
    @Override
    public int getItemCount() {
        return mListData.size();
    }



    /**
     * Non-static inner holder that finds the row's eight views once when created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView mImagview ;
        TextView   mTextView ;
        TextView   mTextType ;

        TextView   ordertitle_tv ;
        TextView   integralnum_tv ;
        TextView   progress_tv ;
        ProgressBar   progress_pb ;
        TextView   ordernum_tv ;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.orderID_tv);
            mTextType = (TextView) itemView.findViewById(R.id.orderID_type);
            mImagview = (SimpleDraweeView) itemView.findViewById(R.id.orderID_imagview);
            ordertitle_tv = (TextView) itemView.findViewById(R.id.ordertitle_tv);
            integralnum_tv = (TextView) itemView.findViewById(R.id.integralnum_tv);
            progress_tv = (TextView) itemView.findViewById(R.id.progress_tv);
            progress_pb = (ProgressBar) itemView.findViewById(R.id.progress_pb);
            ordernum_tv = (TextView) itemView.findViewById(R.id.ordernum_tv);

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
