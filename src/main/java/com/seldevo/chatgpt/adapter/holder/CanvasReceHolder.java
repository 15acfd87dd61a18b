/*
 * Holds the views of a received canvas row: the content area, two canvas images, and regenerate
 * and report buttons. It also starts the loading GIF as soon as the holder is created.
 */
package com.seldevo.chatgpt.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.R;
import com.bumptech.glide.Glide;

public class CanvasReceHolder extends RecyclerView.ViewHolder {
    public View mContentLayout;
    public ImageView mImageCanvas1;
    public ImageView mImageCanvas2;
    public ImageView mImageRegeneration;
    public ImageView mImageReportPic;
    public ImageView mImageLoad;

    public CanvasReceHolder(View view) {
        super(view);
        mContentLayout = view.findViewById(R.id.mContentLayout);
        mImageCanvas1 = view.findViewById(R.id.mImageCanvas1);
        mImageCanvas2 = view.findViewById(R.id.mImageCanvas2);
        mImageRegeneration = view.findViewById(R.id.mImageRegeneration);
        mImageReportPic = view.findViewById(R.id.mImageReportPic);

        mImageLoad = view.findViewById(R.id.mImageLoad);
        // The GIF is loaded once per created holder, not on each bind, so recycled holders reuse
        // the running animation.
        Glide.with(view.getContext()).asGif().load(R.mipmap.icon_receive_loding).into(mImageLoad);
    }
}
