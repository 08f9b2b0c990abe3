package com.example.administrator.jufuyuan.activity.comAdapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.response.ResponsLianMengShoppingList;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

/**
 * Adapter for the alliance store list. Each row shows a store image, a type badge, the store name
 * and its description.
 */
public class MyFeileiLianMengViewAdapter extends RecyclerView.Adapter<MyFeileiLianMengViewAdapter.ViewHolder> {
    protected List<ResponsLianMengShoppingList.ResultEntity.RowsEntity> mListData;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    // Provide a suitable constructor (depends on the kind of dataset)
    public MyFeileiLianMengViewAdapter(Context context, List<ResponsLianMengShoppingList.ResultEntity.RowsEntity> datas) {
        // The list is held by reference; changes to it need a notify call before getItemCount
        // reflects them.
        this.mListData = datas;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyFeileiLianMengViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i("TAG", "Hellow");
        View v = mLayoutInflater.inflate(R.layout.item_lianmeng_categories, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        holder.lianmeng_title.setText(mListData.get(position).getMstoName());
        holder.lianmeng_content.setText(mListData.get(position).getMstoContent());

        // Requires getMemberUser() and its type to be non-null. Only "2" and "3" pick a badge. Any
        // other value clears the badge a recycled row already had.
        if (mListData.get(position).getMemberUser().getMuseType().equals("2")) {
            holder.lianmeng_type.setImageResource(R.mipmap.nav11);
        } else if (mListData.get(position).getMemberUser().getMuseType().equals("3")) {
            holder.lianmeng_type.setImageResource(R.mipmap.nav10);
        } else {
            holder.lianmeng_type.setImageDrawable(null);
        }
        // With no store image name, the holder's image is cleared.
        if (!TextUtils.isEmpty(mListData.get(position).getMstoImage())) {
            // Decoding at 150x150 keeps bitmaps small for list cells. Auto-rotate applies the
            // image's stored orientation.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse("http://203.0.113.13/jufuyuan/common/file/download.do?storeFileName=" + mListData.get(position).getMstoImage()))
                    .setResizeOptions(new ResizeOptions(150, 150))
                    .setAutoRotateEnabled(true)

                    .build();
            // Passing the holder's old controller lets Fresco reuse it on rebinding instead of
            // building a fresh one for every bind.
            PipelineDraweeController pc = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                            .setOldController(holder.lianmeng_imageview.getController())
                            .setImageRequest(imageRequest)
                            .build();

            holder.lianmeng_imageview.setController(pc);
        } else {
            holder.lianmeng_imageview.setImageURI(null);
        }
        setOnListtener(holder);
    }

    protected void setOnListtener(final RecyclerView.ViewHolder holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it matches the row's current place in
                    // the list.
                    int layoutPosition = holder.getPosition();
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

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mListData.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView lianmeng_imageview;
        ImageView lianmeng_type;
        TextView lianmeng_title;
        TextView lianmeng_content;

        public ViewHolder(View itemView) {
            super(itemView);

            lianmeng_imageview = (SimpleDraweeView) itemView.findViewById(R.id.lianmeng_imageview);
            lianmeng_type = (ImageView) itemView.findViewById(R.id.lianmeng_type);
            lianmeng_title = (TextView) itemView.findViewById(R.id.lianmeng_title);
            lianmeng_content = (TextView) itemView.findViewById(R.id.lianmeng_content);
        }
    }

    /*********************************条目短按、长按**************************************************/
    // 条目接口声明
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    // 自定义长按短按的监听接口
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
