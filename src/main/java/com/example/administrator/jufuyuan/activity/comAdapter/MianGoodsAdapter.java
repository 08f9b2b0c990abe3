/*
 * Shows recommended stores as RecyclerView cards, filling each card's three texts, picture and
 * type icon from one row of the list passed to the constructor. onBindViewHolder reads the row at
 * its position and falls back to fixed text or a default picture when a field is empty. It then
 * sets alternating margins and attaches tap handlers through setOnListtener, which forward to the
 * OnItemClickListener given to setOnItemClickListener. That listener must be set before rows are
 * bound to reach them. The list is held by reference, so the item count follows whatever the
 * caller's list holds.
 */
package com.example.administrator.jufuyuan.activity.comAdapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.config.BaseUriConfig;
import com.example.administrator.jufuyuan.response.index.RecommendStore;
import com.example.administrator.jufuyuan.util.NullUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MianGoodsAdapter extends RecyclerView.Adapter<MianGoodsAdapter.RelatedGoodsViewHolder> {
    /**
     * Holds the rows by reference; the constructor replaces this initial empty list with its
     * argument.
     */
    private List<RecommendStore.ResultEntity.RowsEntity> tuijianDatalist = new ArrayList<>();

    private Context mContext;
    /**
     * item setOnClick Listener
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public MianGoodsAdapter(Context context, List<RecommendStore.ResultEntity.RowsEntity> datas) {
        tuijianDatalist = datas;
        mContext = context;
    }

    @Override
    public RelatedGoodsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the layout's own root layout params are not applied;
        // onBindViewHolder sets them itself further down.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_gridview_tuijian, null, false);
        return new RelatedGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RelatedGoodsViewHolder holder, int position) {
        // Each text falls back to fixed text when its field is empty, so a recycled card never
        // keeps the previous store's values.
        if (NullUtils.isNotEmpty(tuijianDatalist.get(position).getMstoSimpleContent())){
            holder.tuijian_name_tv.setText(tuijianDatalist.get(position).getMstoSimpleContent());
        }else {
            holder.tuijian_name_tv.setText("店铺的简单描述");
        }
        if (NullUtils.isNotEmpty(tuijianDatalist.get(position).getMstoContent())){
            holder.tuijian_tip_tv.setText(tuijianDatalist.get(position).getMstoContent());
        }else {
            holder.tuijian_tip_tv.setText("描述");
        }
        if (NullUtils.isNotEmpty(tuijianDatalist.get(position).getMstoName())){
            holder.tuijian_shopname_tv.setText(tuijianDatalist.get(position).getMstoName());
        }else {
            holder.tuijian_shopname_tv.setText("店铺名称");
        }
        // The image name is appended to a download URL and passed through
        // BaseUriConfig.makeImageUrl; an empty name shows the bundled default image instead.
        if (!TextUtils.isEmpty(tuijianDatalist.get(position).getMstoImage())) {
            holder.tuijian_image_iv.setImageURI(Uri.parse(BaseUriConfig.makeImageUrl("http://203.0.113.10/shop/common/file/download.do?storeFileName="+tuijianDatalist.get(position).getMstoImage())));
        } else {
            holder.tuijian_image_iv.setImageResource(R.drawable.temp_image_default);
        }
        // Member types "2" and "3" each select their own icon; any other value clears the icon so
        // a recycled view does not keep an old one.
        if (tuijianDatalist.get(position).getMemberUser().getMuseType().equals("2")){
            holder.type_imavage.setImageResource(R.mipmap.nav11);
        }else if (tuijianDatalist.get(position).getMemberUser().getMuseType().equals("3")){
            holder.type_imavage.setImageResource(R.mipmap.nav10);
        }else {
            holder.type_imavage.setImageDrawable(null);
        }

        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final int margin_horizontal = mContext.getResources().getDimensionPixelSize(R.dimen.padding_size_default);
        // Even positions get the full margin on the left and half on the right, odd positions the
        // reverse, with half above and below. With a 16px dimension, an even item gets 16,8,8,8
        // (left, top, right, bottom) and an odd item 8,8,16,8. Two side-by-side items are then
        // 8+8=16px apart, matching the outer edges. Integer division turns a 15px half into 7.
        if (position % 2 == 0) {
            lp.setMargins(margin_horizontal, margin_horizontal / 2,margin_horizontal / 2, margin_horizontal / 2);
        } else {
            lp.setMargins(margin_horizontal / 2, margin_horizontal / 2,margin_horizontal, margin_horizontal / 2);
        }
        holder.itemView.setLayoutParams(lp);

        // Called on every bind so recycled holders also get handlers.
        setOnListtener(holder);
    }

    @Override
    public int getItemCount() {
        return tuijianDatalist.size();
    }


    /**
     * Attaches handlers only when a listener is present at bind time. Each handler reads
     * holder.getPosition() when tapped rather than the bound position, so the reported index
     * follows moves made since binding. The long-press handler returns true, which consumes the
     * press so no click follows it.
     */
    protected void setOnListtener(final RecyclerView.ViewHolder holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

    /**
     * Looks up the card's views once per holder, so binding reuses the references instead of
     * searching the view tree each time.
     */
    static class RelatedGoodsViewHolder extends RecyclerView.ViewHolder {
        TextView tuijian_name_tv,tuijian_tip_tv,tuijian_shopname_tv;
        SimpleDraweeView tuijian_image_iv;
        ImageView type_imavage;
        public RelatedGoodsViewHolder(View view) {
            super(view);
            tuijian_name_tv = (TextView) view.findViewById(R.id.tuijian_name_tv);
            tuijian_tip_tv = (TextView) view.findViewById(R.id.tuijian_tip_tv);
            tuijian_shopname_tv = (TextView) view.findViewById(R.id.tuijian_shopname_tv);
            tuijian_image_iv = (SimpleDraweeView) view.findViewById(R.id.tuijian_image_iv);
            type_imavage = (ImageView) view.findViewById(R.id.type_imavaged);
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
