/*
 * Realm-persisted record holding a single idiom string, which Realm instantiates through the empty
 * constructor.
 */
package com.teldatro.hslu.ev5.bean;

import io.realm.RealmObject;

public class HomeIdiomBean extends RealmObject {

    public String idiom;

    public HomeIdiomBean() {
    }

    public String getIdiom() {
        return idiom;
    }

    public void setIdiom(String idiom) {
        this.idiom = idiom;
    }
}
