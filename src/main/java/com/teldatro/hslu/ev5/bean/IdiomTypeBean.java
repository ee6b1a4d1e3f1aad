package com.teldatro.hslu.ev5.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The source-tab categories as read from assets/idiom_types.json: rows (IdiomTotalBean), each with
 * its categories (IdiomCatesBean), each with its idioms. Serializable so a row's categories and a
 * category's idioms can travel in an Intent.
 */
public class IdiomTypeBean implements Serializable {

    public List<IdiomTotalBean> data;

    public List<IdiomTotalBean> getData() {
        return data;
    }

    public static class IdiomTotalBean implements Serializable {

        public String title;
        public List<IdiomCatesBean> categories;

        public String getTitle() {
            return title;
        }

        public List<IdiomCatesBean> getCategories() {
            return categories;
        }
    }

    public static class IdiomCatesBean implements Serializable {

        public String title;
        public List<String> idiom;

        public String getTitle() {
            return title;
        }

        public List<String> getIdiom() {
            return idiom;
        }
    }
}
