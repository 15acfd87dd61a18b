/*
 * Shows image paths or URLs in square cells, three per row by screen width, with a grey
 * placeholder while each loads.
 */
package com.seldevo.chatgpt.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldevo.chatgpt.GlobalApp;
import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.utils.ScreenUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final int mSize;

    public PhotoAdapter(List<String> data) {
        super(R.layout.item_photo, data);

        int screenWidth = ScreenUtil.getScreenWidth(GlobalApp.mContext);
        int decorationWidth = ScreenUtil.dip2px(GlobalApp.mContext, 30);

        // For example, at 1080px wide where 30dp is 90px: (1080 - 90) / 3 = 330px per cell.
        mSize = (screenWidth - decorationWidth) / 3;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView mImage = holder.getView(R.id.mImage);
        // The cast needs the image's parent in item_photo to be a LinearLayout; any other parent
        // type throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImage.getLayoutParams();
        layoutParams.width = mSize;
        layoutParams.height = mSize;
        mImage.setLayoutParams(layoutParams);

        Glide.with(getContext())
                .load(item)
                .placeholder(R.color.color_EDEDED)
                .into(mImage);
    }
}
