/*
 * Binds recommended-store rows to grid cells, filling three text views, a Fresco image and a type
 * badge for each row. getView inflates a cell only when the grid offers no recycled view, caching
 * the child views in a ViewHolder stored as the view's tag, then overwrites every field from the
 * row at that position. The adapter reads the constructor's list directly, so its count follows
 * that list.
 */
package com.example.administrator.jufuyuan.adapter.main;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.config.BaseUriConfig;
import com.example.administrator.jufuyuan.response.index.RecommendStore;
import com.example.administrator.jufuyuan.util.NullUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class AdapterTuijianGridview extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The constructor replaces this empty list with its argument, so passing null makes getCount
     * throw a NullPointerException.
     */
    private List<RecommendStore.ResultEntity.RowsEntity> tuijianDatalist = new ArrayList<>();

    public AdapterTuijianGridview(Context context, List<RecommendStore.ResultEntity.RowsEntity> tuijianData) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        tuijianDatalist = tuijianData;
    }

    @Override
    public int getCount() {
        return tuijianDatalist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the row, so callers needing the store must index
        // the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no cell can be reused; otherwise the holder saved in the tag
        // avoids repeated findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_gridview_tuijian, null);
            holder.tuijian_name_tv = (TextView) convertView.findViewById(R.id.tuijian_name_tv);
            holder.tuijian_tip_tv = (TextView) convertView.findViewById(R.id.tuijian_tip_tv);
            holder.tuijian_shopname_tv = (TextView) convertView.findViewById(R.id.tuijian_shopname_tv);
            holder.tuijian_image_iv = (SimpleDraweeView) convertView.findViewById(R.id.tuijian_image_iv);
            holder.type_imavage = (ImageView) convertView.findViewById(R.id.type_imavaged);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each text falls back to a fixed placeholder when empty, and both branches set text, so a
        // recycled cell never keeps the previous row's value.
        if(NullUtils.isNotEmpty(tuijianDatalist.get(position).getMstoSimpleContent()))
            holder.tuijian_name_tv.setText(tuijianDatalist.get(position).getMstoSimpleContent());
        else holder.tuijian_name_tv.setText("店铺的简单描述");
        if(NullUtils.isNotEmpty(tuijianDatalist.get(position).getMstoContent()))
            holder.tuijian_tip_tv.setText(tuijianDatalist.get(position).getMstoContent());
        else holder.tuijian_tip_tv.setText("描述");
        if(NullUtils.isNotEmpty(tuijianDatalist.get(position).getMstoName()))
            holder.tuijian_shopname_tv.setText(tuijianDatalist.get(position).getMstoName());
        else holder.tuijian_shopname_tv.setText("店铺名称");
        if(!TextUtils.isEmpty(tuijianDatalist.get(position).getMstoImage()))
            holder.tuijian_image_iv.setImageURI(Uri.parse(BaseUriConfig.makeImageUrl(BaseUriConfig.BASE_IMG_URL + tuijianDatalist.get(position).getMstoImage())));
        else holder.tuijian_image_iv.setImageResource(R.drawable.temp_image_default);
        // Expects each row to have a member user with a type; types "2" and "3" show the default
        // drawable, and any other type clears the badge so a reused cell drops the old one.
        if(tuijianDatalist.get(position).getMemberUser().getMuseType().equals("2")){
            holder.type_imavage.setImageResource(R.drawable.temp_image_default);
        }else if(tuijianDatalist.get(position).getMemberUser().getMuseType().equals("3")){
            holder.type_imavage.setImageResource(R.drawable.temp_image_default);
        }else holder.type_imavage.setImageDrawable(null);
        return convertView;
    }

    public class ViewHolder {
        TextView tuijian_name_tv;
        TextView tuijian_tip_tv;
        TextView tuijian_shopname_tv;
        SimpleDraweeView tuijian_image_iv;
        ImageView type_imavage;
    }

}
