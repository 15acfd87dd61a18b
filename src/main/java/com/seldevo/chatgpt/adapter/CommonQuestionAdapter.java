/*
 * Binds each question category (icon, title and its question list) to an item_common_question row,
 * and shows the questions in a nested list driven by QuestionAdapter. Tapping a nested question
 * sends its text to the SelectQuestionCallback given to setCallback. With no callback set, the tap
 * is ignored.
 */
package com.seldevo.chatgpt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.callback.SelectQuestionCallback;
import com.seldevo.chatgpt.model.CommonQuestionModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommonQuestionAdapter extends BaseQuickAdapter<CommonQuestionModel, BaseViewHolder> {

    /**
     * The click listener reads this field when the tap happens, not when the row is bound, so a
     * callback set after binding still takes effect.
     */
    private SelectQuestionCallback mCallback;

    public void setCallback(SelectQuestionCallback callback) {
        this.mCallback = callback;
    }

    public CommonQuestionAdapter(List<CommonQuestionModel> data) {
        super(R.layout.item_common_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonQuestionModel item) {
        ImageView iconIv = helper.getView(R.id.mImageIcon);
        TextView titleTv = helper.getView(R.id.mTvTitle);
        RecyclerView questionRv = helper.getView(R.id.mRvQuestion);
        iconIv.setImageResource(item.mIconResId);
        titleTv.setText(item.mTitle);
        List<String> questions = item.mQuestions;
        // A null or empty question list clears the nested list's adapter. A non-empty list gets a
        // new layout manager and adapter on every bind.
        if (questions != null && questions.size() > 0) {
            questionRv.setLayoutManager(new LinearLayoutManager(getContext()));
            QuestionAdapter adapter = new QuestionAdapter(questions);
            questionRv.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (mCallback != null) {
                    // Looks up the tapped entry in the nested adapter built for this row, so
                    // position indexes into this item's mQuestions.
                    String value = adapter.getItem(position);
                    mCallback.selectQuestion(value);
                }
            });
        } else {
            questionRv.setAdapter(null);
        }
    }
}
