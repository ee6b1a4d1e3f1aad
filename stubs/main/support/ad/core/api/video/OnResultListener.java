// Stand-in for the reward video ad's result listener.
package support.ad.core.api.video;

public interface OnResultListener {
    void onResult(boolean isOk);

    void onCancel();
}
