/*
 * Binds each HistoryLite to an item_histories row. It looks up the tool by the history's role id
 * to get the picture and title, shows the last message text, and wires three click targets to the
 * callback given through setCallback. Each listener reports the item's index through
 * getItemPosition(bean) when the click happens, so a row that has moved since it was bound still
 * reports where it is now.
 */
package com.seldevo.chatgpt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.aws.AwsUploadUtil;
import com.seldevo.chatgpt.callback.HistoryItemCallback;
import com.seldevo.chatgpt.db.HistoryLite;
import com.seldevo.chatgpt.http.HttpUtils;
import com.seldevo.chatgpt.model.AIToolsModel;
import com.seldevo.chatgpt.utils.AIToolsUtil;
import com.seldevo.chatgpt.utils.CornerTransform;
import com.seldevo.chatgpt.utils.ScreenUtil;
import com.seldevo.chatgpt.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * One row per chat history: the tool's picture and title with the last message. The swipe menu
 * holds pin and delete. Callbacks get the item's adapter position, looked up when the click happens.
 */
public class HistoriesAdapter extends BaseQuickAdapter<HistoryLite, BaseViewHolder> {

    /**
     * Optional; every listener checks it for null, so clicks before setCallback do nothing.
     */
    private HistoryItemCallback mCallback;

    public HistoriesAdapter(List<HistoryLite> data) {
        super(R.layout.item_histories, data);
    }

    public void setCallback(HistoryItemCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HistoryLite bean) {
        ImageView imageIcon = holder.getView(R.id.mImageIcon);
        TextView tvTitle = holder.getView(R.id.mTvTitle);
        TextView tvContent = holder.getView(R.id.mTvContent);

        // A role id with no matching tool leaves picUrl null and the title empty, and Glide then
        // shows the robot error image instead.
        AIToolsModel tool = AIToolsUtil.obtainToolById(bean.mRoleId);
        String picUrl = tool == null ? null : tool.picUrl;
        // Upload paths get the AWS base URL, as in AIToolsAdapter.
        if (StringUtil.isNotEmpty(picUrl) && picUrl.startsWith(AwsUploadUtil.getInstance().getPrefixFolder())) {
            picUrl = HttpUtils.getAwsBaseUrl() + picUrl;
        }
        Glide.with(getContext())
                .load(picUrl)
                .transform(new CornerTransform(getContext(), ScreenUtil.dip2px(getContext(), 5)))
                .error(R.mipmap.icon_ai_roboto)
                .into(imageIcon);
        tvTitle.setText(tool == null ? "" : tool.getTitle());
        tvContent.setText(bean.mLastContent);

        // Listeners are set again on every bind because holders are recycled; each lambda captures
        // this row's bean, not the holder's old one.
        holder.getView(R.id.mContentLayout).setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.clickItem(getItemPosition(bean));
            }
        });
        holder.getView(R.id.mTvPin).setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.pin(getItemPosition(bean));
            }
        });
        holder.getView(R.id.mTvDelete).setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.delete(getItemPosition(bean));
            }
        });
    }
}
