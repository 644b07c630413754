// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the model classes of a configuration (RealmConfiguration.Builder.modules). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
    boolean library() default false;

    boolean allClasses() default false;

    Class<?>[] classes() default {};
}
