/*
 * A fluent builder that collects a Screen's attributes and builds it after checking the mandatory
 * ones. Each setter stores one value and returns this for chaining. build runs validate first,
 * which throws on the first missing attribute, and then passes every field to the Screen
 * constructor. If a predicate is never set, the screen is visible, complete and not transient.
 */
package com.fendavio.routing;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.function.Function;
import java.util.function.Predicate;

@SuppressWarnings("unused")
public class ScreenBuilder {
    /**
     * Shared constant predicates used as defaults: always true or always false, whatever the
     * Bundle.
     */
    private static Predicate<Bundle> BUNDLE_TRUE = (b) -> true;
    private static Predicate<Bundle> BUNDLE_FALSE = (b) -> false;
    private String mName;
    private String mGroup;
    private String mTitle;
    /**
     * 0 marks "not set", so validate rejects a menu id of 0.
     */
    private int mMenuId = 0;
    private Predicate<Bundle> mVisitableIfPredicate = BUNDLE_TRUE;
    private Predicate<Bundle> mCompleteIfPredicate = BUNDLE_TRUE;
    private Predicate<Bundle> mTransientIfPredicate = BUNDLE_FALSE;
    private Function<Bundle, Fragment> mFragmentBuilder;

    public ScreenBuilder setName(final String name) {
        mName = name;
        return this;
    }

    public ScreenBuilder setGroup(final String group) {
        mGroup = group;
        return this;
    }

    public ScreenBuilder setTitle(final String title) {
        mTitle = title;
        return this;
    }

    public ScreenBuilder setMenu(final int menuId) {
        mMenuId = menuId;
        return this;
    }

    public ScreenBuilder setVisitableIf(final Predicate<Bundle> visitableIfPredicate) {
        mVisitableIfPredicate = visitableIfPredicate;
        return this;
    }

    public ScreenBuilder setCompleteIf(final Predicate<Bundle> completeIfPredicate) {
        mCompleteIfPredicate = completeIfPredicate;
        return this;
    }

    public ScreenBuilder setTransientIf(final Predicate<Bundle> transientIfPredicate) {
        mTransientIfPredicate = transientIfPredicate;
        return this;
    }

    public ScreenBuilder setFragmentBuilder(final Function<Bundle, Fragment> fragmentBuilder) {
        mFragmentBuilder = fragmentBuilder;
        return this;
    }

    /**
     * Reads the current field values, so the builder can be changed and reused; later setter calls
     * do not affect a Screen already built.
     */
    public Screen build() {
        validate();
        return new Screen(mName,
                mGroup,
                mTitle,
                mMenuId,
                mVisitableIfPredicate,
                mCompleteIfPredicate,
                mTransientIfPredicate,
                mFragmentBuilder);
    }

    /**
     * Checks run in the order name, group, title, menu, fragmentBuilder, and the first failure
     * throws. TextUtils.isEmpty treats both null and "" as missing. The predicates are not
     * checked.
     */
    private void validate() {
        if (TextUtils.isEmpty(mName)) {
            throw new RuntimeException("Attribute 'name' not set. It is a mandatory attribute for a Screen");
        }
        if (TextUtils.isEmpty(mGroup)) {
            throw new RuntimeException("Attribute 'group' not set. It is a mandatory attribute for a Screen");
        }
        if (TextUtils.isEmpty(mTitle)) {
            throw new RuntimeException("Attribute 'title' not set. It is a mandatory attribute for a Screen");
        }
        if (0 == mMenuId) {
            throw new RuntimeException("Attribute 'menu' not set. It is a mandatory attribute for a Screen");
        }
        if (null == mFragmentBuilder) {
            throw new RuntimeException("Attribute 'fragmentBuilder' not set. It is a mandatory attribute for a Screen");
        }

    }
}
