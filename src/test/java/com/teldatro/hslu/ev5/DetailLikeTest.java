/*
 * Tests the idiom detail screen, the like list and the text rules against idiom data from
 * IdiomServer, with records kept in Realm. open starts DetailActivity for one idiom, and stored
 * reads back one Realm model's idioms. cells, lineX, assertTab and menuItem read the views that
 * the checks compare, while errorShown and row come from TypeSourceTabTest.
 */
package com.teldatro.hslu.ev5;

import android.content.Intent;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.activity.like.MyLikeActivity;
import com.teldatro.hslu.ev5.activity.main.MainActivity;
import com.teldatro.hslu.ev5.adapter.HomeIdiomRecAdapter;
import com.teldatro.hslu.ev5.adapter.ShareTitleRecyclerAdapter;
import com.teldatro.hslu.ev5.bean.HomeIdiomBean;
import com.teldatro.hslu.ev5.bean.LikeIdiomBean;
import com.teldatro.hslu.ev5.bean.UserIdiomBean;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmObject;
import stubs.server.IdiomServer;

import static com.teldatro.hslu.ev5.TypeSourceTabTest.errorShown;
import static com.teldatro.hslu.ev5.TypeSourceTabTest.find;
import static com.teldatro.hslu.ev5.TypeSourceTabTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailLikeTest extends AppTestBase {

    static ActivityController<DetailActivity> open(String idiom) throws InterruptedException {
        ActivityController<DetailActivity> c = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("idiom", idiom)).setup();
        // The player exists after both a successful and a failed load, as the error test shows, so
        // waiting on it works either way.
        waitUntil(() -> c.get().mediaPlayer != null);
        idleFor(600);
        return c;
    }

    /** The idioms of the rows stored for a model class. */
    static List<String> stored(Class<? extends RealmObject> cls) throws ReflectiveOperationException {
        List<String> list = new ArrayList<>();
        // The field is read by reflection, so each class passed in needs a public String field
        // named idiom. The list follows Realm's result order.
        for (RealmObject o : Realm.getDefaultInstance().where(cls).findAll()) list.add((String) cls.getField("idiom").get(o));
        return list;
    }

    /** Each cell of a character grid as "character pinyin". */
    static List<String> cells(RecyclerView grid, int word, int pinyin) {
        List<String> list = new ArrayList<>();
        // Only attached children are read, so a grid longer than its view would list just the
        // cells laid out.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            list.add(((TextView) cell.findViewById(word)).getText() + " " + ((TextView) cell.findViewById(pinyin)).getText());
        }
        return list;
    }

    /** Where the tab line's last started animation leaves it. */
    static float lineX(DetailActivity d) {
        // Replays the animation on its own clock: it is initialised with zero sizes, started at 0
        // and sampled at 1000 ms, which is its end for any animation of a second or less. The X
        // translation is then read from the resulting matrix.
        Animation a = d.img_tab_line.getAnimation();
        a.initialize(0, 0, 0, 0);
        a.setStartTime(0);
        Transformation t = new Transformation();
        a.getTransformation(1000, t);
        float[] v = new float[9];
        t.getMatrix().getValues(v);
        return v[Matrix.MTRANS_X];
    }

    static void assertTab(DetailActivity d, int page, TextView tab, String shown, float x) {
        assertEquals(page, d.viewPager.getCurrentItem());
        // Only the tab of the current page may be red, and the other three must be color_black_40.
        int red = d.getResources().getColor(R.color.color_CD2832_100);
        for (TextView t : Arrays.asList(d.tv_detail_basic, d.tv_detail_story, d.tv_detail_synonym, d.tv_detail_example)) {
            assertEquals(t == tab ? red : d.getResources().getColor(R.color.color_black_40), t.getCurrentTextColor());
        }
        assertEquals(x, lineX(d), 0.01);
        // The page's fragment view must show the expected text, and the search skips hidden views.
        assertTrue(showsText(d.fragments.get(page).getView(), shown));
    }

    /** The first item of the row's swipe menu. */
    static View menuItem(View v) {
        // A SwipeMenuView with children gives its first child. Otherwise the search goes
        // depth-first and gives null when no menu lies under v.
        if (v instanceof SwipeMenuView && ((ViewGroup) v).getChildCount() > 0) return ((ViewGroup) v).getChildAt(0);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View item = menuItem(((ViewGroup) v).getChildAt(i));
            if (item != null) return item;
        }
        return null;
    }

    @Test
    // Detail: title grid, four pages by swipe and tab tap, play once, like/unlike in Realm, records for home and user lists.
    public void detailShowsIdiomPagesPlaysLikesAndRecords() throws Exception {
        DetailActivity d = open("破釜沉舟").get();
        // Each character gets its own cell with its syllable, taken from the idiom's pinyin text.
        assertEquals(Arrays.asList("破 pò", "釜 fǔ", "沉 chén", "舟 zhōu"), cells(d.rlv_detail_title, R.id.tv_share_word, R.id.tv_share_pinyin));
        assertEquals(4, d.viewPager.getAdapter().getCount());
        assertTrue(showsText(d.basicFragment.getView(), d.basicData.getInterpretation()));

        // setCurrentItem stands for a swipe. The story offset must also be positive, so a tab line
        // that never moved would fail.
        d.viewPager.setCurrentItem(1);
        idleFor(100);
        assertTab(d, 1, d.tv_detail_story, d.basicData.getStory(), d.tabOffsetStory);
        assertTrue(d.tabOffsetStory > 0);
        d.viewPager.setCurrentItem(2);
        idleFor(100);
        // Synonyms are shown joined by the Chinese enumeration comma.
        assertTab(d, 2, d.tv_detail_synonym, String.join("、", d.basicData.getSynonyms()), d.tabOffsetSynonym);
        // Tapping a tab switches pages just as swiping does, and the basic tab puts the line back
        // at 0.
        tap(d.tv_detail_example);
        assertTab(d, 3, d.tv_detail_example, d.basicData.getExample(), d.tabOffsetExample);
        tap(d.tv_detail_basic);
        assertTab(d, 0, d.tv_detail_basic, d.basicData.getInterpretation(), 0);

        // AppTestBase gives every clip 1000 ms. So 1100 ms after play starts, playback has ended,
        // replay is enabled again and the button is back to its idle image.
        tap(d.img_detail_pay);
        assertTrue(d.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.detail_paying, background(d.img_detail_pay));
        assertFalse(d.playEnabled);
        idleFor(1100);
        assertFalse(d.mediaPlayer.isPlaying());
        assertTrue(d.playEnabled);
        assertEquals(R.mipmap.detail_pay, background(d.img_detail_pay));

        // The first tap stores one LikeIdiomBean and the second deletes it, and each tap has its
        // own icon and toast.
        tap(d, R.id.img_like);
        assertEquals(Arrays.asList("破釜沉舟"), stored(LikeIdiomBean.class));
        assertEquals(R.mipmap.detail_like_selected, shadowOf(d.img_like.getDrawable()).getCreatedFromResId());
        assertEquals("已收藏", lastToast());
        tap(d, R.id.img_like);
        assertTrue(stored(LikeIdiomBean.class).isEmpty());
        assertEquals(R.mipmap.detail_like, shadowOf(d.img_like.getDrawable()).getCreatedFromResId());
        assertEquals("取消收藏", lastToast());

        // Opening 破釜沉舟 again adds no second user record. 春暖花开 joins the user list but not the home
        // list.
        open("破釜沉舟");
        open("春暖花开");
        assertEquals(Arrays.asList("破釜沉舟", "春暖花开"), stored(UserIdiomBean.class));
        assertEquals(Arrays.asList("破釜沉舟"), stored(HomeIdiomBean.class));
    }

    @Test
    // An unknown idiom or a stopped server shows the web-error dialog; close finishes, retry reloads once the server is back.
    public void detailErrorDialogClosesOrRetries() throws Exception {
        // An idiom the server does not know leaves basicData null and shows the error dialog,
        // whose close button finishes the activity.
        DetailActivity unknown = open("无此成语").get();
        assertNull(unknown.basicData);
        assertTrue(errorShown(unknown));
        tap(unknown, R.id.img_web_close);
        assertTrue(unknown.isFinishing());

        IdiomServer.stop();
        ActivityController<DetailActivity> c = open("一马当先");
        DetailActivity d = c.get();
        assertTrue(errorShown(d));
        // The player from the failed load is kept, so the test can check later that the retry
        // released it.
        MediaPlayer failed = d.mediaPlayer;
        IdiomServer.start();
        // Once the server is back, retry loads the data, hides the loading layer, removes the
        // error view and shows the interpretation.
        tap(d, R.id.tv_err_web_refresh);
        waitUntil(() -> d.basicData != null);
        idleFor(100);
        assertFalse(d.loadingLayer.isShow());
        assertNull(d.findViewById(R.id.tv_err_web_refresh));
        assertTrue(showsText(d.viewPager, d.basicData.getInterpretation()));
        // END is the state a released player reaches, so the failed load's player is not left
        // alive.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(failed).getState());
        // Destroying the activity releases the current player as well.
        c.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(d.mediaPlayer).getState());
    }

    @Test
    // Likes made in detail survive a restart with a new Realm; the like list lists, opens, deletes by menu and button, and clears.
    public void likesSurviveRestartAndLikeListEditsThem() throws Exception {
        List<String> liked = Arrays.asList("春暖花开", "破釜沉舟", "一马当先");
        for (String idiom : liked) {
            ActivityController<DetailActivity> c = open(idiom);
            tap(c.get().img_like);
            c.pause().stop().destroy();
        }
        // Clearing these static Realm fields by reflection makes the like list open a fresh Realm,
        // standing for an app restart.
        for (String name : Arrays.asList("file", "store")) {
            Field f = Realm.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        MyLikeActivity like = Robolectric.buildActivity(MyLikeActivity.class).setup().get();
        // Opening each idiom recorded it, so the user list keeps the order in which they were
        // liked.
        assertEquals(liked, stored(UserIdiomBean.class));
        for (String idiom : liked) assertTrue(showsText(like.rv_like, idiom));

        // Tapping a row starts DetailActivity for that row's idiom.
        tap(find(like.rv_like, "一马当先"));
        DetailActivity d = Robolectric.buildActivity(DetailActivity.class, shadowOf(like).getNextStartedActivity()).setup().get();
        waitUntil(() -> d.basicData != null);
        assertEquals("一马当先", d.basicData.getTitle());

        // Row 0's right menu is opened and given 500 ms to slide out, and its first item deletes
        // the like for 春暖花开.
        like.rv_like.smoothOpenRightMenu(0);
        idleFor(500);
        tap(menuItem(row(find(like.rv_like, "春暖花开"))));
        idleFor(100);
        assertEquals(Arrays.asList("破釜沉舟", "一马当先"), stored(LikeIdiomBean.class));
        assertFalse(showsText(like.rv_like, "春暖花开"));

        // The row's own delete button removes a like just as the menu does.
        tap(row(find(like.rv_like, "破釜沉舟")).findViewById(R.id.delete));
        idleFor(100);
        assertEquals(Arrays.asList("一马当先"), stored(LikeIdiomBean.class));
        assertFalse(showsText(like.rv_like, "破釜沉舟"));

        // Clearing asks first, and yes empties all likes and swaps the list for the empty view.
        tap(like.tv_like_clean);
        assertTrue(like.confirmDialog.isShow());
        tap(like, R.id.tv_yes);
        assertTrue(stored(LikeIdiomBean.class).isEmpty());
        assertEquals(View.VISIBLE, like.tv_like_none.getVisibility());
        assertEquals(View.GONE, like.rv_like.getVisibility());
    }

    @Test
    // Text rules: pinyin split per character with the full-width comma, and one-character texts shown as missing on every page and on home.
    public void pinyinSplitAndOneCharacterTextsAsMissing() throws Exception {
        // Adds an idiom whose pinyin text holds a full-width comma and whose texts are all one
        // character long, with empty synonym and tag arrays.
        IdiomServer.idioms.add(new JsonParser().parse("{title:'千里之行，始于足下',pinyin:'[qiān lǐ zhī xíng ， shǐ yú zú xià]',"
                + "interpretation:'释',explain:'解',source:'出',story:'典',example:'例',grammar:'用',synonyms:[],antonyms:['半途而废'],tags:[]}"));
        DetailActivity d = open("千里之行，始于足下").get();
        // The full-width comma gets its own cell with "," as its pinyin, which keeps the later
        // characters lined up with their syllables.
        assertEquals(Arrays.asList("千 qiān", "里 lǐ", "之 zhī", "行 xíng", "， ,", "始 shǐ", "于 yú", "足 zú", "下 xià"),
                cells(d.rlv_detail_title, R.id.tv_share_word, R.id.tv_share_pinyin));
        // With fewer syllables than characters, a reused holder bound to the second character must
        // show empty pinyin, not the first character's.
        ShareTitleRecyclerAdapter shorter = new ShareTitleRecyclerAdapter(Arrays.asList("千", "里"), Arrays.asList("qiān"));
        ShareTitleRecyclerAdapter.ItemViewHolder reused = shorter.onCreateViewHolder(d.rlv_detail_title, 0);
        shorter.onBindViewHolder(reused, 0);
        shorter.onBindViewHolder(reused, 1);
        assertEquals("", reused.pinyinView.getText().toString());
        // Every one-character text is shown as its missing message. Page 3 lists the antonym 半途而废
        // next to the missing messages for synonyms, example and usage.
        for (String missing : Arrays.asList("暂无该成语的基本释义", "暂无该成语的解释")) assertTrue(showsText(d.viewPager, missing));
        d.viewPager.setCurrentItem(1);
        idleFor(100);
        for (String missing : Arrays.asList("该成语暂无出处", "该成语暂无典故")) assertTrue(showsText(d.viewPager, missing));
        d.viewPager.setCurrentItem(3);
        idleFor(100);
        for (String missing : Arrays.asList("该成语暂无近义词", "半途而废", "该成语暂无例句", "该成语暂无用法介绍")) {
            assertTrue(missing, showsText(d.viewPager, missing));
        }
        // Opening this idiom added no home record.
        assertTrue(stored(HomeIdiomBean.class).isEmpty());

        // The home fragment must build the same character and pinyin pairs as the detail grid, in
        // the same order.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.homeFragment.basicData != null);
        main.homeFragment.fillWordRecycler(d.basicData);
        List<String> home = new ArrayList<>();
        for (java.util.Map<String, String> m : ((HomeIdiomRecAdapter) main.homeFragment.rv_title.getAdapter()).items) {
            home.add(m.get("word") + " " + m.get("pinyin"));
        }
        assertEquals(cells(d.rlv_detail_title, R.id.tv_share_word, R.id.tv_share_pinyin), home);
        // With a one-character source and story, home shows the missing-story sentence, while a
        // longer source is shown as it is.
        main.homeFragment.setStoryText(d.basicData);
        assertEquals("该成语暂无典故。", main.homeFragment.tv_home_main.getText().toString());
        d.basicData.setSource("史记·项羽本纪");
        main.homeFragment.setStoryText(d.basicData);
        assertEquals("史记·项羽本纪", main.homeFragment.tv_home_main.getText().toString());
    }
}
