/*
 * Lets the user type a prompt, pick a style and an aspect ratio, optionally attach a gallery
 * photo, and request a picture through CanvasAIUtil, while listing earlier generated pictures
 * below. setViewData binds the views, registers with EventBus and fills the style, ratio, history
 * and quota views; setClickEvent then wires the listeners, and onClick dispatches taps. Results
 * arrive later as CanvasStatusEvent, filtered by the intoType given to newInstance. Those events
 * drive the adapter's receiving state, the photo reset and the generate flag. Subscription events
 * refresh the quota display and the free-usage-used flag kept in CanvasAIUtil, and onDetach undoes
 * the EventBus registration.
 */
package com.seldevo.chatgpt.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.GlobalApp;
import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.adapter.CanvasAIStyleAdapter;
import com.seldevo.chatgpt.adapter.CanvasAdapter;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseFragment;
import com.seldevo.chatgpt.callback.CanvasPicItemClickCallback;
import com.seldevo.chatgpt.callback.SimpleTextWatcher;
import com.seldevo.chatgpt.db.CanvasLite;
import com.seldevo.chatgpt.dialog.DeleteHistoryDialog;
import com.seldevo.chatgpt.dialog.FreeUsageUsedDialog;
import com.seldevo.chatgpt.event.AddReportPicEvent;
import com.seldevo.chatgpt.event.CanvasStatusEvent;
import com.seldevo.chatgpt.event.UnsubscribedEvent;
import com.seldevo.chatgpt.googlesubs.PurchaseGoodsEvent;
import com.seldevo.chatgpt.googlesubs.SubsSuccessEvent;
import com.seldevo.chatgpt.model.CanvasAIStyle;
import com.seldevo.chatgpt.utils.AIToolsUtil;
import com.seldevo.chatgpt.utils.BitmapUtil;
import com.seldevo.chatgpt.utils.CanvasAIUtil;
import com.seldevo.chatgpt.utils.KeyboardUtil;
import com.seldevo.chatgpt.utils.ReportUtil;
import com.seldevo.chatgpt.utils.StringUtil;
import com.seldevo.chatgpt.utils.SubscribeUtil;
import com.seldevo.chatgpt.utils.T;
import com.seldevo.chatgpt.widget.CanvasStyleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.permissionx.guolindev.PermissionX;

import java.text.DecimalFormatSymbols;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The bound layout must contain every view id looked up in setViewData and setClickEvent,
 * otherwise findViewById returns null and the later setter calls throw.
 */
@ViewInJect(bindLayoutId = R.layout.fragment_canvas_ai)
public class CanvasAIFragment extends BaseFragment implements View.OnClickListener {

    private ImageView mImageBack;
    private ImageView mImageUpgrade;
    /**
     * VIP额度布局
     */
    private View mVipQuotaLayout;
    /**
     * Your subscribers have unlimited use of
     */
    private ImageView mImageInfinite;
    private TextView mTvVipNum;
    private EditText mEditPrompt;
    private RecyclerView mRvCanvasStyle;
    private CanvasStyleView mCanvasRatioView;
    private ImageView mImageGenerate;
    private TextView mTvGenerate;
    private View mGenerateLayout;
    private CanvasAIStyleAdapter mStyleAdapter;
    /**
     * A plain flag with no effect on the views; generate() refuses to run while it is false, and
     * it stays false while the prompt is empty or the adapter is receiving a result.
     */
    private boolean mEnabledGenerateBtn;

    private RecyclerView mRvCanvas;
    private TextView mTvCanvasEmpty;
    /**
     * 添加照片
     */
    private View mAddPhotoLayout;
    private View mRemovePhotoLayout;
    private ImageView mImagePhoto;
    private TextView mTvAddPhoto;
    private TextView mTvRemovePhoto;
    /**
     * Null until a photo is picked and an empty string after removePhoto; whichever value it holds
     * is passed unchanged to CanvasAIUtil.generate.
     */
    private String mPicUrl;
    private CanvasAdapter mAdapter;
    /**
     * Bound to the main looper and used only by slideToBom to post its delayed scroll.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Request code given to startActivityForResult in gallery() and matched again in
     * onActivityResult.
     */
    private final int SELECT_PHOTO_CODE = 0x100;
    /**
     * Stays 1 when no arguments are set; 0 hides the back button. It is also compared with
     * CanvasStatusEvent.mIntoType, so each instance reacts only to its own generations.
     */
    private int mIntoType = 1;


