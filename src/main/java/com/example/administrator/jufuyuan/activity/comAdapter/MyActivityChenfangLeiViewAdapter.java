/*
 * Lists mall goods as RecyclerView rows, each showing a name, score, original price, quantity text
 * and picture from one row of the list passed to the constructor. onBindViewHolder copies the
 * row's fields into the holder's views and clears a view when its field is empty. It then calls
 * setOnListtener so taps go to the OnItemClickListener set through setOnItemClickListener. The
 * list is kept by reference, so getItemCount and binding follow the caller's list.
 */
package com.example.administrator.jufuyuan.activity.comAdapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.config.BaseUriConfig;
import com.example.administrator.jufuyuan.response.ResposeQueryMallGoodsList;
import com.example.administrator.jufuyuan.util.NullUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyActivityChenfangLeiViewAdapter extends RecyclerView.Adapter<MyActivityChenfangLeiViewAdapter.ViewHolder>  {

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    /**
     * Protected, so subclasses can read the rows; binding indexes it by adapter position.
     */
    protected List<ResposeQueryMallGoodsList.ResultEntity.RowsEntity> mListData;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public MyActivityChenfangLeiViewAdapter(Context context, List<ResposeQueryMallGoodsList.ResultEntity.RowsEntity> datas) {
        mListData=datas;
        mContext=context;
        // Created once from the constructor's context and reused for every inflated row.
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i("TAG","Hellow");
        // Inflated against the parent without attaching, so the layout's own root layout params
        // apply and RecyclerView adds the view itself.
        View v = mLayoutInflater.inflate(R.layout.item_act_house_car_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Empty fields set an empty string rather than being skipped, so a recycled row does not
        // show the previous item's text.
        if (NullUtils.isNotEmpty(mListData.get(position).getMgooName())){
            holder.mTextView.setText(mListData.get(position).getMgooName());
        } else {
            holder.mTextView.setText("");
        }
        if (NullUtils.isNotEmpty(mListData.get(position).getMgooScore())){
            holder.score_tv.setText(mListData.get(position).getMgooScore());
        } else {
            holder.score_tv.setText("");
        }
        if (NullUtils.isNotEmpty(mListData.get(position).getMgooOrigPrice())){
            holder.orig_price_tv.setText(mListData.get(position).getMgooOrigPrice());
        } else {
            holder.orig_price_tv.setText("");
        }
        // The quantity view shows the fixed "x1" whenever the content field is non-empty; the
        // content text itself is not shown in this row.
        if (NullUtils.isNotEmpty(mListData.get(position).getMgooContent())){
            holder.num_tv.setText("x1");
        }
        // A non-empty image name is appended to the download URL and passed through
        // BaseUriConfig.makeImageUrl; otherwise a null URI clears the view so a recycled row loses
        // its old picture.
        if (NullUtils.isNotEmpty(mListData.get(position).getMgooImage())) {
            holder.mImagview.
            setImageURI(Uri.parse
                    (BaseUriConfig.makeImageUrl
                            ("http://203.0.113.10/shop/common/file/download.do?storeFileName="+mListData.get(position).getMgooImage())));
        } else {
            holder.mImagview.setImageURI(null);
        }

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
     * Non-static inner class, so each holder keeps a reference to its adapter; it finds the row's
     * views once when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView mImagview ;
        TextView   mTextView ;
        TextView   content_tv ;

        TextView   score_tv ;
        TextView   orig_price_tv ;
        TextView   num_tv ;

        public ViewHolder(View itemView) {
            super(itemView);
            mImagview = (SimpleDraweeView) itemView.findViewById(R.id.item_act_car_house_img);
            mTextView = (TextView) itemView.findViewById(R.id.item_act_car_house_name);
            content_tv = (TextView) itemView.findViewById(R.id.item_act_car_house_content);
            score_tv = (TextView) itemView.findViewById(R.id.item_act_car_house_user_jf);
            orig_price_tv = (TextView) itemView.findViewById(R.id.item_act_car_house_jf);
            num_tv = (TextView) itemView.findViewById(R.id.item_act_car_house_num);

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
