/*
 * Shows picture thumbnails with 20 dp rounded corners. One index, set through setSelectIndex,
 * shows a selection marker. The last item gets an end mask. Items with isVip 1 show a badge and
 * use a different marker background.
 */
package com.seldevo.chatgpt.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.db.ChatPicLite;
import com.seldevo.chatgpt.utils.CornerTransform;
import com.seldevo.chatgpt.utils.ScreenUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ChatGirlPicsAdapter extends BaseQuickAdapter<ChatPicLite, BaseViewHolder> {

    /**
     * Defaults to 0, so the first picture is marked before any call to setSelectIndex.
     */
    private int mSelectIndex;

    /**
     * Passing the current index returns early and skips the full refresh.
     */
    public void setSelectIndex(int index) {
        if (mSelectIndex == index) {
            return;
        }
        mSelectIndex = index;
        notifyDataSetChanged();
    }

    public ChatGirlPicsAdapter(List<ChatPicLite> data) {
        super(R.layout.item_chat_girl_pics, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChatPicLite bean) {
        ImageView mImagePic = holder.getView(R.id.mImagePic);
        String url = bean.url;
        Glide.with(getContext()).load(url)
                .transform(new CornerTransform(getContext(), ScreenUtil.dip2px(getContext(), 20)))
                .into(mImagePic);

        int position = getItemPosition(bean);

        View mEndMaskView = holder.getView(R.id.mEndMaskView);
        // The end mask appears only on the item at the last position, getItemCount() - 1.
        if (position == getItemCount() - 1) {
            mEndMaskView.setVisibility(View.VISIBLE);
        } else {
            mEndMaskView.setVisibility(View.GONE);
        }

        ImageView mImageSelected = holder.getView(R.id.mImageSelected);
        if (position == mSelectIndex) {
            mImageSelected.setVisibility(View.VISIBLE);
        } else {
            mImageSelected.setVisibility(View.GONE);
        }

        ImageView mImageIdentifying = holder.getView(R.id.mImageIdentifying);
        // isVip 1 shows the badge and the VIP marker background. Any other value hides the badge
        // and uses the normal background.
        if (bean.isVip == 1) {
            mImageIdentifying.setVisibility(View.VISIBLE);
            mImageSelected.setBackgroundResource(R.mipmap.icon_vip_selected_bg);
        } else {
            mImageIdentifying.setVisibility(View.GONE);
            mImageSelected.setBackgroundResource(R.mipmap.icon_normal_selected_bg);
        }
    }
}
