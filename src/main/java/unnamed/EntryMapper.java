package unnamed;

import com.fendavio.utils.errors.NotFoundException;

import io.reactivex.Single;

import java.util.Set;

/**
 * Bundles several small mapping functions; kind selects which one dispatch runs. The kinds that
 * R8 merged in from libraries, and those nothing in the app constructs, stand in
 * EntryMapperLibraryCallbacks.
 */
public final class EntryMapper {
    public final int kind;

    public EntryMapper(int kind) {
        this.kind = kind;
    }

    /**
     * The second argument is ignored, so both constructors yield the same mapper for the same
     * kind.
     */
    public EntryMapper(int kind, Object ignored) {
        this.kind = kind;
    }

    public final Object dispatch(Object input) {
        switch (this.kind) {
            case 10:
                Set<String> records = (Set) input;
                return records;
            case 19:
                Throwable error = (Throwable) input;
                // A not-found answer (nothing to fetch) is treated as success with 0. Every other
                // throwable becomes a failure carrying that same throwable. Case 20 behaves the
                // same way.
                return error instanceof NotFoundException ? Single.just(Integer.valueOf(0)) : Single.error(error);
            case 20:
            default:
                Throwable failure = (Throwable) input;
                return failure instanceof NotFoundException ? Single.just(Integer.valueOf(0)) : Single.error(failure);
        }
    }
}
