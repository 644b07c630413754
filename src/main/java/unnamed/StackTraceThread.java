/*
 * Immutable thread entry of a stack trace, holding a name, an importance and a list of frames,
 * compared and hashed by all three.
 */
package unnamed;

import java.util.List;

public final class StackTraceThread extends StackTraceBase {
    public final int importance;
    public final List frames;
    public final String name;

    public StackTraceThread(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StackTraceBase) {
            StackTraceThread other = (StackTraceThread) obj;
            String otherName = other.name;
            String name = this.name;
            // The name and the frames are compared with equals and the importance by value, so the
            // frame lists must match element by element in order.
            return name.equals(otherName) && this.importance == other.importance && this.frames.equals(other.frames);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is folded in with XOR, and the result is multiplied by 1000003 between
        // fields, in the same order that equals checks them.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.importance) * 1000003) ^ this.frames.hashCode();
    }

    @Override
    public final String toString() {
        return "Thread{name=" + this.name + ", importance=" + this.importance + ", frames=" + this.frames + "}";
    }
}
