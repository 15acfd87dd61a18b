/*
 * Shows guide pictures with 8 dp rounded corners, loading the thumbnail URL when there is one.
 * Spacer views before the first item and after the last pad the ends of the list. The bean's own
 * selected flag turns on the mask, the check image and a highlight background. The adapter never
 * writes that flag, so the caller changes it and refreshes.
 */
package com.seldevo.chatgpt.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.model.GuidPicsModel;
import com.seldevo.chatgpt.utils.CornerTransform;
import com.seldevo.chatgpt.utils.ScreenUtil;
import com.seldevo.chatgpt.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GirlPicsAdapter extends BaseQuickAdapter<GuidPicsModel.Data, BaseViewHolder> {

    public GirlPicsAdapter(List<GuidPicsModel.Data> mData) {
        super(R.layout.item_girl_pics, mData);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GuidPicsModel.Data bean) {
        ImageView mImage = holder.getView(R.id.mImage);
        // The thumbnail urlSLT is preferred. The full url is used only when urlSLT is empty.
        String url = StringUtil.isEmpty(bean.urlSLT) ? bean.url : bean.urlSLT;
        Glide.with(getContext()).asBitmap()
                .transform(new CornerTransform(getContext(), ScreenUtil.dip2px(getContext(), 8)))
                .load(url).into(mImage);

        View mStartEmptyView = holder.getView(R.id.mStartEmptyView);
        View mEndEmptyView = holder.getView(R.id.mEndEmptyView);

        int position = getItemPosition(bean);
        // Position 0 is checked first. With a single item, which is both first and last, only the
        // start spacer shows.
        if (position == 0) {
            mStartEmptyView.setVisibility(View.VISIBLE);
            mEndEmptyView.setVisibility(View.GONE);
        } else if (position == getItemCount() - 1) {
            mStartEmptyView.setVisibility(View.GONE);
            mEndEmptyView.setVisibility(View.VISIBLE);
        } else {
            mStartEmptyView.setVisibility(View.GONE);
            mEndEmptyView.setVisibility(View.GONE);
        }

        View mViewMask = holder.getView(R.id.mPicMaskView);
        View mImageSelected = holder.getView(R.id.mImageSelected);
        if (bean.selected) {
            mViewMask.setVisibility(View.VISIBLE);
            mImageSelected.setVisibility(View.VISIBLE);
            mImage.setBackgroundResource(R.drawable.girl_pic_bg);
        } else {
            mViewMask.setVisibility(View.GONE);
            mImageSelected.setVisibility(View.GONE);
            // The background is cleared so a recycled view does not keep the highlight from a
            // selected item.
            mImage.setBackground(null);
        }
    }
}
