/*
 * Feeds drawable resource ids to a banner view. onCreateHolder inflates item_subs_banner and wraps
 * it in BannerViewHolder, which finds the image once. onBindView then sets each id as that image's
 * resource.
 */
package com.seldevo.chatgpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class SubsBannerAdapter extends BannerAdapter<Integer, SubsBannerAdapter.BannerViewHolder> {
    private final Context mContext;

    public SubsBannerAdapter(Context context, List<Integer> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the inflated view layout params from the parent; attachToRoot
        // is false because the recycler attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_subs_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
        // Each data value must be a valid drawable resource id; position and size are not used.
        holder.mImage.setImageResource(data);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;

        public BannerViewHolder(View view) {
            super(view);
            mImage = view.findViewById(R.id.mBannerImage);
        }
    }
}
