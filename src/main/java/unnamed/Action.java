package unnamed;

/**
 * Base for a unit of work. Subclasses supply all behaviour in perform.
 */
public abstract class Action {
    /**
     * Run the action.
     */
    public abstract void perform();

}
