/*
 * Activity with no logic of its own; on creation it only shows the activity_ime_setting layout.
 */
package com.seldevo.chatgpt.ime;

import android.app.Activity;
import android.os.Bundle;

import com.seldevo.chatgpt.R;

public class IMESettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ime_setting);
    }
}
