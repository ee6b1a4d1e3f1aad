package idiom.shared.core.base.loader;

import java.util.List;

/**
 * One page of a keyword search; the list is empty when nothing matched or the load failed.
 */
public interface IdiomCallback {
    void onLoaded(List<String> idioms);
}
