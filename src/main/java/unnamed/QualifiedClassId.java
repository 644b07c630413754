/*
 * Value that identifies a class by its package name, its name relative to the package, and a local
 * flag. It converts to a dotted full name and to a slash-separated string. Nested and parent ids
 * extend or trim the relative name while keeping the package and the flag. Equality and hashing
 * cover all three fields.
 */
package unnamed;

public final class QualifiedClassId {
    public final QualifiedName packageName;
    public final QualifiedName relativeName;
    public final boolean local;

    public QualifiedClassId(QualifiedName packageName, QualifiedName relativeName, boolean local) {
        packageName.getClass();
        relativeName.getClass();
        this.packageName = packageName;
        this.relativeName = relativeName;
        this.local = local;
        relativeName.path.isRoot();
    }

    public QualifiedClassId(QualifiedName packageName, NameSegment name) {
        this(packageName, NameFactory.topLevel(name), false);
    }

    public static final String escapeSegment(QualifiedName qualifiedName) {
        String str = qualifiedName.path.text;
        // A name containing '/' is joined with backticks through TextJoin.join, and any other name
        // is returned as it is.
        return StringSearch.containsChar(str, '/') ? TextJoin.join('`', "`", str) : str;
    }

    public final QualifiedName asSingleFqName() {
        QualifiedName pkg = this.packageName;
        // In the root package the relative name already is the full name. Otherwise, for example,
        // package a.b with relative name C.D gives a.b.C.D.
        return pkg.path.isRoot() ? this.relativeName : new QualifiedName(this.packageName.path.text + "." + this.relativeName.path.text);
    }

    public final String asString() {
        QualifiedName pkg = this.packageName;
        if (pkg.path.isRoot()) {
            return escapeSegment(this.relativeName);
        }
        StringBuilder sb = new StringBuilder();
        // Dots in the package become slashes, so for example a.b with C.D gives a/b/C.D.
        sb.append(StringUtils2.replaceChar(pkg.path.text, '.', '/'));
        sb.append("/");
        sb.append(escapeSegment(this.relativeName));
        return sb.toString();
    }

    public final QualifiedClassId createNestedClassId(NameSegment name) {
        name.getClass();
        return new QualifiedClassId(this.packageName, this.relativeName.child(name), this.local);
    }

    public final QualifiedClassId getParentClassId() {
        QualifiedName parent = this.relativeName.parent();
        if (parent.path.isRoot()) {
            // A top-level class, whose relative name has a root parent, has no parent id.
            return null;
        }
        return new QualifiedClassId(this.packageName, parent, this.local);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof QualifiedClassId)) {
                return false;
            }
            QualifiedClassId qualifiedClassId = (QualifiedClassId) obj;
            if (!EdgeShape.areEqual(this.packageName, qualifiedClassId.packageName) || !EdgeShape.areEqual(this.relativeName, qualifiedClassId.relativeName) || this.local != qualifiedClassId.local) {
                return false;
            }
        }
        return true;
    }

    public final NameSegment getPackageFqName() {
        // Returns the last segment of the relative name, for example D for C.D.
        return this.relativeName.path.shortName();
    }

    public final boolean isNestedClass() {
        return !this.relativeName.parent().path.isRoot();
    }

    @Override
    public final int hashCode() {
        return (((this.packageName.hashCode() * 31) + this.relativeName.hashCode()) * 31) + Boolean.hashCode(this.local);
    }

    @Override
    public final String toString() {
        String asString = asString();
        if (this.packageName.path.isRoot()) {
            // Ids in the root package print with a leading slash, for example /C.
            return "/".concat(asString);
        }
        return asString;
    }
}
