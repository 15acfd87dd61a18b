package com.seldevo.chatgpt.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.R;

/**
 * Caches the text and picture views of a sent canvas row so they are looked up only once per
 * inflated view.
 */
public class CanvasSentHolder extends RecyclerView.ViewHolder {
    public ImageView mImagePic;
    public TextView mTvContent;

    public CanvasSentHolder(View view) {
        super(view);
        mTvContent = view.findViewById(R.id.mTvContent);
        mImagePic = view.findViewById(R.id.mImagePic);
    }
}
