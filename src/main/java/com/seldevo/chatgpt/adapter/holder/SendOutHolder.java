package com.seldevo.chatgpt.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.R;

/**
 * Caches the content layout, text and avatar views of a sent message row so they are found once
 * per inflated view.
 */
public class SendOutHolder extends RecyclerView.ViewHolder {
    public TextView mTvContent;
    public ImageView mImageHead;

    public View mContentLayout;

    public SendOutHolder(View view) {
        super(view);

        mContentLayout = view.findViewById(R.id.mContentLayout);
        mTvContent = view.findViewById(R.id.mTvContent);
        mImageHead = view.findViewById(R.id.mImageHead);
    }
}
