// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A computed RealmResults of the objects whose field {@link #value()} points at this one. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LinkingObjects {
    String value();
}
