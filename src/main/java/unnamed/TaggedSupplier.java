/*
 * Runs one of many small deferred computations, chosen by kind and applied to source: building
 * property getters and setters, resolving return and parameter types, reading fragment arguments,
 * looking up a repository, producing lists, formatting an error and allocating an array. Both
 * fields are fixed at construction, and invoke casts source to the class its kind expects, so the
 * two must be paired correctly. For kind 9, invoke defers to getDefaultValues, which gathers a
 * parameter's annotations either from descriptor entries or through Java reflection.
 */
package unnamed;

import android.os.Bundle;

import com.fendavio.app.nextgen.ui.ReportMediaCatalogFragment;
import com.fendavio.app.nextgen.ui.ReportSelectFragment;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaggedSupplier implements EnabledChangeListener {

	/**
	 * Selects the branch in invoke; values 0 to 16 have their own case, and any other value treats
	 * source as a CombinedSource array.
	 */
	public final int kind;
	public final Object source;

	public TaggedSupplier(int kind, Object source) {
		this.kind = kind;
		this.source = source;
	}

	public TaggedSupplier(Object owner, int kind, Object source) {
		this.kind = kind;
		this.source = source;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				ReflectedProperty property = (ReflectedProperty) source;
				return new ReflectedPropertyGetter(property);
			case 1:
				ReflectedMemberProperty memberProperty = (ReflectedMemberProperty) source;
				return new ReflectedMemberPropertyGetter(memberProperty);
			case 2:
				ReflectedCallable callable = (ReflectedFunction) source;
				// A declared type from CallableTypes wins; otherwise the invoker's return type is
				// used.
				Type type = CallableTypes.declaredType(callable);
				return type != null ? type : callable.invoker().returnType();
			case 3:
				ReflectedParameter parameter = (ReflectedParameter) source;
				ParameterCallable parameterOwner = parameter.callable;
				// Only package-level callables and constructors are handled; any other owner is
				// reported through rejectCallable and gives null.
				if (!(parameterOwner.getContainer() instanceof PackageContainer) && !ReflectionChecks.isConstructor(parameterOwner)) {
					ReflectionErrors.rejectCallable(new StringBuilder("Only constructors and top-level callables are supported for now: ").append(parameterOwner.getContainer()), parameterOwner.getName(), parameter.declaration);
					return null;
				}
				// parameter.index indexes the invoker's parameter type list directly.
				return (Type) parameterOwner.invoker().parameterTypes().get(parameter.index);
			case 4:
				return EdgeShape.resolve((ShapeSource) source, true);
			case 5:
				ReflectedMutableProperty mutableProperty = (ReflectedMutableProperty) source;
				return new ReflectedPropertySetter(mutableProperty);
			case 6:
				return null;
			case 7:
				DeferredValue deferred = (DeferredValue) source;
				ResolvedElement value = (ResolvedElement) deferred.supplier.invoke();
				// getClass makes a null result throw at once, before the cast.
				value.getClass();
				return (ResolvedDeclaration) value;
			case 8:
				OptionalSupplierHolder supplierHolder = (OptionalSupplierHolder) source;
				EnabledChangeListener supplier = supplierHolder.supplier;
				// Null when the holder has no supplier, otherwise the supplier's list.
				return supplier != null ? (List) supplier.invoke() : null;
			case 9:
				ParameterElement par = (ParameterElement) source;
				return getDefaultValues(par);
			case 10:
				BaseFragment fragment10 = (ReportMediaCatalogFragment) source;
				Bundle arguments10 = fragment10.arguments;
				// A null bundle is passed to Logger2.failWithSubject along with the fragment
				// before the return.
				if (arguments10 == null) {
					Logger2.failWithSubject("Fragment ", fragment10, " has null arguments");
				}

				return arguments10;

			case 11:
				BaseFragment fragment = (ReportSelectFragment) source;
				Bundle arguments = fragment.arguments;
				if (arguments == null) {
					Logger2.failWithSubject("Fragment ", fragment, " has null arguments");
				}

				return arguments;
			case 12:
				ScopeHolder scopeHolder = (ScopeHolder) source;
				return (Repository) scopeHolder.scope.get(LookupKeys.repository);
			case 13:
				TypeParameterHolder parameterHolder = (TypeParameterHolder) source;
				return TypeParameterUtils.resolve(((TypeParameter) parameterHolder.parameter));
			case  14:
				TransformingSource transforming = (TransformingSource) source;
				return transforming.wrap(DelayUtils.copy(transforming.base, null, 3));
			case  15: {
				TaggedHolder taggedHolder = (TaggedHolder) source;

				String[] args = new String[]{taggedHolder.toString()};
				return StringFormatUtil.create(ErrorKind.CANNOT_COMPUTE_ERASED_BOUND, args);
			}

			case  16: {
				LazyListHolder lazyHolder = (LazyListHolder) source;
				return (List) lazyHolder.lazyItems.getValue();
			}
			default:
				// Makes an array as long as the sources, with every slot null.
				CombinedSource[] sources = (CombinedSource[]) source;
				return new CombinedValue[sources.length];
		}
	}

	/**
	 * Returns a parameter's annotations as a normalized list: descriptor entries when
	 * usesDescriptorAnnotations holds, otherwise the reflective parameter annotations of the
	 * method or constructor behind it.
	 */
	private Object getDefaultValues(ParameterElement par) {
		List list = EmptyListHolder.instance;
		if (ReflectionChecks.usesDescriptorAnnotations(par.getCallable())) {
			// Parameters that are not ReflectedParameter have no descriptor entries and get the
			// empty list.
			if (!(par instanceof ReflectedParameter)) {
				return list;
			}
			ReflectedParameter reflectedParameter = (ReflectedParameter) par;
			ArrayList arrayList = reflectedParameter.descriptor.annotationEntries;
			ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList, 10));
			Iterator it = arrayList.iterator();
			while (it.hasNext()) {
				AnnotationEntry entry = (AnnotationEntry) it.next();
				// Each entry is built with the class loader of the callable's container class.
				arrayList2.add(AnnotationFactory.create(entry, ClassLoaderUtils.loaderFor(reflectedParameter.callable.getContainer().getJavaClass())));
			}
			return arrayList2;
		}
		Member member = par.getCallable().invoker().member();
		TaggedPair indexedMember;
		if (member instanceof Method) {
			// Instance methods are reported through rejectMember and give null.
			if (!Modifier.isStatic(((Method) member).getModifiers())) {
				ListMapper.rejectMember("Only static methods are supported for now: ", member);
				return null;
			}
			indexedMember = new TaggedPair(par.getIndex(), 4, member);
		} else if (member instanceof Constructor) {
			Constructor constructor = (Constructor) member;
			Class declaringClass = constructor.getDeclaringClass();
			declaringClass.getClass();
			// offset shifts the parameter's index onto the position used by
			// getParameterAnnotations.
			int offset = 0;
			String property;
			// Inner class constructors on 1.x runtimes carry the outer instance as an extra first parameter
			if (ProviderFactory.factory.classOf(declaringClass).isInner()
					&& (property = System.getProperty("java.version")) != null
					&& StringUtils2.startsWith(property, "1.", false)) {
				offset = -1;
			} else if (constructor.getDeclaringClass().isEnum()) {
				// For enums the offset is the annotation array count minus the type count plus 2:
				// 2 annotation arrays against 4 types give 0, leaving the index unchanged.
				offset = (constructor.getParameterAnnotations().length - constructor.getParameterTypes().length) + 2;
			}
			indexedMember = new TaggedPair(par.getIndex() + offset, 4, member);
		} else {
			ReflectionErrors.rejectOwner("Unsupported parameter owner: ", member);
			return null;
		}
		int parIndex = indexedMember.number;
		Member member2 = (Member) indexedMember.value;
		if (member2 instanceof Method) {
			Annotation[] annotations = ((Method) member2).getParameterAnnotations()[parIndex];
			annotations.getClass();
			list = ArrayConversions.toList(annotations);
		} else if (member2 instanceof Constructor) {
			Annotation[] annotations = ((Constructor) member2).getParameterAnnotations()[parIndex];
			annotations.getClass();
			list = ArrayConversions.toList(annotations);
		}
		return AnnotationLists.normalize(list);
	}
}
