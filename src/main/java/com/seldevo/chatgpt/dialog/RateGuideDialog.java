/*
 * Shows a star-rating prompt. initView wires the five stars, the rate button and the close icon,
 * then starts an intro: a frame animation plays on imageRate while startObjectAnim fills and
 * stretches each star in turn. When the fifth star finishes, animIsOver is set, the stars are
 * emptied and the fifth star starts to shake; only then do star taps take effect. Each tap goes
 * through setOnClickStart, which updates mIndex and redraws the face, stars, text and button from
 * it. The rate button reports mIndex, calls RateGuiUtil.rate(), opens the store page only for five
 * stars, and dismisses.
 */
package com.seldevo.chatgpt.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseDialogFragment;
import com.seldevo.chatgpt.utils.RateGuiUtil;
import com.seldevo.chatgpt.utils.ReportUtil;
import com.seldevo.chatgpt.utils.ScreenUtil;

@ViewInJect(bindLayoutId = R.layout.dialog_rate_guide)
public class RateGuideDialog extends BaseDialogFragment {

    public static RateGuideDialog newInstance() {
        return new RateGuideDialog();
    }

    private TextView textRate1;
    private TextView textRate2;
    private Button btnRate;
    private ImageView imageRate;
    private ImageView imageStartEmpty1;
    private ImageView imageStartEmpty2;
    private ImageView imageStartEmpty3;
    private ImageView imageStartEmpty4;
    private ImageView imageStartEmpty5;
    private AnimationDrawable mAnimDrawable;
    /**
     * Position of the star whose animation is running in the intro chain, 0 to 4; the end listener
     * reads it to choose the next star.
     */
    private int mAnimIndex;
    /**
     * Star taps are ignored in setOnClickStart until this turns true, which happens after the
     * fifth star's animation ends.
     */
    private boolean animIsOver; //动画是否结束
    private boolean isCancel; //弹窗是否销毁
    /**
     * -1 means no star chosen, and 0 to 4 map to one to five stars.
     */
    private int mIndex = -1; //选中星级

