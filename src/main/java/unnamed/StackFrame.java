/*
 * One frame in a call chain that can return the frame that called it.
 */
package unnamed;

public interface StackFrame {
   StackFrame getCallerFrame();
}
