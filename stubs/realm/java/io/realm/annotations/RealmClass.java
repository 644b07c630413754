// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Model class options; embedded objects are deleted together with the object that holds them. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface RealmClass {
    boolean embedded() default false;
}
