/*
 * Holds one parameter's annotations, name and vararg flag together with the container it belongs
 * to. Annotation lookup by qualified name and the full annotation list are both answered by static
 * b94 helpers over the stored array. toString joins the class name, an optional "vararg " prefix,
 * the name converted through p23.d, and the container.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collection;

public final class AnnotatedParameter extends ez3 implements d92 {

    public final nz3 container;

    public final Annotation[] annotations;

    public final String name;

    public final boolean vararg;

    public AnnotatedParameter(nz3 container, Annotation[] annotations, String name, boolean vararg) {
        this.container = container;
        this.annotations = annotations;
        this.name = name;
        this.vararg = vararg;
    }

    @Override
    public final qy3 a(tp1 fqName) {
        return b94.f(this.annotations, fqName);
    }

    @Override
    public final Collection getAnnotations() {
        return b94.h(this.annotations);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AnnotatedParameter.class.getName());
        sb.append(": ");
        sb.append(this.vararg ? "vararg " : "");
        String str = this.name;
        // A null name is appended as the text "null" rather than passed to p23.d.
        sb.append(str != null ? p23.d(str) : null);
        sb.append(": ");
        sb.append(this.container);
        return sb.toString();
    }
}
