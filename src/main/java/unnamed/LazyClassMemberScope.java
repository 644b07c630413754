/*
 * Member scope for a class described by s11, filled lazily from the class's proto lists. The
 * constructor turns nested-name indexes into names through the class's resolver before calling the
 * superclass. It then builds two caches on shared storage, whose loaders call back into this
 * object: one backs g, the other yields the fm2 supertypes whose scopes j, k, n, o and p query.
 * Lookups run requireValid, consult the owner's enum entries where relevant, and otherwise defer
 * to the superclass. j and k pool candidates from every supertype and pass them, with a snapshot
 * of the current list, to an override resolver that writes through a p11 sink wrapping that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class LazyClassMemberScope extends d21 {

    public final s11 owner;

    public final km2 moduleScope;

    public final ct2 classifierCache;

    public final ct2 functionCache;

    public LazyClassMemberScope(s11 ownerClass, km2 scope) {
        this.owner = ownerClass;
        tn components = ownerClass.p0;
        lo3 proto = ownerClass.i0;
        List list = proto.u0;
        List list2 = proto.v0;
        List list3 = proto.w0;
        Iterable nestedNames = proto.o0;
        q23 nameResolver = (q23) ownerClass.p0.Y;
        // Each int in proto.o0 is an index that zl5.n resolves to a name; the list is sized from
        // vf0.X(nestedNames, 10).
        ArrayList arrayList = new ArrayList(vf0.X(nestedNames, 10));
        for (Number number : (Iterable<Number>) nestedNames) {
            arrayList.add(zl5.n(nameResolver, number.intValue()));
        }
        // The name list is built before super(...) because it is an argument to it; none of the
        // earlier statements touch this.
        super(components, list, list2, list3, new n11(0, arrayList));
        i11 resolverComponents = (i11) components.X;
        this.moduleScope = scope;
        ft2 storage = resolverComponents.a;
        // The two o11 loaders differ only by their int tag and both capture this.
        // storage.getClass() is a null check on the shared storage.
        o11 classifierLoader = new o11(this, 0);
        storage.getClass();
        this.classifierCache = new ct2(storage, classifierLoader);
        ft2 storage2 = resolverComponents.a;
        o11 functionLoader = new o11(this, 1);
        storage2.getClass();
        this.functionCache = new ct2(storage2, functionLoader);
    }

    @Override
    public final Collection a(p23 name, y63 location) {
        requireValid(name, location);
        return super.a(name, location);
    }

    @Override
    public final ae0 d(p23 name, y63 location) {
        requireValid(name, location);
        gf4 enumEntries = this.owner.t0;
        // The owner's enum entries take precedence over the superclass lookup; a name not found
        // among them falls through to super.d.
        if (enumEntries != null) {
            s03 entry = (s03) ((dt2) enumEntries.Z).A(name);
            if (entry != null) {
                return entry;
            }
        }
        return super.d(name, location);
    }

    @Override
    public final Collection e(p23 name, y63 location) {
        requireValid(name, location);
        return super.e(name, location);
    }

    @Override
    public final Collection g(u01 kindFilter, is1 nameFilter) {
        // Both filters are ignored: the whole cached collection is returned, whatever kinds or
        // names are requested.
        return (Collection) this.classifierCache.e();
    }

    @Override
    public final void h(ArrayList arrayList, is1 nameFilter) {
        gf4 enumEntries = this.owner.t0;
        Collection collection;
        // Entry names are walked in the LinkedHashMap's key order, so results keep insertion
        // order; names whose lookup gives null are skipped.
        if (enumEntries != null) {
            Iterable entryNames = ((LinkedHashMap) enumEntries.Y).keySet();
            ArrayList entries = new ArrayList();
            collection = entries;
            for (p23 entryName : (Iterable<p23>) entryNames) {
                s03 entry = (s03) ((dt2) enumEntries.Z).A(entryName);
                if (entry != null) {
                    entries.add(entry);
                }
            }
        } else {
            collection = null;
        }
        // da1.X is passed when the owner has no enum entries, because addAll(null) would throw.
        arrayList.addAll(collection == null ? da1.X : collection);
    }

    @Override
    public final void j(p23 name, ArrayList arrayList) {
        ArrayList fromSupertypes = new ArrayList();
        for (fm2 supertype : (Collection<fm2>) this.functionCache.e()) {
            // Results from every supertype's scope are pooled into one list, whichever supertype
            // they came from.
            fromSupertypes.addAll(supertype.P().a(name, y63.FOR_ALREADY_TRACKED));
        }
        tn components = this.b;
        // Members from n.r for this name and owner are appended before the snapshot below, so the
        // snapshot includes them.
        arrayList.addAll(((i11) components.X).n.r(name, this.owner));
        // result is a separate snapshot of the list; the sink wraps arrayList itself, so the
        // resolver's output goes to arrayList.
        ArrayList result = new ArrayList(arrayList);
        eg3 overrideResolver = ((u63) ((i11) components.X).q).d;
        p11 sink = new p11(arrayList, 0);
        overrideResolver.h(name, fromSupertypes, result, this.owner, sink);
    }

    @Override
    public final void k(p23 name, ArrayList arrayList) {
        ArrayList fromSupertypes = new ArrayList();
        for (fm2 supertype : (Collection<fm2>) this.functionCache.e()) {
            fromSupertypes.addAll(supertype.P().e(name, y63.FOR_ALREADY_TRACKED));
        }
        // Unlike j, k adds no extra members from n before taking the snapshot.
        ArrayList result = new ArrayList(arrayList);
        eg3 overrideResolver = ((u63) ((i11) this.b.X).q).d;
        p11 sink = new p11(arrayList, 0);
        overrideResolver.h(name, fromSupertypes, result, this.owner, sink);
    }

    @Override
    public final md0 l(p23 name) {
        return this.owner.l0.d(name);
    }

    @Override
    public final Set n() {
        Iterable supertypes = this.owner.r0.c();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (fm2 supertype : (Iterable<fm2>) supertypes) {
            Set names = supertype.P().c();
            // If any supertype reports null names, the method returns null, and names gathered
            // from earlier supertypes are discarded.
            if (names == null) {
                return null;
            }
            ag0.a0(linkedHashSet, names);
        }
        return linkedHashSet;
    }

    @Override
    public final Set o() {
        s11 ownerClass = this.owner;
        Iterable supertypes = ownerClass.r0.c();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (fm2 supertype : (Iterable<fm2>) supertypes) {
            ag0.a0(linkedHashSet, supertype.P().b());
        }
        // Only o adds the names that n.k gives for the owner; n and p use supertypes alone.
        linkedHashSet.addAll(((i11) this.b.X).n.k(ownerClass));
        return linkedHashSet;
    }

    @Override
    public final Set p() {
        Iterable supertypes = this.owner.r0.c();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (fm2 supertype : (Iterable<fm2>) supertypes) {
            ag0.a0(linkedHashSet, supertype.P().f());
        }
        return linkedHashSet;
    }

    @Override
    public final boolean r(g21 function) {
        return ((i11) this.b.X).o.A(this.owner, function);
    }

    /**
     * Both statements only force null checks on i and on owner; name and location are not
     * examined.
     */
    public final void requireValid(p23 name, y63 location) {
        ((i11) this.b.X).i.getClass();
        this.owner.getClass();
    }
}
