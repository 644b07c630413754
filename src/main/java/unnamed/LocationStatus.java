package unnamed;

/**
 * Where the report select's location search stands (ReportSelectFragmentObserver's location
 * events): idle, searching, a correct fix, a cheated (mock) fix, an error, or a fix too far from
 * the store.
 */
public enum LocationStatus {
    IDLE, SEARCHING, SUCCESS, CHEATED, ERROR, INCORRECT_DISTANCE
}
