// Stand-in for the vendor's billing SDK listeners.
package com.bafenyi.zh.bafenyipaylib;

public interface PayListener {
    interface GetPayResult {
        void onSuccess();
    }
}
