/*
 * Holds an idiom's extra explain and grammar texts and is Serializable so it can travel in a
 * fragment's argument Bundle under "detailData". BasicFragment shows the explain text and
 * ExampleFragment shows the grammar text.
 */
package com.teldatro.hslu.ev5.bean;

import java.io.Serializable;

public class DetailDataBean implements Serializable {

    public String explain;

    public String grammar;

    public DetailDataBean() {
    }

    public DetailDataBean(String explain, String grammar) {
        this.explain = explain;
        this.grammar = grammar;
    }

    public String getExplain() {
        return explain;
    }

    public String getGrammar() {
        return grammar;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setGrammar(String grammar) {
        this.grammar = grammar;
    }

    /**
     * Debug string with Chinese labels, where a null field prints as null.
     */
    @Override
    public String toString() {
        return "DetailDataBean{" +
                "解释:'" + explain + '\'' +
                ", 语法:'" + grammar + '\'' +
                '}';
    }
}
