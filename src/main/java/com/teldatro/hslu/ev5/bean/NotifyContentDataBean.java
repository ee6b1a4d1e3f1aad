/*
 * Keeps one process-wide list of NotifyContentData in a static holder. setInstance builds a fresh
 * holder around the given list, and getInstance returns whichever holder was stored last.
 */
package com.teldatro.hslu.ev5.bean;

import java.util.List;

public class NotifyContentDataBean {

    public List<NotifyContentData> notifyContentDataList;

    public static NotifyContentDataBean instance;

    public static NotifyContentDataBean getInstance() {
        return instance;
    }

    /**
     * Until this has run once, getInstance returns null. Each call replaces the previous holder
     * instead of updating it.
     */
    public static void setInstance(List<NotifyContentData> notifyContentDataList) {
        instance = new NotifyContentDataBean();
        instance.setNotifyContentDataList(notifyContentDataList);
    }

    public List<NotifyContentData> getNotifyContentDataList() {
        return notifyContentDataList;
    }

    public void setNotifyContentDataList(List<NotifyContentData> notifyContentDataList) {
        this.notifyContentDataList = notifyContentDataList;
    }

}
