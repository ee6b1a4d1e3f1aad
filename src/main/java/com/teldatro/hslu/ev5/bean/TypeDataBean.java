package com.teldatro.hslu.ev5.bean;

import java.util.Arrays;
import java.util.List;

/**
 * The type tab's section titles, each one a title IdiomDataBean fills. The first is the section
 * whose first keyword (春天) the tab starts on.
 */
public class TypeDataBean {

    public List<String> titles = Arrays.asList("季节", "品质", "气候", "情感", "景物", "其他", "情绪", "生肖");

    public List<String> getTitles() {
        return titles;
    }
}