    /**
     * 设置 Dialog 宽度
     */
    @Override
    protected int setDialogWidth() {
        // Screen width less the converted 64 value, leaving a margin around the centred dialog.
        return ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 64);
    }

    /**
     * 设置 Dialog 高度
     */
    @Override
    protected int setDialogHeight() {
        return 0;
    }

    /**
     * 设置 Dialog 重力
     */
    @Override
    protected int setDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void initView(View view) {
        textRate1 = view.findViewById(R.id.text_rate1);
        textRate2 = view.findViewById(R.id.text_rate2);
        imageRate = view.findViewById(R.id.image_rate);
        imageStartEmpty1 = view.findViewById(R.id.image_start_empty1);
        imageStartEmpty1.setOnClickListener(this);
        imageStartEmpty2 = view.findViewById(R.id.image_start_empty2);
        imageStartEmpty2.setOnClickListener(this);
        imageStartEmpty3 = view.findViewById(R.id.image_start_empty3);
        imageStartEmpty3.setOnClickListener(this);
        imageStartEmpty4 = view.findViewById(R.id.image_start_empty4);
        imageStartEmpty4.setOnClickListener(this);
        imageStartEmpty5 = view.findViewById(R.id.image_start_empty5);
        imageStartEmpty5.setOnClickListener(this);
        btnRate = view.findViewById(R.id.btn_rate);
        btnRate.setOnClickListener(this);
        view.findViewById(R.id.mImageClose).setOnClickListener(this);
        //执行星级评价动画
        showAnim();
    }

    /**
     * 动画
     */
    private void showAnim() {
        // Cached after the first call; the cast needs imageRate's drawable from the layout to be
        // an AnimationDrawable.
        if (mAnimDrawable == null) {
            mAnimDrawable = (AnimationDrawable) imageRate.getDrawable();
        }
        mAnimDrawable.start();
        startObjectAnim(0);
    }

    /**
     * 依次执行星星动画
     */
    private void startObjectAnim(int index) {
        // Stops the chain once the dialog has been dismissed, so no further star is filled after
        // onDismiss.
        if (isCancel) {
            return;
        }
        mAnimIndex = index;
        ImageView currentImage;
        // Indexes 0 to 3 pick stars one to four; any other value falls through to the fifth star.
        if (index == 0) {
            currentImage = imageStartEmpty1;
        } else if (index == 1) {
            currentImage = imageStartEmpty2;
        } else if (index == 2) {
            currentImage = imageStartEmpty3;
        } else if (index == 3) {
            currentImage = imageStartEmpty4;
        } else {
            currentImage = imageStartEmpty5;
        }
        currentImage.setImageResource(R.mipmap.icon_start_full);
        // Each star grows horizontally from zero to full width over 300 ms, so the five-star intro
        // takes about 1500 ms before animIsOver is set.
        ObjectAnimator anim = ObjectAnimator.ofFloat(currentImage, "scaleX", 0f, 1f);
        anim.setDuration(300);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (isCancel) {
                    return;
                }
                // Chains to the next star from the end callback rather than starting all five at
                // once; after index 4 the intro is over.
                if (mAnimIndex < 4) {
                    mAnimIndex++;
                    startObjectAnim(mAnimIndex);
                } else {
                    animIsOver = true;
                    setStatusUnSelect(); //初始化星星状态
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        anim.start();
    }

    /**
     * 初始化星星状态
     */
    private void setStatusUnSelect() {
        // Clears the intro's filled stars so the user starts from no rating; mIndex is still -1 at
        // this point.
        imageStartEmpty1.setImageResource(R.mipmap.icon_start_empty);
        imageStartEmpty2.setImageResource(R.mipmap.icon_start_empty);
        imageStartEmpty3.setImageResource(R.mipmap.icon_start_empty);
        imageStartEmpty4.setImageResource(R.mipmap.icon_start_empty);
        imageStartEmpty5.setImageResource(R.mipmap.icon_start_empty);
        startShakeAnim();
    }

    /**
     * 执行晃动动画
     */
    private void startShakeAnim() {
        // Rocks the view between -15 and 15 degrees about its centre, 180 ms each way, reversing
        // with no end until clearAnimation is called.
        Animation shakeAnim = new RotateAnimation(-15f, 15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shakeAnim.setDuration(180);
        shakeAnim.setRepeatMode(Animation.REVERSE);
        shakeAnim.setRepeatCount(Animation.INFINITE);
        // Only the fifth star shakes; setStartStatus stops it when five stars are chosen and
        // restarts it otherwise.
        imageStartEmpty5.startAnimation(shakeAnim);
    }

    @Override
    public void onClick(int id) {
        switch (id) {
            case R.id.image_start_empty1:
                //第一颗星星
                setOnClickStart(0);
                break;
            case R.id.image_start_empty2:
                setOnClickStart(1);
                break;
            case R.id.image_start_empty3:
                setOnClickStart(2);
                break;
            case R.id.image_start_empty4:
                setOnClickStart(3);
                break;
            case R.id.image_start_empty5:
                setOnClickStart(4);
                break;
            case R.id.btn_rate:
                //点击评价
                ReportUtil.startClick(mIndex);
                RateGuiUtil.rate();
                // Only a five-star rating opens the store page; every path through this case
                // dismisses the dialog afterwards.
                if (mIndex == 4) {
                    toGooglePlayRate();
                }
                dismiss();
                break;
            case R.id.mImageClose:
                dismiss();
                break;
        }
    }

    private void toGooglePlayRate() {
        // A failure to start the activity, such as the store app being absent, is caught and only
        // logged, and the dialog still closes.
        try {
            // Store details URI for a fixed package id; setPackage below limits the intent to the
            // store app.
            String str = "market://details?id=" + "ai.chatgpt.chatbot.open";
            Uri uri = Uri.parse(str);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.vending");
            intent.addFlags(268435456);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param index 点击星星 (0~4)
     */
    private void setOnClickStart(int index) {
        // Taps during the intro are ignored, so the stars being filled by the animation are not
        // overwritten mid-run.
        if (!animIsOver) {
            return;
        }
        // Tapping the selected star again steps the rating down by one. With mIndex 2, a tap on
        // the third star gives 1 (two stars). With mIndex 0, a tap on the first star gives -1,
        // which clears the rating.
        if (index == mIndex) {
            index = index - 1;
        }
        mIndex = index;
        setImageRate(mIndex); //设置表情图片
        setStartStatus(mIndex); //设置星星状态
        setTextByStart(mIndex); //设置提示文字
        setRateBtnStatus(mIndex); // 设置按钮内容
    }

    private void setImageRate(int index) {
        int imageRes;
        // Values 0 to 4 choose the matching face; -1 (no rating) restores the neutral face.
        if (index == 0) {
            imageRes = R.drawable.icon_emoticon_1start;
        } else if (index == 1) {
            imageRes = R.drawable.icon_emoticon_2start;
        } else if (index == 2) {
            imageRes = R.drawable.icon_emoticon_3start;
        } else if (index == 3) {
            imageRes = R.drawable.icon_emoticon_4start;
        } else if (index == 4) {
            imageRes = R.drawable.icon_emoticon_5start;
        } else {
            imageRes = R.drawable.icon_emoticon_normal;
        }
        imageRate.setImageResource(imageRes);
    }

    private void setStartStatus(int index) {
        // Stars up to and including index are full. Index 2 fills stars one to three and empties
        // four and five; -1 empties all of them.
        imageStartEmpty1.setImageResource(index >= 0 ? R.mipmap.icon_start_full : R.mipmap.icon_start_empty);
        imageStartEmpty2.setImageResource(index >= 1 ? R.mipmap.icon_start_full : R.mipmap.icon_start_empty);
        imageStartEmpty3.setImageResource(index >= 2 ? R.mipmap.icon_start_full : R.mipmap.icon_start_empty);
        imageStartEmpty4.setImageResource(index >= 3 ? R.mipmap.icon_start_full : R.mipmap.icon_start_empty);
        imageStartEmpty5.setImageResource(index >= 4 ? R.mipmap.icon_start_full : R.mipmap.icon_start_empty);
        // A five-star choice stops the fifth star shaking; any lower choice restarts the shake,
        // replacing the running animation.
        if (index == 4) {
            imageStartEmpty5.clearAnimation();
        } else {
            startShakeAnim();
        }
    }

    private void setRateBtnStatus(int index) {
        // Below five stars the button shows the plain rate text and is enabled only once a star is
        // chosen (index at least 0). At five stars it switches to the upper-case store label.
        if (index < 4) {
            btnRate.setText(R.string.RateUs);
            btnRate.setAllCaps(false);
            btnRate.setEnabled(index >= 0);
        } else {
            btnRate.setText(R.string.ToGooglePlay);
            btnRate.setAllCaps(true);
            btnRate.setEnabled(true);
        }
    }

    private void setTextByStart(int index) {
        CharSequence str;
        // Zero to two give the not-good heading and a feedback prompt. Three or four give the
        // positive heading and thanks. -1 hides the heading and shows the default prompt.
        if (index == 0 || index == 1 || index == 2) {
            textRate1.setVisibility(View.VISIBLE);
            textRate1.setText(R.string.NotGood);
            str = getText(R.string.GiveSomeFeedback);
        } else if (index == 3 || index == 4) {
            textRate1.setVisibility(View.VISIBLE);
            textRate1.setText(R.string.LikeIt);
            str = getText(R.string.ThanksYourFeedback);
        } else {
            textRate1.setVisibility(View.GONE);
            str = getString(R.string.RateGuiNormal);
        }
        textRate2.setText(str);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the frame animation and any view animation, including the endless shake, when the
        // fragment detaches; the null checks cover a detach before initView assigned the views.
        if (mAnimDrawable != null && mAnimDrawable.isRunning()) {
            mAnimDrawable.stop();
        }
        if (imageStartEmpty1 != null) {
            imageStartEmpty1.clearAnimation();
        }
        if (imageStartEmpty2 != null) {
            imageStartEmpty2.clearAnimation();
        }
        if (imageStartEmpty3 != null) {
            imageStartEmpty3.clearAnimation();
        }
        if (imageStartEmpty4 != null) {
            imageStartEmpty4.clearAnimation();
        }
        if (imageStartEmpty5 != null) {
            imageStartEmpty5.clearAnimation();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Read by startObjectAnim and its end listener to break the intro chain after dismissal.
        isCancel = true;
    }
}
