/*
 * Shows a list of strings as chips, of which at most one is selected, tracked by index. The
 * selected chip gets white text and a visible remove icon. Tapping that icon reports the chip's
 * position to the delete callback, and the owner then calls deleteIndex after removing the string.
 */
package com.seldevo.chatgpt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.callback.DeleteBrainCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BrainTrustAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means no chip is selected. Any other value is an index into the data list.
     */
    private int mSelectIndex = -1;
    private DeleteBrainCallback mCallback;

    public BrainTrustAdapter(List<String> data) {
        super(R.layout.item_brain_trust, data);
    }

    public void setCallback(DeleteBrainCallback callback) {
        mCallback = callback;
    }

    /**
     * Works as a toggle. Selecting 2 and then 2 again clears the selection to -1. A full refresh
     * redraws both the old and the new chip.
     */
    public void setSelectIndex(int index) {
        if (mSelectIndex == index) {
            mSelectIndex = -1;
        } else {
            mSelectIndex = index;
        }
        notifyDataSetChanged();
    }

    /**
     * Only notifies the view and clears the selection. The backing list must already lack the
     * item, as notifyItemRemoved expects.
     */
    public void deleteIndex(int index) {
        notifyItemRemoved(index);
        mSelectIndex = -1;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String str) {
        TextView tvBrain = holder.getView(R.id.mTvBrain);
        ImageView imageRemove = holder.getView(R.id.mImageRemove);
        // Header rows are subtracted so the index matches the data list. It is captured now for
        // the remove click below.
        final int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        tvBrain.setText(str);
        if (mSelectIndex == position) {
            tvBrain.setSelected(true);
            tvBrain.setTextColor(getContext().getResources().getColor(R.color.white));
            imageRemove.setVisibility(View.VISIBLE);
        } else {
            tvBrain.setSelected(false);
            tvBrain.setTextColor(getContext().getResources().getColor(R.color.color_888888));
            imageRemove.setVisibility(View.GONE);
        }

        imageRemove.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.delete(position);
            }
        });
    }
}
