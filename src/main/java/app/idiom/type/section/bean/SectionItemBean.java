/*
 * Category entry for the QMUI section list. Its text is its identity, and its selected flag counts
 * as content, so the diff rebinds a row whose selection changed.
 */
package app.idiom.type.section.bean;

import com.qmuiteam.qmui.widget.section.QMUISection;

/**
 * One category in a section, with whether it is the selected one.
 */
public class SectionItemBean implements QMUISection.Model<SectionItemBean> {
    public String text;
    public boolean selected;

    public SectionItemBean(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public SectionItemBean cloneForDiff() {
        // Copies selected too, so toggling the flag on the live item still differs from the
        // snapshot.
        return new SectionItemBean(text, selected);
    }

    @Override
    public boolean isSameItem(SectionItemBean other) {
        return text.equals(other.text);
    }

    @Override
    public boolean isSameContent(SectionItemBean other) {
        // E.g. "春天" going from unselected to selected is the same item with different content, so
        // only that row updates.
        return text.equals(other.text) && selected == other.selected;
    }
}
