/*
 * Abstract base type that adds no members of its own to CameraCore.
 */
package unnamed;

public abstract class AbstractComponent extends CameraCore {}
