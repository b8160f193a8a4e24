package com.jude.rollviewpager;

/**
 * Stand-in for rollviewpager's HintView (com.jude:rollviewpager), written from the app's calls: the page indicator
 * that {@link RollPagerView} keeps in step with its pages.
 */
public interface HintView {

    /**
     * Builds the indicator for length pages; gravity is the horizontal gravity of the indicator row.
     */
    void initView(int length, int gravity);

    /**
     * Marks the page at current as the shown one.
     */
    void setCurrent(int current);
}
