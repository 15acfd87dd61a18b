/*
 * Form for cloning the tool from AIToolsUtil.getEditTool(), opened through clone or edit, which
 * set the CREATE_NEW_TOOL extra that handlerIntent reads. handlerIntent uses views found in init,
 * so it must run after init. It fills the form from the tool, loads the picture and builds the
 * three voice spinners, whose shared fields mLanguage, mSex, mName and mVoiceId refreshNames keeps
 * consistent. save checks that the name is unique and hands the data to AIToolsUtil.cloneTool or
 * editCloneTool. The screen closes when ChangeToolEvent arrives over EventBus, which init
 * registers for and onDestroy unregisters. Voice previews play through the MusicPlayer singleton.
 */
package com.seldevo.chatgpt.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.adapter.ToolPicsAdapter;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.aws.AwsUploadUtil;
import com.seldevo.chatgpt.base.BaseActivity;
import com.seldevo.chatgpt.callback.SimpleTextWatcher;
import com.seldevo.chatgpt.db.ChatPicLite;
import com.seldevo.chatgpt.dialog.DeleteToolDialog;
import com.seldevo.chatgpt.dialog.DuplicateNameDialog;
import com.seldevo.chatgpt.event.ChangeToolEvent;
import com.seldevo.chatgpt.event.ResettingAudioEvent;
import com.seldevo.chatgpt.http.HttpUtils;
import com.seldevo.chatgpt.model.AIToolsModel;
import com.seldevo.chatgpt.model.ChatTemplateVoice;
import com.seldevo.chatgpt.observer.SimpleObserver;
import com.seldevo.chatgpt.utils.AIToolsUtil;
import com.seldevo.chatgpt.utils.BitmapUtil;
import com.seldevo.chatgpt.utils.ChatVoiceUtil;
import com.seldevo.chatgpt.utils.CornerTransform;
import com.seldevo.chatgpt.utils.KeyboardUtil;
import com.seldevo.chatgpt.utils.L;
import com.seldevo.chatgpt.utils.MusicPlayer;
import com.seldevo.chatgpt.utils.ScreenUtil;
import com.seldevo.chatgpt.utils.SpeechSynthesis;
import com.seldevo.chatgpt.utils.StringUtil;
import com.seldevo.chatgpt.utils.T;
import com.seldevo.chatgpt.utils.UserChatPicUtil;
import com.seldevo.chatgpt.widget.spinner.MaterialSpinner;
import com.bumptech.glide.Glide;
import com.permissionx.guolindev.PermissionX;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Clones a role (tool) into a local private tool, or edits such a clone: name, description,
 * picture, voice and the chat background pictures. The prompt stays the one of the cloned tool.
 * The tool comes from AIToolsUtil.getEditTool().
 */
