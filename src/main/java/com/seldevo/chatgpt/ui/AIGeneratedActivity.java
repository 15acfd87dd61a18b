/*
 * Shows a CanvasAIFragment built with argument 1 inside mFlContent, adding it under the tag
 * "AiGenerated" only when no fragment with that tag exists, so recreation reuses the restored
 * instance instead of stacking a duplicate.
 */
package com.seldevo.chatgpt.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseActivity;

@ViewInJect(bindLayoutId = R.layout.activity_ai_generated)
public class AIGeneratedActivity extends BaseActivity {

    @Override
    protected void init() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The transaction is begun every time but committed only when the fragment has to be
        // added.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragmentManager.findFragmentByTag("AiGenerated") == null) {
            CanvasAIFragment canvasFragment = CanvasAIFragment.newInstance(1);
            fragmentTransaction.add(R.id.mFlContent, canvasFragment, "AiGenerated");
            fragmentTransaction.commit();
        }
    }
}
