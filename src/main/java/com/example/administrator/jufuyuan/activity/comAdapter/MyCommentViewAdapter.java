/*
 * Shows product comments in a RecyclerView, one row per comment with the commenter's avatar, name,
 * date, text and a horizontal strip of attached images. onBindViewHolder fills the views cached in
 * a ViewHolder from that row's data. When the comment has a comma-separated image string, it
 * passes the string to initRcvMoreImg, which builds a nested adapter for the strip. Tapping an
 * image in the strip calls toLookBigImg, which wraps each of that comment's images in an ImageInfo
 * and opens ActImagePreview at the tapped index. Row taps and long presses go to an optional
 * OnItemClickListener, which must be set before rows are bound to take effect.
 */
package com.example.administrator.jufuyuan.activity.comAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.config.BaseUriConfig;
import com.example.administrator.jufuyuan.response.ResponseGetGoodsComment;
import com.example.administrator.jufuyuan.util.NullUtils;
import com.example.administrator.jufuyuan.util.stringUtil.TempStringUtils;
import com.example.administrator.jufuyuan.widget.BetterRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempModule.previewComponments.activity.ActImagePreview;
import com.lf.tempcore.tempModule.previewComponments.model.ImageInfo;
import com.lf.tempcore.tempRecyclerView.TempRVCommonAdapter;
import com.lf.tempcore.tempRecyclerView.TempRVDividerDecoration;
import com.lf.tempcore.tempRecyclerView.TempRVHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyCommentViewAdapter extends RecyclerView.Adapter<MyCommentViewAdapter.ViewHolder> {
    /**
     * Kept as the reference the caller passed, not a copy, so getItemCount and every bind read the
     * caller's list directly. Each row and its getMemberUser() must be non-null, because
     * onBindViewHolder dereferences both without checks.
     */
    protected List<ResponseGetGoodsComment.ResultEntity.RowsEntity> mListData;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    // Provide a suitable constructor (depends on the kind of dataset)
    public MyCommentViewAdapter(Context context, List<ResponseGetGoodsComment.ResultEntity.RowsEntity> datas) {
        this.mListData = datas;
        mContext = context;
        // The inflater is derived once from the context and reused by every onCreateViewHolder
        // call.
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyCommentViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i("TAG", "Hellow");
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView.
        View v = mLayoutInflater.inflate(R.layout.item_pinjia, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.item_pinjia_icon.setImageURI(Uri.parse(BaseUriConfig.makeImageUrl("http://203.0.113.13/jufuyuan/common/file/download.do?storeFileName=" + mListData.get(position).getMemberUser().getMuseImage())));
        if (NullUtils.isNotEmpty(mListData.get(position).getMemberUser().getMuseNickName())) {
            holder.item_pinjia_name.setText(mListData.get(position).getMemberUser().getMuseNickName());
        }
        // This runs after the nickname check and writes the same view, so when both names are
        // non-empty the user name wins. The nickname shows only when the user name is empty.
        if (NullUtils.isNotEmpty(mListData.get(position).getMemberUser().getMuseUserName())) {
            holder.item_pinjia_name.setText(mListData.get(position).getMemberUser().getMuseUserName());
        }
        if (NullUtils.isNotEmpty(mListData.get(position).getMgcoDate())) {
            holder.item_pinjia_time.setText(mListData.get(position).getMgcoDate());
        }
        if (NullUtils.isNotEmpty(mListData.get(position).getMgcoContent())) {
            holder.item_pinjia_content.setText(mListData.get(position).getMgcoContent());
        }
        // The image strip is built only when the comma-separated image string is non-empty;
        // otherwise a reused holder's strip is emptied.
        if (NullUtils.isNotEmpty(mListData.get(position).getMgcoImageMore())) {
            initRcvMoreImg(holder.item_pinjia_more_img_rcv, mListData.get(position).getMgcoImageMore());
        } else {
            holder.item_pinjia_more_img_rcv.setAdapter(null);
        }
        // Listeners are attached again on every bind, so a reused holder always gets handlers that
        // refer to itself.
        setOnListtener(holder);
    }

    protected void setOnListtener(final RecyclerView.ViewHolder holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // follows the holder if rows have moved since binding.
                    int layoutPosition = holder.getPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = holder.getPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    // Returning true consumes the long press, so no ordinary click is delivered
                    // after it.
                    return true;
                }
            });
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so a null list fails here before any row
        // is bound.
        return mListData.size();
    }

    /***
     * 初始化+监听
     */
    private void initRcvMoreImg(BetterRecyclerView lv, String mgcoImageMore) {
        // Splits on commas. For example, "a.jpg,b.jpg" gives two entries. An empty result empties
        // the strip and returns before it is configured.
        final List<String> imgList = TempStringUtils.stringToList(mgcoImageMore, ",");
        if (NullUtils.isEmpty(imgList)) {
            lv.setAdapter(null);
            return;
        }

        // Horizontal strip with a transparent 10-unit gap between images, set up once per holder.
        if (lv.getLayoutManager() == null) {
            lv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Item decorations accumulate with each add, so this stays inside the null check.
            // Outside it, every rebind of a reused holder would add another 10-unit gap.
            lv.addItemDecoration(new TempRVDividerDecoration(Color.parseColor("#00000000"), 10));
        }
        // A fresh adapter is built on each bind and replaces the strip's previous adapter at the
        // end of this method.
        TempRVCommonAdapter<String> imgAdapter = new TempRVCommonAdapter<String>(mContext, R.layout.item_pinjia_more_img) {
            @Override
            public void bindItemValues(TempRVHolder holder, String s) {
                // An empty entry leaves that cell without a new image request.
                if (NullUtils.isNotEmpty(s)) {
                    ImageLoader.getInstance().displayImage(BaseUriConfig.makeImageUrl(s), (ImageView) holder.getView(R.id.item_pinjia_more_img));
                }
            }
        };
        imgAdapter.updateRefresh(imgList);
        imgAdapter.setOnItemClickListener(new com.lf.tempcore.tempRecyclerView.OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String s, int position) {
                // The whole captured list is passed, not only the tapped name, so the preview can
                // page through every image of this comment starting at the tapped one.
                toLookBigImg(mContext, imgList, position);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String s, int position) {
                // Returning false leaves long presses on strip images unhandled.
                return false;
            }
        });
        // The adapter is attached only after it has its data and click listener, so the strip
        // appears already filled.
        lv.setAdapter(imgAdapter);
    }

    /***
     * 查看大图
     *
     * @param context
     * @param position
     */
    private void toLookBigImg(Context context, List<String> data, int position) {
        ArrayList<ImageInfo> dataPri = new ArrayList<ImageInfo>();
        // The entries are built in list order, so the tapped position still indexes the same
        // image. For example, two names give two ImageInfo entries, and tapping the second sends
        // index 1.
        for (int i = 0; i < data.size(); i++) {
            ImageInfo info = new ImageInfo();
            info.url = BaseUriConfig.makeImageUrl(data.get(i));
            // Every entry gets the same fixed 1280×720 size, whatever the real image dimensions
            // are.
            info.width = 1280;
            info.height = 720;
            dataPri.add(info);
        }

        Intent intent_pre = new Intent(context, ActImagePreview.class);
        intent_pre.putExtra("data", dataPri);
        intent_pre.putExtra("index", position);
        intent_pre.putExtra("type", -1);
        // Started through the adapter's own context. The only caller passes that same context as
        // the parameter.
        mContext.startActivity(intent_pre);
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView item_pinjia_icon;
        TextView item_pinjia_name;
        TextView item_pinjia_time;
        TextView item_pinjia_content;
        BetterRecyclerView item_pinjia_more_img_rcv;

        /**
         * Each view is looked up once per holder, so later binds reuse these references instead of
         * searching the layout again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            item_pinjia_icon = (SimpleDraweeView) itemView.findViewById(R.id.item_pinjia_icon);
            item_pinjia_name = (TextView) itemView.findViewById(R.id.item_pinjia_name);
            item_pinjia_time = (TextView) itemView.findViewById(R.id.item_pinjia_time);
            item_pinjia_content = (TextView) itemView.findViewById(R.id.item_pinjia_content);
            item_pinjia_more_img_rcv = (BetterRecyclerView) itemView.findViewById(R.id.item_pinjia_more_img_rcv);
        }
    }

    /*********************************条目短按、长按**************************************************/
    // 条目接口声明
    private OnItemClickListener mOnItemClickListener;

    /**
     * Receives the row view and its adapter position for taps and long presses on a whole row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    // 自定义长按短按的监听接口
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Only rows bound after this call get the listeners, because setOnListtener checks the
        // field at bind time.
        mOnItemClickListener = listener;
    }
}
