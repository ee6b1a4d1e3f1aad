/*
 * Title-only header model for the QMUI section list, whose diff clones headers and compares their
 * titles.
 */
package app.idiom.type.section.bean;

import com.qmuiteam.qmui.widget.section.QMUISection;

/**
 * Header of one category section: its title.
 */
public class SectionHeaderBean implements QMUISection.Model<SectionHeaderBean> {
    public String title;

    public SectionHeaderBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public SectionHeaderBean cloneForDiff() {
        // A fresh copy, so later title edits do not alter the snapshot the diff kept.
        return new SectionHeaderBean(title);
    }

    @Override
    public boolean isSameItem(SectionHeaderBean other) {
        // A null title throws here.
        return title.equals(other.title);
    }

    @Override
    public boolean isSameContent(SectionHeaderBean other) {
        // Same test as isSameItem, so a header whose title is unchanged is never rebound.
        return title.equals(other.title);
    }
}
