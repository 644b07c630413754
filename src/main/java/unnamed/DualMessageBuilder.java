/*
 * Builds one of two message types from one shared set of five Object fields, which are read as
 * FirstMessage slots or as SecondMessage values depending on mode. The factories seed those fields
 * with each type's defaults. mergeFromStream parses a message and feeds it to mergeFirst or
 * mergeSecond, and mergeFrom does the same for a message that is already built. build goes through
 * buildFirst or buildSecond, which copy the fields into a new message. presenceBits links these
 * paths: merges set its bits, and the build methods turn them into the message's own mask.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for two message kinds. The {@code mode} int selects which one this
 * instance drives at runtime; static factories expose one each.
 */
public final class DualMessageBuilder extends AbstractBuilder implements MessageBuilder {
    public final int mode; // 0 = FirstMessage, 1 = SecondMessage
    public int presenceBits; // one bit per field that has been set
    public Serializable primary;
    public Object list;
    public MessageLike secondary;
    public Serializable tertiary;
    public Serializable quaternary;

    public DualMessageBuilder(int mode) {
        this.mode = mode;
    }

    /**
     * Every field starts as a default instance so that the casts in buildFirst succeed before
     * anything is merged. presenceBits stays 0.
     */
    public static DualMessageBuilder createFirstBuilder() {
        DualMessageBuilder b = new DualMessageBuilder(0);
        b.primary = PrimaryMessage.DEFAULT_INSTANCE;
        b.list = SlotMessage.DEFAULT_INSTANCE;
        b.secondary = SlotMessage.DEFAULT_INSTANCE;
        b.tertiary = SlotMessage.DEFAULT_INSTANCE;
        b.quaternary = SlotMessage.DEFAULT_INSTANCE;
        return b;
    }

    /**
     * list starts as the immutable shared empty list. In this mode bit 2 does not mean presence:
     * it means list is a private ArrayList that this builder may append to.
     */
    public static DualMessageBuilder createSecondBuilder() {
        DualMessageBuilder b = new DualMessageBuilder(1);
        b.primary = ReturnKind.RETURNS_CONSTANT;
        b.list = Collections.emptyList();
        b.secondary = SecondaryMessage.DEFAULT_INSTANCE;
        b.tertiary = OccurrenceKind.AT_MOST_ONCE;
        b.quaternary = ConditionKind.CONCLUSION_CONDITION;
        return b;
    }

    @Override
    public final Payload build() {
        // Any mode other than 0 builds a SecondMessage.
        switch (mode) {
            case 0: {
                FirstMessage built = buildFirst();
                // A message whose isInitialized returns false is rejected with IllegalStateError
                // rather than returned.
                if (!built.isInitialized()) throw new IllegalStateError();
                return built;
            }
            default: {
                SecondMessage built = buildSecond();
                if (!built.isInitialized()) throw new IllegalStateError();
                return built;
            }
        }
    }

    /**
     * Cloning dispatches on the live {@code mode}; mutating the clone only
     * affects the clone, not the original builder.
     */
    @Override
    public final Object clone() {
        // In mode 1, buildSecond wraps the list as unmodifiable and clears bit 2 on this builder.
        // The fresh builder then takes that same view, because its own list is empty. Both
        // builders therefore copy the list before their next append, so neither can change the
        // other's list.
        switch (mode) {
            case 0: {
                DualMessageBuilder b = createFirstBuilder();
                b.mergeFirst(buildFirst());
                return b;
            }
            default: {
                DualMessageBuilder b = createSecondBuilder();
                b.mergeSecond(buildSecond());
                return b;
            }
        }
    }

