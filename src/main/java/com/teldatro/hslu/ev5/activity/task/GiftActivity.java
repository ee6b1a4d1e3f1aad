/*
 * Runs a three-step rewarded-video task screen. A counter stored under "taskDoneNum" (0 to 3)
 * records how many video ads have been watched to the end. It is reset to 0 each time the screen
 * opens, and it drives both the step visuals and whether a prize can be claimed. Each finished ad
 * raises it by one and redraws the steps. Once it reaches 3, the claim button or leaving the
 * screen draws a random prize, adds it to the persisted "giftCount" total and shows a reward
 * dialog. Leaving early instead opens a not-finished dialog, which can still grant a fixed reward
 * of 2.
 */
package com.teldatro.hslu.ev5.activity.task;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.base.BaseActivity;
import com.blankj.utilcode.util.ToastUtils;

import support.ad.core.api.video.AdHelper;
import support.ad.core.api.video.OnResultListener;
import com.blankj.utilcode.util.SPUtils;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class GiftActivity extends BaseActivity {

    /**
     * Assigned by GiftActivity_ViewBinding from the layout; updateTaskViews switches these icons
     * between the finished and not-finished images.
     */
    @BindView(R.id.iv_first_icon)
    public ImageView firstIcon;
    @BindView(R.id.iv_second_icon)
    public ImageView secondIcon;
    @BindView(R.id.iv_third_icon)
    public ImageView thirdIcon;

    @BindView(R.id.iv_first_progress)
    public ImageView iv_first_progress;
    @BindView(R.id.iv_second_progress)
    public ImageView iv_second_progress;

    @BindView(R.id.tv_sure)
    public TextView receiveBtn;

    /**
     * These three task texts are not bound by annotation; initView looks them up, and it must do
     * so before updateTaskViews first dereferences them.
     */
    public TextView firstTaskText;
    public TextView secondTaskText;
    public TextView thirdTaskText;

    /**
     * Static entry point that only forwards to updateTaskViews on the given instance.
     */
    public static void refreshTaskViews(GiftActivity giftActivity) {
        giftActivity.updateTaskViews();
    }

    /**
     * The draw compares a value in 0..999 against probability × 10, so probabilities are
     * percentages: the default 0.1 means 1 chance in 1000. The third prize has no probability
     * field of its own and takes whatever share is left.
     */
    public double firstPrize = 88;
    public double firstPrizeProbability = 0.1;
    /**
     * Both ends of the range are inclusive: 16..20 by default. The draw needs high >= low, because
     * otherwise Random.nextInt gets a bound of zero or less and throws IllegalArgumentException.
     */
    public double secondPrizeLow = 16;
    public double secondPrizeHigh = 20;
    public double secondPrizeProbability = 29.9;
    public double thirdPrizeLow = 5;
    public double thirdPrizeHigh = 15;

    @Override
    public int getLayout() {
        return R.layout.activity_gift_task;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        firstTaskText = findViewById(R.id.tv_first_task);
        secondTaskText = findViewById(R.id.tv_second_task);
        thirdTaskText = findViewById(R.id.tv_third_task);
        getSwipeBackLayout().setEnableGesture(false);
        // Progress is reset on every open, so ads watched in an earlier visit do not count toward
        // this round.
        PreferenceUtil.put("taskDoneNum", 0);  //这个值代表现在完成了几个任务  0--3


        // When "ad_config" is non-empty, each prize value is read from its JSON keys and replaces
        // the field default. From the first key that is missing or not a number on, the defaults
        // stay.
        String adConfig = BFYConfig.getOtherParamsForKey("ad_config", "");
        if (!adConfig.isEmpty()) {
            try {

                firstPrize = Double.parseDouble(parseJsonParam("first_prize", adConfig));
                firstPrizeProbability = Double.parseDouble(parseJsonParam("first_prize_probability", adConfig));
                secondPrizeLow = Double.parseDouble(parseJsonParam("second_prize_low", adConfig));
                secondPrizeHigh = Double.parseDouble(parseJsonParam("second_prize_high", adConfig));
                secondPrizeProbability = Double.parseDouble(parseJsonParam("second_prize_probability", adConfig));
                thirdPrizeLow = Double.parseDouble(parseJsonParam("third_prize_low", adConfig));
                thirdPrizeHigh = Double.parseDouble(parseJsonParam("third_prize_high", adConfig));
                Double.parseDouble(parseJsonParam("third_prize_probability", adConfig));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Runs after the three findViewById calls above, since updateTaskViews uses those text
        // views.
        updateTaskViews();
        setupClickListeners();
    }

    public void setupClickListeners() {
        addClick(new int[]{R.id.iv_back, R.id.tv_first_task, R.id.tv_second_task, R.id.tv_third_task,
                        R.id.tv_sure},
                v -> {
                    // Ignores the tap when isFastClick reports a rapid repeat, so one double tap
                    // cannot start two ads or two draws.
                    if (isFastClick()) return;
                    switch (v.getId()) {
                        case R.id.iv_back:  //点击返回按钮
                            claimGift();
                            break;
                        case R.id.tv_first_task://点击第一个任务
                            // Only the stage number is passed here; showTaskAd itself refuses
                            // stages whose earlier steps are not done.
                            showTaskAd(1);
                            break;
                        case R.id.tv_second_task://点击第二个任务
                            showTaskAd(2);
                            break;
                        case R.id.tv_third_task://点击第三个任务
                            showTaskAd(3);
                            break;
                        case R.id.tv_sure://点击立即领取
                            if (PreferenceUtil.getInt("taskDoneNum", 0) >= 3) { //任务完成才可以领取
                                // nextInt(1000) yields 0..999. With the defaults, 0 (below 0.1 ×
                                // 10 = 1) gives the first prize, 1..299 (below (0.1 + 29.9) × 10 =
                                // 300) gives the second, and 300..999 gives the third.
                                int random = new Random().nextInt(1000);
                                double prize;
                                if (random < firstPrizeProbability * 10) {
                                    prize = firstPrize;
                                } else if (random >= firstPrizeProbability * 10 &&
                                        random < (firstPrizeProbability + secondPrizeProbability) * 10) {
                                    // nextInt of (high − low + 1), shifted by low. With 16 and 20
                                    // the bound is 5, so the result is 16..20.
                                    prize = new Random().nextInt((int) (secondPrizeHigh - secondPrizeLow + 1)) + secondPrizeLow;
                                } else {
                                    // The same formula: with 5 and 15 the bound is 11, giving
                                    // 5..15.
                                    prize = new Random().nextInt((int) (thirdPrizeHigh - thirdPrizeLow + 1)) + thirdPrizeLow;
                                }
                                // The draw is a double, so it is truncated to whole reward counts:
                                // a configured 88.9 credits 88.
                                int prizeInt = (int)prize;
                                // The running total is kept with SPUtils, a separate store from
                                // the PreferenceUtil task counter.
                                SPUtils.getInstance().put("giftCount", SPUtils.getInstance().getInt("giftCount", 0) + prizeInt);
                                showRewardDialog(true, prizeInt); //领取成功
                            } else {
                                ToastUtils.showShort("三个任务都做完才能领取哦");
                            }
                            break;
                    }
                });
    }

    /**
     * Redraws the three steps from the stored counter. Finished steps show the finished icon and
     * hide their button. The next pending step gets the highlighted background, and later steps
     * get the dimmed one.
     */
    public final void updateTaskViews() {//根据任务状态
        // All buttons are made visible first because each case hides only the ones it needs. A
        // counter outside 0..3 matches no case, so the icons keep their previous images and all
        // buttons stay shown.
        firstTaskText.setVisibility(View.VISIBLE);
        secondTaskText.setVisibility(View.VISIBLE);
        thirdTaskText.setVisibility(View.VISIBLE);
        switch (PreferenceUtil.getInt("taskDoneNum", 0)) {
            case 0:
                firstIcon.setImageResource(R.mipmap.ic_task_not_finish_icon);
                secondIcon.setImageResource(R.mipmap.ic_task_not_finish_icon);
                thirdIcon.setImageResource(R.mipmap.ic_task_not_finish_icon);
                firstTaskText.setText("去完成");
                firstTaskText.setTextColor(getResources().getColor(R.color.white));
                firstTaskText.setBackgroundResource(R.mipmap.shape_task_goto_finish_bg);
                secondTaskText.setText("去完成");
                secondTaskText.setTextColor(getResources().getColor(R.color.white));
                secondTaskText.setBackgroundResource(R.drawable.shape_task_goto_not_finish_bg);
                thirdTaskText.setText("去完成");
                thirdTaskText.setTextColor(getResources().getColor(R.color.white));
                thirdTaskText.setBackgroundResource(R.drawable.shape_task_goto_not_finish_bg);
                // The two connector lines between steps switch to the light image once the step
                // above them is done.
                iv_first_progress.setImageResource(R.mipmap.ic_task_vertical_line);
                iv_second_progress.setImageResource(R.mipmap.ic_task_vertical_line);
                break;
            case 1:
                firstIcon.setImageResource(R.mipmap.ic_task_finished_icon);
                secondIcon.setImageResource(R.mipmap.ic_task_not_finish_icon);
                thirdIcon.setImageResource(R.mipmap.ic_task_not_finish_icon);
                firstTaskText.setVisibility(View.GONE);
                secondTaskText.setText("去完成");
                secondTaskText.setTextColor(getResources().getColor(R.color.white));
                secondTaskText.setBackgroundResource(R.mipmap.shape_task_goto_finish_bg);
                thirdTaskText.setText("去完成");
                thirdTaskText.setTextColor(getResources().getColor(R.color.white));
                thirdTaskText.setBackgroundResource(R.drawable.shape_task_goto_not_finish_bg);
                iv_first_progress.setImageResource(R.mipmap.ic_task_vertical_light_line);
                iv_second_progress.setImageResource(R.mipmap.ic_task_vertical_line);
                break;
            case 2:
                firstIcon.setImageResource(R.mipmap.ic_task_finished_icon);
                secondIcon.setImageResource(R.mipmap.ic_task_finished_icon);
                thirdIcon.setImageResource(R.mipmap.ic_task_not_finish_icon);
                firstTaskText.setVisibility(View.GONE);
                secondTaskText.setVisibility(View.GONE);
                thirdTaskText.setText("去完成");
                thirdTaskText.setTextColor(getResources().getColor(R.color.white));
                thirdTaskText.setBackgroundResource(R.mipmap.shape_task_goto_finish_bg);
                iv_first_progress.setImageResource(R.mipmap.ic_task_vertical_light_line);
                iv_second_progress.setImageResource(R.mipmap.ic_task_vertical_light_line);
                break;
            case 3:
                firstIcon.setImageResource(R.mipmap.ic_task_finished_icon);
                secondIcon.setImageResource(R.mipmap.ic_task_finished_icon);
                thirdIcon.setImageResource(R.mipmap.ic_task_finished_icon);
                firstTaskText.setVisibility(View.GONE);
                secondTaskText.setVisibility(View.GONE);
                thirdTaskText.setVisibility(View.GONE);
                iv_first_progress.setImageResource(R.mipmap.ic_task_vertical_light_line);
                iv_second_progress.setImageResource(R.mipmap.ic_task_vertical_light_line);
                break;
        }
        // The claim button is always visible; only its background tells whether all three tasks
        // are done.
        receiveBtn.setText("立即领取");
        if (PreferenceUtil.getInt("taskDoneNum", 0) >= 3) {
            receiveBtn.setBackgroundResource(R.mipmap.shape_task_goto_finish_bg);
            receiveBtn.setTextColor(getResources().getColor(R.color.white));
        } else {
            receiveBtn.setBackgroundResource(R.drawable.shape_task_goto_not_finish_bg);
            receiveBtn.setTextColor(getResources().getColor(R.color.white));
        }
    }


    @Override
    public void onBackPressed() {
        claimGift();
    }

    /**
     * 播放视频广告
     */
    public final void showTaskAd(int taskStage) {
        // Enforces step order: stage 2 needs at least one finished ad and stage 3 needs at least
        // two. Stage 1 has no check, because its button is hidden once the counter leaves 0.
        switch (taskStage) {
            case 2:
                if (PreferenceUtil.getInt("taskDoneNum", 0) == 0) {
                    ToastUtils.showShort("请先完成日常任务");
                    return;
                }
                break;
            case 3:
                if (PreferenceUtil.getInt("taskDoneNum", 0) == 0) {
                    ToastUtils.showShort("请先完成日常任务");
                    return;
                }
                if (PreferenceUtil.getInt("taskDoneNum", 0) == 1) {
                    ToastUtils.showShort("请先完成看视频赚次数");
                    return;
                }
                break;
        }
        // Only a callback with isOk true counts. A cancelled ad leaves the counter unchanged.
        AdHelper.showVideoAd(this, "", false, new OnResultListener() {
            @Override
            public void onResult(boolean isOk) {
                if (isOk) {
                    // Adds one whatever stage was tapped, so step order rests on the checks above
                    // and on updateTaskViews hiding finished buttons.
                    PreferenceUtil.put("taskDoneNum", PreferenceUtil.getInt("taskDoneNum", 0) + 1);
                    updateTaskViews();
                } else {
                    ToastUtils.showShort("未看完，不能获得奖励！");
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Used on leaving the screen. It draws and credits a prize when all three tasks are done, and
     * otherwise asks whether to stay.
     */
    public final void claimGift() {//判断完成了几个任务
        if (PreferenceUtil.getInt("taskDoneNum", 0) >= 3) {
            // Same draw as the claim button: for example, a roll of 0 gives firstPrize, and a roll
            // of 450 with the defaults falls into the third-prize range.
            int random = new Random().nextInt(1000);
            double prize;
            if (random < firstPrizeProbability * 10) {
                prize = firstPrize;
            } else if (random >= firstPrizeProbability * 10 &&
                    random < (firstPrizeProbability + secondPrizeProbability) * 10) {
                prize = new Random().nextInt((int) (secondPrizeHigh - secondPrizeLow + 1)) + secondPrizeLow;
            } else {
                prize = new Random().nextInt((int) (thirdPrizeHigh - thirdPrizeLow + 1)) + thirdPrizeLow;
            }
            int prizeInt = (int)prize;
            SPUtils.getInstance().put("giftCount", SPUtils.getInstance().getInt("giftCount", 0) + prizeInt);
            showRewardDialog(true, prizeInt); //领取成功
        } else {
            showNotFinishedDialog();
        }

    }

    /**
     * Shows the leave-early dialog. It cannot be dismissed by a touch outside it.
     */
    public final void showNotFinishedDialog() {
        AnyLayer.with(this)
                .contentView(R.layout.dialog_not_finished_task)//第一步布局
                .backgroundColorInt(ContextCompat.getColor(this, R.color.black_20))//设置背景颜色
                .cancelableOnTouchOutside(false)
                .backgroundBlurPercent(0.05f)
                .contentAnim(new LayerManager.IAnim() {//出现时动画
                    @Override
                    public Animator inAnim(View content) {
                        return AnimHelper.createAlphaInAnim(content);
                    }

                    @Override
                    public Animator outAnim(View content) {
                        return AnimHelper.createAlphaOutAnim(content);
                    }
                })
                .onClickToDismiss(R.id.tv_yes, (layer, v) -> {

                })
                .onClickToDismiss(R.id.tv_no, (layer, v) -> {
                    // Declining to stay still pays a fixed 2 to the total when at least one ad was
                    // watched, then shows the reward dialog in its not-finished wording. With
                    // nothing watched, the screen simply closes.
                    if (PreferenceUtil.getInt("taskDoneNum", 0) > 0) {
                        // The credit and the second dialog wait 800 ms on a Handler created on the
                        // calling thread, the UI thread for this click.
                        new Handler().postDelayed(() -> {
                            SPUtils.getInstance().put("giftCount", SPUtils.getInstance().getInt("giftCount", 0) + 2);
                            showRewardDialog(false, 2);
                        }, 800);
                    } else {
                        finish();
                    }
                })
                .show();  //显示
    }


    @SuppressLint("SetTextI18n")
    public final void showRewardDialog(boolean isFinish, int rewardCount) {
        // The result dialog cannot be closed by touching outside it or by the back key, so one of
        // its two buttons decides what happens next.
        AnyLayer.with(this)
                .contentView(R.layout.dialog_finish_task)//第一步布局
                .backgroundColorInt(ContextCompat.getColor(this, R.color.black_20))//设置背景颜色
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnim(new LayerManager.IAnim() {//出现时动画
                    @Override
                    public Animator inAnim(View content) {
                        return AnimHelper.createAlphaInAnim(content);
                    }

                    @Override
                    public Animator outAnim(View content) {
                        return AnimHelper.createAlphaOutAnim(content);
                    }
                })
                .bindData(layer -> {
                    // isFinish picks between the completed-task title and the consolation title;
                    // both show rewardCount.
                    TextView tv_good_title = layer.getView(R.id.tv_good_title);
                    if (isFinish) {
                        tv_good_title.setText("恭喜完成任务·领取" + rewardCount + "次");
                    } else {
                        tv_good_title.setText("谢谢参与·赠送" + rewardCount + "次");
                    }
                })

                .onClickToDismiss(R.id.tv_yes, (layer, v) -> {
                    // Staying starts a new round: the counter returns to 0 and the steps are
                    // redrawn for another three ads.
                    PreferenceUtil.put("taskDoneNum", 0);
                    updateTaskViews();
                    Log.d("GiftActivity", "giftCount: " + SPUtils.getInstance().getInt("giftCount", 0));
                })
                .onClickToDismiss(R.id.tv_no, (layer, v) -> { //点击按钮关闭
                    // The other button closes the screen; the reward has already been added to
                    // giftCount before this dialog opened.
                    finish();
                    Log.d("GiftActivity", "giftCount: " + SPUtils.getInstance().getInt("giftCount", 0));
                })
                .show();  //显示
    }

    /**
     * Returns the value stored under key in the JSON text as a string, or "" when the key or text
     * is empty, the text is not valid JSON, or the key is absent. initView relies on "" making
     * Double.parseDouble throw NumberFormatException, which stops its reading loop.
     */
    public static String parseJsonParam(String key, String jsonParam) {
        String adId = "";
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(jsonParam)) {
            return adId;
        }
        try {
            // The whole JSON text is parsed again for every key, once per prize field.
            JSONObject jsonObject = new JSONObject(jsonParam);
            // JSONObject.getString throws JSONException for a missing key and turns a numeric
            // value into its text, for example 88 becomes "88".
            adId = jsonObject.getString(key);
            if (TextUtils.isEmpty(adId)) {
                adId = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return adId;
        }
        return adId;
    }
}
