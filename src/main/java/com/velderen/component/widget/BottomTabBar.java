/*
 * Ties a RadioGroup of tab buttons to a list of fragments shown in one container view.
 * bindFragments stores these pieces, shows fragment 0 and listens for checked changes on the
 * group. change hides the current fragment and shows the chosen one, adding it to the container
 * the first time it is chosen. Fragments are hidden and never removed, so each one keeps its state
 * between switches.
 */
package com.velderen.component.widget;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

public class BottomTabBar {

    private RadioGroup bottomBar;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    @IdRes
    private int contentViewId;
    /**
     * -1 means no fragment is shown yet, so the first change(0) has nothing to hide.
     */
    private int currentSelectedPosition = -1;
    /**
     * The context this bar was bound with; it goes with the bar, so no destroyed activity is kept.
     */
    private Context mContext;

    /**
     * 绑定fragments
     *
     * @param context         上下文
     * @param bar             已经绘制好了的底部tab按钮组
     * @param fragmentManager 用于切换fragment的FragmentManager
     * @param fragments       对应按钮的fragment列表
     * @param contentViewId   替换内容的layout的id
     * @return
     */
    public static BottomTabBar bindFragments(Context context, RadioGroup bar, FragmentManager fragmentManager, List<Fragment> fragments, @IdRes int contentViewId) {
        BottomTabBar tabBar = new BottomTabBar();
        tabBar.mContext = context;
        tabBar.bottomBar = bar;
        tabBar.fragmentManager = fragmentManager;
        tabBar.fragments = fragments;
        tabBar.contentViewId = contentViewId;

        tabBar.attach();
        return tabBar;
    }

    public interface OnBottomTabBarChangeListener {
        void onChange(int position);
    }

    private BottomTabBar attach() {
        // Shows fragment 0 directly; the RadioGroup's checked button is not changed here.
        change(0);
        bottomBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is turned into the button's index among the group's children, so the
                // button order must match the fragment list. A button that is not a direct child
                // gives -1, which change ignores.
                change(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        return this;
    }

    public void change(int position) {
        // Reselecting the current tab and out-of-range positions are ignored. Example with three
        // fragments: change(0) adds fragment 0, change(2) hides 0 and adds 2, and change(0) then
        // hides 2 and only shows 0.
        if (currentSelectedPosition == position || position < 0 || position >= fragments.size()) {
            return;
        }

        Fragment nextFragment = fragments.get(position);
        if (nextFragment == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (currentSelectedPosition >= 0 && currentSelectedPosition < fragments.size()) {
            Fragment currentFragment = fragments.get(currentSelectedPosition);
            fragmentTransaction.hide(currentFragment);
        }
        if (nextFragment.isAdded()) {
            fragmentTransaction.show(nextFragment);
        } else {
            fragmentTransaction.add(contentViewId, nextFragment);
            fragmentTransaction.show(nextFragment);
        }
        // commit() schedules the transaction to run later, while currentSelectedPosition is
        // updated at once, so a repeated call for the same position is already ignored.
        fragmentTransaction.commit();
        currentSelectedPosition = position;
    }
}
