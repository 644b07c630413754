package com.fendavio.infrastructure.json;

import unnamed.ji1;

/**
 * The strategy that prevents the data elements from being serialized/deserialized.
 */
public class JsonIgnoreExclusionStrategy {

    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

    /**
     * Skips a field only when it carries JsonIgnore; no class is ever skipped.
     */
    public boolean shouldSkipField(ji1 field) {
        return field.a.getAnnotation(JsonIgnore.class) != null;
    }
}