    /**
     * Stores intoType under the "INTO_TYPE" key that setViewData reads back.
     */
    public static CanvasAIFragment newInstance(int intoType) {
        CanvasAIFragment fragment = new CanvasAIFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INTO_TYPE", intoType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setViewData(View view) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // setViewData call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (getArguments() != null) {
            mIntoType = getArguments().getInt("INTO_TYPE");
        }

        mImageBack = view.findViewById(R.id.mImageBack);
        mImageUpgrade = view.findViewById(R.id.mImageUpgrade);

        mVipQuotaLayout = view.findViewById(R.id.mVipQuotaLayout);
        mImageInfinite = view.findViewById(R.id.mImageInfinite);
        mTvVipNum = view.findViewById(R.id.mTvVipNum);
        mEditPrompt = view.findViewById(R.id.mEditPrompt);

        mRvCanvasStyle = view.findViewById(R.id.mRvCanvasStyle);
        mCanvasRatioView = view.findViewById(R.id.mCanvasRatioView);

        mImageGenerate = view.findViewById(R.id.mImageGenerate);
        mTvGenerate = view.findViewById(R.id.mTvGenerate);
        mGenerateLayout = view.findViewById(R.id.mGenerateLayout);
        // The generate flag starts off and turns on only once the text watcher sees a non-empty
        // prompt.
        setGenerateBtnStatus(false);

        mRvCanvas = view.findViewById(R.id.mRvCanvas);
        mTvCanvasEmpty = view.findViewById(R.id.mTvCanvasEmpty);


        mAddPhotoLayout = view.findViewById(R.id.mAddPhotoLayout);
        mRemovePhotoLayout = view.findViewById(R.id.mRemovePhotoLayout);
        mImagePhoto = view.findViewById(R.id.mImagePhoto);
        mTvAddPhoto = view.findViewById(R.id.mTvAddPhoto);
        mTvRemovePhoto = view.findViewById(R.id.mTvRemovePhoto);

        if (mIntoType == 0) {
            // 不显示返回按钮
            mImageBack.setVisibility(View.GONE);
        } else {
            // 显示返回按钮
            mImageBack.setVisibility(View.VISIBLE);
        }

