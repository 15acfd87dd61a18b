/*
 * Provides the screen for creating a new AI tool or editing the one returned by
 * AIToolsUtil.getEditTool(), chosen by the CREATE_NEW_TOOL extra that create() or edit() puts on
 * the intent. init binds the views and listeners, then handlerIntent fills the form from the
 * stored tool or from defaults, and initVoices sets up three cascading language, sex and name
 * spinners that resolve mVoiceId. The m-prefixed fields hold the form's state; in edit mode
 * setEditModeSaveBtnStatus compares them with the stored tool to decide whether Save is enabled.
 * Saving goes through submit and submittedTool, which may upload the picture to AWS first and then
 * run again before it creates, updates or deletes the server template and saves locally. The
 * screen closes itself when a ChangeToolEvent arrives.
 */
package com.seldevo.chatgpt.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.adapter.ToolLabelAdapter;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.aws.AwsUploadUtil;
import com.seldevo.chatgpt.aws.UploadFileCallback;
import com.seldevo.chatgpt.base.BaseActivity;
import com.seldevo.chatgpt.callback.EditTemplateTagsCallback;
import com.seldevo.chatgpt.callback.SimpleTextWatcher;
import com.seldevo.chatgpt.dialog.DeleteToolDialog;
import com.seldevo.chatgpt.dialog.SubmittedToolDialog;
import com.seldevo.chatgpt.event.ChangeToolEvent;
import com.seldevo.chatgpt.event.ResettingAudioEvent;
import com.seldevo.chatgpt.http.HttpUtils;
import com.seldevo.chatgpt.model.AIToolLabel;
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
import com.seldevo.chatgpt.widget.spinner.MaterialSpinner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.permissionx.guolindev.PermissionX;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewInJect(bindLayoutId = R.layout.activity_edit_tool)
public class EditToolActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Request code for SelectPhotoActivity; onActivityResult only reacts to results carrying this
     * code.
     */
    private final int SELECT_PHOTO_CODE = 256;
    /**
     * True in create mode; it selects the Save button rule in the name watcher and the create
     * branch of submittedTool.
     */
    private boolean mCreateNewTool;
    /**
     * Public tools show the label grid, ask for confirmation before saving, need an AWS-hosted
     * picture and are stored as a server template (mType 1).
     */
    private boolean mPublicTool;
    /**
     * When true the saved voice id is emptied and the voice pickers are hidden.
     */
    private boolean mOnlyText;
    private TextView mTvTitle;
    private ImageView mImageDelete;
    private ImageView mImageToolMask;
    private EditText mEditToolName;
    private EditText mEditToolDesc;
    private EditText mEditToolPrompt;
    private ImageView mImagePublic;
    private ImageView mImagePrivate;
    private ImageView mImageTextOnly;
    private ImageView mImageTextVoice;
    private View mVoiceLayout;
    private View mLabelLayout;
    private RecyclerView mRvToolsLabel;
    private MaterialSpinner mLanguageSpinner;
    private MaterialSpinner mSexSpinner;
    private MaterialSpinner mNameSpinner;
    private Button mBtnSave;
    private ImageView mImageVoice;
    /**
     * Voice chosen in the spinners; an empty value on the stored tool is read as a text-only tool.
     */
    private String mVoiceId;
    /**
     * Voice currently being previewed, or empty when nothing plays; playAudition compares it with
     * mVoiceId to choose between starting and stopping.
     */
    private String mAuditionId;

    /**
     * Current spinner selections; together they are the key ChatVoiceUtil uses to look up a voice
     * id.
     */
    private String mLanguage;
    private String mSex;
    private String mName;
    /**
     * Holds either a local file path, a stored AWS key beginning with the upload prefix folder, or
     * a full AWS URL, depending on where the picture came from.
     */
    private String mPicUrl;
    private ToolLabelAdapter mAdapter;
    /**
     * Number of selected labels, capped at 5 by the label click handler; in edit mode it starts as
     * the number of stored tags.
     */
    private int mSelectLabelCount;
    /**
     * The label click handler indexes this list by adapter position and submittedTool builds the
     * tag string from it.
     */
    private List<AIToolLabel> mLabels;

    /**
     * Starts the screen in create mode.
     */
    public static void create(Context context) {
        Intent intent = new Intent(context, EditToolActivity.class);
        intent.putExtra("CREATE_NEW_TOOL", true);
        context.startActivity(intent);
    }

    /**
     * Starts the screen in edit mode; the tool to edit is read from AIToolsUtil.getEditTool() in
     * handlerIntent, so it has to be available there.
     */
    public static void edit(Context context) {
        Intent intent = new Intent(context, EditToolActivity.class);
        intent.putExtra("CREATE_NEW_TOOL", false);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        findViewById(R.id.mImageBack).setOnClickListener(this);
        mTvTitle = findViewById(R.id.mTvTitle);
        mImageDelete = findViewById(R.id.mImageDelete);
        mImageDelete.setOnClickListener(this);
        mImageToolMask = findViewById(R.id.mImageToolMask);
        mImageToolMask.setOnClickListener(this);
        findViewById(R.id.mImageEditMask).setOnClickListener(this);
        mEditToolName = findViewById(R.id.mEditToolName);
        KeyboardUtil.showKeyboard(this, mEditToolName);
        // In create mode a non-empty name is the only requirement for Save; in edit mode the full
        // change check decides.
        mEditToolName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mCreateNewTool) {
                    String name = s.toString();
                    mBtnSave.setEnabled(StringUtil.isNotEmpty(name));
                } else setEditModeSaveBtnStatus();
            }
        });
        mEditToolDesc = findViewById(R.id.mEditToolDesc);
        mEditToolDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setEditModeSaveBtnStatus();
            }
        });
        mEditToolPrompt = findViewById(R.id.mEditToolPrompt);
        mEditToolPrompt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setEditModeSaveBtnStatus();
            }
        });
        // Lets the prompt field scroll its own text inside a scrolling parent: while its text can
        // scroll, the parent is told not to intercept touches, and that is released on ACTION_UP.
        // Returning false keeps the EditText's normal touch handling.
        mEditToolPrompt.setOnTouchListener((v, event) -> {
            if(canVerticalScroll((EditText) v)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
        findViewById(R.id.mTextOnlyLayout).setOnClickListener(this);
        findViewById(R.id.mTextVoiceLayout).setOnClickListener(this);
        mImageTextOnly = findViewById(R.id.mImageTextOnly);
        mImageTextVoice = findViewById(R.id.mImageTextVoice);
        mVoiceLayout = findViewById(R.id.mVoiceLayout);
        mLanguageSpinner = findViewById(R.id.mLanguageSpinner);
        mSexSpinner = findViewById(R.id.mSexSpinner);
        mNameSpinner = findViewById(R.id.mNameSpinner);
        mImageVoice = findViewById(R.id.mImageVoice);
        findViewById(R.id.mPublicLayout).setOnClickListener(this);
        mImagePublic = findViewById(R.id.mImagePublic);
        findViewById(R.id.mPrivateLayout).setOnClickListener(this);
        mImagePrivate = findViewById(R.id.mImagePrivate);
        mLabelLayout = findViewById(R.id.mLabelLayout);
        mRvToolsLabel = findViewById(R.id.mRvToolsLabel);
        mBtnSave = findViewById(R.id.mBtnSave);
        mBtnSave.setOnClickListener(this);
        mImageVoice.setOnClickListener(this);
        // The adapter has to exist before handlerIntent runs, because initData marks stored tags
        // through mAdapter and skips them when it is null.
        initToolLabel();
        // When a preview finishes, the play icon comes back and mAuditionId is cleared, so the
        // next tap starts a new preview instead of stopping.
        MusicPlayer.getInstance().setCompleteCallback(() -> {
            mImageVoice.setImageResource(R.mipmap.icon_voice_play);
            mAuditionId = "";
        });
        ResettingAudioEvent.post();
    }

    @Override
    protected void handlerIntent(Intent intent) {
        // Defaults to false, so an intent without the extra opens in edit mode.
        mCreateNewTool = intent.getBooleanExtra("CREATE_NEW_TOOL", false);
        L.i("XXX", "handlerIntent createNewTool: " + mCreateNewTool);
        if (mCreateNewTool) {
            mTvTitle.setText(getString(R.string.CreateNewTool));
            mImageDelete.setVisibility(View.GONE);
            // New tools start private and text-only, with the bundled default picture.
            mOnlyText = true;
            mPublicTool = false;
            initDefaultPicUrl();
        } else {
            mTvTitle.setText(getString(R.string.EditTool));
            mImageDelete.setVisibility(View.VISIBLE);
            AIToolsModel editTool = AIToolsUtil.getEditTool();
            if (editTool != null) {
                // mType 1 is treated as public; submittedTool treats 2 as private.
                mPublicTool = editTool.mType == 1;
                mVoiceId = editTool.voiceId;
                // Whether a voice was used is inferred only from an empty voiceId.
                mOnlyText = StringUtil.isEmpty(mVoiceId);
            }
            // Called even when no edit tool exists; initData then returns at once and leaves the
            // form blank.
            initData(editTool);
        }
        // Runs in both modes after mVoiceId is known, so the spinners can preselect the stored
        // tool's voice.
        initVoices();
    }

    private void initData(AIToolsModel editTool) {
        if (editTool == null) return;
        String title = editTool.title;
        // Each setText fires the text watchers, which run the change check before the rest of the
        // state is loaded; the setEnabled(false) at the end overrides whatever they set.
        mEditToolName.setText(title);
        String des = editTool.des;
        mEditToolDesc.setText(des);
        String mCustomPrompt = editTool.mCustomPrompt;
        mEditToolPrompt.setText(mCustomPrompt);

        // The label section is shown only for public tools.
        if (mPublicTool) {
            mImagePublic.setImageResource(R.mipmap.icon_selected);
            mImagePrivate.setImageResource(R.mipmap.icon_unselected);
            mLabelLayout.setVisibility(View.VISIBLE);
        } else {
            mImagePublic.setImageResource(R.mipmap.icon_unselected);
            mImagePrivate.setImageResource(R.mipmap.icon_selected);
            mLabelLayout.setVisibility(View.GONE);
        }
        L.d("XXX", "initData mVoiceId: " + mVoiceId + ", mOnlyText: " + mOnlyText);
        setOnlyTextSelect(mOnlyText);
        String tags = editTool.tags;
        // Marks every adapter label whose text appears in the comma-separated tags; for example
        // "A,B" selects labels A and B and sets the count to 2. The count follows the number of
        // stored tags, not the number of matched labels.
        if (StringUtil.isNotEmpty(tags) && mAdapter != null) {
            List<String> labelList = Arrays.asList(tags.split(","));
            mSelectLabelCount = labelList.size();
            List<AIToolLabel> labels = mAdapter.getData();
            for (int i=0; i < labels.size(); i++) {
                AIToolLabel label = labels.get(i);
                if (labelList.contains(label.mLabel)) label.mSelected = true;
            }
        }
        mPicUrl = editTool.picUrl;
        String url;
        // A stored key that starts with the upload prefix folder gets the AWS base URL only for
        // display. mPicUrl keeps the raw key, so it still equals editTool.picUrl in the change
        // check.
        if (StringUtil.isNotEmpty(mPicUrl) && mPicUrl.startsWith(AwsUploadUtil.getInstance().getPrefixFolder())) {
            url = HttpUtils.getAwsBaseUrl() + mPicUrl;
        } else url = mPicUrl;
        L.i("XXX", "initData url: " + url);
        Glide.with(mContext)
                .load(url)
                .transform(new CornerTransform(mContext, ScreenUtil.dip2px(mContext, 20)))
                .into(mImageToolMask);
        // The form now matches the stored tool, so there is nothing to save yet.
        mBtnSave.setEnabled(false);
    }

    /**
     * Sets up three dependent spinners. The language and sex lists are fixed, while the name list
     * depends on both. Each selection falls back to index 0 when the remembered value is not
     * offered; for example, a stored voice whose language is missing from the list shows the first
     * language. Any change re-resolves mVoiceId from the language, sex and name and reruns the
     * change check.
     */
    private void initVoices() {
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
            // indexOf gives -1 for a value that is not offered, which falls back to the first
            // entry.
            if (defaultIndex < 0 || defaultIndex >= languages.size()) defaultIndex = 0;
            mLanguageSpinner.setSelectedIndex(defaultIndex);
            mLanguage = languages.get(defaultIndex);
            // Changing language reloads the names for the new language and the current sex, and
            // keeps the previous name if it is still offered.
            mLanguageSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
                mLanguage = item;
                List<String> names = ChatVoiceUtil.getNames(mLanguage, mSex);
                mNameSpinner.setItems(names);
                int index = names.indexOf(mName);
                if (index < 0 || index >= names.size()) index = 0;
                mNameSpinner.setSelectedIndex(index);
                mName = names.get(index);
                mVoiceId = ChatVoiceUtil.getVoiceId(mLanguage, mSex, mName);
                setEditModeSaveBtnStatus();
            });
        }
        List<String> sexes = ChatVoiceUtil.getSexes();
        if (sexes.size() > 0) {
            mSexSpinner.setItems(sexes);
            int defaultIndex = sexes.indexOf(mSex);
            if (defaultIndex < 0 || defaultIndex >= sexes.size()) defaultIndex = 0;
            mSexSpinner.setSelectedIndex(defaultIndex);
            mSex = sexes.get(defaultIndex);
            // Same cascade as the language listener, driven by sex.
            mSexSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
                mSex = item;
                List<String> names = ChatVoiceUtil.getNames(mLanguage, mSex);
                mNameSpinner.setItems(names);
                int index = names.indexOf(mName);
                if (index < 0 || index >= names.size()) index = 0;
                mNameSpinner.setSelectedIndex(index);
                mName = names.get(index);
                mVoiceId = ChatVoiceUtil.getVoiceId(mLanguage, mSex, mName);
                setEditModeSaveBtnStatus();
            });
        }
        // Needs mLanguage and mSex as settled by the two blocks above, so it must run after them.
        List<String> names = ChatVoiceUtil.getNames(mLanguage, mSex);
        if (names.size() > 0) {
            mNameSpinner.setItems(names);
            int index = names.indexOf(mName);
            if (index < 0 || index >= names.size()) index = 0;
            mNameSpinner.setSelectedIndex(index);
            mName = names.get(index);
            // Resolves the voice id from the spinners even for a text-only tool; submittedTool
            // empties it again at save time when mOnlyText is set.
            mVoiceId = ChatVoiceUtil.getVoiceId(mLanguage, mSex, mName);
            mNameSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
                mName = item;
                mVoiceId = ChatVoiceUtil.getVoiceId(mLanguage, mSex, mName);
                setEditModeSaveBtnStatus();
            });
        }
    }

    /**
     * Builds the label grid with three columns. A tap toggles a label, at most five can be
     * selected, and every accepted change refreshes that cell and reruns the change check.
     */
    private void initToolLabel() {
        mLabels = AIToolsUtil.obtainLabels(true);
        L.i("XXX", "labels size: " + mLabels.size());
        mRvToolsLabel.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new ToolLabelAdapter(mLabels, true);
        mRvToolsLabel.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AIToolLabel label = mLabels.get(position);
            if (label.mSelected) {
                mSelectLabelCount--;
                label.mSelected = false;
            } else {
                // For example, with 5 labels selected a tap on a sixth only shows the limit toast
                // and returns, changing neither the count nor the cell.
                if (mSelectLabelCount < 5) {
                    mSelectLabelCount++;
                    label.mSelected = true;
                } else {
                    T.showShort(getString(R.string.SelectLabelLimitText));
                    return;
                }
            }
            mAdapter.notifyItemChanged(position);
            setEditModeSaveBtnStatus();
        });
    }

    /**
     * Writes the bundled default head image as a PNG to a fixed path in app storage, only if it is
     * not there yet, so new tools always start with a real file path just like a picked photo. A
     * public save later uploads that file because its path is not an AWS URL. Write errors are
     * only printed.
     */
    private void initDefaultPicUrl() {
        mPicUrl = obtainDefaultPicUrl();
        File file = new File(mPicUrl);
        if (!file.exists()) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_default_head);
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Glide.with(mContext)
                .load(mPicUrl)
                .transform(new CornerTransform(mContext, ScreenUtil.dip2px(mContext, 20)))
                .into(mImageToolMask);
    }

    /**
     * The tool image and the edit overlay both open the photo picker.
     */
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
            case R.id.mImageEditMask:
                selectToolMask();
                break;
            case R.id.mPublicLayout:
                setToolVisibility(true);
                break;
            case R.id.mPrivateLayout:
                setToolVisibility(false);
                break;
            case R.id.mTextOnlyLayout:
                setOnlyTextSelect(true);
                break;
            case R.id.mTextVoiceLayout:
                setOnlyTextSelect(false);
                break;
            case R.id.mBtnSave:
                submit();
                break;
            case R.id.mImageVoice:
                playAudition();
                break;
            default:
                break;
        }
    }

    /**
     * Also shows the voice pickers only in voice mode, and reruns the change check because the
     * voice mode is part of it.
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
        setEditModeSaveBtnStatus();
    }

    /**
     * After the dialog confirms, a public tool (mType 1) is deleted on the server first and
     * removed locally only on success; a private tool is removed locally at once. Nothing happens
     * if no edit tool is set.
     */
    private void deleteTool() {
        DeleteToolDialog dialog = DeleteToolDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "DeleteTool");
        dialog.setCallback(() -> {
            AIToolsModel editTool = AIToolsUtil.getEditTool();
            if (editTool == null) return;
            showLoading();
            if (editTool.mType == 1) {
                String id = editTool.id;
                HttpUtils.delChatTemplate(id, new EditTemplateTagsCallback() {
                    @Override
                    public void onSuccess(String templateId) {
                        L.i("XXX", "deleteTool onSuccess: " + templateId);
                        hideLoading();
                        AIToolsUtil.deleteEditTool();
                        finish();
                    }

                    @Override
                    public void onFail() {
                        L.i("XXX", "deleteTool onFail: " + id);
                        hideLoading();
                        T.showShort(getString(R.string.DeleteFailed));
                    }
                });
            } else {
                hideLoading();
                AIToolsUtil.deleteEditTool();
                finish();
            }
        });
    }

    /**
     * Public tools go through a confirmation dialog whose callback runs submittedTool; private
     * tools are saved at once.
     */
    private void submit() {
        KeyboardUtil.hideKeyboard(mBtnSave);
        if(mPublicTool) {
            SubmittedToolDialog dialog = SubmittedToolDialog.newInstance(mCreateNewTool);
            dialog.show(getSupportFragmentManager(), "SubmittedTool");
            dialog.setCallback(this::submittedTool);
        } else submittedTool();
    }

    /**
     * May run twice for one save. If a public tool's picture is not yet an AWS URL, the first pass
     * uploads it and returns; the upload callback stores the full URL and calls this again, and
     * that pass goes on to save. Every pass shows the loading indicator.
     */
    private void submittedTool() {
        showLoading();
        // For example, a stored key "prefix/x.png" becomes the base URL plus the key, so the next
        // check sees an AWS URL and skips the upload.
        if (mPublicTool && StringUtil.isNotEmpty(mPicUrl) && mPicUrl.startsWith(AwsUploadUtil.getInstance().getPrefixFolder())) {
            mPicUrl = HttpUtils.getAwsBaseUrl() + mPicUrl;
        }
        if (mPublicTool && StringUtil.isNotEmpty(mPicUrl) && !mPicUrl.startsWith(HttpUtils.getAwsBaseUrl())) {
            uploadPic2Aws();
            return;
        }
        String prompt = mEditToolPrompt.getText().toString();
        String title = mEditToolName.getText().toString();
        String des = mEditToolDesc.getText().toString();
        // A text-only save sends an empty voice id; in voice mode a missing id is resolved from
        // the current spinner values.
        if (mOnlyText) mVoiceId = "";
        else if (StringUtil.isEmpty(mVoiceId)) mVoiceId = ChatVoiceUtil.getVoiceId(mLanguage, mSex, mName);
        // Selected labels are joined with commas in mLabels order and the trailing comma is
        // dropped, so "A,B," becomes "A,B". Private tools always save "".
        String tags = "";
        if (mPublicTool && mLabels != null && mLabels.size() > 0) {
            StringBuilder labelBuilder = new StringBuilder();
            for (int i=0; i < mLabels.size(); i++) {
                AIToolLabel label = mLabels.get(i);
                if (label.mSelected) {
                    labelBuilder.append(label.mLabel).append(",");
                }
            }
            tags = labelBuilder.toString();
            if (StringUtil.isNotEmpty(tags)) tags = tags.substring(0, tags.length() - 1);
        }
        // In this flow hideLoading is called only on failure; success paths leave the indicator up
        // until handlerChangeToolEvent hides it.
        if (mCreateNewTool) {
            if (mPublicTool) {//创建公有工具
                String toolTags = tags;
                HttpUtils.createChatTemplate(mPicUrl, prompt, title, des, tags, mVoiceId, new EditTemplateTagsCallback() {
                    @Override
                    public void onSuccess(String tagTemplateId) {
                        L.i("XXX", "createChatTemplate id: " + tagTemplateId);
                        AIToolsUtil.createPublicTool(title, des, prompt, mPicUrl, toolTags, tagTemplateId, mVoiceId);
                    }

                    @Override
                    public void onFail() {
                        L.i("XXX", "createChatTemplate onFail");
                        createToolFail();
                    }
                });
            } else AIToolsUtil.createPrivateTool(title, des, prompt, mPicUrl, tags, mVoiceId);//创建私有工具
        } else {//编辑工具
            AIToolsModel editTool = AIToolsUtil.getEditTool();
            // Without an edit tool nothing is saved.
            if (editTool == null) return;
            int mType = editTool.mType;
            // mType 2 is private and mType 1 is public; the four branches cover every pair of old
            // and new visibility.
            if (mType == 2 && !mPublicTool) {//私有工具到私有工具
                AIToolsUtil.editCustomTool(title, des, prompt, tags, mPicUrl, editTool.mType, mVoiceId);
            } else if (mType == 2) {//私有工具到公有工具
                String toolTags = tags;
                // The new server template id from the callback is passed on to editCustomTool as
                // the tool's new id.
                HttpUtils.createChatTemplate(mPicUrl, prompt, title, des, tags, mVoiceId, new EditTemplateTagsCallback() {
                    @Override
                    public void onSuccess(String tagTemplateId) {
                        L.i("XXX", "createChatTemplate id: " + tagTemplateId);
                        AIToolsUtil.editCustomTool(title, des, prompt, toolTags, mPicUrl, tagTemplateId, mVoiceId);
                    }

                    @Override
                    public void onFail() {
                        L.i("XXX", "createChatTemplate onFail");
                        createToolFail();
                    }
                });
            } else if (mType == 1  && mPublicTool) {//公有工具到公有工具
                String toolId = editTool.id;
                String toolTags = tags;
                HttpUtils.upChatTemplate(toolId, mPicUrl, prompt, title, des, tags, mVoiceId, new EditTemplateTagsCallback() {
                    @Override
                    public void onSuccess(String id) {
                        L.i("XXX", "upChatTemplate id: " + toolId);
                        AIToolsUtil.editCustomTool(title, des, prompt, toolTags, mPicUrl, 1, mVoiceId);
                    }

                    @Override
                    public void onFail() {
                        L.i("XXX", "upChatTemplate onFail");
                        createToolFail();
                    }
                });
            } else if (mType == 1) {//公有工具到私有工具
                String id = editTool.id;
                String toolTags = tags;
                // The server template is deleted first, and the tool is kept locally as type 2
                // only after that succeeds.
                HttpUtils.delChatTemplate(id, new EditTemplateTagsCallback() {
                    @Override
                    public void onSuccess(String templateId) {
                        L.i("XXX", "deleteTool onSuccess: " + templateId);
                        AIToolsUtil.editCustomTool(title, des, prompt, toolTags, mPicUrl, 2, mVoiceId);
                    }

                    @Override
                    public void onFail() {
                        L.i("XXX", "deleteTool onFail: " + id);
                        hideLoading();
                        createToolFail();
                    }
                });
            }
        }
    }

    /**
     * Shared failure path for uploads and server calls: hides loading and shows the save-failed
     * toast.
     */
    private void createToolFail() {
        hideLoading();
        T.showShort(getString(R.string.SaveFailed));
    }

    /**
     * Toggles a voice preview. A tap while the current voice is already previewing stops it; any
     * other tap starts one. For example, a tap on voice v1 sets mAuditionId to v1 and a second tap
     * stops it, but after switching to v2 a tap starts a new preview. Synthesis runs on an IO
     * thread and the result plays on the main thread only if mAuditionId is still set, so stopping
     * before the audio arrives prevents playback.
     */
    private void playAudition() {
        if (StringUtil.isEmpty(mAuditionId) || !mVoiceId.equals(mAuditionId)) {
            mAuditionId = mVoiceId;
            mImageVoice.setImageResource(R.mipmap.icon_voice_stop);
            Observable.create(observer -> {
                String audio = "Hello, I'm " + mName + ", What can I help you with?";
                String base64String = SpeechSynthesis.audition(mAuditionId, audio);
                observer.onNext(base64String);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<Object>() {
                        @Override
                        public void onNext(Object o) {
                            String base64String = (String) o;
                            if (StringUtil.isNotEmpty(mAuditionId)) MusicPlayer.getInstance().play(base64String);
                        }
                    });
        } else {
            mAuditionId = "";
            MusicPlayer.getInstance().pause();
            mImageVoice.setImageResource(R.mipmap.icon_voice_play);
        }
    }

    /**
     * Edit mode only. Save is enabled as soon as one field differs from the stored tool, checked
     * in the order title, description, prompt, visibility, voice mode, voice id, picture and tags;
     * otherwise it is disabled. A stored tool with an empty title always keeps Save disabled.
     */
    private void setEditModeSaveBtnStatus() {
        if (mCreateNewTool) return;
        AIToolsModel editTool = AIToolsUtil.getEditTool();
        if (editTool == null) return;
        String title = editTool.title;
        if (StringUtil.isEmpty(title)) {
            mBtnSave.setEnabled(false);
            return;
        }
        String newTitle = mEditToolName.getText().toString();
        // A cleared name does not count as a change, so an emptied name field alone never enables
        // Save.
        if (StringUtil.isNotEmpty(newTitle) && !title.equals(newTitle)) {
            mBtnSave.setEnabled(true);
            return;
        }
        String des = editTool.des;
        String newDes = mEditToolDesc.getText().toString();
        // A null stored description counts as unchanged against an empty field.
        if ((des == null && StringUtil.isNotEmpty(newDes)) || (des != null && !des.equals(newDes))) {
            mBtnSave.setEnabled(true);
            return;
        }
        String mCustomPrompt = editTool.mCustomPrompt;
        String newPrompt = mEditToolPrompt.getText().toString();
        if ((mCustomPrompt == null && StringUtil.isNotEmpty(newPrompt)) || (mCustomPrompt != null && !mCustomPrompt.equals(newPrompt))) {
            mBtnSave.setEnabled(true);
            return;
        }
        boolean isPublic = editTool.mType == 1;
        if (isPublic != mPublicTool) {
            mBtnSave.setEnabled(true);
            return;
        }
        boolean isOnlyText = StringUtil.isEmpty(editTool.voiceId);
        if (isOnlyText != mOnlyText) {
            mBtnSave.setEnabled(true);
            return;
        }
        String voiceId = editTool.voiceId;
        // Null-safe comparison: ids are equal when both are null or both are non-null and equal.
        if (!((voiceId == null && mVoiceId == null) || (voiceId != null && mVoiceId != null && voiceId.equals(mVoiceId)))) {
            mBtnSave.setEnabled(true);
            return;
        }
        // Compares against the raw stored picUrl, so a newly picked local path counts as a change.
        if (!editTool.picUrl.equals(mPicUrl)) {
            mBtnSave.setEnabled(true);
            return;
        }
        // Tags are built the same way as in submittedTool, in mLabels order; a stored "B,A"
        // against a rebuilt "A,B" counts as a change.
        if (mPublicTool && mLabels != null && mLabels.size() > 0) {
            StringBuilder labelBuilder = new StringBuilder();
            for (int i=0; i < mLabels.size(); i++) {
                AIToolLabel label = mLabels.get(i);
                if (label.mSelected) {
                    labelBuilder.append(label.mLabel).append(",");
                }
            }
            String tags = labelBuilder.toString();
            if (StringUtil.isNotEmpty(tags)) tags = tags.substring(0, tags.length() - 1);
            if (!editTool.tags.equals(tags)) {
                mBtnSave.setEnabled(true);
                return;
            }
        }
        mBtnSave.setEnabled(false);
    }

    /**
     * On success the full AWS URL replaces the local path and submittedTool runs again; on failure
     * the save stops with the failure toast.
     */
    private void uploadPic2Aws() {
        AwsUploadUtil.getInstance().upload(mPicUrl, new UploadFileCallback() {
            @Override
            public void success(String awsFlePath) {
                // The URL now starts with the base URL, so the second pass does not upload again.
                mPicUrl = HttpUtils.getAwsBaseUrl() + awsFlePath;
                submittedTool();
            }

            @Override
            public void fail() {
                createToolFail();
            }
        });
    }

    /**
     * Does nothing when the visibility is unchanged; the label section is shown only when labels
     * exist.
     */
    private void setToolVisibility(boolean publicTool) {
        if (publicTool == mPublicTool) return;
        mPublicTool = publicTool;
        if (publicTool) {
            mImagePublic.setImageResource(R.mipmap.icon_selected);
            mImagePrivate.setImageResource(R.mipmap.icon_unselected);
            if (mLabels != null && mLabels.size() > 0) mLabelLayout.setVisibility(View.VISIBLE);
        } else {
            mImagePublic.setImageResource(R.mipmap.icon_unselected);
            mImagePrivate.setImageResource(R.mipmap.icon_selected);
            mLabelLayout.setVisibility(View.GONE);
        }
        setEditModeSaveBtnStatus();
    }

    private void selectToolMask() {
        KeyboardUtil.hideKeyboard(mTvTitle);
        String permissionName;
        // API 33 and later use READ_MEDIA_IMAGES in place of READ_EXTERNAL_STORAGE for reading
        // images.
        if (Build.VERSION.SDK_INT > 32) permissionName = Manifest.permission.READ_MEDIA_IMAGES;
        else permissionName = Manifest.permission.READ_EXTERNAL_STORAGE;
        PermissionX.init(this).permissions(permissionName).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) gallery();
            else T.showShort(getString(R.string.NecessaryPermissions));
        });
    }

    private void gallery() {
        Intent intent = new Intent(mContext, SelectPhotoActivity.class);
        startActivityForResult(intent, SELECT_PHOTO_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_PHOTO_CODE && resultCode == RESULT_OK) {
            if (data == null) return;
            mPicUrl = data.getStringExtra("SELECT_PIC_PATH");
            mPicUrl = BitmapUtil.decodePic(mPicUrl);
            loadLocalPic();
        }
    }

    /**
     * An empty path is ignored. The path work and a short pause run on an IO thread; then, on the
     * main thread, loading is hidden, the change check reruns and the image loads with Glide's
     * memory and disk caches bypassed, so the view shows the file's current content even if an
     * earlier image at the same path was cached.
     */
    private void loadLocalPic() {
        if (StringUtil.isEmpty(mPicUrl)) return;
        showLoading();
        Observable.create(observer -> {
            mPicUrl = BitmapUtil.decodePic(mPicUrl);
            Thread.sleep(100);
            observer.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onComplete() {
                        hideLoading();
                        setEditModeSaveBtnStatus();
                        Glide.with(mContext)
                                .load(mPicUrl)
                                .transform(new CornerTransform(mContext, ScreenUtil.dip2px(mContext, 20)))
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(mImageToolMask);
                    }
                });
    }

    /**
     * Returns DefaultPic/TgDefaultPic.png under the app's external files directory and creates the
     * folder when needed; a failed mkdirs is only logged.
     */
    private String obtainDefaultPicUrl() {
        String url = getExternalFilesDir(null).getAbsolutePath() + File.separator + "DefaultPic";
        File file = new File(url);
        if (!file.exists()) {
            boolean mkdir = file.mkdirs();
            L.i("XXX", "obtainDefaultPicUrl mkdir: " + mkdir);
        }
        return url + File.separator + "TgDefaultPic.png";
    }

    /**
     * scrollRange is the text layout height minus the visible content height. Example: a 600px
     * layout in a 300px view with 20px top and bottom padding gives 600 - 260 = 340, so the method
     * returns true; text shorter than the view gives a negative range and false at scrollY 0.
     */
    private Boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) return false;
        return ((scrollY > 0) || (scrollY < scrollRange - 1));
    }

    /**
     * Hides loading, opens the chat screen and closes this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerChangeToolEvent(ChangeToolEvent event) {
        hideLoading();
        startActivity(AIChatActivity.class);
        finish();
    }

    /**
     * Unregisters from EventBus and stops any preview before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        MusicPlayer.getInstance().stop();
        super.onDestroy();
    }

}
