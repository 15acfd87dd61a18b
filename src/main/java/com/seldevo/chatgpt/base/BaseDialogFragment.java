/*
 * Base for the app's dialogs. onCreateView inflates the layout named by the concrete subclass's
 * @ViewInJect and drops the title bar, onViewCreated hands the view to initView, and onStart
 * applies a transparent background plus the size and gravity the subclass returns, once the dialog
 * window exists. Clicks on views that use this fragment as their listener are reduced to view ids,
 * and an optional Runnable runs after each dismiss. A subclass without the annotation throws as
 * soon as its view is created.
 */
package com.seldevo.chatgpt.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.seldevo.chatgpt.annotation.ViewInJect;

/**
 * Dialogs take their layout from @ViewInJect and size the window from setDialogWidth/Height
 * (0 = wrap content) and setDialogGravity.
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach, so it is null until the fragment is attached.
     */
    protected Context mContext;
    private Runnable mDismissCallback;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getClass() is the concrete subclass, so the annotation is looked up on that class.
        ViewInJect annotation = this.getClass().getAnnotation(ViewInJect.class);
        if (annotation == null) {
            throw new RuntimeException("ViewInJect is null");
        }
        // The title feature has to be requested before the dialog's content is set, which is why
        // it happens here; getDialog() is null when the fragment is not shown as a dialog.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(annotation.bindLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // No dialog or window means there is nothing to style, so the subclass sizes are not
        // applied.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        int width = setDialogWidth();
        int height = setDialogHeight();
        // The values go straight into LayoutParams as pixels: a width of 600 gives 600px, while 0
        // or a negative number gives WRAP_CONTENT.
        params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = setDialogGravity();
        window.setAttributes(params);
    }

    /**
     * Runs once each time the dialog is dismissed.
     */
    public void setDismissCallback(Runnable callback) {
        mDismissCallback = callback;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The callback runs after the framework's own dismiss handling, and again on every later
        // dismiss.
        super.onDismiss(dialog);
        if (mDismissCallback != null) {
            mDismissCallback.run();
        }
    }

    @Override
    public void onClick(View v) {
        // Passes on only the id, so subclasses can switch on R.id values without the View.
        onClick(v.getId());
    }

    /**
     * Click on a view that has this dialog as its listener; subclasses override it.
     */
    public void onClick(int id) {
    }

    protected abstract int setDialogWidth();

    protected abstract int setDialogHeight();

    protected abstract int setDialogGravity();

    protected abstract void initView(View view);
}
