package unnamed;

/**
 * Combines {@link Source} and {@link Consumer2} into one type.
 */
public interface CompositeCallback extends Source, Consumer2 {

}
