// Stand-in for EasyNavigationBar (com.github.Vincent7Wong:EasyNavigation, not served here): a content
// area above a row of tabs; each tab shows its fragment and hides the others.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Stacks a content frame, a divider line and a row of equal-width tabs. build() turns the stored
 * titles, icons and sizes into tab views and adds every fragment to the frame, and selectTab()
 * swaps which fragment shows and recolours the tabs. Only the plain tab style is drawn, with no
 * centre button or message badges.
 */
public class EasyNavigationBar extends LinearLayout {

    private final FrameLayout content;
    private final View line;
    private final LinearLayout tabRow;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> texts = new ArrayList<>();

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private FragmentManager fragmentManager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private float iconSize = 22;
    private int tabTextSize = 12;
    private int tabTextTop = 2;
    private int lineHeight = 1;
    private int normalTextColor = 0xff666666;
    private int selectTextColor = 0xff333333;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        line = new View(context);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, dp(lineHeight)));
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] items) {
        titleItems = items;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fm) {
        fragmentManager = fm;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> list) {
        fragmentList = list;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] icons) {
        normalIconItems = icons;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] icons) {
        selectIconItems = icons;
        return this;
    }

    /** Height in dp of the line above the tabs. */
    public EasyNavigationBar lineHeight(int height) {
        lineHeight = height;
        return this;
    }

    /** Icon size in dp. */
    public EasyNavigationBar iconSize(float size) {
        iconSize = size;
        return this;
    }

    /** Title size in sp. */
    public EasyNavigationBar tabTextSize(int size) {
        tabTextSize = size;
        return this;
    }

    /** Gap in dp between icon and title. */
    public EasyNavigationBar tabTextTop(int top) {
        tabTextTop = top;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        normalTextColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        selectTextColor = color;
        return this;
    }

    public EasyNavigationBar lineColor(int color) {
        line.setBackgroundColor(color);
        return this;
    }

    public EasyNavigationBar navigationBackground(int color) {
        tabRow.setBackgroundColor(color);
        return this;
    }

    /** Only the plain mode (0) is drawn here. */
    public EasyNavigationBar mode(int mode) {
        return this;
    }

    /** Builds the tabs, adds every fragment to the content area and shows the first. */
    public EasyNavigationBar build() {
        line.getLayoutParams().height = dp(lineHeight);
        tabRow.removeAllViews();
        icons.clear();
        texts.clear();
        for (int i = 0; i < titleItems.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(6), 0, dp(6));
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
            TextView text = new TextView(getContext());
            text.setText(titleItems[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.topMargin = dp(tabTextTop);
            tab.addView(text, textParams);
            final int index = i;
            tab.setOnClickListener(v -> selectTab(index, false));
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            icons.add(icon);
            texts.add(text);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentList) {
            transaction.add(content.getId(), fragment);
        }
        transaction.commitAllowingStateLoss();
        selectTab(0, false);
        return this;
    }

    /** Shows the fragment at position, hides the others and colours the tabs. */
    public void selectTab(int position, boolean smoothScroll) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i == position) {
                transaction.show(fragmentList.get(i));
            } else {
                transaction.hide(fragmentList.get(i));
            }
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < icons.size(); i++) {
            boolean selected = i == position;
            int[] iconItems = selected ? selectIconItems : normalIconItems;
            if (i < iconItems.length) {
                icons.get(i).setImageResource(iconItems[i]);
            }
            texts.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
