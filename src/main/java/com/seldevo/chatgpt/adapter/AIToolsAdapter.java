/*
 * Binds each tool model to a card that shows its cover image, title, description and hot label,
 * plus visibility and review labels and edit and clone buttons whose presence depends on mType,
 * mClone, status and isCanClone(). Taps on the card, the edit icon and the clone button reach the
 * callback from setCallback as clickItem, clickEdit and clickClone. Each passes the item's current
 * position. Until a callback is set, the listeners still exist but do nothing. A cover path that
 * starts with the upload prefix folder gets the base URL put in front; any other path loads as it
 * is.
 */
package com.seldevo.chatgpt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.aws.AwsUploadUtil;
import com.seldevo.chatgpt.callback.ToolItemClickCallback;
import com.seldevo.chatgpt.http.HttpUtils;
import com.seldevo.chatgpt.model.AIToolsModel;
import com.seldevo.chatgpt.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AIToolsAdapter extends BaseQuickAdapter<AIToolsModel, BaseViewHolder> {

    /**
     * Stays null until setCallback runs. Every click handler checks it for null, so taps before
     * then are ignored.
     */
    private ToolItemClickCallback mCallback;

    public void setCallback(ToolItemClickCallback callback) {
        mCallback = callback;
    }

    public AIToolsAdapter(List<AIToolsModel> data) {
        super(R.layout.item_ai_tools, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AIToolsModel bean) {
        // Listeners are reattached on each bind because holders are recycled. The position is
        // looked up from the bean when the tap happens, not when the row is bound.
        holder.getView(R.id.mItemRootLayout).setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.clickItem(getItemPosition(bean));
            }
        });

        // If picUrl is null, startsWith throws. The catch prints the error and shows the loading
        // picture, and the title, labels and buttons below still bind.
        ImageView headImage = holder.getView(R.id.mImageCover);
        try {
            // Turns a relative key into a full URL. With prefix P and base B, a picUrl of P +
            // "a.png" loads B + P + "a.png", while a picUrl that does not start with P is passed
            // to Glide unchanged.
            String awsPicUrl = bean.picUrl.startsWith(AwsUploadUtil.getInstance().getPrefixFolder()) ?
                    HttpUtils.getAwsBaseUrl() + bean.picUrl : bean.picUrl;
            Glide.with(getContext())
                    .load(awsPicUrl)
                    .placeholder(R.mipmap.icon_pic_loading)
                    .into(headImage);
        } catch (Exception e) {
            e.printStackTrace();
            // Cancels any pending Glide request on this recycled view, so an older load cannot
            // finish later and replace the placeholder.
            Glide.with(getContext()).clear(headImage);
            headImage.setImageResource(R.mipmap.icon_pic_loading);
        }

        TextView tvTitle = holder.getView(R.id.mTvName);
        tvTitle.setText(bean.getTitle());

        TextView tvIntroduce = holder.getView(R.id.mTvIntroduce);
        tvIntroduce.setText(bean.getDes());

        ImageView imageEdit = holder.getView(R.id.mImageEdit);
        // The edit icon is hidden only when both mType and mClone are 0. Either one being nonzero
        // shows it.
        if (bean.mType != 0 || bean.mClone != 0) {
            imageEdit.setVisibility(View.VISIBLE);
            imageEdit.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.clickEdit(getItemPosition(bean));
                }
            });
        } else {
            imageEdit.setVisibility(View.GONE);
        }

        // App热度
        View toolHotLayout = holder.getView(R.id.mToolHotLayout);
        TextView tvToolHot = holder.getView(R.id.mTvToolHot);
        // The hot layout is hidden when appHot is empty. Otherwise the text is set before the
        // layout is shown.
        if (StringUtil.isEmpty(bean.appHot)) {
            toolHotLayout.setVisibility(View.GONE);
        } else {
            tvToolHot.setText(bean.appHot);
            toolHotLayout.setVisibility(View.VISIBLE);
        }

        // 权限
        TextView tvAuthority = holder.getView(R.id.mTvAuthority);
        // With mType 0 the label is hidden. "Public" appears only when status is 1 and mType is 1.
        // For example, mType 2 with status 1 still shows "Private".
        if (bean.mType == 0) {
            tvAuthority.setVisibility(View.GONE);
        } else {
            tvAuthority.setVisibility(View.VISIBLE);
            if (bean.status == 1 && bean.mType == 1) {
                tvAuthority.setText(getContext().getString(R.string.Public));
                tvAuthority.setTextColor(getContext().getResources().getColor(R.color.color_00C5FF));
            } else {
                tvAuthority.setText(getContext().getString(R.string.Private));
                tvAuthority.setTextColor(getContext().getResources().getColor(R.color.color_FF7500));
            }
        }

        // 审核状态
        TextView tvReview = holder.getView(R.id.mTvReview);
        // Shown only when mType is neither 0 nor 2. Status 1 gives Approved and 0 gives Under
        // review. Any other status, for example -1 or 2, falls to Rejected.
        if (bean.mType == 0 || bean.mType == 2) {
            tvReview.setVisibility(View.GONE);
        } else {
            tvReview.setVisibility(View.VISIBLE);
            if (bean.status == 1) {
                tvReview.setText(getContext().getString(R.string.Approved));
                tvReview.setBackgroundResource(R.drawable.tool_label_approved_bg);
                tvReview.setTextColor(getContext().getColor(R.color.color_38A045));
            } else if (bean.status == 0) {
                tvReview.setText(getContext().getString(R.string.UnderReview));
                tvReview.setBackgroundResource(R.drawable.tool_label_review_bg);
                tvReview.setTextColor(getContext().getColor(R.color.color_5775F6));
            } else {
                tvReview.setText(getContext().getString(R.string.ReviewRejected));
                tvReview.setBackgroundResource(R.drawable.tool_label_rejected_bg);
                tvReview.setTextColor(getContext().getColor(R.color.color_E51111));
            }
        }

        // 克隆
        TextView tvRoleClone = holder.getView(R.id.mTvRoleClone);
        // The clone button follows the model's isCanClone() alone, independent of the mType checks
        // above.
        if (bean.isCanClone()) {
            tvRoleClone.setVisibility(View.VISIBLE);
            tvRoleClone.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.clickClone(getItemPosition(bean));
                }
            });
        } else {
            tvRoleClone.setVisibility(View.GONE);
        }
    }
}
