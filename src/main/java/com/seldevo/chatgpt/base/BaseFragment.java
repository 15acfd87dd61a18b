/*
 * Base fragment that inflates the layout named by the subclass @ViewInJect and then hands the view
 * to setViewData and setClickEvent, in that order. It keeps the host activity from onAttach for
 * UI-thread work and for the single loading dialog it shows and hides.
 */
package com.seldevo.chatgpt.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.seldevo.chatgpt.annotation.ViewInJect;
import com.loading.dialog.IOSLoadingDialog;

public abstract class BaseFragment extends Fragment {

    protected AppCompatActivity mActivity;
    private View mRootView;
    private IOSLoadingDialog mLoading = null;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity; any other Context fails this cast.
        mActivity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike BaseActivity, this does not check the layout id; only a missing annotation is
        // rejected.
        ViewInJect annotation = this.getClass().getAnnotation(ViewInJect.class);
        if (annotation == null) {
            throw new RuntimeException("layoutId < 0");
        }
        int layoutId = annotation.bindLayoutId();
        mRootView = inflater.inflate(layoutId, container, false);
        // Setting a click listener, even null, marks the root clickable, so taps on empty areas
        // stop here instead of reaching views behind the fragment.
        mRootView.setOnClickListener(null);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        // View data is filled before click handlers are attached.
        setViewData(mRootView);
        setClickEvent(mRootView);
    }

    protected void showLoading() {
        // If this is called before onAttach, mActivity is null; the resulting exception is caught
        // and printed instead of thrown.
        try {
            mActivity.runOnUiThread(() -> {
                if (mLoading == null) {
                    mLoading = new IOSLoadingDialog();
                    mLoading.setHintMsg("Loading...");
                    mLoading.show(mActivity.getFragmentManager(), "Loading");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The same guard applies here; after a successful dismiss the dialog field is cleared so
     * showLoading can create a new one.
     */
    protected void hideLoading() {
        try {
            mActivity.runOnUiThread(() -> {
                if (mLoading != null) {
                    mLoading.dismiss();
                    mLoading = null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void setViewData(View view);
    public abstract void setClickEvent(View view);
}
