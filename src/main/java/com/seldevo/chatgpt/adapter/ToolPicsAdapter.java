/*
 * Shows ChatPicLite images, each with a delete button. A tap only reports the item's position to
 * the callback set through setDelCallback; the adapter does not remove the item itself.
 */
package com.seldevo.chatgpt.adapter;

import android.view.View;
import android.widget.ImageView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.callback.ToolDelChatPicCallback;
import com.seldevo.chatgpt.db.ChatPicLite;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ToolPicsAdapter extends BaseQuickAdapter<ChatPicLite, BaseViewHolder> {
    /**
     * Null until setDelCallback is called; delete taps are ignored until then.
     */
    private ToolDelChatPicCallback mCallback;

    public ToolPicsAdapter(List<ChatPicLite> data) {
        super(R.layout.item_tool_pics, data);
    }

    public void setDelCallback(ToolDelChatPicCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatPicLite item) {
        ImageView mImagePic = holder.getView(R.id.mImagePic);
        Glide.with(getContext())
                .load(item.url)
                .placeholder(R.mipmap.icon_loading_bg)
                .into(mImagePic);

        View mImageDel = holder.getView(R.id.mImageDel);
        // The position is looked up when the tap happens, not when the row is bound, so it
        // reflects items removed since the row was bound.
        mImageDel.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onDelete(getItemPosition(item));
            }
        });
    }
}
