package unnamed;

public abstract class JsonEscaper {
    public static final String[] escapeTable;
    public static final byte[] escapeFlags;

    static {
        String[] strings = new String[93];
        for (int charCode = 0; charCode < 32; ++charCode) {
            StringBuilder sb = new StringBuilder();
            sb.append("\\u");
            sb.append(hexDigit(charCode >> 12));
            sb.append(hexDigit(charCode >> 8));
            sb.append(hexDigit(charCode >> 4));
            sb.append(hexDigit(charCode));
            strings[charCode] = sb.toString();
        }
        strings[34] = "\\\"";
        strings[92] = "\\\\";
        strings[9] = "\\t";
        strings[8] = "\\b";
        strings[10] = "\\n";
        strings[13] = "\\r";
        strings[12] = "\\f";
        escapeTable = strings;

        byte[] flagBytes = new byte[93];
        for (int charCode = 0; charCode < 32; ++charCode) {
            flagBytes[charCode] = 1;
        }
        flagBytes['"'] = '"';
        flagBytes['\\'] = '\\';
        flagBytes['\t'] = 't';
        flagBytes['\b'] = 'b';
        flagBytes['\n'] = 'n';
        flagBytes['\r'] = 'r';
        flagBytes['\f'] = 'f';
        escapeFlags = flagBytes;
    }

    public static final void escapeString(final String value, StringBuilder stringBuilder) {
        // Throws NullPointerException on a null value before anything is appended.
        value.getClass();
        stringBuilder.append('"');
        int start = 0;
        int length = value.length();
        for (int i = 0; i < length; ++i) {
            char ch = value.charAt(i);
            // The length check comes first, so characters of 93 and above skip the lookup instead
            // of indexing past the table's end.
            if (ch < escapeTable.length && escapeTable[ch] != null) {
                stringBuilder.append(value, start, i);
                stringBuilder.append(escapeTable[ch]);
                start = i + 1;
            }
        }
        // start stays 0 only when nothing was escaped, so the whole string is then appended in one
        // call.
        if (start != 0) {
            stringBuilder.append(value, start, value.length());
        } else {
            stringBuilder.append(value);
        }
        stringBuilder.append('"');
    }

    public static final char hexDigit(int x) {
        x = (x & 0xF);
        return (char) ((x < 10) ? '0' + x : 'a' + (x - 10));
    }
}
