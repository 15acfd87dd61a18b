/*
 * Builds a horizontal row of ChatGirlPicsLayout tiles inside mGirlPicsLayout, with at most one
 * tile selected. The selection lives only in the tiles' own selected state and is found again by
 * scanning the children. init fills the row from the selected tool and the stored background, and
 * picking a picture goes through a permission request and SelectPhotoActivity. save writes the
 * selected tile's url through ChatPicBgUtil and posts UpdateGirlPicEvent before closing. Because
 * the add view sits among the children, every scan goes through getItem, which skips anything that
 * is not a tile.
 */
package com.seldevo.chatgpt.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseActivity;
import com.seldevo.chatgpt.db.ChatPicLite;
import com.seldevo.chatgpt.db.UserChatPicLite;
import com.seldevo.chatgpt.event.UpdateGirlPicEvent;
import com.seldevo.chatgpt.model.AIToolsModel;
import com.seldevo.chatgpt.utils.AIToolsUtil;
import com.seldevo.chatgpt.utils.ChatPicBgUtil;
import com.seldevo.chatgpt.utils.StringUtil;
import com.seldevo.chatgpt.utils.T;
import com.seldevo.chatgpt.utils.UserChatPicUtil;
import com.seldevo.chatgpt.widget.ChatGirlPicsLayout;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the role picture / chat background of the selected tool: the tool's own pictures, then
 * the pictures the user added for it, then an add button.
 */
@ViewInJect(bindLayoutId = R.layout.activity_choose_preferences)
public class ChoosePreferencesActivity extends BaseActivity {

    /**
     * Request code that onActivityResult checks to recognize the picker's answer.
     */
    private final int SELECT_PHOTO_CODE = 256;
    private LinearLayout mGirlPicsLayout;
    private HorizontalScrollView mHorizontalScrollView;
    /**
     * Stays null until the end of init, which makes addPicItem append tiles while init builds the
     * row and insert them afterwards.
     */
    private View mAddPicView;

    @Override
    protected void init() {
        findViewById(R.id.mImageBack).setOnClickListener(v -> finish());
        findViewById(R.id.mBtnSave).setOnClickListener(v -> save());
        mHorizontalScrollView = findViewById(R.id.mHorizontalScrollView);
        mGirlPicsLayout = findViewById(R.id.mGirlPicsLayout);

        AIToolsModel tool = AIToolsUtil.getSelectTool();
        List<ChatPicLite> pics = new ArrayList<>();
        if (tool != null) {
            if (tool.pics != null) pics.addAll(tool.pics);
            // Returns the pictures the user added for this tool id; a null result is tolerated.
            List<ChatPicLite> userPics = UserChatPicUtil.getChatPicByTool(tool.id, new ArrayList<>());
            if (userPics != null) pics.addAll(userPics);
        }
        // The current background is preselected; without one, the first picture.
        String current = ChatPicBgUtil.getChatPic();
        ChatGirlPicsLayout first = null, select = null;
        for (ChatPicLite pic : pics) {
            ChatGirlPicsLayout item = addPicItem(pic);
            if (first == null) first = item;
            // Matching is by url. If current is null or nothing matches, the first tile gets the
            // selection; with no pictures at all, no tile is selected.
            if (select == null && current != null && current.equals(pic.url)) select = item;
        }
        if (select == null) select = first;
        if (select != null) selectItem(select);

        // The add button stays the last child; new pictures are inserted before it.
        mAddPicView = LayoutInflater.from(mContext).inflate(R.layout.layout_add_chat_pic, mGirlPicsLayout, false);
        mAddPicView.findViewById(R.id.mImageAddPic).setOnClickListener(v -> selectPic());
        mGirlPicsLayout.addView(mAddPicView);
    }

