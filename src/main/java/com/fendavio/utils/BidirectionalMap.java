/*
 * Keeps a one-to-one pairing of keys and values in two ConcurrentHashMaps, one for each direction,
 * so lookups work both ways. Writes are synchronized so both maps change together. Reads are not
 * synchronized and each reads a single map. resetBinding drops the old partners of a key and of a
 * value before pairing them, while put only overwrites. dump and check compare the two maps with
 * each other.
 */
package com.fendavio.utils;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BidirectionalMap<KeyType, ValueType> {
    private Map<KeyType, ValueType> keyToValueMap = new ConcurrentHashMap<>();
    private Map<ValueType, KeyType> valueToKeyMap = new ConcurrentHashMap<>();

    /**
     * ConcurrentHashMap rejects nulls, so a null key or value throws NullPointerException. Each
     * map is overwritten on its own: if key was paired with X, then X->key stays in valueToKeyMap.
     */
    public synchronized void put(KeyType key, ValueType value) {
        keyToValueMap.put(key, value);
        valueToKeyMap.put(value, key);
    }

    public synchronized ValueType removeByKey(KeyType key) {
        // Null is handled here because ConcurrentHashMap.remove(null) would throw. An absent key
        // also returns null and changes nothing.
        if (key == null) {
            return null;
        }

        ValueType value = keyToValueMap.remove(key);
        if (value != null) {
            valueToKeyMap.remove(value);
        }
        return value;
    }

    public synchronized KeyType removeByValue(ValueType value) {
        if (value == null) {
            return null;
        }

        KeyType key = valueToKeyMap.remove(value);
        if (key != null) {
            keyToValueMap.remove(key);
        }
        return key;
    }

    public boolean containsKey(KeyType key) {
        if (key == null) {
            return false;
        }

        return keyToValueMap.containsKey(key);
    }

    public boolean containsValue(ValueType value) {
        if (value == null) {
            return false;
        }

        // Scans the values of keyToValueMap instead of looking the value up in valueToKeyMap, so
        // the cost grows with the map's size.
        return keyToValueMap.containsValue(value);
    }

    public KeyType getKey(ValueType value) {
        if (value == null) {
            return null;
        }

        return valueToKeyMap.get(value);
    }

    public ValueType get(KeyType key) {
        if (key == null) {
            return null;
        }

        return keyToValueMap.get(key);
    }

    public synchronized void dump() {
        Log.v("FieldsEditActivity", "BIDIRECTIONAL_MAP:");
        Set<Map.Entry<KeyType, ValueType>> pv = keyToValueMap.entrySet();
        Set<Map.Entry<ValueType, KeyType>> vp = valueToKeyMap.entrySet();
        // Pairs are logged only when both sizes match. Each iterator runs in its own map's hash
        // order, so the two halves of a line may describe different pairs. %h prints the hash code
        // in hex.
        if (pv.size() == vp.size()) {
            Iterator<Map.Entry<KeyType, ValueType>> iterator1 = pv.iterator();
            Iterator<Map.Entry<ValueType, KeyType>> iterator2 = vp.iterator();
            while (iterator1.hasNext() && iterator2.hasNext()) {
                Map.Entry<KeyType, ValueType> pve = iterator1.next();
                Map.Entry<ValueType, KeyType> vpe = iterator2.next();
                Log.v("FieldsEditActivity", String.format("P->V: (%s -> %h); V->P: (%h -> %s)",
                        pve.getKey(), pve.getValue(), vpe.getKey(), vpe.getValue()));
            }
        }
        Log.v("FieldsEditActivity", "----------------------------------------");
    }

    public synchronized void resetBinding(KeyType key, ValueType value) {
        KeyType bindedKey = valueToKeyMap.get(value);
        ValueType bindedValue = keyToValueMap.get(key);

        // With A->1 and B->2 stored, resetBinding(A, 2) finds B and 1, removes B->2 and A->1, and
        // then stores A->2. The nested calls re-enter this object's lock.
        if ((bindedKey != null && !bindedKey.equals(key)) || (bindedValue != null && !bindedValue.equals(value))) {
            if (bindedKey != null) {
                removeByKey(bindedKey);
            }
            if (bindedValue != null) {
                removeByValue(bindedValue);
            }
        }

        put(key, value);
    }

    /**
     * Returns true only when the sizes match and each key's value maps back to that same key.
     */
    public synchronized boolean check() {
        if (keyToValueMap.size() != valueToKeyMap.size())
            return false;
        for (Map.Entry<KeyType, ValueType> entry : keyToValueMap.entrySet()) {
            KeyType key = entry.getKey();
            ValueType value = entry.getValue();
            if (!key.equals(valueToKeyMap.get(value))) return false;
        }
        return true;
    }
}
