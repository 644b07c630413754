/*
 * Builds one CaptureSettings and keeps it in the final config field. It uses an empty set and an
 * empty list, a ConfigSet made from a freshly created ValueBundle, the value -1, and tags copied
 * from the default tags.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class ConfigHolder {
    public final CaptureSettings config;
    public ConfigHolder(){
        HashSet set = new HashSet<>();
        ValueBundle bundle = ValueBundle.create();
        ArrayList list = new ArrayList<>();
        CaptureTags tags = DefaultOptions.defaultTags();
        Object defaultSettings = CaptureSettings.DEFAULT;
        ArrayList setCopy = new ArrayList<>(set);
        ConfigSet configSet = ConfigSet.from(bundle);
        ArrayList listCopy = new ArrayList<>(list);
        CaptureTags emptyTags = CaptureTags.EMPTY;
        // Copies each default tag entry into a new map, so the settings hold a map distinct from
        // tags.values.
        ArrayMap map = new ArrayMap<>();
        ArrayMap values = tags.values;
        for (String key : (Set<String>) values.keySet()) {
            map.put(key, values.get(key));
        }
        this.config =
                new CaptureSettings(
                        setCopy,
                        configSet,
                        -1,
                        listCopy,
                        new CaptureTags(map));
    }
}
