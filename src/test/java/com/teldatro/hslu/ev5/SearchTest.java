/*
 * Drives the search page from home through the local server. search() fires the keyboard's search
 * action, items() reads an adapter into a list, and tapItem() clicks by position. The single test
 * checks matches, the no-data state, a history that keeps each term once and moves a reused term
 * to the end, the limited open path, clearing, and leaving.
 */
package com.teldatro.hslu.ev5;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.SPUtils;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.activity.main.MainActivity;
import com.teldatro.hslu.ev5.activity.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTestBase {

    /**
     * Sets the text and then fires IME_ACTION_SEARCH, the same path the keyboard's search key
     * takes.
     */
    static void search(SearchActivity search, String keyword) {
        search.et_search.setText(keyword);
        search.et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Copies the adapter's items in order so a whole list can be compared with one assertEquals.
     */
    static List<Object> items(AdapterView<?> view) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) items.add(view.getAdapter().getItem(i));
        return items;
    }

    /**
     * performItemClick gets a null view, so the handler must work from the position alone. The 10
     * ms idle afterwards lets posted work run.
     */
    static void tapItem(AdapterView<?> view, int position) {
        idleFor(600);
        view.performItemClick(null, position, position);
        idleFor(10);
    }

    // Search from home lists server matches or no data, keeps each search once in the history, a history tap searches again, a match opens through the limit, clears and leaves.
    @Test
    public void searchListsIdiomsKeepsHistoryAndOpensThroughTheLimit() throws Exception {
        // One gift use, so the remaining count reads 1 and only the first match opens directly.
        SPUtils.getInstance().put("giftCount", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.search);
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        SearchActivity search = controller.get();
        assertEquals("剩余次数：1", search.tvHomeRemaining.getText().toString());
        search(search, "马");
        waitUntil(() -> search.list_idiom.getAdapter() != null);
        assertEquals(Arrays.asList("一马当先", "马到成功", "车水马龙"), items(search.list_idiom));
        assertEquals(View.GONE, search.no_data.getVisibility());
        tapItem(search.list_idiom, 0);
        assertEquals("一马当先", shadowOf(search).getNextStartedActivity().getStringExtra("idiom"));
        assertEquals(1, PreferenceUtil.getInt("useCount", 0));

        search(search, "无此成语");
        waitUntil(() -> search.no_data.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.list_idiom.getVisibility());
        // The history holds both searches in the order they were made.
        assertEquals(Arrays.asList("马", "无此成语"), items(search.gv_history));

        // Tapping the history entry "马" runs that search again and moves it to the end. No detail
        // opens and useCount stays 1.
        tapItem(search.gv_history, 0);
        waitUntil(() -> search.list_idiom.getVisibility() == View.VISIBLE);
        assertEquals("马", search.et_search.getText().toString());
        assertEquals(Arrays.asList("一马当先", "马到成功", "车水马龙"), items(search.list_idiom));
        assertEquals(Arrays.asList("无此成语", "马"), items(search.gv_history));
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(1, PreferenceUtil.getInt("useCount", 0));

        // The second match finds no uses left and shows the ad dialog. Once is_pro is set, a
        // resume closes the dialog.
        tapItem(search.list_idiom, 1);
        assertNull(shadowOf(search).getNextStartedActivity());
        assertTrue(DetailActivity.adDialog.isShow());
        PreferenceUtil.put("is_pro", true);
        controller.pause().resume();
        assertFalse(DetailActivity.adDialog.isShow());

        // Deleting the history empties its adapter; the back view then finishes the page.
        tap(search, R.id.img_history_del);
        assertEquals(0, search.gv_history.getAdapter().getCount());
        tap(search, R.id.tv_back);
        assertTrue(search.isFinishing());
    }
}
