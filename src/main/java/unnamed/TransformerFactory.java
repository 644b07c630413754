/*
 * Stateless factory that wraps a target and options in a FrameTransformer on each call.
 */
package unnamed;

public final class TransformerFactory implements TransformerSpec {
    @Override // unnamed.TransformerSpec
    public final Transformer createTransformer(AnimatedDrawableTarget animatedDrawableTarget, TransformOptions transformOptions) {
        return new FrameTransformer(animatedDrawableTarget, transformOptions);
    }

    /**
     * All instances are equal and hash alike, since there is no state to compare.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TransformerFactory;
    }

    @Override
    public final int hashCode() {
        return TransformerFactory.class.hashCode();
    }
}
