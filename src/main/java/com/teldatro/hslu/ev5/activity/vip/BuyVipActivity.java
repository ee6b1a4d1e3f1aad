/*
 * VIP purchase page. initView fills the privilege list and the price label; onClickView either
 * closes the page or starts a payment whose success hands over to MainActivity.showVipDialog.
 */
package com.teldatro.hslu.ev5.activity.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.activity.main.MainActivity;
import com.teldatro.hslu.ev5.adapter.VipPrivilegeAdapter;
import com.teldatro.hslu.ev5.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The VIP page: the five privileges and the buy button. A paid order makes the user pro, as
 * MainActivity.showVipDialog does.
 */
public class BuyVipActivity extends BaseActivity {
    @BindView(R.id.rv_vip)
    public RecyclerView rv_vip;
    @BindView(R.id.tv_vip_buy)
    public TextView tv_vip_buy;

    @Override
    public int getLayout() {
        return R.layout.activity_buy_vip;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each title becomes a map with keys "title" and "img", the form VipPrivilegeAdapter
        // receives; all five share the launcher icon.
        String[] titles = {"无限次查看成语详情", "去除启动广告", "去除返回应用时的广告", "不再推送通知", "一次购买，永久有效"};
        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
        for (String title : titles) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("title", title);
            item.put("img", R.mipmap.ic_launcher);
            items.add(item);
        }
        rv_vip.setLayoutManager(new LinearLayoutManager(this));
        rv_vip.setAdapter(new VipPrivilegeAdapter(items));
        // The price comes from the "money" parameter, or "16" when that is absent, giving e.g.
        // "¥16 立即开通".
        tv_vip_buy.setText("¥" + BFYConfig.getOtherParamsForKey("money", "16") + " 立即开通");
    }

    @OnClick({R.id.tv_vip_back, R.id.tv_vip_buy})
    public void onClickView(View view) {
        // Rapid repeat taps are dropped so one tap cannot start two payments.
        if (isFastClick()) return;
        // Both buttons route here; any view but back starts the payment.
        if (view.getId() == R.id.tv_vip_back) {
            finish();
            return;
        }
        // Same product and price as MainActivity's order check.
        PayUtil.pay(this, "YOUR_PAY_APP_ID", "YOUR_PAY_APP_SECRET", "idiom_dictionary_vip", "VIP高级版",
                BFYConfig.getOtherParamsForKey("money", "16"), new PayListener.GetPayResult() {
                    // Only success is handled here, and the page is not finished, so the dialog
                    // opens over it.
                    @Override
                    public void onSuccess() {
                        MainActivity.showVipDialog(BuyVipActivity.this);
                    }
                });
    }
}
