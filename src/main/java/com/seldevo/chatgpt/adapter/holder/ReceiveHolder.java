/*
 * Holds the views of a received message row. These cover the text, copy and delete actions, audio
 * playback and generation controls, the failure and regenerate controls, and the report button.
 * The avatar, the loading GIF and both animation backgrounds are set once in the constructor, not
 * on each bind.
 */
package com.seldevo.chatgpt.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.utils.AIToolsUtil;
import com.seldevo.chatgpt.utils.CornerTransform;
import com.seldevo.chatgpt.utils.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ReceiveHolder extends RecyclerView.ViewHolder {
    public ImageView mImageHead;
    public TextView mTvContent;
    public ImageView mImageLoad;
    public View mCopyLayout;
    public View mDeleteLayout;
    public View mContentLayout;
    public View mAudioLayout;
    public View mGenerateLayout;
    public TextView mTvDuration;
    public ImageView mImagePlayAudio;
    public ImageView mImagePlayAnim;
    public TextView mTvAudioStop;
    public ImageView mImageGenerateAnim;
    public View mGenerateFailLayout;
    public ImageView mImageRegenerate;
    public ImageView mImageReportMore;

    public ReceiveHolder(View view) {
        super(view);
        mImageHead = view.findViewById(R.id.mImageHead);
        //加载当前AI分类头像
        String currentToolPic = AIToolsUtil.getCurrentToolPic();
        // The tool picture is read only when the holder is created, so a recycled holder keeps the
        // avatar it was built with even if the current tool changes. DiskCacheStrategy.ALL keeps
        // both the source and the rounded result on disk. dontAnimate skips Glide's fade-in so the
        // avatar appears without a transition. If loading fails, the robot icon is shown.
        Glide.with(view.getContext())
                .load(currentToolPic)
                .transform(new CornerTransform(view.getContext(), ScreenUtil.dip2px(view.getContext(), 5)))
                .error(R.mipmap.icon_ai_roboto)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .into(mImageHead);
        mTvContent = view.findViewById(R.id.mTvContent);

        mImageLoad = view.findViewById(R.id.mImageLoad);
        // The loading GIF starts once here and keeps running for the life of the holder.
        Glide.with(view.getContext()).asGif().load(R.mipmap.icon_receive_loding).into(mImageLoad);

        mCopyLayout = view.findViewById(R.id.mCopyLayout);
        mDeleteLayout = view.findViewById(R.id.mDeleteLayout);

        mContentLayout = view.findViewById(R.id.mContentLayout);

        mAudioLayout = view.findViewById(R.id.mAudioLayout);
        mGenerateLayout = view.findViewById(R.id.mGenerateLayout);
        mTvDuration = view.findViewById(R.id.mTvDuration);
        mImagePlayAudio = view.findViewById(R.id.mImagePlayAudio);
        mImagePlayAnim = view.findViewById(R.id.mImagePlayAnim);
        // This only attaches the play animation as the background; nothing here starts it.
        mImagePlayAnim.setBackgroundResource(R.drawable.audio_play_anim);
        mTvAudioStop = view.findViewById(R.id.mTvAudioStop);

        mImageGenerateAnim = view.findViewById(R.id.mImageGenerateAnim);
        // Like the play animation, the generating animation is attached here but not started.
        mImageGenerateAnim.setBackgroundResource(R.drawable.audio_generating_anim);

        mGenerateFailLayout = view.findViewById(R.id.mGenerateFailLayout);
        mImageRegenerate = view.findViewById(R.id.mImageRegenerate);

        mImageReportMore = view.findViewById(R.id.mImageReportMore);
    }
}
