package idiom.feature.data.source.loader;

import com.teldatro.hslu.ev5.bean.IdiomTypeBean;

import java.util.List;

/**
 * The source-tab categories; the list is empty when they could not be read.
 */
public interface IdiomTypeCallback {
    void onLoaded(List<IdiomTypeBean.IdiomTotalBean> list);
}
