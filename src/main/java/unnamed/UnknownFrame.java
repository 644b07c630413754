/*
 * Placeholder frame reporting fixed unknown class and method names, line number 0 and a null file
 * name.
 */
package unnamed;

public final class UnknownFrame extends FrameBase {
    @Override
    public final String getClassName() {
        return "<unknown class>";
    }

    @Override
    public final String getMethodName() {
        return "<unknown method>";
    }

    @Override
    public final int getLineNumber() {
        return 0;
    }

    @Override
    public final String getFileName() {
        return null;
    }
}
