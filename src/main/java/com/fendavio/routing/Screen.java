/*
 * Describes one navigation screen: its name, group, title, menu id, three Bundle predicates and a
 * factory that creates its Fragment. Show calls isVisible to skip screens when stepping forward or
 * back. isComplete and isTransient only evaluate their predicates against the Bundle they are
 * given. Instances are created through ScreenBuilder, because the constructor is package-private.
 */
package com.fendavio.routing;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.function.Function;
import java.util.function.Predicate;

/**
 * equals and hashCode are not overridden, so Show's transition map matches screens by object
 * identity, not by name.
 */
public class Screen {
    private final String mName;
    private final String mGroup;
    private final String mTitle;
    private final int mMenuId;
    private Function<Bundle, Fragment> mFragmentBuilder;
    private final Predicate<Bundle> mVisibleIfPredicate;
    private final Predicate<Bundle> mCompleteIfPredicate;
    private final Predicate<Bundle> mTransientIfPredicate;

    /**
     * No argument is checked here; ScreenBuilder.validate checks the mandatory ones before calling
     * it. The visitableIf argument becomes the visibility predicate.
     */
    Screen(final String name,
           final String group,
           final String title,
           final int menuId,
           final Predicate<Bundle> visitableIfPredicate,
           final Predicate<Bundle> completeIfPredicate,
           final Predicate<Bundle> tansientIfPredicate,
           final Function<Bundle, Fragment> fragmentBuilder) {
        super();
        mName = name;
        mGroup = group;
        mTitle = title;
        mMenuId = menuId;
        mVisibleIfPredicate = visitableIfPredicate;
        mCompleteIfPredicate = completeIfPredicate;
        mTransientIfPredicate = tansientIfPredicate;
        mFragmentBuilder = fragmentBuilder;
    }

    public String getName() {
        return mName;
    }

    public String getGroup() {
        return mGroup;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getMenuId() {
        return mMenuId;
    }

    public boolean isVisible(final Bundle vars) {
        return mVisibleIfPredicate.test(vars);
    }

    public boolean isComplete(final Bundle vars) {
        return mCompleteIfPredicate.test(vars);
    }

    public boolean isTransient(final Bundle vars) {
        return mTransientIfPredicate.test(vars);
    }

    /**
     * Returns whatever the factory returns for this Bundle, which is passed through unchanged.
     */
    public Fragment getFragment(final Bundle intent) {
        return mFragmentBuilder.apply(intent);
    }

}
