/*
 * Lists saved chat histories in a RecyclerView and shows an upgrade image unless
 * SubscribeUtil.isSubsOrUsage() is true. Tapping a row selects its role tool and opens
 * AIChatActivity. Deleting a row goes through a confirmation dialog, and pinning runs after a
 * short delay. The list reloads through showHistories whenever an update, tool-refresh or pin
 * event arrives, and on resume once mIsInit is set. The fragment registers with EventBus in
 * setViewData and unregisters in onDestroy.
 */
package com.seldevo.chatgpt.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.adapter.HistoriesAdapter;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseFragment;
import com.seldevo.chatgpt.callback.HistoryItemCallback;
import com.seldevo.chatgpt.db.HistoryLite;
import com.seldevo.chatgpt.dialog.DeleteHistoryDialog;
import com.seldevo.chatgpt.event.PinEvent;
import com.seldevo.chatgpt.event.RefreshToolEvent;
import com.seldevo.chatgpt.event.UpdateHistoryEvent;
import com.seldevo.chatgpt.googlesubs.SubsSuccessEvent;
import com.seldevo.chatgpt.utils.AIToolsUtil;
import com.seldevo.chatgpt.utils.ClickUtil;
import com.seldevo.chatgpt.utils.HistoryUtil;
import com.seldevo.chatgpt.utils.L;
import com.seldevo.chatgpt.utils.NetUtil;
import com.seldevo.chatgpt.utils.SubscribeUtil;
import com.seldevo.chatgpt.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewInJect(bindLayoutId = R.layout.fragment_history)
public class HistoryFragment extends BaseFragment {
    private RecyclerView mRvHistories;
    private ImageView mImageUpgrade;
    private HistoriesAdapter mAdapter;
    /**
     * Turns true 500 ms after setViewData. This stops an onResume that follows soon after the
     * first setup from reloading the list again.
     */
    private boolean mIsInit;

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    @Override
    public void setViewData(View view) {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        mImageUpgrade = view.findViewById(R.id.mImageUpgrade);
        mRvHistories = view.findViewById(R.id.mRvHistories);
        if (SubscribeUtil.isSubsOrUsage()) mImageUpgrade.setVisibility(View.GONE);
        else mImageUpgrade.setVisibility(View.VISIBLE);
        showHistories();

        // A Handler created without a Looper uses the calling thread's looper, which here is the
        // thread that runs setViewData.
        new Handler().postDelayed(() -> mIsInit = true, 500);
    }

    @Override
    public void setClickEvent(View view) {
        // Uses mImageUpgrade, which is assigned in setViewData.
        mImageUpgrade.setOnClickListener(v -> {
            if (ClickUtil.isTooFast()) {
                return;
            }

            startActivity(new Intent(mActivity, SubsActivity.class));
        });
    }

    private void showHistories() {
        List<HistoryLite> histories = HistoryUtil.obtainHistories();
        // A null or empty result does nothing at all: no adapter is created, and an existing
        // adapter is not notified.
        if (histories != null && histories.size() > 0) {
            for (int i = 0; i < histories.size(); i++) {
                HistoryLite item = histories.get(i);
                L.w("XXX", "showHistories histories: "+item.mRoleId);
            }
            // Only the first non-empty load creates the adapter with that list. Later calls just
            // notify the existing adapter and never pass it the newly obtained list.
            if (mAdapter == null) {
                mAdapter = new HistoriesAdapter(histories);
                mRvHistories.setLayoutManager(new LinearLayoutManager(mActivity));
                mRvHistories.setAdapter(mAdapter);
                mAdapter.setCallback(new HistoryItemCallback() {
                    @Override
                    public void clickItem(int position) {
                        // The network check runs before the debounce, so an offline tap always
                        // shows the toast.
                        if (!NetUtil.isNetworkConnected(mActivity)) {
                            T.alwaysShow(getString(R.string.NoNetwork));
                            return;
                        }
                        if (ClickUtil.isTooFast()) return;
                        L.d("XXX","click item --- >> "+position);
                        // A negative position, such as RecyclerView's -1 for a row that is no
                        // longer bound, is ignored.
                        if (position<0)return;
                        // Selects the tool that the chosen history belongs to, so the chat screen
                        // opens in that role.
                        AIToolsUtil.setSelectTool(((HistoryLite) mAdapter.getItem(position)).mRoleId);
                        startActivity(new Intent(mActivity, AIChatActivity.class));
                    }

                    @Override
                    public void delete(int position) {
                        // The dialog is shown first and its callback is attached right after, on
                        // the same call.
                        DeleteHistoryDialog dialog = DeleteHistoryDialog.newInstance();
                        dialog.show(getChildFragmentManager(), "DeleteHistory");
                        // Runs only when the dialog's callback fires. The adapter is always
                        // given new data; an empty list when the last entry was deleted.
                        dialog.setCallback(() -> {
                            HistoryUtil.deleteHistory(position);
                            List<HistoryLite> data = HistoryUtil.isEmptyHistory()
                                    ? new ArrayList<>() : HistoryUtil.obtainHistories();
                            mAdapter.setList(data);
                        });
                    }

                    @Override
                    public void pin(int position) {
                        // The pin is applied 200 ms later on this thread's looper. This method
                        // does not refresh the list itself.
                        new Handler().postDelayed(() -> HistoryUtil.pinItem(position), 200);
                    }
                });
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerSubsSuccessEvent(SubsSuccessEvent event) {
        // A successful subscription hides the upgrade entry without a reload.
        mImageUpgrade.setVisibility(View.GONE);
    }

    /**
     * Update, refresh-tool and pin events all reload the list in the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerUpdateHistoryEvent(UpdateHistoryEvent event) {
        showHistories();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerRefreshToolEvent(RefreshToolEvent event) {
        showHistories();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerPinEvent(PinEvent event) {
        showHistories();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads when returning from another screen, but not during the first 500 ms after setup.
        if (mIsInit) showHistories();
    }

    @Override
    public void onDestroy() {
        // Unregisters here to match the registration made in setViewData.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
