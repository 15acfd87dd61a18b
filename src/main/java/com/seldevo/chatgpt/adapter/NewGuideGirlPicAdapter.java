/*
 * Loads each string in the list with Glide into the item's image view. Each string is passed
 * straight to load() as the image source, with no transform or placeholder.
 */
package com.seldevo.chatgpt.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.seldevo.chatgpt.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class NewGuideGirlPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NewGuideGirlPicAdapter(List<String> mData) {
        super(R.layout.item_new_guide_girl_pic, mData);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String bean) {
        ImageView mImage = holder.getView(R.id.mImage);
        Glide.with(getContext()).load(bean).into(mImage);
    }
}
