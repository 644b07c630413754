/*
 * Represents an error type that keeps its constructor, annotations, arguments and nullability, and
 * builds its message by formatting the kind's format string with the given arguments. Its member
 * scope is always empty and the refine and replace methods return the same instance. Only
 * withNullability builds a new ErrorType, with a copy of the format arguments.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ErrorType extends SimpleTypeBase {

	public final TypeConstructor constructor;

	public final Annotations annotations;

	public final ErrorTypeKind presentation;

	public final List arguments;

	public final boolean markedNullable;

	public final String message;

	public final String[] formatArgs;

	public ErrorType(TypeConstructor constructor, Annotations annotations, ErrorTypeKind kind, List arguments,
												 boolean isNullable, String... args) {
		super();
		this.constructor = constructor;
		this.annotations = annotations;
		this.presentation = kind;
		this.arguments = arguments;
		this.markedNullable = isNullable;
		this.formatArgs = (String[]) args;
		String formatString = this.presentation.formatString;
		Object[] copyOf = Arrays.copyOf(args, args.length);
		// String.format throws if the format string needs more arguments than given and ignores
		// extras; e.g. "Unresolved %s" with ["Foo"] gives "Unresolved Foo".
		this.message = String.format(formatString, Arrays.copyOf(copyOf, copyOf.length));
	}

	@Override
	public List getArguments() {
		return this.arguments;
	}

	@Override
	public AnnotationsBase getAnnotations() {
		return annotations;
	}

	@Override
	public MemberScope getMemberScope() {
		return MemberScope.EMPTY;
	}

	@Override
	public TypeConstructor getConstructor() {
		return this.constructor;
	}

	@Override
	public boolean isMarkedNullable() {
		return this.markedNullable;
	}

	@Override
	public MessageBase refineType(KotlinTypeRefiner kotlinTypeRefiner) {
		return this;
	}

	@Override
	public QueryBuilder replaceAttributes(KotlinTypeRefiner kotlinTypeRefiner) {
		return this;
	}

	@Override
	public QueryBuilder refineAttributes(MemberScope memberScope) {
		return this;
	}

	@Override
	public SimpleTypeBase withNullability(boolean newNullability) {
		String[] args = this.formatArgs;
		String[] copyOf = Arrays.copyOf(args, args.length);
		// The message is rebuilt from the same kind and arguments, so only nullability differs.
		return new ErrorType(this.constructor, annotations, this.presentation, this.arguments, newNullability, copyOf);
	}

	@Override
	public SimpleTypeBase replaceAttributesOrSelf(MemberScope memberScope) {
		return this;
	}
}
