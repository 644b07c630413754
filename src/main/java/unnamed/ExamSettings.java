/*
 * Holds a generated protocol message with scalar, string, list and nested message fields, where
 * presence bits in bitField0_ record which optional fields are set. Unset nested messages read
 * back as their shared default instances, and repeated fields start as shared empty lists that are
 * swapped for a mutable copy before the first write. dynamicMethod serves the runtime's requests
 * by number: a fresh message, a builder, the default instance, the lazily built parser or the
 * field layout. The static initializer must run first, because newBuilder and getDefaultInstance
 * both read DEFAULT_INSTANCE.
 */
package unnamed;

import java.util.List;

public final class ExamSettings extends Scope {
	private static final ExamSettings DEFAULT_INSTANCE;
	private static volatile MessageParser PARSER;
	/**
	 * Presence bits for optional fields: 0x1 for lastUpdated, 0x2 for title, 0x80 for
	 * primaryConfig and 0x200 for rules, as read by the has methods.
	 */
	private int bitField0_;
	private long lastUpdated_;
	private String title_;
	private ProtobufList items_;
	private ProtobufList aliases_;
	private String label_;
	private ProtobufList tags_;
	private ProtobufList extraTags_;

	private int mode_;
	private boolean enabled_;
	private String note_;
	private PrimaryConfig primaryConfig_;
	private SecondaryConfig secondaryConfig_;
	private String code_;
	private Schedule schedule_;
	private RuleSet rules_;
	private Limits limits_;

	private ProtobufList emptyItems_ = MessageArrayList.EMPTY;
	private IntList flags_;

	public static Builder newBuilder() {
		return (Builder) DEFAULT_INSTANCE.createBuilder();
	}

	public static ExamSettings getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public final int getTagCount() {
		return tags_.size();
	}

	public final ProtobufList getExtraTags() {
		return extraTags_;
	}

	public final String getNote() {
		return note_;
	}

	public final boolean hasPrimaryConfig() {
		return (bitField0_ & 0x80) != 0;
	}

	public final PrimaryConfig getPrimaryConfig() {
		PrimaryConfig primaryConfig_ = this.primaryConfig_;
		// A null field means unset, and the getter then returns the shared default instead of
		// null; hasPrimaryConfig is the way to tell unset apart from set.
		return primaryConfig_ == null ? PrimaryConfig.getDefaultInstance() : primaryConfig_;
	}

	public final boolean hasRules() {
		return (bitField0_ & 0x200) != 0;
	}

	public final RuleSet getRules() {
		RuleSet rules_ = this.rules_;
		return rules_ == null ? RuleSet.getDefaultInstance() : rules_;
	}

	public final IntList getFlags() {
		return flags_;
	}

	public final void setItem(int i, Item item) {
		ProtobufList protobufList = items_;
		// The shared list is copied before the first write.
		if (!((MessageListBase) protobufList).isMutable) {
			protobufList = ListUtils.mutableCopy(protobufList);
			items_ = protobufList;
		}
		protobufList.set(i, item);
	}

	public final void clearAliases() {
		// The clear methods install the shared empty list instead of clearing in place, so a list
		// handed out earlier by a getter keeps its elements.
		aliases_ = MessageArrayList.EMPTY;
	}

	public final void clearTags() {
		tags_ = MessageArrayList.EMPTY;
	}

	@Override
	public final Object dynamicMethod(int i) {
		// Dispatches the generated message operations by their number.
		int i2 = i - 1;
		// With i2 = i - 1: i = 1 returns (byte) 1, 3 the message info, 4 a new empty message, 5 a
		// builder over the default instance, 6 the default instance and 7 the parser; any other
		// value throws.
		if (i2 != 0) {
			if (i2 != 2) {
				if (i2 != 3) {
					if (i2 != 4) {
						if (i2 != 5) {
							if (i2 != 6) {
								throw null;
							}
							MessageParser parser = PARSER;
							// Double-checked locking on the volatile PARSER builds the parser at
							// most once, even when threads race here.
							if (parser == null) {
								synchronized (ExamSettings.class) {
									parser = PARSER;
									if (parser == null) {
										parser = new ProtoParser(DEFAULT_INSTANCE);
										PARSER = parser;
									}
								}
							}
							return parser;
						}
						return DEFAULT_INSTANCE;
					}
					return new Builder(DEFAULT_INSTANCE);
				}
				return new ExamSettings();
			}
			Object[] objArr = {"", "", "", "", "", EmptyItemEntry.class, "", Item.class, "", AliasEntry.class, "",
					"", "", TagEntry.class, "", ExtraTagEntry.class, "", "", "", "", "", "", "", ""};
			return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
		}
		return (byte) 1;
	}

	public final boolean hasLastUpdated() {
		return (bitField0_ & 1) != 0;
	}

	public final long getLastUpdated() {
		return lastUpdated_;
	}

	public final boolean hasTitle() {
		return (bitField0_ & 2) != 0;
	}

	public final String getTitle() {
		return title_;
	}

	public final ProtobufList getEmptyItems() {
		return emptyItems_;
	}

	public final int getItemCount() {
		return items_.size();
	}

	public final Item getItem(int i) {
		return (Item) items_.get(i);
	}

	public final List getAliases() {
		return aliases_;
	}

	public final ProtobufList getTagList() {
		return tags_;
	}

	static {
		// Creates and registers the default instance when the class loads, before any builder or
		// parser can be asked for.
		ExamSettings examSettings = new ExamSettings();
		DEFAULT_INSTANCE = examSettings;
		Scope.registerDefaultInstance(ExamSettings.class, examSettings);
	}

	/**
	 * Starts the strings and lists at non-null values, so a fresh message's getters and size calls
	 * never meet null.
	 */
	public ExamSettings() {
		ProtobufList protobufList = MessageArrayList.EMPTY;
		this.title_ = "";
		this.items_ = protobufList;
		this.aliases_ = protobufList;
		this.label_ = "";
		this.tags_ = protobufList;
		this.extraTags_ = protobufList;
		this.note_ = "";
		this.code_ = "";
		this.flags_ = EmptyIntList.EMPTY;
	}
}
