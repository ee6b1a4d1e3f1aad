/*
 * Handles a word-detail load result for the home tab. A bean with a non-empty title dismisses
 * loading and fills the word list and story text. When the bean carries a pronunciation, that URI
 * is handed to the fragment's media player. A null bean or a missing title shows the delayed error
 * dialog instead.
 */
package app.home;

import android.net.Uri;

import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.DetailDataBean;
import com.teldatro.hslu.ev5.fragment.tab.HomeFragment;

import app.lib.words.main.callback.ResultCallback;

import java.io.IOException;

public class HomeMediaCallback implements ResultCallback {
    public final HomeFragment fragment;

    public HomeMediaCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDetailLoaded(BasicDataBean basicData, DetailDataBean detailData) {
        // The bean is stored even when null, replacing any earlier one.
        fragment.basicData = basicData;
        if (fragment.basicData != null) {
            // A missing or empty title gets the error dialog, as a failed load does.
            if (fragment.basicData.getTitle() != null && fragment.basicData.getTitle().length() > 0) {
                fragment.dismissLoading();
                fragment.fillWordRecycler(fragment.basicData);
                fragment.setStoryText(fragment.basicData);
                String pronunciation = fragment.basicData.getPronunciation();
                // An empty pronunciation skips audio, but the word list and story still show.
                if (!pronunciation.isEmpty()) {
                    Uri uri = Uri.parse(pronunciation);
                    try {
                        fragment.canPlay = true;
                        // A fragment that has gone has released its player.
                        if (fragment.isAdded()) {
                            fragment.player.reset();
                            fragment.player.setDataSource(fragment.requireActivity(), uri);
                            // Calling reset first returns the player to its idle state so
                            // setDataSource is accepted; preparation then finishes later.
                            fragment.player.prepareAsync();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                fragment.showErrorDialogDelayed();
            }
        } else {
            fragment.showErrorDialogDelayed();
        }
    }
}