        // showCanvasHistory creates mAdapter here, and the text watcher and the status handler
        // both check it for null before use.
        showSelectStyle();
        showAspectRatio();
        showCanvasHistory();
        showIdentifying();
    }

    @Override
    public void setClickEvent(View view) {
        mImageBack.setOnClickListener(this);
        mImageUpgrade.setOnClickListener(this);
        view.findViewById(R.id.mImageClear).setOnClickListener(this);
        mGenerateLayout.setOnClickListener(this);
        mAddPhotoLayout.setOnClickListener(this);
        mRemovePhotoLayout.setOnClickListener(this);
        mVipQuotaLayout.setOnClickListener(this);

        mEditPrompt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // While a result is being received, any edit keeps generation disabled, whatever
                // the text is.
                if (mAdapter != null && mAdapter.isReceiving()) {
                    setGenerateBtnStatus(false);
                    return;
                }

                String prompt = s.toString();
                setGenerateBtnStatus(!StringUtil.isEmpty(prompt));
            }
        });

        // 监听键盘关闭
        mEditPrompt.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            mEditPrompt.getWindowVisibleDisplayFrame(rect);
            // Example: with a root height of 2400 and a visible bottom of 2300 the difference is
            // 100, below 200, so focus is cleared; a bottom of 1500 gives 900 and focus stays.
            int screenHeight = mEditPrompt.getRootView().getHeight();
            int keypadHeight = screenHeight - rect.bottom; // 缩入的高度
            if (keypadHeight < 200) { // 假设小于200px表示键盘关闭
                mEditPrompt.clearFocus();
            }
        });

        // 文本下划线
        mTvAddPhoto.setText(Html.fromHtml("<u>" + getString(R.string.AddPhoto) + "</u>"));
        mTvRemovePhoto.setText(Html.fromHtml("<u>" + getString(R.string.Remove) + "</u>"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImageBack:
                if (mActivity != null) {
                    mActivity.finish();
                }
                break;
            case R.id.mImageClear:
                clearCanvas();
                break;
            case R.id.mImageUpgrade:
                // Reports the subscribe page with a different code from start2Subs, then opens
                // SubsActivity directly.
                ReportUtil.reportSubscribePage(5);
                KeyboardUtil.hideKeyboard(mImageUpgrade);
                startActivity(new Intent(mActivity, SubsActivity.class));
                break;
            case R.id.mGenerateLayout:
                generate();
                break;
            case R.id.mAddPhotoLayout:
                selectPhoto();
                break;
            case R.id.mRemovePhotoLayout:
                removePhoto();
                break;
            // Tapping the quota area only shows a toast with the current count.
            case R.id.mVipQuotaLayout:
                setTvPicGenerate();
                break;
        }
    }

    private void clearCanvas() {
        KeyboardUtil.hideKeyboard(mImageUpgrade);
        // With no stored pictures a toast is shown and no dialog opens.
        if (CanvasAIUtil.isEmpty()) {
            T.showShort("No generated images were found, please generate images!");
            return;
        }

        DeleteHistoryDialog dialog = DeleteHistoryDialog.newInstance();
        dialog.show(getChildFragmentManager(), "Delete");
        // Pictures are deleted and the list refreshed only when the dialog's callback runs.
        dialog.setCallback(() -> {
            CanvasAIUtil.clearCanvas();
            showCanvasHistory();
        });
    }

    /**
     * Also called on every CanvasStatusEvent for this fragment, so an attached photo is dropped as
     * soon as a generation reports back.
     */
    private void removePhoto() {
        KeyboardUtil.hideKeyboard(mImageUpgrade);
        mAddPhotoLayout.setVisibility(View.VISIBLE);
        mRemovePhotoLayout.setVisibility(View.GONE);
        mPicUrl = "";
    }

    /**
     * 显示风格
     */
    private void showSelectStyle() {
        List<CanvasAIStyle> list = CanvasAIUtil.obtainStyle();
        mRvCanvasStyle.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        mStyleAdapter = new CanvasAIStyleAdapter(list);
        mRvCanvasStyle.setAdapter(mStyleAdapter);
        // Tapping the already selected style does nothing; otherwise exactly one entry is marked.
        // Example: with four styles and index 0 selected, tapping 2 leaves flags false, false,
        // true, false, which getSelectStyle then reads.
        mStyleAdapter.setCallback(position -> {
            if (list.get(position).mSelected) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                list.get(i).mSelected = (i == position);
            }
            mStyleAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 显示宽高比
     */
    private void showAspectRatio() {
        List<CanvasAIStyle> list = CanvasAIUtil.obtainAspectRatio();
        // The first ratio is selected before the data is handed to the view.
        mCanvasRatioView.setSelectIndex(0);
        mCanvasRatioView.setData(list);
    }

    private void showCanvasHistory() {
        // A null list leaves the history views untouched; an empty one shows the empty text
        // instead of the list.
        List<CanvasLite> list = CanvasAIUtil.obtainCanvas();
        if (list == null) {
            return;
        }

        if (null == mAdapter) {
            // reverseLayout is true, so position 0 is drawn at the bottom of the list.
            mRvCanvas.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, true));
            mRvCanvas.setAdapter(mAdapter = new CanvasAdapter(mActivity, list));
            mAdapter.setCallback(new CanvasPicItemClickCallback() {
                @Override
                public void clickPic(String pic, View view, int position) {
                    // The picture and its position are stored in CanvasAIUtil before the preview
                    // activity is started.
                    CanvasAIUtil.setPreviewBase64Pic(pic, position);
                    PreviewActivity.start(mActivity, view);
                }

                @Override
                public void clickReportPic(int position) {
                    T.showShort(getString(R.string.ReportSuccessful));
                    CanvasAIUtil.reportIndex(position);
                    mAdapter.notifyItemChanged(position);
                }

                @Override
                public void clickRegeneration(int position) {
                    KeyboardUtil.hideKeyboard(mImageUpgrade);
                    // Uses the same free-usage check as generate(): once the flag is set, a
                    // regeneration tap opens the subscription page instead.
                    if (CanvasAIUtil.getFreeUsageUsed()) {
                        start2Subs();
                    } else {
                        CanvasAIUtil.regeneration(position, mIntoType);
                    }
                }

                @Override
                public void deleteItem(int index) {
                    // Deletion only happens when GlobalApp.DEBUG is set; otherwise the callback
                    // does nothing.
                    if (GlobalApp.DEBUG) {
                        CanvasAIUtil.deleteItem(index);
                        mAdapter.notifyItemRemoved(index);
                    }
                }
            });
            // Runs only when the adapter is first attached; later refreshes go through updateData
            // without scrolling.
            slideToBom();
        } else {
            mAdapter.updateData(list);
        }

        if (list.size() > 0) {
            mRvCanvas.setVisibility(View.VISIBLE);
            mTvCanvasEmpty.setVisibility(View.GONE);
        } else {
            mRvCanvas.setVisibility(View.GONE);
            mTvCanvasEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 生成
     */
    private void generate() {
        KeyboardUtil.hideKeyboard(mImageUpgrade);
        // The free-usage check comes before the prompt check, so a user past the limit goes to the
        // subscription page even with an empty prompt.
        if (CanvasAIUtil.getFreeUsageUsed()) {
            start2Subs();
            return;
        }

        String prompt = mEditPrompt.getText().toString();
        // Both the flag and the text are checked, so a tap during a generation shows the
        // enter-prompt toast and reopens the keyboard.
        if (!mEnabledGenerateBtn || StringUtil.isEmpty(prompt)) {
            T.showShort(getString(R.string.PleaseEnterYourProm));
            KeyboardUtil.showKeyboard(mActivity, mEditPrompt);
            return;
        }

        String styleName = mStyleAdapter.getSelectStyle();
        int ratioType = mCanvasRatioView.getSelectRatio();
        CanvasAIUtil.generate(prompt, mPicUrl, ratioType, styleName, mIntoType);
    }

    /**
     * 设置 当前有免费使用的已使用/？/∞
     */
    private void setTvPicGenerate() {
        if (SubscribeUtil.isLifetime()) {
            // Lifetime subscribers see the locale's infinity symbol instead of a number.
            T.showShort("Free AI pic-generate count: " + DecimalFormatSymbols.getInstance().getInfinity());
        } else {
            // 免费生成次数
            int picNum = AIToolsUtil.getHaveConsumePicCount();
            // The shown count is capped: 7 gives "7" and 12 gives "10+".
            String string = picNum > 10 ? "10+" : String.valueOf(picNum);
            string = "Free AI pic-generate count: " + string;
            T.showShort(string);
        }
    }


    /**
     * 打开订阅页
     */
    private void start2Subs() {
        ReportUtil.reportSubscribePage(4);
        KeyboardUtil.hideKeyboard(mImageUpgrade);
        startActivity(new Intent(mActivity, SubsActivity.class));
    }

    /**
     * 挑选照片
     */
    private void selectPhoto() {
        KeyboardUtil.hideKeyboard(mImageUpgrade);
        String permissionName;
        // Above S_V2 (API 32) READ_MEDIA_IMAGES is requested; older versions ask for
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            permissionName = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permissionName = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        PermissionX.init(this).permissions(permissionName).request((allGranted, grantedList, deniedList) -> {
            // The picker opens only when the permission is granted; otherwise a toast is shown.
            if (allGranted) {
                gallery();
            } else {
                T.showShort(getString(R.string.NecessaryPermissions));
            }
        });
    }

    private void gallery() {
        Intent intent = new Intent(mActivity, SelectPhotoActivity.class);
        startActivityForResult(intent, SELECT_PHOTO_CODE);
    }

    // 显示免费次数
    private void showIdentifying() {
        // Subscribers see an infinity icon, and other users in this branch see their capped count.
        // Users outside this branch see only the upgrade button.
        if (SubscribeUtil.isSubsOrUsage()) {
            mImageUpgrade.setVisibility(View.GONE);
            mVipQuotaLayout.setVisibility(View.VISIBLE);

            // 判断是否订阅用户
            if (SubscribeUtil.isSubscribe()) {
                mImageInfinite.setVisibility(View.VISIBLE);
                mTvVipNum.setVisibility(View.GONE);
            } else {
                mImageInfinite.setVisibility(View.GONE);
                mTvVipNum.setVisibility(View.VISIBLE);
                int picNum = AIToolsUtil.getHaveConsumePicCount();
                String string = picNum > 10 ? "10+" : String.valueOf(picNum);
                mTvVipNum.setText(string);
            }
        } else {
            mImageUpgrade.setVisibility(View.VISIBLE);
            mVipQuotaLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerCanvasStatusEvent(CanvasStatusEvent event) {
        // Events from a fragment with a different intoType are ignored.
        if (event.mIntoType != mIntoType) {
            return;
        }

        removePhoto();

        if (event.mStatus == 0) {
            // Clearing the text fires the watcher while the adapter is not yet receiving, so the
            // generate flag drops to false before startReceive runs.
            mEditPrompt.setText("");

            if (!CanvasAIUtil.isEmpty()) {
                mRvCanvas.setVisibility(View.VISIBLE);
                mTvCanvasEmpty.setVisibility(View.GONE);
            }

            if (mAdapter != null) {
                mAdapter.startReceive();
                slideToBom();
            }
        } else if (event.mStatus > 200) {
            if (mAdapter != null) {
                mAdapter.endReceive(false);
            }

            if (event.mStatus == 500) {
                // 判断是否订阅用户
                if (!SubscribeUtil.isSubscribe()) {
                    FreeUsageUsedDialog dialog = FreeUsageUsedDialog.newInstance();
                    dialog.show(getChildFragmentManager(), "FreeUsageUsed");
                    // Dismissing the dialog opens the subscription page.
                    dialog.setDismissCallback(this::start2Subs);
                    // Once set, generate and regeneration both route to the subscription page
                    // until a SubsSuccessEvent clears it.
                    CanvasAIUtil.setFreeUsageUsed(true);
                } else {
                    SubscribeUtil.refreshSubsStatus();
                }
            } else {
                T.showShort("timeout");
            }

            // The prompt was cleared when status 0 arrived, so the flag stays off until the user
            // types again.
            String prompt = mEditPrompt.getText().toString();
            setGenerateBtnStatus(!StringUtil.isEmpty(prompt));

        } else {
            // 刷新免费次数显示
            showIdentifying();
            if (mAdapter != null) {
                mAdapter.endReceive(true);
                slideToBom();
            }

            String prompt = mEditPrompt.getText().toString();
            setGenerateBtnStatus(!StringUtil.isEmpty(prompt));
        }
    }

    /**
     * Only records the flag; nothing on screen changes with it.
     */
    private void setGenerateBtnStatus(boolean available) {
        mEnabledGenerateBtn = available;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_PHOTO_CODE && resultCode == Activity.RESULT_OK) {
            // A missing result intent is ignored and the current photo state is kept.
            if (data == null) {
                return;
            }

            mPicUrl = data.getStringExtra("SELECT_PIC_PATH");
            // The stored path is replaced by whatever string BitmapUtil.decodePic returns, and
            // that value is both shown and later sent to generate.
            mPicUrl = BitmapUtil.decodePic(mPicUrl);
            // Memory and disk caches are skipped, so the picture is always loaded from its source.
            Glide.with(mActivity).load(mPicUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImagePhoto);
            mAddPhotoLayout.setVisibility(View.GONE);
            mRemovePhotoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerSubsSuccessEvent(SubsSuccessEvent event) {
        showIdentifying();
        // A successful subscription clears the free-usage flag, so generation works again.
        CanvasAIUtil.setFreeUsageUsed(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerPurchaseGoodsEvent(PurchaseGoodsEvent event) {
        showIdentifying();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerUnsubscribedEvent(UnsubscribedEvent event) {
        showIdentifying();
        // Losing the subscription sets the flag, so the next generate tap opens the subscription
        // page.
        CanvasAIUtil.setFreeUsageUsed(true);
    }

    /**
     * 举报回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerAddReportPicEvent(AddReportPicEvent event) {
        // A position of -1 is ignored.
        if (event.mPosition == -1) {
            return;
        }

        if (mAdapter != null) {
            mAdapter.notifyItemChanged(event.mPosition);
        }
    }

    private void slideToBom() {
        // The scroll runs 100 ms later on the main looper and targets the adapter's last position,
        // which the reversed layout draws topmost.
        mHandler.postDelayed(() -> {
            // 滑动到顶部
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRvCanvas.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, Integer.MIN_VALUE);
            }
        }, 100);
    }

    @Override
    public void onDetach() {
        // Pairs with the registration in setViewData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetach();
    }
}
