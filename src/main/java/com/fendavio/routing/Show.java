/*
 * A navigation graph built from transitions and a screen list. Each Transition becomes one from-to
 * entry in a HashMap, so a screen has at most one successor, and a later transition from the same
 * screen replaces an earlier one. Forward steps follow the map directly. Backward steps search the
 * map for an entry whose target has the same name. Both directions skip screens whose visibility
 * predicate fails for the given Bundle. Group queries only see screens that are the source of a
 * transition, while name lookup falls back to the separate screen list.
 */
package com.fendavio.routing;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

public class Show {

    /**
     * Maps a source screen to its successor, keyed by Screen identity.
     */
    private final Map<Screen, Screen> mTransitions = new HashMap<>();
    private final List<Screen> mScreens = new ArrayList<>();

    public Show(final List<Transition> transitions, final List<Screen> screens) {
        super();
        transitions.stream().forEach((t) -> mTransitions.put(t.getFrom(), t.getTo()));
        mScreens.addAll(screens);
    }

    /**
     * Only screens that have an outgoing transition are included, in HashMap iteration order.
     * Throws when none of them is in the group.
     */
    public List<Screen> getScreensByGroup(final String groupName) {
        final List<Screen> result =
                mTransitions.keySet().stream()
                        .filter((s) -> s.getGroup().equals(groupName))
                        .collect(Collectors.toList());
        if (result.isEmpty()) {
            throw new RuntimeException("Group should not be empty: " + groupName);
        }
        return result;
    }

    /**
     * Example: with transitions A→B, B→C, C→D and E→X, where A, B, C and E are in group G and D is
     * not, root A walks A, B, C and stops at D. E is then appended sorted by name, giving [A, B,
     * C, E], and dropping the root leaves [B, C, E].
     */
    public List<Screen> getOrderedScreensByGroup(final String groupName, final String rootName) {
        final List<Screen> result = new ArrayList<>();
        final List<Screen> screens = getScreensByGroup(groupName);
        // get() throws NoSuchElementException if no source screen in the group has rootName.
        Screen root = screens.stream()
                .filter((s) -> s.getName().equals(rootName)).findFirst().get();
        // The walk ends at a screen with no successor, on a cycle back to a screen already added,
        // or on leaving the group.
        while (null != root && !result.contains(root) && root.getGroup().equals(groupName)) {
            result.add(root);
            root = mTransitions.get(root);
        }
        result.addAll(screens.stream().filter((s) -> !result.contains(s))
                .sorted((o1, o2) -> o1.getName().compareTo(o2.getName()))
                .collect(Collectors.toList())
        );

        // The root is always at index 0 here, because the walk adds it first.
        result.remove(0);//Remove root screen
        return result;
    }

    private static void logRoute(Screen screen) {
        Log.d("SHOW", "ROUTE: " + screen.getName());
    }

    /**
     * Transition sources are searched first, then the added screens. Because a missing name
     * throws, the returned Optional is always present.
     */
    public Optional<Screen> getScreenByName(final String name) {
        Optional<Screen> screen = mTransitions.keySet().stream().filter((s) -> s.getName().equals(name))
                .findFirst()
                .map(Optional::of)
                .orElseGet(() -> mScreens.stream().filter((s) -> s.getName().equals(name))
                        .findFirst());
        if (!screen.isPresent()) {
            throw new RuntimeException("Screen not found: " + name);
        }
        return screen;
    }

    /**
     * Successor with no visibility check.
     */
    private Optional<Screen> getNextScreen(final Screen currentScreen) {
        return Optional.ofNullable(mTransitions.get(currentScreen));
    }

    /**
     * Follows successors until one is visible for these arguments. Example: in A→B→C with B
     * hidden, the result from A is C, and it is empty if C is hidden too.
     */
    public Optional<Screen> getNextScreen(final Screen currentScreen, final Bundle arguments) {
        Screen screen = mTransitions.get(currentScreen);
        while (null != screen && !screen.isVisible(arguments)) {
            screen = mTransitions.get(screen);
        }
        return Optional.ofNullable(screen);
    }

    public Optional<Screen> getPreviousScreen(final Screen currentScreen, final Bundle vars) {
        Screen screen = reverseMap(currentScreen);
        while (null != screen && !screen.isVisible(vars)) {
            screen = reverseMap(screen);
        }
        return Optional.ofNullable(screen);
    }

    /**
     * Linear scan matching targets by name, not identity. If several sources lead to same-named
     * screens, the first one met in HashMap order wins. Returns null when there is none.
     */
    private Screen reverseMap(final Screen currentScreen) {
        for (final Map.Entry<Screen, Screen> entry : mTransitions.entrySet()) {
            if (Objects.equals(currentScreen.getName(), entry.getValue().getName())) {
                return entry.getKey();
            }
        }
        return null;
    }


}
