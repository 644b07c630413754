/*
 * Turns a JSON string into a RolloutEntry. It reads four string fields and a long templateVersion,
 * and truncates the parameter value. A static ObjectWrapper is also built over a registry that
 * maps both this class and RolloutEntry to the same encoder.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RolloutJsonParser
{
    public static final ObjectWrapper PARSER;
    
    static {
        final TypeAdapterRegistry registry = new TypeAdapterRegistry();
        final nk encoder = nk.a;
        registry.registerAdapter(RolloutJsonParser.class, encoder);
        registry.registerAdapter(RolloutEntry.class, encoder);
        PARSER = new ObjectWrapper(20, registry);
    }
    
    public static RolloutEntry parse(final String s) throws JSONException {
        // A malformed string, a missing key, or a templateVersion that cannot be read as a long
        // throws JSONException to the caller.
        final JSONObject jsonObject = new JSONObject(s);
        final String string = jsonObject.getString("rolloutId");
        final String string2 = jsonObject.getString("parameterKey");
        final String string3 = jsonObject.getString("parameterValue");
        final String string4 = jsonObject.getString("variantId");
        final long long1 = jsonObject.getLong("templateVersion");
        // Parameter values are capped at 256 characters.
        String substring = string3;
        // For example, a 300-character value keeps only its first 256 characters.
        if (string3.length() > 256) {
            substring = string3.substring(0, 256);
        }
        return new RolloutEntry(string, string2, substring, string4, long1);
    }
}
