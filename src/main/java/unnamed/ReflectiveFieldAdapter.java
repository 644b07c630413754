/*
 * Field adapter whose a() creates a new instance through the factory and whose b() returns the
 * object unchanged. c() reads one field's value from the reader and writes it into the object with
 * Field.set.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ReflectiveFieldAdapter extends p04 {

    public final h93 factory;

    public ReflectiveFieldAdapter(h93 factory, r04 fields) {
        super(fields);
        this.factory = factory;
    }

    @Override
    public final Object a() {
        return this.factory.b();
    }

    @Override
    public final Object b(Object obj) {
        return obj;
    }

    @Override
    public final void c(Object obj, md2 reader, o04 boundField) throws IllegalAccessException {
        Field field = boundField.b;
        Object objRead = boundField.f.read(reader);
        // A null value is dropped when the bound field's g flag is set, so the field keeps its
        // current value.
        if (objRead == null && boundField.g) {
            return;
        }
        boolean z = boundField.h;
        // Fields flagged h (static final) are rejected with uc2 instead of being written.
        if (z) {
            throw new uc2("Cannot set value of 'static final' " + k04.d(field, false), 8);
        }
        field.set(obj, objRead);
    }
}
