/*
 * Holds one idiom's basic dictionary entry in public fields: title, pinyin, pronunciation,
 * interpretation, source, story, example, and synonym and antonym lists. It implements
 * Serializable so a whole entry can be put into an Android Bundle, and BasicFragment and
 * ExampleFragment read it back under the key "basicData". Nothing is validated, and the
 * no-argument constructor leaves every field null, so any field may be null when read.
 */
package com.teldatro.hslu.ev5.bean;

import java.io.Serializable;
import java.util.List;

public class BasicDataBean implements Serializable {

    public String title;
    public String pinyin;
    public String pronunciation;
    public String interpretation;
    public String source;
    public String story;
    public String example;
    /**
     * The lists are stored by reference as given. The bean never creates a list itself, so both
     * stay null until they are passed in.
     */
    public List<String> synonyms;
    public List<String> antonyms;

    /**
     * Leaves every field null. BasicFragment and ExampleFragment use such an empty bean as their
     * default until their arguments are read.
     */
    public BasicDataBean() {
    }

    /**
     * Assigns each argument straight to its field in parameter order, and accepts null for any of
     * them.
     */
    public BasicDataBean(String title, String pinyin, String pronunciation, String interpretation, String source, String story, String example, List<String> synonyms, List<String> antonyms) {
        this.title = title;
        this.pinyin = pinyin;
        this.pronunciation = pronunciation;
        this.interpretation = interpretation;
        this.source = source;
        this.story = story;
        this.example = example;
        this.synonyms = synonyms;
        this.antonyms = antonyms;
    }

    public List<String> getAntonyms() {
        return antonyms;
    }

    public String getExample() {
        return example;
    }

    public String getInterpretation() {
        return interpretation;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public String getSource() {
        return source;
    }

    public String getStory() {
        return story;
    }

    public List<String> getSynonyms() {
        return synonyms;
    }

    public String getTitle() {
        return title;
    }

    public void setAntonyms(List<String> antonyms) {
        this.antonyms = antonyms;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public void setInterpretation(String interpretation) {
        this.interpretation = interpretation;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public void setSynonyms(List<String> synonyms) {
        this.synonyms = synonyms;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Builds a one-line debug string with Chinese labels. Each value is wrapped in single
        // quotes, lists print through List.toString, and a null field prints as null.
        return "BasicDataBean{" +
                "成语:'" + title + '\'' +
                ", 拼音:'" + pinyin + '\'' +
                ", 发音:'" + pronunciation + '\'' +
                ", 释义:'" + interpretation + '\'' +
                ", 出处:'" + source + '\'' +
                ", 典故:'" + story + '\'' +
                ", 例句:'" + example + '\'' +
                ", 近义词:'" + synonyms + '\'' +
                ", 反义词:'" + antonyms + '\'' +
                '}';
    }
}
