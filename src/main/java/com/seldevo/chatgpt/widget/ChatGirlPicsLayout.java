/*
 * Shows one chat picture tile, inflated from a layout, with a delete button, a VIP badge and a
 * selection overlay. loadPic binds a ChatPicLite record and decides which of these are visible.
 * The delete button removes that record through UserChatPicUtil and then takes the tile out of its
 * parent. The selection state lives in mSelected, which setSelected and setNotSelect toggle
 * together with the overlay's visibility.
 */
package com.seldevo.chatgpt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.callback.DeleteChatPicCallback;
import com.seldevo.chatgpt.db.ChatPicLite;
import com.seldevo.chatgpt.utils.CornerTransform;
import com.seldevo.chatgpt.utils.ScreenUtil;
import com.seldevo.chatgpt.utils.UserChatPicUtil;
import com.bumptech.glide.Glide;

public class ChatGirlPicsLayout extends FrameLayout {

    private ChatPicLite mChatPicLite;
    private ImageView mImagePic;
    private ImageView mImageDelete;
    private ImageView mImageIdentifying;
    private ImageView mImageSelected;
    private DeleteChatPicCallback mCallback;

    private boolean mSelected;

    public ChatGirlPicsLayout(@NonNull Context context) {
        this(context, null);
    }

    public ChatGirlPicsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatGirlPicsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        if (context == null) return;
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.item_chat_girl_pics, this);
        initView();
    }

    private void initView() {
        mImagePic = findViewById(R.id.mImagePic);
        mImageSelected = findViewById(R.id.mImageSelected);
        mImageIdentifying = findViewById(R.id.mImageIdentifying);
        mImageDelete = findViewById(R.id.mImageDelete);

        // Deletes the record bound by the last loadPic call. The parent is cast to LinearLayout,
        // so the tile must sit directly inside one. The callback fires only when the tile had a
        // parent to leave.
        mImageDelete.setOnClickListener(v -> {
            UserChatPicUtil.delete(mChatPicLite);
            if (getParent() != null) {
                ((LinearLayout) getParent()).removeView(this);
                if (mCallback != null)
                    mCallback.onDelete();
            }
        });
    }

    public void setCallback(DeleteChatPicCallback callback) {
        this.mCallback = callback;
    }

    /**
     * A null record is ignored and the previous binding stays. The image loads with 20 dp rounded
     * corners and shows a placeholder until it arrives.
     */
    public void loadPic(ChatPicLite chatPicLite) {
        if (chatPicLite == null) return;
        mChatPicLite = chatPicLite;
        String url = mChatPicLite.url;
        Glide.with(getContext()).load(url)
                .transform(new CornerTransform(getContext(), ScreenUtil.dip2px(getContext(), 20)))
                .placeholder(R.mipmap.icon_loading_bg)
                .into(mImagePic);

        // Only pictures the user added offer the delete button.
        if (mChatPicLite.isUserAdd) {
            mImageDelete.setVisibility(View.VISIBLE);
        } else {
            mImageDelete.setVisibility(View.GONE);
        }

        // A VIP picture, marked by isVip equal to 1, shows the badge and uses the VIP overlay
        // artwork. Any other value hides the badge and uses the normal overlay.
        if (mChatPicLite.isVip == 1) {
            mImageIdentifying.setVisibility(View.VISIBLE);
            mImageSelected.setBackgroundResource(R.mipmap.icon_vip_selected_bg);
        } else {
            mImageIdentifying.setVisibility(View.GONE);
            mImageSelected.setBackgroundResource(R.mipmap.icon_normal_selected_bg);
        }
    }

    /**
     * An overload with no argument: it leaves View's own selected state unchanged and sets only
     * this tile's flag and overlay.
     */
    public void setSelected() {
        mSelected = true;
        mImageSelected.setVisibility(View.VISIBLE);
    }

    public void setNotSelect() {
        mSelected = false;
        mImageSelected.setVisibility(View.GONE);
    }

    /**
     * Reports this tile's own flag rather than View's selected state, so it reflects only calls to
     * setSelected and setNotSelect.
     */
    @Override
    public boolean isSelected() {
        return mSelected;
    }

    public ChatPicLite getChatPicLite() {
        return this.mChatPicLite;
    }
}
