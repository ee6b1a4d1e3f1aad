/*
 * Realm-persisted record of one idiom string. The no-argument constructor serves Realm, and the
 * one-argument constructor builds a record with its idiom already set.
 */
package com.teldatro.hslu.ev5.bean;

import io.realm.RealmObject;

public class UserIdiomBean extends RealmObject {

    public String idiom;

    public String getIdiom() {
        return idiom;
    }

    public void setIdiom(String idiom) {
        this.idiom = idiom;
    }

    public UserIdiomBean() {
    }

    public UserIdiomBean(String idiom) {
        this.idiom = idiom;
    }
}
