/*
 * Gives subclasses a no-argument constructor passing zero and nulls to FunctionReference.
 */
package unnamed;

public abstract class AbstractBaseModel extends FunctionReference implements CoroutineLambda
{
    protected AbstractBaseModel()
    {
        super(0, null, null, null, 0);
    }
}
