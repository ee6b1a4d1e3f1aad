package app.home;

import android.net.Uri;

import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.DetailDataBean;
import com.teldatro.hslu.ev5.fragment.tab.HomeFragment;

import app.lib.words.main.callback.ResultCallback;

import java.io.IOException;

/**
 * Receives a loaded word result for HomeFragment and drives its views and pronunciation player.
 */
public class HomeMediaCallback implements ResultCallback {
    public final HomeFragment fragment;

    public HomeMediaCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDetailLoaded(BasicDataBean basicData, DetailDataBean detailData) {
        // Stored before the null check, so a null result still replaces earlier data before the
        // error dialog.
        HomeFragment.setBasicData(fragment, basicData);
        if (HomeFragment.getBasicData(fragment) != null) {
            // A missing or empty title gets the error dialog, as a failed load does.
            if (HomeFragment.getBasicData(fragment).getTitle() != null && HomeFragment.getBasicData(fragment).getTitle().length() > 0) {
                HomeFragment.dismissLoading(fragment);
                HomeFragment.showWordRecycler(fragment, HomeFragment.getBasicData(fragment));
                HomeFragment.showStory(fragment, HomeFragment.getBasicData(fragment));
                String pronunciation = HomeFragment.getBasicData(fragment).getPronunciation();
                if (!pronunciation.isEmpty()) {
                    Uri uri = Uri.parse(pronunciation);
                    try {
                        // Set before the player calls, so it stays true even when setting the
                        // source throws.
                        HomeFragment.setCanPlay(fragment, true);
                        // A fragment that has gone has released its player.
                        if (fragment.isAdded()) {
                            HomeFragment.getPlayer(fragment).reset();
                            HomeFragment.getPlayer(fragment).setDataSource(fragment.requireActivity(), uri);
                            HomeFragment.getPlayer(fragment).prepareAsync();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                HomeFragment.showErrorDialog(fragment);
            }
        } else {
            HomeFragment.showErrorDialog(fragment);
        }
    }
}
