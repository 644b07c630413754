/*
 * Converts a Character to and from a string of length one, mapping null to null in both
 * directions.
 */
package unnamed;

public class CharacterTypeAdapter
extends c25 {
    @Override
    public final Object read(md2 reader) {
        // 9 marks a null token
        if (reader.k0() == 9) {
            reader.c0();
            return null;
        }
        String value = reader.i0();
        // Strings that are empty or longer than one character fail with uc2 (code 8), so "ab" is
        // rejected while "a" yields 'a'.
        if (value.length() != 1) {
            throw new uc2("Expecting character, got: " + value + "; at " + reader.z(), 8);
        }
        return Character.valueOf(value.charAt(0));
    }

    @Override
    public final void write(vd2 writer, Object object) {
        Character character = (Character) object;
        writer.X(character == null ? null : String.valueOf(character));
    }
}