@ViewInJect(bindLayoutId = R.layout.activity_clone_tool)
public class CloneToolActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Two request codes let onActivityResult tell a new tool picture from an added background
     * picture.
     */
    private final int SELECT_PHOTO_CODE = 256;
    private final int SELECT_BG_CODE = 257;
    /**
     * True when cloning into a new tool, false when editing an existing clone. It decides whether
     * the delete button shows and whether the tool itself counts in the duplicate-name check.
     */
    private boolean mCloneTool;
    /**
     * When true, save passes an empty voice id whatever the spinners show.
     */
    private boolean mOnlyText;
    private TextView mTvTitle;
    private ImageView mImageDelete;
    private ImageView mImageToolMask;
    private EditText mEditToolName;
    private EditText mEditToolDesc;
    private ImageView mImageTextOnly;
    private ImageView mImageTextVoice;
    private View mVoiceLayout;
    private MaterialSpinner mLanguageSpinner;
    private MaterialSpinner mSexSpinner;
    private MaterialSpinner mNameSpinner;
    private ImageView mImageVoice;
    private Button mBtnSave;
    private ToolPicsAdapter mPicsAdapter;
    /**
     * The adapter shares this same list, so every change to it is followed by a notify call on
     * mPicsAdapter.
     */
    private final List<ChatPicLite> mPics = new ArrayList<>();
    private String mVoiceId;
    /**
     * Id of the voice currently being previewed, or empty when none plays; playAudition decides
     * between start and stop by comparing it with mVoiceId.
     */
    private String mAuditionId;
    private String mLanguage;
    private String mSex;
    private String mName;
    /**
     * The tool picture: the tool's stored picUrl at first, then the result of BitmapUtil.decodePic
     * after a new pick.
     */
    private String mPicUrl;

    /**
     * Clones AIToolsUtil.getEditTool() into a new tool.
     */
    public static void clone(Context context) {
        Intent intent = new Intent(context, CloneToolActivity.class);
        // Read back in handlerIntent; edit puts false here, and a missing extra also means edit.
        intent.putExtra("CREATE_NEW_TOOL", true);
        context.startActivity(intent);
    }

    /**
     * Edits the clone that AIToolsUtil.getEditTool() returns.
     */
    public static void edit(Context context) {
        Intent intent = new Intent(context, CloneToolActivity.class);
        intent.putExtra("CREATE_NEW_TOOL", false);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        findViewById(R.id.mImageBack).setOnClickListener(this);
        mTvTitle = findViewById(R.id.mTvTitle);
        mImageDelete = findViewById(R.id.mImageDelete);
        mImageDelete.setOnClickListener(this);
        mImageToolMask = findViewById(R.id.mImageToolMask);
        mImageToolMask.setOnClickListener(this);
        findViewById(R.id.mImageEditMask).setOnClickListener(this);
        findViewById(R.id.mImageAddBg).setOnClickListener(this);
        mEditToolName = findViewById(R.id.mEditToolName);
        // Save stays disabled while the name is empty; the check is repeated at the end of
        // handlerIntent for the prefilled text.
        mEditToolName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mBtnSave.setEnabled(StringUtil.isNotEmpty(s.toString()));
            }
        });
        mEditToolDesc = findViewById(R.id.mEditToolDesc);
        findViewById(R.id.mTextOnlyLayout).setOnClickListener(this);
        findViewById(R.id.mTextVoiceLayout).setOnClickListener(this);
        mImageTextOnly = findViewById(R.id.mImageTextOnly);
        mImageTextVoice = findViewById(R.id.mImageTextVoice);
        mVoiceLayout = findViewById(R.id.mVoiceLayout);
        mLanguageSpinner = findViewById(R.id.mLanguageSpinner);
        mSexSpinner = findViewById(R.id.mSexSpinner);
        mNameSpinner = findViewById(R.id.mNameSpinner);
        mImageVoice = findViewById(R.id.mImageVoice);
        mImageVoice.setOnClickListener(this);
        mBtnSave = findViewById(R.id.mBtnSave);
        mBtnSave.setOnClickListener(this);

        RecyclerView mRvChatPics = findViewById(R.id.mRvChatPics);
        mRvChatPics.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicsAdapter = new ToolPicsAdapter(mPics);
        mRvChatPics.setAdapter(mPicsAdapter);
        mPicsAdapter.setDelCallback(position -> {
            // Positions outside the list are ignored, so a stale index never throws.
            if (position < 0 || position >= mPics.size()) return;
            mPics.remove(position);
            mPicsAdapter.notifyItemRemoved(position);
        });

        // Replaces the singleton's completion callback for this screen. Clearing mAuditionId makes
        // the next tap start a preview instead of stopping one.
        MusicPlayer.getInstance().setCompleteCallback(() -> {
            mImageVoice.setImageResource(R.mipmap.icon_voice_play);
            mAuditionId = "";
        });
        ResettingAudioEvent.post();
    }

    @Override
    protected void handlerIntent(Intent intent) {
        mCloneTool = intent.getBooleanExtra("CREATE_NEW_TOOL", false);
        L.i("XXX", "CloneToolActivity cloneTool: " + mCloneTool);
        AIToolsModel editTool = AIToolsUtil.getEditTool();
        if (mCloneTool) {
            // A new clone has no stored tool to delete yet.
            mImageDelete.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(getString(R.string.EditTool));
            mImageDelete.setVisibility(View.VISIBLE);
        }
        if (editTool != null) {
            // A clone starts from the localized title and description of the source tool.
            mEditToolName.setText(mCloneTool ? editTool.getTitle() : editTool.title);
            mEditToolDesc.setText(mCloneTool ? editTool.getDes() : editTool.des);
            // An empty or null voice id later selects text only.
            mVoiceId = editTool.voiceId;
            mPicUrl = editTool.picUrl;
            // The source's pictures plus the ones added for it; a clone keeps its pictures as
            // user pictures.
            if (mCloneTool && editTool.pics != null) {
                for (ChatPicLite pic : editTool.pics) {
                    // Copies are made so that setting isUserAdd does not change the source tool's
                    // own picture objects.
                    ChatPicLite copy = new ChatPicLite();
                    copy.url = pic.url;
                    copy.isVip = pic.isVip;
                    copy.isUserAdd = true;
                    mPics.add(copy);
                }
            }
            // When editing, only these user pictures are loaded, because editTool.pics is copied
            // only for a clone.
            List<ChatPicLite> userPics = UserChatPicUtil.getChatPicByTool(editTool.id, new ArrayList<>());
            if (userPics != null) mPics.addAll(userPics);
            mPicsAdapter.notifyDataSetChanged();
        }
        // Text only is preselected exactly when the tool has no voice id.
        mOnlyText = StringUtil.isEmpty(mVoiceId);
        setOnlyTextSelect(mOnlyText);
        loadToolPic();
        initVoices();
        // Covers a null edit tool, where the name is empty and save stays disabled.
        mBtnSave.setEnabled(StringUtil.isNotEmpty(mEditToolName.getText().toString()));
    }

    private void loadToolPic() {
        String url;
        // A key under the upload prefix folder gets the AWS base URL prepended.
        if (StringUtil.isNotEmpty(mPicUrl) && mPicUrl.startsWith(AwsUploadUtil.getInstance().getPrefixFolder())) {
            url = HttpUtils.getAwsBaseUrl() + mPicUrl;
        } else url = mPicUrl;
        Glide.with(mContext)
                .load(url)
                .transform(new CornerTransform(mContext, ScreenUtil.dip2px(mContext, 20)))
                .into(mImageToolMask);
    }

    /**
     * Same voice choice as EditToolActivity: language, sex and name, each falling back to its first
     * entry; mVoiceId is recomputed from the three.
     */
    private void initVoices() {
        // Unknown id: the three fields stay as they were, null at first, and each indexOf below
        // then gives -1 and falls back to index 0.
        ChatTemplateVoice voice = ChatVoiceUtil.getVoiceById(mVoiceId);
        if (voice != null) {
            mLanguage = voice.language;
            mSex = voice.getSexStr();
            mName = voice.name;
        }
        List<String> languages = ChatVoiceUtil.getLanguages();
        if (languages.size() > 0) {
            mLanguageSpinner.setItems(languages);
            int defaultIndex = languages.indexOf(mLanguage);
            if (defaultIndex < 0) defaultIndex = 0;
            mLanguageSpinner.setSelectedIndex(defaultIndex);
            // Written back so mLanguage matches the spinner even after falling back to the first
            // entry.
            mLanguage = languages.get(defaultIndex);
            mLanguageSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
                mLanguage = item;
                refreshNames();
            });
        }
        List<String> sexes = ChatVoiceUtil.getSexes();
        if (sexes.size() > 0) {
            mSexSpinner.setItems(sexes);
            int defaultIndex = sexes.indexOf(mSex);
            if (defaultIndex < 0) defaultIndex = 0;
            mSexSpinner.setSelectedIndex(defaultIndex);
            // Same fallback for sex: no match means the first entry, and the field is set to match
            // the spinner.
            mSex = sexes.get(defaultIndex);
            mSexSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
                mSex = item;
                refreshNames();
            });
        }
        // Runs after language and sex are settled so that the name list and mVoiceId match them.
        refreshNames();
        mNameSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
            mName = item;
            // Picking a name recomputes the voice id straight away; it is the only input that does
            // not rebuild the lists.
            mVoiceId = ChatVoiceUtil.getVoiceId(mLanguage, mSex, mName);
        });
    }

    /**
     * Rebuilds the name list for the language and sex, keeping the previous name if it is there.
     */
    private void refreshNames() {
        List<String> names = ChatVoiceUtil.getNames(mLanguage, mSex);
        // With no names, the name spinner keeps its old items and mVoiceId keeps its old value.
        if (names.size() <= 0) return;
        mNameSpinner.setItems(names);
        int index = names.indexOf(mName);
        // Example: names [A, B] with mName "B" selects index 1; with mName "C" it selects index 0
        // and mName becomes "A".
        if (index < 0) index = 0;
        mNameSpinner.setSelectedIndex(index);
        mName = names.get(index);
        mVoiceId = ChatVoiceUtil.getVoiceId(mLanguage, mSex, mName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImageBack:
                finish();
                break;
            case R.id.mImageDelete:
                deleteTool();
                break;
            case R.id.mImageToolMask:
            // Both the picture and its edit mask open the picker for the tool picture.
            case R.id.mImageEditMask:
                selectPic(SELECT_PHOTO_CODE);
                break;
            case R.id.mImageAddBg:
                selectPic(SELECT_BG_CODE);
                break;
            case R.id.mTextOnlyLayout:
                setOnlyTextSelect(true);
                break;
            case R.id.mTextVoiceLayout:
                setOnlyTextSelect(false);
                break;
            case R.id.mImageVoice:
                playAudition();
                break;
            case R.id.mBtnSave:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * Only the flag and the UI change; mVoiceId is kept, so switching back to voice restores the
     * same voice.
     */
    private void setOnlyTextSelect(boolean onlyText) {
        mOnlyText = onlyText;
        if (mOnlyText) {
            mImageTextOnly.setImageResource(R.mipmap.icon_selected);
            mImageTextVoice.setImageResource(R.mipmap.icon_unselected);
            mVoiceLayout.setVisibility(View.GONE);
        } else {
            mImageTextOnly.setImageResource(R.mipmap.icon_unselected);
            mImageTextVoice.setImageResource(R.mipmap.icon_selected);
            mVoiceLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A clone is a local private tool, so deleting it is local only.
     */
    private void deleteTool() {
        DeleteToolDialog dialog = DeleteToolDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "DeleteTool");
        dialog.setCallback(() -> {
            // The tool is checked again at confirm time, since the dialog may answer later.
            if (AIToolsUtil.getEditTool() == null) return;
            AIToolsUtil.deleteEditTool();
            // Deleting closes the screen directly; no ChangeToolEvent is involved.
            finish();
        });
    }

    /**
     * A name that another tool already has opens DuplicateNameDialog. Otherwise the clone is
     * created (or updated) locally; the ChangeToolEvent that follows opens the chat.
     */
    private void save() {
        KeyboardUtil.hideKeyboard(mBtnSave);
        AIToolsModel editTool = AIToolsUtil.getEditTool();
        if (editTool == null) return;
        String title = mEditToolName.getText().toString();
        String des = mEditToolDesc.getText().toString();
        // When cloning, the source tool is not skipped, and the form is prefilled with its
        // getTitle(), so saving an unchanged name opens DuplicateNameDialog. When editing, the
        // tool is skipped by identity, so keeping its own name passes.
        List<AIToolsModel> tools = AIToolsUtil.obtainTools();
        if (tools != null) {
            for (AIToolsModel tool : tools) {
                if (!mCloneTool && tool == editTool) continue;
                if (title.equals(tool.getTitle())) {
                    DuplicateNameDialog.newInstance().show(getSupportFragmentManager(), "DuplicateName");
                    return;
                }
            }
        }
        String voiceId = mOnlyText ? "" : mVoiceId;
        // Nothing closes here; the screen waits for ChangeToolEvent.
        if (mCloneTool) AIToolsUtil.cloneTool(mPicUrl, title, des, voiceId, mPics);
        else AIToolsUtil.editCloneTool(mPicUrl, title, des, voiceId, mPics);
    }

    private void playAudition() {
        // Tapping again with the same voice stops the audition; otherwise a new one starts.
        if (StringUtil.isEmpty(mAuditionId) || !mVoiceId.equals(mAuditionId)) {
            mAuditionId = mVoiceId;
            mImageVoice.setImageResource(R.mipmap.icon_voice_stop);
            // Speech synthesis runs on an io thread, and the result is delivered on the main
            // thread for MusicPlayer.
            Observable.create(observer -> {
                String audio = "Hello, I'm " + mName + ", What can I help you with?";
                String base64String = SpeechSynthesis.audition(mAuditionId, audio);
                observer.onNext(base64String);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<Object>() {
                        @Override
                        public void onNext(Object o) {
                            // A preview stopped before synthesis finished has cleared mAuditionId,
                            // so the late result is dropped instead of played.
                            if (StringUtil.isNotEmpty(mAuditionId)) MusicPlayer.getInstance().play((String) o);
                        }
                    });
        } else {
            mAuditionId = "";
            MusicPlayer.getInstance().pause();
            mImageVoice.setImageResource(R.mipmap.icon_voice_play);
        }
    }

    private void selectPic(int requestCode) {
        // Hiding the keyboard first keeps it from covering the picker or the permission prompt.
        KeyboardUtil.hideKeyboard(mTvTitle);
        String permissionName;
        // From API 33 on, gallery images need READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT > 32) permissionName = Manifest.permission.READ_MEDIA_IMAGES;
        else permissionName = Manifest.permission.READ_EXTERNAL_STORAGE;
        PermissionX.init(this).permissions(permissionName).request((allGranted, grantedList, deniedList) -> {
            // The caller's request code comes back unchanged to onActivityResult, which uses it to
            // choose the branch.
            if (allGranted) startActivityForResult(SelectPhotoActivity.class, requestCode);
            else T.showShort(getString(R.string.NecessaryPermissions));
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty path changes nothing.
        if (resultCode != RESULT_OK || data == null) return;
        String path = data.getStringExtra("SELECT_PIC_PATH");
        if (StringUtil.isEmpty(path)) return;
        if (requestCode == SELECT_PHOTO_CODE) {
            // The tool picture is resized like EditToolActivity does.
            mPicUrl = BitmapUtil.decodePic(path);
            loadToolPic();
        } else if (requestCode == SELECT_BG_CODE) {
            // The background exists only in mPics until save hands the list over.
            ChatPicLite pic = new ChatPicLite();
            pic.url = path;
            pic.isUserAdd = true;
            mPics.add(pic);
            // The new picture is always the last entry, so only that position is notified.
            mPicsAdapter.notifyItemInserted(mPics.size() - 1);
        }
    }

    /**
     * Saving ends here: the screen opens the chat screen with the clone and closes itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerChangeToolEvent(ChangeToolEvent event) {
        // The chat screen is started before this screen finishes, so the user lands in the chat.
        startActivity(AIChatActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // The preview is stopped so it does not keep playing after the screen is gone;
        // unregistering first keeps events from reaching a destroyed screen.
        MusicPlayer.getInstance().stop();
        super.onDestroy();
    }
}
