/*
 * Renders each question string in item_question as a numbered line.
 */
package com.seldevo.chatgpt.adapter;

import android.widget.TextView;

import com.seldevo.chatgpt.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public QuestionAdapter(List<String> data) {
        super(R.layout.item_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.mTvQuestion);
        // The label is the position getItemPosition returns, plus one, then a dot and the text
        // with no space; position 1 gives "2.How to lose weight quickly?".
        tv.setText((getItemPosition(item) + 1) + "." + item);
    }
}
