/*
 * Lists the idioms of one story and opens the detail screen for a tapped entry. initView reads a
 * title and a string list from the intent and hands the list to a single-column RecyclerView. A
 * tap goes through DetailActivity.startWithAdCheck, and onResume closes DetailActivity's shared ad
 * dialog under the same condition as the share screen.
 */
package com.teldatro.hslu.ev5.activity.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.adapter.MyStoryDetailRecyclerAdapter;
import com.teldatro.hslu.ev5.application.app;
import com.teldatro.hslu.ev5.base.BaseActivity;

import java.util.List;

import per.goweii.anylayer.AnyLayer;

public class StoryIdiomsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_story_detail_title)
    public TextView tv_story_detail_title;
    @BindView(R.id.rlv_story_detail_data)
    public RecyclerView rlv_story_detail_data;

    @Override
    public int getLayout() {
        return R.layout.activity_story_detail;
    }

    @OnClick(R.id.img_story_detail_back)
    public void back(View view) {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // The cast is unchecked; the sender must put a serializable List of String under "data".
        List<String> data = (List<String>) getIntent().getSerializableExtra("data");
        tv_story_detail_title.setText(title);
        setupStoryList(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnyLayer dialog = DetailActivity.adDialog;
        if (dialog != null && dialog.isShow()) {
            // The dialog closes when the user has uses left or the pro flag is set; otherwise it
            // stays on screen.
            if (app.getInstanceSynchronized().hasRemainingUses() || PreferenceUtil.getBoolean("is_pro", false)) {
                DetailActivity.adDialog.dismiss();
            }
        }
    }

    public final void setupStoryList(List<String> listData) {
        // Fixed size lets the list skip relayout of the RecyclerView itself when items change.
        rlv_story_detail_data.setHasFixedSize(true);
        // One vertical span gives a single scrolling column.
        StaggeredGridLayoutManager mGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rlv_story_detail_data.setLayoutManager(mGridLayoutManager);
        MyStoryDetailRecyclerAdapter adapter = new MyStoryDetailRecyclerAdapter(new MyStoryDetailRecyclerAdapter.StoryDetailClickListener() {
            @Override
            public void onItemClick(String idiom) {
                // Drops rapid repeat taps so one tap opens one detail screen.
                if (isFastClick())
                    return;
                DetailActivity.startWithAdCheck(StoryIdiomsDetailActivity.this, idiom, "");
            }
        });
        rlv_story_detail_data.setAdapter(adapter);
        // Items are set after the adapter is attached, so the list shows them on the first layout.
        adapter.setItems(listData);
    }
}
