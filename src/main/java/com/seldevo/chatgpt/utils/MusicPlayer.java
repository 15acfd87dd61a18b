/*
 * Lazily created singleton wrapping one MediaPlayer that plays a network URL or local path. play
 * resets the player and prepares asynchronously; onPrepared starts playback, and onCompletion
 * notifies the registered callback. stop releases the player and nulls it, so the next play builds
 * a fresh one via initMediaPlayer. Position queries need a live player.
 */
package com.seldevo.chatgpt.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.seldevo.chatgpt.callback.MusicPlayCompleteCallback;

/**
 * description : 播放音频
 */
public class MusicPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final String TAG = "MusicPlayer";

    /**
     * Called from onCompletion; may be null.
     */
    private MusicPlayCompleteCallback mCallback = null;

    private MediaPlayer mMediaPlayer = null;

    private static MusicPlayer mMusicPlayer;

    public static MusicPlayer getInstance() {
        if (mMusicPlayer == null) {
            synchronized (MusicPlayer.class) {
                if (mMusicPlayer == null) {
                    mMusicPlayer = new MusicPlayer();
                }
            }
        }
        return mMusicPlayer;
    }

    /**
     * 初始化MediaPlayer
     */
    private void initMediaPlayer() {
        try {
            // This object registers itself as the prepared, completion and error listener, once
            // per new player.
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.setLooping(false);
                mMediaPlayer.setOnPreparedListener(this);
                mMediaPlayer.setOnCompletionListener(this);
                mMediaPlayer.setOnErrorListener(this);
            }
        } catch (Exception e) {
            L.w(TAG, "initMediaPlayer Exception");
        }
    }

    public void setCompleteCallback(MusicPlayCompleteCallback callback) {
        mCallback = callback;
    }

    /**
     * 播放
     * @param url 地址  可以网络地址，也可以是手机里面的存储地址
     */
    public void play(String url) {
        L.d(TAG, "url: " + url);
        try {
            if (TextUtils.isEmpty(url)) return;
            // Recreates the player after stop has released it.
            if (mMediaPlayer == null) {
                initMediaPlayer();
            }
            // 切换音频源前，把屏幕刷黑
            mMediaPlayer.setDisplay(null);
            // 重置MediaPlayer，需要重新setDataSource
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            // 异步的方式装载流媒体文件
            mMediaPlayer.prepareAsync();// prepare():同步的方式装载流媒体文件
        } catch (Exception e) {
            L.d(TAG, "play Exception");
        }
    }

    /**
     * Pause
     */
    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    /**
     * start
     */
    public void start() {
        // Resumes after pause; does nothing while already playing.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    /**
     * stop
     */
    public void stop() {
        if (mMediaPlayer == null) return;
        try {
            // stop throws IllegalStateException in some player states; it is caught so release
            // still runs.
            mMediaPlayer.stop();
        } catch (IllegalStateException e) {
            L.w(TAG, "stop IllegalStateException");
        }
        mMediaPlayer.release();
        mMediaPlayer = null;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        L.d(TAG, "onCompletion()");
        if (mCallback != null) {
            mCallback.onComplete();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        L.e(TAG, "onError()");
        // Returning false marks the error as unhandled, so MediaPlayer then calls onCompletion and
        // the callback fires on errors too.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        L.i(TAG, "onPrepared()");
        mMediaPlayer.start();
    }

    public int getCurPosition() {
        // Needs a live player. A duration of 0 or less logs a progress of 0.
        int cur = mMediaPlayer.getCurrentPosition();
        int total = mMediaPlayer.getDuration();
        // Example: 1500 ms into 6000 ms gives 25; the method still returns the position in ms, not
        // the percentage.
        int progress = total > 0 ? (cur * 100)/total : 0;
        L.i(TAG, "cur: " + cur + ", total: " + total + " ---- >>>> progress: " + progress);
        return cur;
    }

    public int getCurProgress() {
        int cur = mMediaPlayer.getCurrentPosition();
        int total = mMediaPlayer.getDuration();
        // Integer percentage, truncated: 1999 of 6000 ms gives 33.
        int progress = (cur * 100)/total;
        L.d(TAG, "cur: " + cur + ", total: " + total + " ---- >>>> progress: " + progress);
        return progress;
    }

}
