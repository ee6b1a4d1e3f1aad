/*
 * Realm-persisted record of one searched idiom string, and Realm creates instances through the
 * public no-argument constructor.
 */
package com.teldatro.hslu.ev5.bean;

import io.realm.RealmObject;

public class HistorySearchBean extends RealmObject {

    public String idiom;

    public HistorySearchBean() {

    }

    public String getIdiom() {
        return idiom;
    }

    public void setIdiom(String idiom) {
        this.idiom = idiom;
    }

}
