/*
 * Shows the About screen: the app name, a version line that starts hidden, and rows that open the
 * update check, contact, terms, privacy and notes pages. AboutWeActivity_ViewBinding assigns the
 * annotated views and sends every bound click to goToPage, which chooses the action by view id.
 * initView fills in the texts and sets up the hidden tap gesture. setVis refreshes the two badge
 * icons both there and on each onResume, so a change made on another page shows when the user
 * comes back.
 */
package com.teldatro.hslu.ev5.activity.set.about_we;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.application.app;
import com.teldatro.hslu.ev5.base.BaseActivity;
import com.teldatro.hslu.ev5.only_watch.OnlyWatchActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.gradle.Dependencies;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

import static com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType.ShowUpdateTypeNone;
import static com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypeUserAgreement;

/**
 * 关于我们
 */
@SuppressLint("NonConstantResourceId")
public class AboutWeActivity extends BaseActivity {
    /**
     * The view fields below are assigned from outside this class by the binding class, so they
     * must stay non-private and keep these ids.
     */
    @BindView(R.id.tv_update)
    public TextView tv_update;
    @BindView(R.id.tv_call)
    public TextView tv_call;
    @BindView(R.id.tv_clause)
    public TextView tv_clause;

    @BindView(R.id.tv_policy)
    public TextView tv_policy;

    @BindView(R.id.tv_attention)
    public TextView tv_attention;
    @BindView(R.id.tv_app_name)
    public TextView tv_app_name;
    @BindView(R.id.tv_app_version)
    public TextView tv_app_version;

    @BindView(R.id.iv_red)
    public ImageView iv_red;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.cl_about)
    public LinearLayout cl_about;

    /**
     * All seven ids arrive at this one method; a view left out of this list gets no handler.
     */
    @OnClick({
            R.id.iv_knowledge,
            R.id.line_update,
            R.id.line_call_we,
            R.id.line_use_clause,
            R.id.line_policy,
            R.id.line_attention,
            R.id.img_set_back
    })
    public void goToPage(View v) {
        // Drops taps that BaseActivity.isFastClick rejects, on top of the binding's debounced
        // listener.
        if (BaseActivity.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            //返回
            case R.id.img_set_back:
                finish();
                break;
            //百科
            case R.id.iv_knowledge:
                startActivity(new Intent(this, OnlyWatchActivity.class));
                break;
            //版本更新
            case R.id.line_update:
                // The update check answers through a callback. ShowUpdateTypeNone means no newer
                // build, so only a toast is shown; any other answer starts updateApk.
                BFYMethod.getUpdateType(false, true, showUpdateType -> {
                    if (showUpdateType == ShowUpdateTypeNone) {
                        ToastUtils.showShort(getResources().getString(R.string.lastest_version));
                    } else {
                        BFYMethod.updateApk(this);
                    }
                });
                break;
            //联系我们
            case R.id.line_call_we:
                startActivity(new Intent(this, CallWeActivity.class));
                break;
            //使用条款
            case R.id.line_use_clause:

                BFYMethod.openUrl(this, UrlTypeUserAgreement);

                break;
            //隐私政策
            case R.id.line_policy:

                // Stores the current config value before opening the page, so setVis on return
                // finds both values equal and hides the red dot.
                SPUtils.getInstance().put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""));
                BFYMethod.openUrl(this, UrlType.UrlTypePrivacy);
                break;
            //注意事项
            case R.id.line_attention:
                startActivity(new Intent(this, AttentionActivity.class));
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_about_we;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_app_name.setText(AppUtils.getAppName());
        // Reads "Version " + app version + "/" + the version the library reports for
        // Dependencies.dependencies.
        tv_app_version.setText("Version " +BFYConfig.getAppVersion() +"/" +BFYMethod.getRelyVersion(Dependencies.dependencies));
        setVis();
        // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when the
        // tap gesture reveals it.
        tv_app_version.setVisibility(View.INVISIBLE);
        cl_about.setOnClickListener(v -> {
            if (registerTap()) {
                //达到5击
                tv_app_version.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setVis();
    }


    /**
     * iv_new_update follows app.isAppInitialized. iv_red shows while the stored PrivacyPolicy
     * value differs from the one in BFYConfig; if neither exists, both default to "" and the dot
     * stays hidden.
     */
    public final void setVis() {
        if (app.isAppInitialized) {
            iv_new_update.setVisibility(View.VISIBLE);
        } else {
            iv_new_update.setVisibility(View.INVISIBLE);
        }
        if (SPUtils.getInstance().getString("PrivacyPolicy", "")
                .equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""))) {
            iv_red.setVisibility(View.INVISIBLE);
        } else {
            iv_red.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Counts quick taps after the first one of a run; the tap that starts a run leaves it at 0.
     */
    public int clickCount = 0; // 記錄連續點擊次數
    public long lastClickTime = 0; // 上一次點擊的時間

    /**
     * Returns true after six taps, each within 400 ms of the previous one. For example, taps at 0,
     * 300, 600, 900, 1200 and 1500 ms give counts 0, 1, 2, 3, 4, 5, and the sixth fires. A gap of
     * 400 ms or more restarts the run at 0.
     */
    public final boolean registerTap() {
        long currentTime = System.currentTimeMillis();
        if (Math.abs(currentTime - lastClickTime) < 400) {
            // 判斷點擊間隔
            clickCount++;
        } else {
            clickCount = 0; // 重置計數器
        }
        lastClickTime = currentTime;

        // Resetting here means a seventh quick tap starts a new count instead of firing again.
        if (clickCount >= 5) {
            clickCount = 0; // 達到5次後重置
            return true;
        }
        return false;
    }
}
