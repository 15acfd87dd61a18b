/*
 * Shows AIToolsModel items as square tiles, four per row by screen width. The constructor works
 * out the tile edge once, and convert applies it to each row's root layout. convert then loads the
 * item's picture with 5dp rounded corners, shows the robot icon if loading fails, and sets the
 * title. Because the size is fixed at construction, a later change in screen width does not resize
 * tiles until a new adapter is made.
 */
package com.seldevo.chatgpt.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.chatgpt.GlobalApp;
import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.model.AIToolsModel;
import com.seldevo.chatgpt.utils.CornerTransform;
import com.seldevo.chatgpt.utils.ScreenUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class NoviceToolAdapter extends BaseQuickAdapter<AIToolsModel, BaseViewHolder> {
    private int mSize;

    public NoviceToolAdapter(List<AIToolsModel> data) {
        super(R.layout.item_novice_tool, data);
        // Screen width minus 31dp, split into four columns with integer division. For example, at
        // 1080px wide where 31dp is 93px: (1080 - 93) / 4 = 987 / 4 = 246.
        mSize = ScreenUtil.getScreenWidth(GlobalApp.mContext);
        mSize = (mSize - ScreenUtil.dip2px(GlobalApp.mContext, 31)) / 4;
    }

    @Override
    protected void convert(BaseViewHolder holder, AIToolsModel item) {
        View mItemRootLayout = holder.getView(R.id.mItemRootLayout);
        ViewGroup.LayoutParams layoutParams = mItemRootLayout.getLayoutParams();
        // Width and height both take mSize so the tile stays square; reassigning the params makes
        // the view request a new layout.
        layoutParams.width = mSize;
        layoutParams.height = mSize;
        mItemRootLayout.setLayoutParams(layoutParams);

        ImageView mImagePic = holder.getView(R.id.mImagePic);
        Glide.with(getContext())
                .load(item.picUrl)
                .transform(new CornerTransform(getContext(), ScreenUtil.dip2px(getContext(), 5)))
                .error(R.mipmap.icon_ai_roboto)
                .into(mImagePic);
        TextView mTvName = holder.getView(R.id.mTvName);
        mTvName.setText(item.getTitle());
    }
}
