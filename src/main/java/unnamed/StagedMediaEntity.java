/*
 * Immutable value pairing an etag with a created time; equality and hashing use both fields.
 */
package unnamed;

public final class StagedMediaEntity {
    public final String etag;
    public final long created;

    public StagedMediaEntity(long created, String etag) {
        // getClass on null throws NullPointerException, so a null etag is rejected here and equals
        // and hashCode can dereference it.
        etag.getClass();
        this.etag = etag;
        this.created = created;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof StagedMediaEntity)) return false;
        StagedMediaEntity nn = (StagedMediaEntity)o;
        if(!Objects2.areEqual(etag, nn.etag)) return false;
        return created == nn.created;
    }

    @Override
    public final int hashCode() {
        // The etag hash times 31 plus Long.hashCode of created, so objects equal under equals hash
        // equally.
        int i = etag.hashCode() * 31;
        return Long.hashCode(created) + i;
    }

    @Override
    public final String toString() {
        return "StagedMediaEntity(etag=" + etag + ", created=" + created + ")";
    }
}
