package com.fendavio.infrastructure.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * The strategy that prevents the data elements from being serialized/deserialized.
 */
public class JsonIgnoreExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

    /**
     * Skips a field only when it carries JsonIgnore; no class is ever skipped.
     */
    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        return field.getAnnotation(JsonIgnore.class) != null;
    }
}
