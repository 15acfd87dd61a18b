/*
 * Shows guide strings and adds spacer views before the first item and after the last one.
 */
package com.seldevo.chatgpt.adapter;

import android.view.View;
import android.widget.TextView;

import com.seldevo.chatgpt.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class QuestionGuideAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public QuestionGuideAdapter(List<String> data) {
        super(R.layout.item_question_guide, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView mTvContent = holder.getView(R.id.mTvContent);
        mTvContent.setText(item);

        // The position is looked up from the string itself, so entries with equal text can resolve
        // to the same index.
        int position = getItemPosition(item);

        View mStartEmptyView = holder.getView(R.id.mStartEmptyView);
        // Both branches set visibility on every bind, so a recycled view never keeps a spacer from
        // its old position.
        if (position == 0) {
            mStartEmptyView.setVisibility(View.VISIBLE);
        } else {
            mStartEmptyView.setVisibility(View.GONE);
        }

        View mEndEmptyView = holder.getView(R.id.mEndEmptyView);
        // This check is separate from the first one, so a list with one item shows both spacers.
        if (position == getItemCount() - 1) {
            mEndEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEndEmptyView.setVisibility(View.GONE);
        }
    }
}
