/*
 * Holds one tab's title and two icon ids for a CommonTabLayout, which reads them through the three
 * CustomTabEntity getters; each setter returns this, so a whole tab can be built in one chained
 * expression.
 */
package common.me.zjy.base;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of a CommonTabLayout: its title and its selected and unselected icons.
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    /**
     * Icon ids stay 0 until set, and the getters return whatever was stored without checking it.
     */
    private int selectedIcon;
    private int unSelectedIcon;

    public TabEntity setTitle(String title) {
        this.title = title;
        return this;
    }

    public TabEntity setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
        return this;
    }

    public TabEntity setUnSelectedIcon(int unSelectedIcon) {
        this.unSelectedIcon = unSelectedIcon;
        return this;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
