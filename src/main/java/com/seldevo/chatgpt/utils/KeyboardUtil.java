/*
 * Shows and hides the soft keyboard through InputMethodManager. The Activity versions also switch
 * the EditText's focus and enabled state: hideKeyboard disables the field after hiding, and
 * showKeyboard re-enables it, takes focus, then asks for the keyboard 200 ms later and moves the
 * cursor to the end. The View versions only show or hide.
 */
package com.seldevo.chatgpt.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * description : 键盘相关处理类
 */
public class KeyboardUtil {

    /**
     * 展示键盘
     */
    public static void showKeyboard(Activity activity, EditText ed) {
        // Undoes what hideKeyboard disabled, so the field can take focus again.
        ed.setEnabled(true);
        ed.setFocusable(true);
        ed.setFocusableInTouchMode(true);
        ed.requestFocus();
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // showSoftInput only opens the keyboard, so it stays open if it is already visible.
            inputManager.showSoftInput(ed, InputMethodManager.SHOW_IMPLICIT);
            // Places the cursor after the existing text.
            ed.setSelection(ed.length());
        }, 200L);
    }

    /**
     * 关闭键盘
     */
    public static void hideKeyboard(Activity activity, EditText ed) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides using the currently focused view's window token, not ed's, and only when that view
        // and token exist.
        if (inputManager.isActive()) {
            if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The field is left unfocusable and disabled until showKeyboard(Activity, EditText)
        // restores it.
        ed.clearFocus();
        ed.setFocusable(false);
        ed.setFocusableInTouchMode(false);
        ed.setEnabled(false);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Flags 0 hide the keyboard however it was opened.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 展示键盘
     */
    public static void showKeyboard(View view) {
        InputMethodManager inputManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