    @Override
    public final AbstractBuilder mergeFromStream(CodedReader input, ExtensionRegistry extensions) {
        // ParseException2 carries the partly parsed message, which is merged before the exception
        // is rethrown. The outer catch passes every throwable, checked or not, through
        // sneakyThrow, so this method needs no throws clause.
        try {
            switch (mode) {
                case 0: {
                    FirstMessage partial = null;
                    FirstMessage parsed;
                    try {
                        try {
                            parsed = new FirstMessage(input, extensions);
                        } catch (ParseException2 pe) {
                            // The cast assumes the unfinished message has the type that matches
                            // this mode.
                            partial = (FirstMessage) pe.unfinishedMessage;
                            throw pe;
                        }
                    } catch (Throwable t) {
                        // keep what was read before the failure
                        if (partial != null) mergeFirst(partial);
                        throw t;
                    }
                    mergeFirst(parsed);
                    return this;
                }
                default: {
                    SecondMessage partial = null;
                    SecondMessage parsed;
                    try {
                        try {
                            parsed = new SecondMessage(input, extensions);
                        } catch (ParseException2 pe) {
                            partial = (SecondMessage) pe.unfinishedMessage;
                            throw pe;
                        }
                    } catch (Throwable t) {
                        // keep what was read before the failure
                        if (partial != null) mergeSecond(partial);
                        throw t;
                    }
                    mergeSecond(parsed);
                    return this;
                }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow never returns. The throw keyword only lets the branch end under Java's
            // flow rules.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final AbstractBuilder mergeFrom(MessageLike other) {
        // The cast throws ClassCastException if other does not match the builder's mode.
        switch (mode) {
            case 0:
                mergeFirst((FirstMessage) other);
                return this;
            default:
                mergeSecond((SecondMessage) other);
                return this;
        }
    }

    /**
     * Presence bits 1 to 16 pass one for one into the message mask. For example, presenceBits 5
     * gives mask 5. Field values are handed over by reference.
     */
    public FirstMessage buildFirst() {
        FirstMessage result = new FirstMessage(this);
        int flags = presenceBits;
        int mask = (flags & 1) == 1 ? 1 : 0;
        result.primary = (PrimaryMessage) primary;
        if ((flags & 2) == 2) mask |= 2;
        result.firstSlot = (SlotMessage) list;
        if ((flags & 4) == 4) mask |= 4;
        result.secondSlot = (SlotMessage) secondary;
        if ((flags & 8) == 8) mask |= 8;
        result.thirdSlot = (SlotMessage) tertiary;
        if ((flags & 16) == 16) mask |= 16;
        result.fourthSlot = (SlotMessage) quaternary;
        result.presenceBits = mask;
        return result;
    }

    /**
     * Builder bits are renumbered into the message mask: 1 stays 1, 4 becomes 2, 8 becomes 4 and
     * 16 becomes 8. Bit 2 is skipped because it tracks list ownership. For example, presenceBits
     * 29 (binary 11101) gives mask 15.
     */
    public SecondMessage buildSecond() {
        SecondMessage result = new SecondMessage(this);
        int flags = presenceBits;
        int mask = (flags & 1) == 1 ? 1 : 0;
        result.primary = (ReturnKind) primary;
        // The built message will share this list, so it is frozen and bit 2 is cleared. A later
        // mergeSecond then copies the list into a new ArrayList instead of appending to the one
        // the message holds.
        if ((flags & 2) == 2) {
            list = Collections.unmodifiableList((List) list);
            presenceBits &= ~2;
        }
        result.list = (List) list;
        if ((flags & 4) == 4) mask |= 2;
        result.secondary = (SecondaryMessage) secondary;
        if ((flags & 8) == 8) mask |= 4;
        result.tertiary = (OccurrenceKind) tertiary;
        if ((flags & 16) == 16) mask |= 8;
        result.quaternary = (ConditionKind) quaternary;
        result.presenceBits = mask;
        return result;
    }

    public void mergeFirst(FirstMessage other) {
        // The default instance is recognized by identity and contributes nothing, not even unknown
        // fields.
        if (other == FirstMessage.DEFAULT_INSTANCE) return;
        if ((other.presenceBits & 1) == 1) {
            PrimaryMessage val = other.primary;
            // If this builder already holds a non-default value for a field, the two values are
            // merged field by field through a sub-builder. Otherwise the incoming value simply
            // replaces it.
            if ((presenceBits & 1) == 1 && primary != PrimaryMessage.DEFAULT_INSTANCE) {
                EntryBuilder sub = new EntryBuilder(0);
                sub.mergePrimary((PrimaryMessage) primary);
                sub.mergePrimary(val);
                primary = sub.buildPrimary();
            } else primary = val;
            presenceBits |= 1;
        }
        if ((other.presenceBits & 2) == 2) {
            SlotMessage val = other.firstSlot;
            if ((presenceBits & 2) == 2 && list != SlotMessage.DEFAULT_INSTANCE) {
                EntryBuilder sub = SlotMessage.newBuilder((SlotMessage) list);
                sub.mergeSlot(val);
                list = sub.buildSlot();
            } else list = val;
            presenceBits |= 2;
        }
        if (other.hasSecondSlot()) {
            SlotMessage val = other.secondSlot;
            if ((presenceBits & 4) == 4 && secondary != SlotMessage.DEFAULT_INSTANCE) {
                EntryBuilder sub = SlotMessage.newBuilder((SlotMessage) secondary);
                sub.mergeSlot(val);
                secondary = sub.buildSlot();
            } else secondary = val;
            presenceBits |= 4;
        }
        if ((other.presenceBits & 8) == 8) {
            SlotMessage val = other.thirdSlot;
            if ((presenceBits & 8) == 8 && tertiary != SlotMessage.DEFAULT_INSTANCE) {
                EntryBuilder sub = SlotMessage.newBuilder((SlotMessage) tertiary);
                sub.mergeSlot(val);
                tertiary = sub.buildSlot();
            } else tertiary = val;
            presenceBits |= 8;
        }
        if ((other.presenceBits & 16) == 16) {
            SlotMessage val = other.fourthSlot;
            if ((presenceBits & 16) == 16 && quaternary != SlotMessage.DEFAULT_INSTANCE) {
                EntryBuilder sub = SlotMessage.newBuilder((SlotMessage) quaternary);
                sub.mergeSlot(val);
                quaternary = sub.buildSlot();
            } else quaternary = val;
            presenceBits |= 16;
        }
        // The other message's unknown fields are appended after this builder's own.
        unknownFields = unknownFields.concat(other.unknownFields);
    }

    /**
     * Scalar kinds (primary, tertiary, quaternary) are overwritten, so the last merge wins. Only
     * secondary is merged field by field. The message's presence bits 2, 4 and 8 map back to
     * builder bits 4, 8 and 16, the reverse of buildSecond.
     */
    public void mergeSecond(SecondMessage other) {
        if (other == SecondMessage.DEFAULT_INSTANCE) return;
        if ((other.presenceBits & 1) == 1) {
            ReturnKind v = other.primary;
            // getClass throws NullPointerException on a null value before this field's bit or
            // value changes.
            v.getClass();
            presenceBits |= 1;
            primary = v;
        }
        // For example, if this list is empty and the other holds [a,b], the builder reuses the
        // other's list and clears bit 2. A later merge of [c] then sees bit 2 clear, copies the
        // list to a new ArrayList [a,b], sets the bit and appends, giving [a,b,c]. The first
        // message's list is left untouched.
        if (!other.list.isEmpty()) {
            if (((List) list).isEmpty()) {
                list = other.list;
                presenceBits &= ~2;
            } else {
                if ((presenceBits & 2) != 2) {
                    list = new ArrayList<>((List) list);
                    presenceBits |= 2;
                }
                ((List) list).addAll(other.list);
            }
        }
        if ((other.presenceBits & 2) == 2) {
            SecondaryMessage val = other.secondary;
            if ((presenceBits & 4) == 4 && secondary != SecondaryMessage.DEFAULT_INSTANCE) {
                SecondaryMessageBuilder sub = SecondaryMessageBuilder.create();
                sub.mergeFrom((SecondaryMessage) secondary);
                sub.mergeFrom(val);
                secondary = sub.build();
            } else secondary = val;
            presenceBits |= 4;
        }
        if ((other.presenceBits & 4) == 4) {
            OccurrenceKind v = other.tertiary;
            v.getClass();
            presenceBits |= 8;
            tertiary = v;
        }
        if ((other.presenceBits & 8) == 8) {
            ConditionKind v = other.quaternary;
            v.getClass();
            presenceBits |= 16;
            quaternary = v;
        }
        unknownFields = unknownFields.concat(other.unknownFields);
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is never checked at run time, so the original
        // throwable leaves unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
