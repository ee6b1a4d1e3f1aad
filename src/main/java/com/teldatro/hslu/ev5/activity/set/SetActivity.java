/*
 * Drives the settings screen. Each tappable row goes through goToPage, which switches on the
 * clicked view's id. Depending on the id, it opens the feedback or more-apps URL, asks for a
 * rating, shares, starts AboutWeActivity or BuyVipActivity, closes the screen, or hides the
 * banner. initView sets the banner's item handler once. onResume refreshes the privacy red dot,
 * the banner and the VIP entry every time the screen returns. The banner's hidden state is shared
 * through the SPUtils key "isShowBanner": goToPage writes it and onResume reads it.
 */
package com.teldatro.hslu.ev5.activity.set;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.activity.WebActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.activity.set.about_we.AboutWeActivity;
import com.teldatro.hslu.ev5.activity.vip.BuyVipActivity;
import com.teldatro.hslu.ev5.base.BaseActivity;
import com.ms.banner.Banner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import g.p.a.d.a;

import java.util.List;

/**
 * The switch in goToPage uses R.id values as case labels, which the NonConstantResourceId lint
 * check would flag.
 */
@SuppressLint({"NonConstantResourceId"})

public class SetActivity extends BaseActivity {
    @BindView(R.id.banneView)
    public Banner bannerView;
    @BindView(R.id.tv_set_title)
    public TextView tv_set_title;
    @BindView(R.id.tv_user)
    public TextView tv_set_user;
    @BindView(R.id.tv_good)
    public TextView tv_set_good;
    @BindView(R.id.tv_share)
    public TextView tv_set_share;
    @BindView(R.id.tv_about)
    public TextView tv_set_about;
    @BindView(R.id.tv_more_app)
    public TextView tv_more_app;
    @BindView(R.id.cl_vip_main)
    public ConstraintLayout cl_vip_main;
    @BindView(R.id.rl_banner)
    public RelativeLayout rl_banner;
    @BindView(R.id.iv_red)
    public ImageView iv_red;

    // Every id here must have a matching case below, or a tap on it falls into default and does
    // nothing.
    @OnClick({R.id.line_user, R.id.line_good, R.id.line_share, R.id.line_moreapp, R.id.line_about, R.id.img_set_back, R.id.ll_moreapp, R.id.iv_close_banner, R.id.cl_vip_main})
    public void goToPage(View view) {
        // Returns early when isFastClick reports a rapid repeat tap, so one double tap does not
        // open a page twice.
        if (isFastClick()) return;
        switch (view.getId()) {
            // Two different views, the list row and the layout, both open the same more-apps URL.
            case R.id.ll_moreapp:
            case R.id.line_moreapp:
                // 本应用更多应用
                BFYMethod.openUrl(this, UrlType.UrlTypeMoreApp);
                break;
            case R.id.img_set_back:
                finish();
                break;
            case R.id.line_about:
                // 关于我们
                startActivity(new Intent(this, AboutWeActivity.class));
                break;
            case R.id.line_good:
                // 给个好评
                BFYMethod.score(this);
                break;
            case R.id.line_user:
                // 问题反馈
                BFYMethod.openUrl(this, UrlType.UrlTypeFeedBack);
                break;
            case R.id.line_share:
                // 分享
                BFYMethod.share(this);
                break;
            case R.id.cl_vip_main:
                Intent intent = new Intent(this, BuyVipActivity.class);
                // Tags the launch with source=setPage so BuyVipActivity receives where it was
                // opened from.
                intent.putExtra("source", "setPage");
                startActivity(intent);
                break;
            case R.id.iv_close_banner:
                // Persisted to false so later onResume calls keep the banner gone; until then the
                // default read is true.
                SPUtils.getInstance().put("isShowBanner", false);
                rl_banner.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_set;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // The override ignores the list and position, so any item opens the more-apps URL. The
        // exception is when ActivityUtils.getTopActivity() returns a WebActivity.
        bannerView.a(new a() {
            @Override
            public void a(List list, int position) {
                if (ActivityUtils.getTopActivity() instanceof WebActivity) {
                    // a web page is already on top, do not open another one
                } else {
                    BFYMethod.openUrl(SetActivity.this, UrlType.UrlTypeMoreApp);

                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // The red dot shows whenever the stored policy string differs from the remote config
        // value. For example, stored "a" and remote "b" gives VISIBLE, and equal strings give
        // INVISIBLE, which still keeps the layout space. Nothing in this class writes the stored
        // value.
        String oldPrivacy = SPUtils.getInstance().getString("PrivacyPolicy", "");
        String newPrivacy = BFYConfig.getOtherParamsForKey("PrivacyPolicy", "");
        iv_red.setVisibility(oldPrivacy.equals(newPrivacy) ? View.INVISIBLE : View.VISIBLE);
        rl_banner.setVisibility(SPUtils.getInstance().getBoolean("isShowBanner", true) ? View.VISIBLE : View.GONE);
        // Hidden if the app is in review state, if ads are off, or if the user is pro. No branch
        // sets it back to VISIBLE here, so once hidden it stays hidden for this activity instance.
        if (BFYMethod.isReviewState() || !BFYMethod.isShowAdState() || PreferenceUtil.getBoolean("is_pro", false)) {
            cl_vip_main.setVisibility(View.GONE);
        }

    }
}
