/*
 * Reuses StoryIdiomsDetailActivity's list screen with its own initView, filling it under a fixed
 * title with every idiom IdiomDataLoader returns.
 */
package com.teldatro.hslu.ev5.only_watch;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldatro.hslu.ev5.activity.detail.StoryIdiomsDetailActivity;
import com.teldatro.hslu.ev5.adapter.MyStoryDetailRecyclerAdapter;
import com.teldatro.hslu.ev5.bean.HomeIdiomBean;

import support.base.core.common.util.IdiomDataLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Browse-only list of the bundled idioms: the idiom list page and its back button, with taps that
 * open nothing.
 */
public class OnlyWatchActivity extends StoryIdiomsDetailActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_story_detail_title.setText("成语百科");
        List<String> idioms = new ArrayList<>();
        // Keeps only each bean's idiom text, in the order they were loaded.
        for (HomeIdiomBean bean : IdiomDataLoader.loadIdioms(this)) {
            idioms.add(bean.getIdiom());
        }
        // The empty callback makes row taps do nothing.
        MyStoryDetailRecyclerAdapter adapter = new MyStoryDetailRecyclerAdapter(idiom -> {
        });
        rlv_story_detail_data.setLayoutManager(new LinearLayoutManager(this));
        rlv_story_detail_data.setAdapter(adapter);
        // The items are set after the adapter is attached to the list.
        adapter.setItems(idioms);
    }
}
