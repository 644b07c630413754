/*
 * Builds BearingSync messages: create sets defaults, the merge methods collect values from other
 * messages or a parser, and buildPartial hands the fields to a new message. Bits 0x2 to 0x10 of
 * bitField mark that the builder owns a private mutable copy of items, tags, labels or values.
 * buildPartial freezes each owned list and clears its bit, so a later merge copies again before
 * appending and never changes a built message's list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builder for {@link BearingSync} messages. */
public final class StartupTimeBuilder extends
    AbstractBuilder {
  public int bitField;
  public int type;
  public List items;
  public List tags;
  public List labels;
  public List values;

  /**
   * type starts at 6 with its set bit clear, and all four lists share the immutable empty list.
   * This holds because the ownership bits are clear, so any append copies first.
   */
  public static StartupTimeBuilder create() {
    StartupTimeBuilder builder = new StartupTimeBuilder();
    builder.type = 6;
    List empty = Collections.EMPTY_LIST;
    builder.items = empty;
    builder.tags = empty;
    builder.labels = empty;
    builder.values = empty;
    return builder;
  }

  @Override
  public final ProtoMessage build() {
    // build throws when isInitialized fails; buildPartial skips that check.
    BearingSync result = buildPartial();
    if (!result.isInitialized()) {
      throw new UninitializedException();
    }
    return result;
  }

  @Override
  public final Object clone() {
    StartupTimeBuilder builder = create();
    // Copies by round-tripping through a partial build, which also freezes this builder's lists so
    // both builders share them until either one appends.
    builder.mergeReaderState(buildPartial());
    return builder;
  }

  public final BearingSync buildPartial() {
    BearingSync result = new BearingSync(this);
    int from_bitField = bitField;
    int to_bitField = 0;
    // Only bit 0x1, whether type was set, carries into the message; the list bits describe the
    // builder's ownership, not the message.
    if (((from_bitField & 0x00000001) == 0x00000001)) {
      to_bitField |= 0x00000001;
    }
    result.type = type;
    if (((bitField & 0x00000002) == 0x00000002)) {
      items = Collections.unmodifiableList(items);
      bitField = (bitField & ~0x00000002);
    }
    result.items = items;
    if (((bitField & 0x00000004) == 0x00000004)) {
      tags = Collections.unmodifiableList(tags);
      bitField = (bitField & ~0x00000004);
    }
    // Builder and message names differ: tags goes to packedIds, labels to extras and values to the
    // message's tags.
    result.packedIds = tags;
    if (((bitField & 0x00000008) == 0x00000008)) {
      labels = Collections.unmodifiableList(labels);
      bitField = (bitField & ~0x00000008);
    }
    result.extras = labels;
    if (((bitField & 0x00000010) == 0x00000010)) {
      values = Collections.unmodifiableList(values);
      bitField = (bitField & ~0x00000010);
    }
    result.tags = values;
    result.bitField = to_bitField;
    return result;
  }

  @Override
  public final BaseBuilder mergeReaderState(Payload other) {
    mergeReaderState((BearingSync) other);
    return this;
  }

  public final void mergeReaderState(BearingSync other) {
    if (other == BearingSync.defaultInstance) return;
    if ((other.bitField & 0x00000001) == 0x00000001) {
      bitField |= 0x00000001;
      type = other.type;
    }
    // An empty builder list adopts the other's list and drops ownership. A non-empty one is copied
    // into a new ArrayList once, marked owned, then appended to; for example, [a] merged with [b,
    // c] gives an owned [a, b, c].
    if (!other.items.isEmpty()) {
      if (items.isEmpty()) {
        items = other.items;
        bitField = (bitField & ~0x00000002);
      } else {
        if ((bitField & 0x00000002) != 0x00000002) {
          items = new ArrayList<>(items);
          bitField |= 0x00000002;
        }
        items.addAll(other.items);
      }

    }
    if (!other.packedIds.isEmpty()) {
      if (tags.isEmpty()) {
        tags = other.packedIds;
        bitField = (bitField & ~0x00000004);
      } else {
        if ((bitField & 0x00000004) != 0x00000004) {
          tags = new ArrayList<>(tags);
          bitField |= 0x00000004;
        }
        tags.addAll(other.packedIds);
      }

    }
    if (!other.extras.isEmpty()) {
      if (labels.isEmpty()) {
        labels = other.extras;
        bitField = (bitField & ~0x00000008);
      } else {
        if ((bitField & 0x00000008) != 0x00000008) {
          labels = new ArrayList<>(labels);
          bitField |= 0x00000008;
        }
        labels.addAll(other.extras);
      }

    }
    if (!other.tags.isEmpty()) {
      if (values.isEmpty()) {
        values = other.tags;
        bitField = (bitField & ~0x00000010);
      } else {
        if ((bitField & 0x00000010) != 0x00000010) {
          values = new ArrayList<>(values);
          bitField |= 0x00000010;
        }
        values.addAll(other.tags);
      }

    }
    mergeExtensionFields(other);
    unknownFields = unknownFields.concat(other.unknownFields);
  }

  @Override
  public final BaseBuilder mergeFrom(
      CodedReader input,
      ExtensionIndex extensionIndex)
      throws ParseException2 {

      BearingSync parsedMessage = null;

      // If parsing fails, the finally block still merges the partly read message from the
      // exception before it propagates, so fields read before the error are kept.
      try {
        parsedMessage = new BearingSync(input, extensionIndex);
      } catch (ParseException2 e) {
        parsedMessage = (BearingSync) e.unfinishedMessage;
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeReaderState(parsedMessage);
        }
      }
    return this;
  }
}
