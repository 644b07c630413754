/*
 * Two constants, INFO then REPLY, whose order fixes their ordinals.
 */
package unnamed;

public enum ReplyType {
    INFO, REPLY;

    private ReplyType() {
    }
}
