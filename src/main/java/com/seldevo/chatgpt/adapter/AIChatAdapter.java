/*
 * Feeds a chat RecyclerView from a list of ChatLite rows. Rows whose mType is 0 render as sent
 * messages; every other type renders as a received reply. A streamed reply works in three steps.
 * startReceive appends an empty type-1 row, updateLastItem rewrites that last row as text arrives,
 * and endReceive drops the trailing type-1 row. Audio state is shared between the MusicPlayer
 * singleton and a main-thread runnable: mPlaying, mPlayingIndex and mPlayDuration. The runnable
 * counts seconds down into the duration TextView captured at bind time. Clicks on a received row
 * are forwarded with its position to CopyCallback.
 */
package com.seldevo.chatgpt.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.adapter.holder.ReceiveHolder;
import com.seldevo.chatgpt.adapter.holder.SendOutHolder;
import com.seldevo.chatgpt.callback.CopyCallback;
import com.seldevo.chatgpt.db.ChatLite;
import com.seldevo.chatgpt.utils.AIToolsUtil;
import com.seldevo.chatgpt.utils.CornerTransform;
import com.seldevo.chatgpt.utils.L;
import com.seldevo.chatgpt.utils.MusicPlayer;
import com.seldevo.chatgpt.utils.SPUtils;
import com.seldevo.chatgpt.utils.ScreenUtil;
import com.seldevo.chatgpt.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class AIChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private List<ChatLite> mHistories;
    private CopyCallback mCallback;
    private boolean mReceiving = false;
    private boolean mPlaying = false;
    /**
     * -1 means no row is selected. The index survives a pause, so tapping the same row again
     * resumes playback instead of restarting it.
     */
    private int mPlayingIndex = -1;
    /**
     * Seconds left on the countdown. It is set to -1 on completion or reset, and the bind code
     * then shows the row's stored duration instead.
     */
    private long mPlayDuration;
    private final Handler mHandler;
    /**
     * The duration label of the playing row, captured in onBindViewHolder so the countdown can
     * update it without a rebind.
     */
    private TextView mTvPlayDuration;

    public AIChatAdapter(Context context, List<ChatLite> histories) {
        mContext = context;
        mHistories = histories;
        mHandler = new Handler(Looper.getMainLooper());
        // Registered on the shared singleton, so a later resettingAudio call or another adapter's
        // registration replaces it.
        MusicPlayer.getInstance().setCompleteCallback(() -> {
            L.d("XXX", "setCompleteCallback ---------------");
            mPlayingIndex = -1;
            mPlayDuration = -1;
            setStopPlay();
        });
    }

    public void setCallback(CopyCallback copyCallback) {
        this.mCallback = copyCallback;
    }

    public void startReceive() {
        mReceiving = true;
        ChatLite emptyLite = new ChatLite();
        emptyLite.mContent = "";
        emptyLite.mType = 1;
        // Unlike the other mutators, this assumes mHistories is non-null.
        mHistories.add(emptyLite);
        notifyDataSetChanged();
    }

    public void endReceive() {
        mReceiving = false;
        if (mHistories != null && mHistories.size() > 0) {
            // Drops the last row whenever its type is 1, whether it is still the empty placeholder
            // or already holds text.
            if (mHistories.get(mHistories.size() - 1).mType == 1) {
                mHistories.remove(mHistories.size() - 1);
            }
        }
        notifyDataSetChanged();
    }

    public boolean isReceiving() {
        return mReceiving;
    }

    public void addNewMsg(ChatLite chatLite) {
        if (mHistories != null) {
            mHistories.add(chatLite);
            notifyDataSetChanged();
        }
    }

    public void updateData(List<ChatLite> chatLites) {
        if (chatLites == null) return;
        this.mHistories = chatLites;
        notifyDataSetChanged();
    }

    public void addGpt40CopyWriting() {
        if (mHistories == null) return;
        ChatLite chatLite = new ChatLite();
        chatLite.mType = 1;
        chatLite.mContent = "You’re now using GPT-4 in conversation mode, which is incredibly powerful but consumes more dialogues- approximately 10 times that of GPT-3.5. Additionally, it’s slightly slower than GPT-3.5. Please use cautiously.";
        mHistories.add(chatLite);
        notifyDataSetChanged();
    }

    public void updateLastItem(String content) {
        // Ignored unless a reply is streaming. notifyItemChanged rebinds only the last row, which
        // keeps streaming updates cheap.
        if (mReceiving) {
            if (mHistories != null && mHistories.size() > 0) {
                int index = mHistories.size() - 1;
                ChatLite lite = mHistories.get(index);
                lite.mContent = content;
                mHistories.set(index, lite);
                notifyItemChanged(index);
            }
        }
    }

    public void playAudio(int index) {
        // Playing on a different row switches clips, and playing on the same row pauses. Paused on
        // the same row resumes; otherwise the tapped row's clip starts fresh.
        if (mPlaying) {
            if (mPlayingIndex != index) {
                mPlayingIndex = index;
                setPlaying(index);
            } else {
                setStopPlay();
            }
        } else {
            if (mPlayingIndex == index) {
                startPlay();
            } else {
                mPlayingIndex = index;
                setPlaying(index);
            }
        }
    }

    public void resettingAudio() {
        mPlayingIndex = -1;
        mPlayDuration = -1;
        notifyDataSetChanged();
        MusicPlayer.getInstance().setCompleteCallback(() -> {
            mPlayingIndex = -1;
            mPlayDuration = -1;
            setStopPlay();
        });
    }

    public void setPlaying(int index) {
        if (mHistories != null && mHistories.size() > 0 && index >= 0 && index < mHistories.size()) {
            // Clears any pending tick first, so two countdown chains never run at the same time.
            mHandler.removeCallbacks(mCountdownRunnable);
            mPlaying = true;
            for (int i = 0; i < mHistories.size(); i++) {
                mHistories.get(i).mPlaying = i == index;
            }
            String path = mHistories.get(index).mAudioPath;
            MusicPlayer.getInstance().play(path);
            mPlayDuration = mHistories.get(index).mAudioDuration;
            // Posted without delay, so the first tick decrements at once: a 12-second clip shows
            // 00:11 after that tick. Resuming through startPlay waits a full second instead.
            mHandler.post(mCountdownRunnable);
            notifyDataSetChanged();
        }
    }

    private void startPlay() {
        mPlaying = true;
        notifyDataSetChanged();
        MusicPlayer.getInstance().start();
        mHandler.postDelayed(mCountdownRunnable, 1000);
    }

    public void setStopPlay() {
        // The guard limits pausing MusicPlayer and clearing the flags to when playback is active.
        // This also lets the completion callback call here safely after a manual stop.
        if (!mPlaying) return;
        mPlaying = false;
        MusicPlayer.getInstance().pause();
        if (mHistories != null && mHistories.size() > 0) {
            for (int i = 0; i < mHistories.size(); i++) {
                mHistories.get(i).mPlaying = false;
            }
            mHandler.removeCallbacks(mCountdownRunnable);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only 0 selects the sent layout in onCreateViewHolder; any other value gets the received
        // layout.
        return mHistories.get(position).mType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.holder_send_out, parent, false);
            return new SendOutHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.holder_receive, parent, false);
        return new ReceiveHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatLite chatLite = mHistories.get(position);
        if (chatLite.mType == 0) {
            SendOutHolder holder1 = ((SendOutHolder) holder);
            if (AIToolsUtil.isAIGirlFriend()) {
                holder1.mContentLayout.setBackgroundResource(0);
            } else {
                holder1.mContentLayout.setBackgroundResource(R.drawable.send_out_parent_bg);
            }
            holder1.mTvContent.setText(chatLite.mContent);
            String headUrl = (String) SPUtils.get(mContext, "USER_HEAD", "");
            Glide.with(mContext)
                    .asBitmap()
                    .transform(new CornerTransform(mContext, ScreenUtil.dip2px(mContext, 5.0F)))
                    .load(headUrl).placeholder(R.mipmap.icon_default_head_square).error(R.mipmap.icon_default_head_square)
                    .into(holder1.mImageHead);
            holder1.mImageHead.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.onClickHead();
                }
            });
        } else {
            ReceiveHolder holder1 = (ReceiveHolder) holder;
            // Each listener passes the position captured when the row was bound.
            holder1.mCopyLayout.setOnClickListener(v -> {
                if (mCallback != null)
                    mCallback.longClickEvent(position, mHistories.get(position).mContent);
            });
            holder1.mDeleteLayout.setOnClickListener(v -> {
                if (mCallback != null) mCallback.deleteMsg(position);
            });
            holder1.mImagePlayAudio.setOnClickListener(v -> {
                if (mCallback != null) mCallback.onClickPlay(position);
            });
            holder1.mImageRegenerate.setOnClickListener(v -> {
                if (mCallback != null) mCallback.onClickRegenerate(position);
            });
            holder1.mImageReportMore.setOnClickListener(view -> {
                if (mCallback != null) mCallback.onClickReportMore(position, view);
            });
            L.w("XXX", "chat mGenerateStatus: " + chatLite.mGenerateStatus);
            // While streaming, only the last row shows the loader or raw text, with every action
            // hidden. Earlier rows show unfiltered text, and their audio layouts are not set in
            // this branch.
            if (mReceiving) {
                if (position == (mHistories.size() - 1)) {
                    // Empty content means no text has arrived yet, so the loading image stands in
                    // for the bubble.
                    if (TextUtils.isEmpty(chatLite.mContent)) {
                        holder1.mContentLayout.setVisibility(View.GONE);
                        holder1.mImageLoad.setVisibility(View.VISIBLE);
                    } else {
                        holder1.mContentLayout.setVisibility(View.VISIBLE);
                        holder1.mTvContent.setText(chatLite.mContent);
                        holder1.mImageLoad.setVisibility(View.GONE);
                    }
                    holder1.mCopyLayout.setVisibility(View.GONE);
                    holder1.mDeleteLayout.setVisibility(View.GONE);
                    holder1.mAudioLayout.setVisibility(View.GONE);
                    holder1.mGenerateLayout.setVisibility(View.GONE);
                    holder1.mGenerateFailLayout.setVisibility(View.GONE);
                    holder1.mImageReportMore.setVisibility(View.GONE);
                } else {
                    holder1.mContentLayout.setVisibility(View.VISIBLE);
                    holder1.mTvContent.setText(chatLite.mContent);
                    holder1.mImageLoad.setVisibility(View.GONE);
                    holder1.mCopyLayout.setVisibility(View.VISIBLE);
                    holder1.mDeleteLayout.setVisibility(View.VISIBLE);
                    if (!chatLite.mClickReport) {
                        holder1.mImageReportMore.setVisibility(View.VISIBLE);
                    } else {
                        holder1.mImageReportMore.setVisibility(View.GONE);
                    }
                }
            } else {
                holder1.mContentLayout.setVisibility(View.VISIBLE);
                // The trailing bracketed part is cut from the text only once streaming has ended.
                holder1.mTvContent.setText(filterContent(chatLite.mContent));
                holder1.mImageLoad.setVisibility(View.GONE);
                holder1.mCopyLayout.setVisibility(View.VISIBLE);
                holder1.mDeleteLayout.setVisibility(View.VISIBLE);
                if (!chatLite.mClickReport) {
                    holder1.mImageReportMore.setVisibility(View.VISIBLE);
                } else {
                    holder1.mImageReportMore.setVisibility(View.GONE);
                }
                // From the branches below, 0 hides all audio UI, 1 shows the generating animation,
                // 2 shows the player and 3 shows the failure layout.
                if (chatLite.mGenerateStatus == 0) {
                    holder1.mAudioLayout.setVisibility(View.GONE);
                    holder1.mGenerateLayout.setVisibility(View.GONE);
                    holder1.mGenerateFailLayout.setVisibility(View.GONE);
                } else if (chatLite.mGenerateStatus == 2) {
                    holder1.mAudioLayout.setVisibility(View.VISIBLE);
                    holder1.mGenerateLayout.setVisibility(View.GONE);
                    holder1.mGenerateFailLayout.setVisibility(View.GONE);
                    AnimationDrawable audioGenerate = (AnimationDrawable) holder1.mImagePlayAnim.getBackground();
                    if (mPlaying && mPlayingIndex == position) {
                        holder1.mImagePlayAudio.setImageResource(R.mipmap.icon_audio_play);
                        audioGenerate.start();
                    } else {
                        holder1.mImagePlayAudio.setImageResource(R.mipmap.icon_audio_stop);
                        audioGenerate.stop();
                    }
                    String duration;
                    // Only the selected row with a live countdown shows the remaining time, and
                    // its label becomes the countdown target.
                    if (mPlayingIndex == position && mPlayDuration >= 0) {
                        mTvPlayDuration = holder1.mTvDuration;
                        duration = formatTime(mPlayDuration);
                        holder1.mTvDuration.setText(duration);
                        holder1.mImagePlayAnim.setVisibility(View.VISIBLE);
                        holder1.mTvAudioStop.setVisibility(View.GONE);
                    } else {
                        // When a recycled holder is rebound to a different row, the reference is
                        // dropped. Otherwise the countdown would write into the wrong row.
                        if (mTvPlayDuration == holder1.mTvDuration) mTvPlayDuration = null;
                        duration = formatTime(chatLite.mAudioDuration);
                        holder1.mTvDuration.setText(duration);
                        holder1.mImagePlayAnim.setVisibility(View.GONE);
                        holder1.mTvAudioStop.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.mAudioLayout.setVisibility(View.GONE);
                    AnimationDrawable audioGenerate = (AnimationDrawable) holder1.mImageGenerateAnim.getBackground();
                    if (chatLite.mGenerateStatus == 1) {
                        holder1.mGenerateLayout.setVisibility(View.VISIBLE);
                        holder1.mGenerateFailLayout.setVisibility(View.GONE);
                        audioGenerate.start();
                    } else if (chatLite.mGenerateStatus == 3) {
                        holder1.mGenerateLayout.setVisibility(View.GONE);
                        holder1.mGenerateFailLayout.setVisibility(View.VISIBLE);
                        audioGenerate.stop();
                    }
                }
            }
        }
    }

    /**
     * For 3725 seconds, hours is 1, minutes is (3725-3600)/60 = 2 and seconds is 5, giving
     * "01:02:05". For 75 seconds the result is "01:15", and 0 or less gives "00:00".
     */
    private String formatTime(long second) {
        String time = "00:00";
        if (second <= 0) return time;
        int hours = (int) (second / 60 / 60);
        int minutes = (int) ((second - hours * 60L * 60L) / 60);
        int seconds = (int) (second % 60);
        if (hours > 0) {
            if (hours < 10) {
                time = "0" + hours;
            } else {
                time = hours + "";
            }
            time += ":";
        } else {
            time = "";
        }
        if (minutes < 10) {
            time += ("0" + minutes);
        } else {
            time += minutes;
        }
        time += ":";
        if (seconds < 10) {
            time += ("0" + seconds);
        } else {
            time += seconds;
        }
        return time;
    }

    /**
     * Runs on the main looper and reposts itself each second while time remains. The tick that
     * reaches 0 still writes "00:00", and the next tick stops the chain.
     */
    private final Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPlayDuration > 0) {
                mPlayDuration--;
                mHandler.postDelayed(this, 1000);
                String duration = formatTime(mPlayDuration);
                if (mTvPlayDuration != null) {
                    mTvPlayDuration.setText(duration);
                }
            } else {
                mHandler.removeCallbacks(this);
            }
        }
    };

    /**
     * When both brackets occur, the text is cut at the first "「": "Hi「note」" becomes "Hi". The cut
     * happens even if "」" comes first.
     */
    private String filterContent(String content) {
        if (StringUtil.isEmpty(content)) return content;
        if (content.contains("「") && content.contains("」")) {
            content = content.substring(0, content.indexOf("「"));
        }
        return content;
    }

    @Override
    public int getItemCount() {
        // Requires mHistories to be non-null; updateData never sets it to null.
        return mHistories.size();
    }
}
