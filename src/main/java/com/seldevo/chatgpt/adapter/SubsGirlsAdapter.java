/*
 * Shows drawable resource ids in a list that reuses the banner item layout, setting each id
 * directly on the banner image.
 */
package com.seldevo.chatgpt.adapter;

import android.widget.ImageView;

import com.seldevo.chatgpt.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SubsGirlsAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {

    public SubsGirlsAdapter(List<Integer> data) {
        super(R.layout.item_subs_banner, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        ImageView mBannerImage = holder.getView(R.id.mBannerImage);
        mBannerImage.setImageResource(item);
    }
}
