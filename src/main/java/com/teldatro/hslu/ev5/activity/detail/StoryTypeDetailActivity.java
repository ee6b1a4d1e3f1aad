/*
 * Shows the categories of one story type as a single-column list and opens the idiom list of
 * whichever category is tapped. initView reads the title and category list from the launching
 * intent, and bindCategories builds the row labels and the tap listener. A tap stores the chosen
 * title and idioms in fields and sends a message to a Handler, which then starts
 * StoryIdiomsDetailActivity with them. onResume also dismisses the ad dialog shared with
 * DetailActivity when its conditions hold.
 */
package com.teldatro.hslu.ev5.activity.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.adapter.MyStoryDetailTypeRlvAdapter;
import com.teldatro.hslu.ev5.application.app;
import com.teldatro.hslu.ev5.base.BaseActivity;
import com.teldatro.hslu.ev5.bean.IdiomTypeBean;

import support.base.core.common.util.NumberUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoryTypeDetailActivity extends BaseActivity {
    @BindView(R.id.tv_story_detail_title)
    public TextView tv_story_detail_title;
    @BindView(R.id.rlv_story_detail_data)
    public RecyclerView rlv_story_detail_data;
    /**
     * storyTitle and idioms hold the last tapped category; the tap listener writes them and the
     * handler reads them when it starts the next screen.
     */
    public String storyTitle;
    public List<String> idioms = new ArrayList<>();
    /**
     * This placeholder is replaced in initView, so only the replacement ever receives the tap
     * messages.
     */
    public Handler handler = new Handler();

    @OnClick(R.id.img_story_detail_back)
    public void back(View v) {
        if (isFastClick()) return;
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_stroy_type_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        final String title = getIntent().getStringExtra("title");
        // The "data" extra must be present: a null list fails in the loop of bindCategories.
        final List<IdiomTypeBean.IdiomCatesBean> categories = (List<IdiomTypeBean.IdiomCatesBean>) getIntent().getSerializableExtra("data");
        tv_story_detail_title.setText(title);
        // Binding before the handler below is replaced still works, because the tap listener reads
        // the handler field only when a row is tapped.
        bindCategories(categories);
        // Opens the idioms of the chosen category
        handler = new Handler() {
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg) {
                // Only what == 1 is acted on, the value the tap listener sends.
                if (msg.what == 1) {
                    Intent intent = new Intent(StoryTypeDetailActivity.this, StoryIdiomsDetailActivity.class);
                    intent.putExtra("title", storyTitle);
                    intent.putExtra("data", (Serializable) idioms);
                    startActivity(intent);
                }
            }
        };
    }

    /**
     * Builds two parallel lists, one label and one count text per category in the same order, so
     * row i of the adapter describes categories.get(i); an empty list gives an empty grid.
     */
    public final void bindCategories(final List<IdiomTypeBean.IdiomCatesBean> categories) {
        List<String> titles = new ArrayList<>();
        List<String> nums = new ArrayList<>();
        for (IdiomTypeBean.IdiomCatesBean cate : categories) {
            String title = cate.getTitle();
            // The idiom count goes through NumberUtil.countText and gets a fixed suffix appended,
            // giving the second line of the row.
            String num = NumberUtil.countText(cate.getIdiom().size()) + "个典故";
            titles.add(title);
            nums.add(num);
        }
        Log.d("jsf_a", titles.size() + " ");
        MyStoryDetailTypeRlvAdapter adapter = new MyStoryDetailTypeRlvAdapter(new MyStoryDetailTypeRlvAdapter.TypeClickListener() {
            @Override
            public void onItemClick(String title) {
                if (isFastClick()) return;
                storyTitle = title;
                // Every category is checked, so if two share a title the last one's idioms win;
                // with no match, idioms keeps its previous value.
                for (IdiomTypeBean.IdiomCatesBean cate : categories) {
                    if (title.equals(cate.getTitle())) {
                        idioms = cate.getIdiom();
                    }
                }
                // The start is deferred through the handler, so the new screen opens on a later
                // pass of the main loop after the fields are set.
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        });
        rlv_story_detail_data.setHasFixedSize(true);
        // One span in a vertical staggered grid lays the rows out as a plain vertical list.
        rlv_story_detail_data.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rlv_story_detail_data.setAdapter(adapter);
        adapter.setData(titles, nums);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is closed only when it is showing and the app still has remaining uses or the
        // "is_pro" preference is set.
        if (DetailActivity.adDialog != null && DetailActivity.adDialog.isShow()) {
            if (app.getInstanceSynchronized().hasRemainingUses() || PreferenceUtil.getBoolean("is_pro", false)) {
                DetailActivity.adDialog.dismiss();
            }
        }
    }
}
