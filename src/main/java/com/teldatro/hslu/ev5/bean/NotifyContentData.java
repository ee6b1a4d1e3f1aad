package com.teldatro.hslu.ev5.bean;

/**
 * One notification entry: what it shows and the link its tap opens.
 */
public class NotifyContentData {
    public String title;
    public String content;
    public String link;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }
}