    private ChatGirlPicsLayout addPicItem(ChatPicLite pic) {
        ChatGirlPicsLayout item = new ChatGirlPicsLayout(mContext);
        item.loadPic(pic);
        item.setOnClickListener(v -> selectItem(item));
        // A deleted tile that was selected passes the selection to the first remaining one.
        item.setCallback(() -> {
            if (item.isSelected()) {
                // getItem(0) returns null when the first child is the add view, that is when no
                // tile is left; nothing is then selected and save clears the background.
                ChatGirlPicsLayout first = getItem(0);
                if (first != null) selectItem(first);
            }
        });
        // Inserting at the add view's index pushes it one place right, so it stays the last child.
        if (mAddPicView == null) mGirlPicsLayout.addView(item);
        else mGirlPicsLayout.addView(item, mGirlPicsLayout.indexOfChild(mAddPicView));
        return item;
    }

    private ChatGirlPicsLayout getItem(int index) {
        View child = mGirlPicsLayout.getChildAt(index);
        // The instanceof check filters out the add view and any other child that is not a tile.
        return child instanceof ChatGirlPicsLayout ? (ChatGirlPicsLayout) child : null;
    }

    /**
     * Marks every tile: the given one selected and all others not, so at most one tile is selected
     * at a time.
     */
    private void selectItem(ChatGirlPicsLayout select) {
        for (int i = 0; i < mGirlPicsLayout.getChildCount(); i++) {
            ChatGirlPicsLayout item = getItem(i);
            if (item == null) continue;
            if (item == select) item.setSelected();
            else item.setNotSelect();
        }
    }

    private ChatGirlPicsLayout getSelectItem() {
        for (int i = 0; i < mGirlPicsLayout.getChildCount(); i++) {
            ChatGirlPicsLayout item = getItem(i);
            if (item != null && item.isSelected()) return item;
        }
        return null;
    }

    private void selectPic() {
        String permissionName;
        // From API 33 on, gallery images need READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT > 32) permissionName = Manifest.permission.READ_MEDIA_IMAGES;
        else permissionName = Manifest.permission.READ_EXTERNAL_STORAGE;
        PermissionX.init(this).permissions(permissionName).request((allGranted, grantedList, deniedList) -> {
            // The result comes back to onActivityResult under SELECT_PHOTO_CODE.
            if (allGranted) startActivityForResult(SelectPhotoActivity.class, SELECT_PHOTO_CODE);
            else T.showShort(getString(R.string.NecessaryPermissions));
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_PHOTO_CODE && resultCode == RESULT_OK) {
            if (data == null) return;
            String path = data.getStringExtra("SELECT_PIC_PATH");
            // Stored for the selected tool; the tile carries the row id so it can be deleted.
            UserChatPicLite lite = UserChatPicUtil.save(path);
            // If the picture could not be stored, no tile is added.
            if (lite == null) return;
            ChatPicLite pic = new ChatPicLite();
            pic.url = lite.mPath;
            pic.isVip = 0;
            pic.isUserAdd = true;
            pic.itemId = lite.getBaseObjId();
            // A new picture becomes the selection at once, replacing any earlier one.
            selectItem(addPicItem(pic));
            // post waits until the new tile has been laid out, so fullScroll uses the widened row
            // and brings the tile into view.
            mHorizontalScrollView.post(() -> mHorizontalScrollView.fullScroll(View.FOCUS_RIGHT));
        }
    }

    /**
     * Stores the selected picture as the tool's background and tells the chat screen. With no
     * picture left, the background is cleared.
     */
    private void save() {
        AIToolsModel tool = AIToolsUtil.getSelectTool();
        if (tool == null) {
            finish();
            return;
        }
        ChatGirlPicsLayout select = getSelectItem();
        // Stays empty when no tile is selected, and the event then carries the empty string too.
        String url = "";
        if (select != null) {
            ChatPicLite pic = select.getChatPicLite();
            url = pic.url;
        }
        // isEmpty also covers a null url taken from the tile, so the stored value is never null.
        ChatPicBgUtil.save(tool.id, StringUtil.isEmpty(url) ? "" : url);
        UpdateGirlPicEvent.post(url);
        finish();
    }
}
