/*
 * Lists AI tools in a two-column grid, with a row of label chips that filter it, a search box that
 * matches titles or descriptions, and an upgrade button shown only when SubscribeUtil reports
 * neither a subscription nor usage. Tools are read from AIToolsUtil's local store. When that store
 * is empty, showing the fragment or tapping the refresh area fetches them over HTTP, saves them,
 * reloads them and posts RefreshToolEvent. Search and label filtering share mAdapter and
 * mSelectLabelIndex: focusing search shows all tools, typing resets the label to index 0, and
 * losing focus reapplies the selected label. EventBus events toggle the upgrade button, refilter
 * after tool changes, and enable the search box, which starts disabled, when the keyboard is
 * reported open.
 */
package com.seldevo.chatgpt.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.adapter.AIToolsAdapter;
import com.seldevo.chatgpt.adapter.ToolLabelAdapter;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseFragment;
import com.seldevo.chatgpt.callback.GetAIToolsCallback;
import com.seldevo.chatgpt.callback.ToolItemClickCallback;
import com.seldevo.chatgpt.event.ChangeToolEvent;
import com.seldevo.chatgpt.event.KeyboardStatusEvent;
import com.seldevo.chatgpt.event.RefreshToolEvent;
import com.seldevo.chatgpt.event.UnsubscribedEvent;
import com.seldevo.chatgpt.googlesubs.PurchaseGoodsEvent;
import com.seldevo.chatgpt.googlesubs.SubsSuccessEvent;
import com.seldevo.chatgpt.http.HttpUtils;
import com.seldevo.chatgpt.model.AIToolLabel;
import com.seldevo.chatgpt.model.AIToolsModel;
import com.seldevo.chatgpt.utils.AIToolsUtil;
import com.seldevo.chatgpt.utils.ClickUtil;
import com.seldevo.chatgpt.utils.KeyboardUtil;
import com.seldevo.chatgpt.utils.L;
import com.seldevo.chatgpt.utils.ReportUtil;
import com.seldevo.chatgpt.utils.StringUtil;
import com.seldevo.chatgpt.utils.SubscribeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewInJect(bindLayoutId = R.layout.fragment_ai_tools)
public class AIToolsFragment extends BaseFragment {

    private AIToolsAdapter mAdapter;
    private ToolLabelAdapter mLabelAdapter;
    private View mSearchMaskView, mToolsEmptyLayout, mLabelToolEmptyLayout;
    private ImageView mImageClear, mImageUpgrade, mImageAddTool;
    private EditText mEditSearch;
    private RecyclerView mRvAITools, mRvAILabels;
    /**
     * Full list read from AIToolsUtil; searches and filters copy matching entries into new lists
     * for the adapter rather than changing this one.
     */
    private List<AIToolsModel> mTools;
    private List<AIToolLabel> mToolLabels;
    /**
     * Position of the selected chip in mToolLabels. Index 0 is treated as the state that needs no
     * filtering to be reapplied.
     */
    private int mSelectLabelIndex;

    public static AIToolsFragment newInstance() {
        return new AIToolsFragment();
    }

