/*
 * Shows selectable style tiles, each with an image and a name; the tile background reflects the
 * model's mSelected flag. A tile tap reports its position to the callback. getSelectStyle then
 * reads the chosen style back from the data.
 */
package com.seldevo.chatgpt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.callback.CanvasItemClickCallback;
import com.seldevo.chatgpt.model.CanvasAIStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CanvasAIStyleAdapter extends BaseQuickAdapter<CanvasAIStyle, BaseViewHolder> {

    private CanvasItemClickCallback mCallback;

    public void setCallback(CanvasItemClickCallback callback) {
        mCallback = callback;
    }

    public CanvasAIStyleAdapter(List<CanvasAIStyle> data) {
        super(R.layout.item_canvas_ai_style, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CanvasAIStyle bean) {
        ImageView imageStyle = holder.getView(R.id.mImageStyle);
        View viewBg = holder.getView(R.id.mStyleBgView);
        viewBg.setSelected(bean.mSelected);

        imageStyle.setImageResource(bean.mResId);
        viewBg.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.itemClick(getItemPosition(bean));
            }
        });
        TextView tvStyle = holder.getView(R.id.mTvStyle);
        tvStyle.setText(bean.mStyle);
    }

    /**
     * Scans in order, and the first selected item wins. Index 1 is mapped to "", which is the same
     * result as having no selection. For example, a selection at index 3 returns that item's
     * mStyle.
     */
    public String getSelectStyle() {
        List<CanvasAIStyle> style = getData();
        for (int i = 0; i < style.size(); i++) {
            if (style.get(i).mSelected) {
                if (i == 1) {
                    return "";
                } else {
                    return style.get(i).mStyle;
                }
            }
        }
        return "";
    }
}
