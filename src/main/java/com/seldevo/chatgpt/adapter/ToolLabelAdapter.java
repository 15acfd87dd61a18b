/*
 * Renders selectable labels. The layout variant is chosen once from isStyle1, and each item's
 * mSelected flag drives the label's selected state and text colour.
 */
package com.seldevo.chatgpt.adapter;

import android.view.View;
import android.widget.TextView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.model.AIToolLabel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ToolLabelAdapter extends BaseQuickAdapter<AIToolLabel, BaseViewHolder> {
    public ToolLabelAdapter(List<AIToolLabel> data, boolean isStyle1) {
        super(isStyle1 ? R.layout.item_tool_label1 : R.layout.item_tool_label2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AIToolLabel item) {
        View mToolLabelRootView = holder.getView(R.id.mToolLabelRootView);
        // The root is always marked selected, whatever the item's mSelected value.
        mToolLabelRootView.setSelected(true);

        TextView mTvLabel = holder.getView(R.id.mTvLabel);
        mTvLabel.setSelected(item.mSelected);
        mTvLabel.setText(item.mLabel);

        // Both branches set a colour, white when selected and grey otherwise, so a recycled view
        // does not keep its old colour.
        if (item.mSelected) {
            mTvLabel.setTextColor(getContext().getColor(R.color.white));
        } else {
            mTvLabel.setTextColor(getContext().getColor(R.color.color_999999));
        }
    }
}
