/*
 * Lists template titles as tabs. Each bean's isSelected flag drives the tab's selected state, with
 * blue text when selected and grey text otherwise.
 */
package com.seldevo.chatgpt.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.db.ChatTemplateLite;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class KeyboardToolAdapter extends BaseQuickAdapter<ChatTemplateLite, BaseViewHolder> {

    public KeyboardToolAdapter(List<ChatTemplateLite> data) {
        super(R.layout.item_keyboard_tool, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChatTemplateLite bean) {
        TextView tvToolName = holder.getView(R.id.mTvToolName);
        tvToolName.setText(bean.getTitle());
        // The selected state and the text color both follow isSelected, so the drawable state and
        // the color always agree.
        tvToolName.setSelected(bean.isSelected);
        if (bean.isSelected) {
            tvToolName.setTextColor(getContext().getResources().getColor(R.color.color_5775F6));
        } else {
            tvToolName.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        }
    }
}
