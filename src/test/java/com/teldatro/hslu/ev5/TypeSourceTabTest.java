/*
 * Tests the type and source tabs of MainActivity against the local server. Private fragment state
 * (adapters, page, refresh layout, data list) is read through field(). Paging is driven by
 * pullUp(), and error dialogs are polled with errorShown(). Taps on listed idioms go through
 * opensThroughAdCheck, which expects the ad dialog and then a watched video before DetailActivity
 * starts.
 */
package com.teldatro.hslu.ev5;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.activity.detail.StoryIdiomsDetailActivity;
import com.teldatro.hslu.ev5.activity.detail.StoryTypeDetailActivity;
import com.teldatro.hslu.ev5.activity.main.MainActivity;
import com.teldatro.hslu.ev5.adapter.MyTypeRecyclerAdapter;
import com.teldatro.hslu.ev5.bean.IdiomDataBean;
import com.teldatro.hslu.ev5.bean.TypeDataBean;
import com.teldatro.hslu.ev5.fragment.tab.TypeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.idiom.type.section.bean.SectionHeaderBean;
import app.idiom.type.section.bean.SectionItemBean;
import stubs.server.IdiomServer;
import support.ad.core.api.video.AdHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TypeSourceTabTest extends AppTestBase {

    /** Whether the web-error dialog is over the activity, letting the 500 ms before it pass. */
    public static boolean errorShown(Activity activity) {
        // Each poll moves fake time forward 100 ms, so repeated calls from waitUntil reach the
        // dialog's delay.
        idleFor(100);
        return activity.findViewById(R.id.tv_err_web_refresh) != null;
    }

    /** The list row (the RecyclerView's child) that holds view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // The loop stops at the first ancestor whose parent is a RecyclerView, so view must sit
        // inside one.
        return view;
    }

    /**
     * Looks the field up only on the object's own class, not its superclasses. A reflection
     * failure becomes an AssertionError so callers need no checked exception.
     */
    static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * rightAdapter stays null until a load succeeds, which tests use as the "loaded" signal.
     */
    static MyTypeRecyclerAdapter grid(TypeFragment type) {
        return (MyTypeRecyclerAdapter) field(type, "rightAdapter");
    }

    /**
     * Starts load-more, idles 1000 ms, waits until loading ends, then idles 500 ms more so the
     * results reach the grid.
     */
    static void pullUp(TypeFragment type) throws Exception {
        ((SmartRefreshLayout) field(type, "mRefreshLayout")).autoLoadMore();
        idleFor(1000);
        waitUntil(() -> !((SmartRefreshLayout) type.getView().findViewById(R.id.refreshLayout)).isLoading());
        idleFor(500);
    }

    static void pullUp(TypeFragment type, int expected) throws Exception {
        pullUp(type);
        assertEquals(expected, grid(type).getItemCount());
    }

    /** A tap on a listed idiom goes through startWithAdCheck: the ad dialog, then a watched video opens it. */
    static void opensThroughAdCheck(Activity host, View row, String idiom) {
        tap(row);
        assertTrue(DetailActivity.adDialog.isShow());
        assertNull(shadowOf(host).getNextStartedActivity());
        // Marks the video as watched so the dialog's cl_no tap lets the detail open.
        AdHelper.setTestWatched(true);
        tap(host, R.id.cl_no);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(idiom, next.getStringExtra("idiom"));
    }

    @Test
    // Type tab: sections, preselected first item, two-column grid, category switch, pull-up paging, empty keyword, idiom tap.
    public void typeTabListsGridPagesAndOpensIdioms() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.item_type);
        TypeFragment type = main.typeFragment;
        waitUntil(() -> grid(type) != null);
        // The section list is copied from the section adapter's private field so it can be
        // iterated.
        List<QMUISection> sections = new ArrayList<>((List) field(field(type, "sectionAdapter"), "sections"));
        List<String> titles = new ArrayList<>();
        for (QMUISection s : sections) titles.add(((SectionHeaderBean) s.getHeader()).getTitle());
        assertEquals(new TypeDataBean().getTitles(), titles);
        assertEquals(8, titles.size());
        QMUISection first = sections.get(0);
        // The first category's first item starts selected, and its item count matches the bundled
        // 季节 data.
        assertTrue(((SectionItemBean) first.getItemAt(0)).isSelected());
        assertFalse(((SectionItemBean) first.getItemAt(1)).isSelected());
        assertEquals(new IdiomDataBean("季节").getIdioms().size(), first.getItemCount());
        RecyclerView right = type.getView().findViewById(R.id.rlv_right);
        assertEquals(2, ((GridLayoutManager) right.getLayoutManager()).getSpanCount());
        // The first page holds 10 idioms in a two-column grid.
        assertEquals(10, grid(type).getItemCount());
        assertTrue(showsText(right, "春暖花开"));

        // Paging numbers: the first pull adds one idiom (11) and moves page to 2. After two more
        // pulls the grid is still 11 and page is 3.
        pullUp(type, 11);
        assertEquals(2, field(type, "page"));
        pullUp(type, 11);
        pullUp(type, 11);
        assertEquals(3, field(type, "page"));
        assertTrue(grid(type).idioms.contains("一年之计在于春"));

        // Switching category resets page to 1 and shows the two idioms for 夏天.
        tap(find(type.getView(), "夏天"));
        waitUntil(() -> grid(type).getItemCount() == 2);
        assertEquals(Arrays.asList("烈日炎炎", "骄阳似火"), grid(type).idioms);
        assertEquals(1, field(type, "page"));

        // An empty idiom list from the server makes the load show the error dialog. Restoring the
        // list and tapping refresh loads 秋天.
        JsonArray all = IdiomServer.idioms;
        IdiomServer.idioms = new JsonArray();
        tap(find(type.getView(), "秋天"));
        waitUntil(() -> errorShown(main));
        IdiomServer.idioms = all;
        tap(main, R.id.tv_err_web_refresh);
        waitUntil(() -> grid(type).idioms.contains("秋高气爽"));

        opensThroughAdCheck(main, row(find(right, "秋高气爽")), "秋高气爽");
    }

    @Test
    // After a failed first load a pull asks for nothing; leaving before the error dialog shows is safe.
    public void typeTabFailedLoadPullAndLeave() throws Exception {
        // /search answers 500, so the first load fails and the grid adapter is never set.
        IdiomServer.server.removeContext("/search");
        IdiomServer.server.createContext("/search", exchange -> IdiomServer.send(exchange, 500, "text/plain", new byte[0]));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        tap(c.get(), R.id.item_type);
        TypeFragment type = c.get().typeFragment;
        waitUntil(() -> errorShown(c.get()));
        IdiomServer.server.removeContext("/search");
        IdiomServer.server.createContext("/search", IdiomServer::search);
        // With the server restored, a pull still leaves the grid null and page at 1.
        pullUp(type);
        assertNull(grid(type));
        assertEquals(1, field(type, "page"));
        // With the server stopped, the 秋天 tap replaces dataList. The page is then destroyed, and
        // 600 ms of idle pass the dialog's 500 ms delay after the destroy.
        IdiomServer.stop();
        Object shown = field(type, "dataList");
        tap(find(type.getView(), "秋天"));
        waitUntil(() -> field(type, "dataList") != shown);
        c.pause().stop().destroy();
        idleFor(600);
    }

    @Test
    // Source tab: bundled categories listed, a row opens its categories with counts, a category its idioms, an idiom the ad check.
    public void sourceTabOpensCategoriesIdiomsAndDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.item_source);
        // The source tab's bundled data must be set before its rows are checked.
        waitUntil(() -> main.sourceFragment.idioms != null);
        idleFor(100);
        View list = main.sourceFragment.recyclerView;
        for (String t : Arrays.asList("寓言故事", "历史故事", "人物故事")) assertTrue(showsText(list, t));

        // The category row passes its name in the "title" extra.
        tap(row(find(list, "历史故事")));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("历史故事", intent.getStringExtra("title"));
        StoryTypeDetailActivity cates = Robolectric.buildActivity(StoryTypeDetailActivity.class, intent).setup().get();
        assertTrue(showsText(cates.tv_story_detail_title, "历史故事"));
        View rows = cates.rlv_story_detail_data;
        // Each period row shows its name and its idiom count.
        assertTrue(showsText(rows, "春秋战国") && showsText(rows, "5个典故"));
        assertTrue(showsText(rows, "秦汉") && showsText(rows, "4个典故"));
        assertTrue(showsText(rows, "两晋两宋") && showsText(rows, "3个典故"));

        tap(row(find(rows, "秦汉")));
        intent = shadowOf(cates).getNextStartedActivity();
        StoryIdiomsDetailActivity idioms = Robolectric.buildActivity(StoryIdiomsDetailActivity.class, intent).setup().get();
        assertTrue(showsText(idioms.tv_story_detail_title, "秦汉"));
        for (String t : Arrays.asList("破釜沉舟", "一诺千金", "凿壁偷光", "举案齐眉")) assertTrue(showsText(idioms.rlv_story_detail_data, t));

        // An idiom tap in the story list also goes through the ad check.
        opensThroughAdCheck(idioms, row(find(idioms.rlv_story_detail_data, "一诺千金")), "一诺千金");
    }
}