    @Override
    public void setViewData(View rootView) {
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        mToolsEmptyLayout = rootView.findViewById(R.id.mToolsEmptyLayout);
        mRvAITools = rootView.findViewById(R.id.mRvAITools);
        mImageUpgrade = rootView.findViewById(R.id.mImageUpgrade);
        mEditSearch = rootView.findViewById(R.id.mEditSearch);
        mSearchMaskView = rootView.findViewById(R.id.mSearchMaskView);
        mImageClear = rootView.findViewById(R.id.mImageClear);
        mRvAILabels = rootView.findViewById(R.id.mRvAILabels);
        mImageAddTool = rootView.findViewById(R.id.mImageAddTool);
        mLabelToolEmptyLayout = rootView.findViewById(R.id.mLabelToolEmptyLayout);

        // Both rely on the views looked up above. obtainTools also creates mAdapter, and search
        // and filtering do nothing until it exists.
        obtainTools();
        showLabels();

        // 判断是否订阅并设置相应的可见性
        if (SubscribeUtil.isSubsOrUsage()) {
            mImageUpgrade.setVisibility(View.GONE);
        } else {
            mImageUpgrade.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setClickEvent(View rootView) {
        mImageUpgrade.setOnClickListener(v -> {
            // Taps that come within ClickUtil's minimum interval are dropped.
            if (ClickUtil.isTooFast()) {
                return;
            }
            ReportUtil.reportSubscribePage(5);
            startActivity(new Intent(mActivity, SubsActivity.class));
            hideKeyboard();
        });
        mSearchMaskView.setOnClickListener(v -> {
            // The mask is visible whenever the search box lacks focus (see the focus listener
            // below). Tapping it removes the mask and opens the keyboard on mEditSearch.
            mSearchMaskView.setVisibility(View.GONE);
            KeyboardUtil.showKeyboard(mActivity, mEditSearch);
        });
        mEditSearch.setOnFocusChangeListener((v, hasFocus) -> {
            L.i("---", "setOnFocusChangeListener hasFocus: " + hasFocus);
            if (hasFocus) {
                mSearchMaskView.setVisibility(View.GONE);
                mRvAILabels.setVisibility(View.GONE);
                mImageAddTool.setVisibility(View.GONE);

                // With a non-zero label selected, the grid shows a filtered subset, so a copy of
                // all tools is restored before searching starts.
                if(mSelectLabelIndex != 0 && mTools != null && mAdapter != null){
                    ArrayList<AIToolsModel> tools = new ArrayList<>(mTools);
                    mAdapter.setNewInstance(tools);
                }

                // If the listener were attached while the keyboard is still closed, its height
                // check would clear focus right away. The remove-then-add sequence keeps it from
                // being registered twice.
                new Handler().postDelayed(() -> {
                    if (mEditSearch.hasFocus()) {
                        mEditSearch.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
                        mEditSearch.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
                    }
                }, 300);
            } else {
                mSearchMaskView.setVisibility(View.VISIBLE);
                mRvAILabels.setVisibility(View.VISIBLE);
                mImageAddTool.setVisibility(View.VISIBLE);

                // Puts the grid back to the selected label's subset once search ends.
                if(mSelectLabelIndex != 0){
                    filterTools(mToolLabels.get(mSelectLabelIndex));
                }

                // Without this, the listener would keep checking layouts and clearing focus while
                // the box is unfocused.
                mEditSearch.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
            }
        });
        mEditSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                L.i("---", "搜索操作执行");
                hideKeyboard();
            }
            // Returning false leaves the IME's default handling of the action in place.
            return false;
        });
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchStr = s.toString();
                // Every edit reruns the search. Clearing the text to empty restores the full list.
                searchTools(searchStr);
                if (StringUtil.isEmpty(searchStr)) {
                    mImageClear.setVisibility(View.GONE);
                } else {
                    mImageClear.setVisibility(View.VISIBLE);
                }
            }
        });
        mImageClear.setOnClickListener(v -> {
            // setText("") fires afterTextChanged, which searches with an empty string and shows
            // all tools.
            mEditSearch.setText("");
            mImageClear.setVisibility(View.GONE);
        });
        // Does nothing when tools are already loaded, because refreshTools only fetches into an
        // empty list.
        rootView.findViewById(R.id.mRefreshLayout).setOnClickListener(v -> refreshTools());
        mImageAddTool.setOnClickListener(v -> EditToolActivity.create(mActivity));

        // The box stays unusable until handlerKeyboardStatusEvent enables it.
        mEditSearch.setFocusable(false);
        mEditSearch.setEnabled(false);
        mEditSearch.clearFocus();
    }

    private void refreshTools(){
        // Fetches only when nothing is loaded, so this serves as a retry for an empty local store.
        if(mTools != null && mTools.size() > 0){
            return;
        }
        showLoading();
        HttpUtils.getChatTemplate(new GetAIToolsCallback() {
            @Override
            public void success(List<AIToolsModel> tools) {
                hideLoading();
                // The tools are saved first so that obtainTools reads the fresh list back from
                // AIToolsUtil. The event then reaches handlerRefreshToolEvent here, which
                // reapplies the label filter.
                AIToolsUtil.saveAITools(tools);
                obtainTools();
                RefreshToolEvent.post();
            }

            @Override
            public void fail() {
                // On failure the list stays empty and the empty layout stays visible.
                hideLoading();
            }
        });
    }

    private void obtainTools() {
        mTools = AIToolsUtil.obtainTools();
        if (mTools != null && mTools.size() > 0) {
            mToolsEmptyLayout.setVisibility(View.GONE);
            // Every call builds a new layout manager and adapter bound to the freshly read list.
            mRvAITools.setLayoutManager(new GridLayoutManager(mActivity, 2));
            mAdapter = new AIToolsAdapter(mTools);
            mRvAITools.setAdapter(mAdapter);
            mAdapter.setCallback(new ToolItemClickCallback() {
                @Override
                public void clickItem(int position) {
                    if (ClickUtil.isTooFast()) {
                        return;
                    }
                    hideKeyboard();
                    // The tapped tool is stored as the selected tool before AIChatActivity starts.
                    AIToolsUtil.setSelectTool(mAdapter.getItem(position), false);
                    startActivity(new Intent(mActivity, AIChatActivity.class));

                    ReportUtil.reportAIChatPage(2);
                }

                @Override
                public void clickEdit(int position) {
                    AIToolsModel aiToolsModel = mAdapter.getItem(position);
                    AIToolsUtil.setEditTool(aiToolsModel);
                    // Tools with mClone equal to 1 open in the clone editor; all others open in
                    // EditToolActivity.
                    if(aiToolsModel.mClone == 1){
                        CloneToolActivity.edit(mActivity);
                    }else{
                        EditToolActivity.edit(mActivity);
                    }
                }

                @Override
                public void clickClone(int position) {
                    AIToolsUtil.setEditTool(mAdapter.getItem(position));
                    CloneToolActivity.clone(mActivity);
                }
            });
        } else {
            // mAdapter is left as it was, and search and filter return early while mTools is
            // empty.
            mToolsEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void searchTools(String searchStr) {
        // There is nothing to search before tools are loaded and the adapter exists.
        if (mTools == null || mTools.size() <= 0) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        List<AIToolsModel> tempData = new ArrayList<>();
        try {
            if (StringUtil.isEmpty(searchStr)) {
                tempData.addAll(mTools);
            } else {
                // Matching ignores case because both sides are lowercased, so "Mail" matches the
                // title "Email writer".
                searchStr = searchStr.toLowerCase();
                for (int i = 0; i < mTools.size(); i++) {
                    AIToolsModel tool = mTools.get(i);
                    String title = tool.getTitle();
                    if(title.toLowerCase().contains(searchStr)){
                        tempData.add(tool);
                    }else{
                        // The description is checked only when the title misses, so each tool is
                        // added at most once.
                        String description = tool.getDes();
                        if (description.toLowerCase().contains(searchStr)) {
                            tempData.add(tool);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception here ends the loop, and whatever tempData holds so far is still shown.
            e.printStackTrace();
        }
        mAdapter.setNewInstance(tempData);
        // Search results span every label, so any search moves the selection back to index 0 and
        // marks only that chip selected.
        if(mSelectLabelIndex != 0){
            mSelectLabelIndex = 0;
            if(mToolLabels != null && mToolLabels.size() > 0){
                for (int i = 0; i < mToolLabels.size(); i++) {
                    mToolLabels.get(i).mSelected = i == mSelectLabelIndex;
                }
                mLabelAdapter.notifyDataSetChanged();
            }
        }
    }

    private void filterTools(AIToolLabel label) {
        if (mTools == null || mTools.size() <= 0) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        List<AIToolsModel> tempData = new ArrayList<>();
        // A null label shows all tools.
        if(label == null){
            tempData.addAll(mTools);
        }else{
            String labelName = label.mLabel;
            // "All" keeps everything. "MyTools" keeps tools whose mType is not 0. Any other label
            // keeps tools whose tags contain the label name as a case-sensitive substring, so tags
            // "Writing,Email" match the label "Email".
            if (labelName.equals(getString(R.string.All))) {
                tempData.addAll(mTools);
            }else if(labelName.equals(getString(R.string.MyTools))) {
                for (int i = 0; i < mTools.size(); i++) {
                    AIToolsModel tool = mTools.get(i);
                    if(tool.mType != 0){
                        tempData.add(tool);
                    }
                }
            }else{
                for (int i = 0; i < mTools.size(); i++) {
                    AIToolsModel tool = mTools.get(i);
                    String tags = tool.tags;
                    if(StringUtil.isNotEmpty(tags) && tags.contains(labelName)){
                        tempData.add(tool);
                    }
                }
            }
        }
        // The empty layout appears when nothing matches, and the adapter still receives the empty
        // list.
        if(tempData.size() <= 0){
            mLabelToolEmptyLayout.setVisibility(View.VISIBLE);
        }else{
            mLabelToolEmptyLayout.setVisibility(View.GONE);
        }
        mAdapter.setNewInstance(tempData);
    }

    private void showLabels() {
        mToolLabels = AIToolsUtil.obtainLabels(false);
        mLabelAdapter = new ToolLabelAdapter(mToolLabels, false);
        mRvAILabels.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        mRvAILabels.setAdapter(mLabelAdapter);
        mLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            AIToolLabel label = mToolLabels.get(position);
            // Tapping the chip that is already selected changes nothing.
            if (label.mSelected) {
                return;
            }
            // Leaves exactly one chip marked selected.
            for (int i = 0; i < mToolLabels.size(); i++) {
                mToolLabels.get(i).mSelected = i == position;
            }
            mSelectLabelIndex = position;
            mLabelAdapter.notifyDataSetChanged();
            filterTools(label);
        });
    }

    private void hideKeyboard() {
        KeyboardUtil.hideKeyboard(mActivity, mEditSearch);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding closes the keyboard. Showing again retries the fetch, which only runs when no
        // tools are loaded.
        if (hidden) {
            hideKeyboard();
        } else {
            refreshTools();
        }
    }

    /**
     * 侦听软键盘变化
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            // r will be populated with the coordinates of your view that area still visible.
            mEditSearch.getWindowVisibleDisplayFrame(r);
            // Root height minus the bottom of the visible frame. A root of 2400 with a visible
            // bottom of 2400 gives 0, so focus is cleared; a 900-pixel keyboard moves the bottom
            // to 1500, gives 900, and focus is kept.
            int heightDiff = mEditSearch.getRootView().getHeight() - r.bottom;
            if (heightDiff < 200) { // less than 200 pixels: the keyboard is probably closed
                // Clearing focus runs the focus listener's unfocused branch, which restores the
                // mask and chips, reapplies the label and removes this listener.
                mEditSearch.clearFocus();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerSubsSuccessEvent(SubsSuccessEvent event) {
        mImageUpgrade.setVisibility(View.GONE);
    }

    //谷歌支付相关
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerPurchaseGoodsEvent(PurchaseGoodsEvent event) {
        mImageUpgrade.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerUnsubscribedEvent(UnsubscribedEvent event) {
        mImageUpgrade.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerChangeToolEvent(ChangeToolEvent event) {
        // Refilters the existing mTools under the selected label; mTools is not reloaded here.
        if(mAdapter != null){
            filterTools(mToolLabels.get(mSelectLabelIndex));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerKeyboardStatusEvent(KeyboardStatusEvent event) {
        // Acts only when the keyboard is open and this fragment is visible. Enabling the box and
        // requesting focus fires the focus listener's focused branch.
        if(event.mEject && isVisible()){
            mEditSearch.setEnabled(true);
            mEditSearch.setFocusable(true);
            mEditSearch.setFocusableInTouchMode(true);
            mEditSearch.requestFocus();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerRefreshToolEvent(RefreshToolEvent event) {
        // Also received after this fragment's own fetch; filterTools does nothing while the
        // adapter or the tools are missing.
        filterTools(mToolLabels.get(mSelectLabelIndex));
    }

    @Override
    public void onDestroy() {
        // Matches the registration made in setViewData.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
