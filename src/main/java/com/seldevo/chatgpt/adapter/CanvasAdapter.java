/*
 * Drives a chat-like list of canvas rows. mMsgType 0 marks a sent row with text and an optional
 * rounded picture. Any other type marks a received row that shows up to two decoded images, with
 * regenerate and report buttons. startReceive appends a placeholder row and sets the receiving
 * flag, and endReceive clears the flag and drops that row on failure, so the two must be called as
 * a pair. The callback gets long-press deletes, picture taps, regenerate and report actions by
 * position.
 */
package com.seldevo.chatgpt.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.adapter.holder.CanvasReceHolder;
import com.seldevo.chatgpt.adapter.holder.CanvasSentHolder;
import com.seldevo.chatgpt.callback.CanvasPicItemClickCallback;
import com.seldevo.chatgpt.db.CanvasLite;
import com.seldevo.chatgpt.utils.CanvasAIUtil;
import com.seldevo.chatgpt.utils.CornerTransform;
import com.seldevo.chatgpt.utils.ScreenUtil;
import com.seldevo.chatgpt.utils.StringUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class CanvasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so the rows added or removed by startReceive and endReceive also change
     * the caller's list.
     */
    private List<CanvasLite> mCanvas;
    private final Context mContext;
    private CanvasPicItemClickCallback mCallback;
    /**
     * True between startReceive and endReceive. While it is set, the last row is drawn as a
     * loading indicator.
     */
    private boolean mReceiving = false;

    public CanvasAdapter(Context context, List<CanvasLite> data) {
        mContext = context;
        mCanvas = data;
    }

    public void setCallback(CanvasPicItemClickCallback callback) {
        mCallback = callback;
    }

    public void updateData(List<CanvasLite> data) {
        mCanvas = data;
        notifyDataSetChanged();
    }

    /**
     * The empty content and type 1 make the placeholder a received row. Its view type therefore
     * selects the received holder.
     */
    public void startReceive() {
        mReceiving = true;
        CanvasLite canvasLite = new CanvasLite();
        canvasLite.mContent = "";
        canvasLite.mMsgType = 1;
        mCanvas.add(canvasLite);
        notifyDataSetChanged();
    }

    /**
     * On failure, the last element is removed on the assumption that it is the placeholder from
     * startReceive. On an empty list, index -1 throws. On success the row stays and is bound as a
     * normal received row.
     */
    public void endReceive(boolean success) {
        mReceiving = false;
        if (!success) {
            mCanvas.remove(mCanvas.size() - 1);
        }
        notifyDataSetChanged();
    }

    public boolean isReceiving() {
        return mReceiving;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns mMsgType. Type 0 gets the sent
        // layout, and every other value gets the received layout.
        if (viewType == 0) {
            return new CanvasSentHolder(LayoutInflater.from(mContext).inflate(R.layout.holder_canvas_send, parent, false));
        } else {
            return new CanvasReceHolder(LayoutInflater.from(mContext).inflate(R.layout.holder_canvas_rece, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CanvasLite canvasLite = mCanvas.get(position);
        // Uses the same 0 or other split as onCreateViewHolder, so each cast matches the holder
        // that was created.
        if (canvasLite.mMsgType == 0) {
            CanvasSentHolder sentHolder = (CanvasSentHolder) holder;
            sentHolder.mTvContent.setText(canvasLite.mContent);

            if (StringUtil.isNotEmpty(canvasLite.mPicUrl)) {
                sentHolder.mImagePic.setVisibility(View.VISIBLE);
                // The corner radius of 10 dp is converted to pixels for the transform.
                Glide.with(mContext).load(canvasLite.mPicUrl)
                        .transform(new CornerTransform(mContext, ScreenUtil.dip2px(mContext, 10)))
                        .into(sentHolder.mImagePic);
            } else {
                sentHolder.mImagePic.setVisibility(View.GONE);
            }

            // Returning true consumes the long press, so no click follows it. The position is the
            // one captured at bind time.
            sentHolder.itemView.setOnLongClickListener(v -> {
                if (mCallback != null) {
                    mCallback.deleteItem(position);
                }
                return true;
            });

        } else {
            CanvasReceHolder receHolder = (CanvasReceHolder) holder;
            // Only the last row is treated as the in-progress placeholder. Earlier received rows
            // are bound in full, with their images and click listeners.
            if (mReceiving && position == mCanvas.size() - 1) {
                // While loading, the content, regenerate and report views are hidden and only the
                // loading image shows.
                receHolder.mContentLayout.setVisibility(View.GONE);
                receHolder.mImageLoad.setVisibility(View.VISIBLE);
                receHolder.mImageRegeneration.setVisibility(View.GONE);
                receHolder.mImageReportPic.setVisibility(View.GONE);
            } else {
                receHolder.mContentLayout.setVisibility(View.VISIBLE);
                receHolder.mImageLoad.setVisibility(View.GONE);
                receHolder.mImageRegeneration.setVisibility(View.VISIBLE);
                // Once mClickReport is set on the row, the report button stays hidden on later
                // binds.
                if (canvasLite.mClickReport) {
                    receHolder.mImageReportPic.setVisibility(View.GONE);
                } else {
                    receHolder.mImageReportPic.setVisibility(View.VISIBLE);
                }

                // mContent holds up to two encoded images joined by the "#230510#" separator. Part
                // 0 goes to mImageCanvas1 and part 1 to mImageCanvas2. A missing or undecodable
                // part leaves that ImageView empty.
                receHolder.mImageCanvas1.setImageDrawable(null);
                receHolder.mImageCanvas2.setImageDrawable(null);
                // For example, "a#230510#b" gives ["a","b"]. Content without the separator gives
                // one element, and "" gives [""], which fails isNotEmpty, so no image is decoded.
                String[] dataArray = canvasLite.mContent.split("#230510#");
                if (dataArray.length > 0 && StringUtil.isNotEmpty(dataArray[0])) {
                    Bitmap bitmap = CanvasAIUtil.stringToBitmap(dataArray[0]);
                    if (bitmap != null) {
                        receHolder.mImageCanvas1.setImageBitmap(bitmap);
                    }
                }

                if (dataArray.length > 1 && StringUtil.isNotEmpty(dataArray[1])) {
                    Bitmap bitmap = CanvasAIUtil.stringToBitmap(dataArray[1]);
                    if (bitmap != null) {
                        receHolder.mImageCanvas2.setImageBitmap(bitmap);
                    }
                }

                // The whole content string and the index of the tapped part (0 or 1) are passed
                // along, so the callback does its own splitting.
                receHolder.mImageCanvas1.setOnClickListener(v -> {
                    if (mCallback != null) {
                        mCallback.clickPic(canvasLite.mContent, receHolder.mImageCanvas1, 0);
                    }
                });
                receHolder.mImageCanvas2.setOnClickListener(v -> {
                    if (mCallback != null) {
                        mCallback.clickPic(canvasLite.mContent, receHolder.mImageCanvas2, 1);
                    }
                });

                receHolder.mImageRegeneration.setOnClickListener(v -> {
                    if (mCallback != null) {
                        mCallback.clickRegeneration(position);
                    }
                });

                receHolder.mImageReportPic.setOnClickListener(v -> {
                    if (mCallback != null) {
                        mCallback.clickReportPic(position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row's mMsgType is used directly as the view type.
        return mCanvas.get(position).mMsgType;
    }

    @Override
    public int getItemCount() {
        return mCanvas.size();
    }
}
