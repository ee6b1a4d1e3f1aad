package app.lib.words.main.callback;

import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.DetailDataBean;

/**
 * One idiom's data; both are null when the idiom is unknown or the load failed.
 */
public interface ResultCallback {
    void onDetailLoaded(BasicDataBean basicData, DetailDataBean detailData);
}
