/*
 * Accumulates two lists for a ListMessage from parsed input or other messages. In bitField, bit
 * value 1 means primaryList is this builder's own mutable ArrayList and bit value 2 means the same
 * for secondaryList. A cleared bit means the list may be shared, so mergeMessage copies it before
 * appending. buildPartial freezes both lists as unmodifiable and clears the bits. For example,
 * bitField 3 becomes 2 and then 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMessageBuilder extends AbstractBuilder implements MessageBuilder {
    public int bitField;
    public List primaryList;
    public List secondaryList;

    /**
     * On a ParseException2, whatever message was parsed before the failure is merged before the
     * exception is rethrown unchanged.
     */
    public final AbstractBuilder mergeFrom(CodedReader input, pg1 registry) {
        ListMessage partial = null;
        ListMessage parsed;
        try {
            try {
                ListMessage.PARSER.getClass();
                parsed = new ListMessage(input, registry);
            } catch (ParseException2 c) {
                partial = (ListMessage) c.X;
                throw c;
            }
        } catch (Throwable e) {
            // Keep whatever was parsed before the failure
            if (partial != null) {
                mergeMessage(partial);
            }
            throw rethrow(e);
        }
        mergeMessage(parsed);
        return this;
    }

    /**
     * Throws IllegalStateError when partial.b() reports the message incomplete.
     */
    public final h1 build() {
        ListMessage partial = buildPartial();
        if (partial.b()) {
            return partial;
        }
        throw new IllegalStateError();
    }

    public final Object clone() {
        // The copy starts from empty lists, then takes this builder's content through a partial
        // build.
        ListMessageBuilder listMessageBuilder = new ListMessageBuilder();
        List emptyList = Collections.EMPTY_LIST;
        listMessageBuilder.secondaryList = emptyList;
        listMessageBuilder.primaryList = emptyList;
        listMessageBuilder.mergeMessage(buildPartial());
        return listMessageBuilder;
    }

    public final ListMessage buildPartial() {
        ListMessage message = new ListMessage(this);
        int bits = this.bitField;
        if ((bits & 1) == 1) {
            this.primaryList = Collections.unmodifiableList(this.primaryList);
            bits &= -2;
            this.bitField = bits;
        }
        message.primaryList = this.primaryList;
        if ((bits & 2) == 2) {
            this.secondaryList = Collections.unmodifiableList(this.secondaryList);
            this.bitField &= -3;
        }
        message.secondaryList = this.secondaryList;
        return message;
    }

    public final void mergeMessage(ListMessage other) {
        // Merging the default instance changes nothing.
        if (other == ListMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.primaryList.isEmpty()) {
            // An empty own list adopts the other's list by reference and clears its ownership bit,
            // so a later append will copy it first.
            if (this.primaryList.isEmpty()) {
                this.primaryList = other.primaryList;
                this.bitField &= -2;
            } else {
                // Copy before appending unless the list is already a private mutable copy
                if ((this.bitField & 1) != 1) {
                    this.primaryList = new ArrayList(this.primaryList);
                    this.bitField |= 1;
                }
                this.primaryList.addAll(other.primaryList);
            }
        }
        if (!other.secondaryList.isEmpty()) {
            if (this.secondaryList.isEmpty()) {
                this.secondaryList = other.secondaryList;
                this.bitField &= -3;
            } else {
                if ((this.bitField & 2) != 2) {
                    this.secondaryList = new ArrayList(this.secondaryList);
                    this.bitField |= 2;
                }
                this.secondaryList.addAll(other.secondaryList);
            }
        }
        X = X.b(other.X);
    }

    public final AbstractBuilder mergeFrom(MessageLike otherType) {
        mergeMessage((ListMessage) otherType);
        return this;
    }

    /**
     * Always throws, letting a checked throwable escape without being declared. The return type
     * only lets callers write `throw rethrow(e)`.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
