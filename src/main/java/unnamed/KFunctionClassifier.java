/*
 * Keeps one shared instance named "KFunction", built once at class load from fixed container and
 * kind values.
 */
package unnamed;

public final class KFunctionClassifier extends it1 {
  public static final KFunctionClassifier INSTANCE;

  static {
    KFunctionClassifier obj = new KFunctionClassifier(ao4.i, "KFunction", et1.d.c);
    INSTANCE = obj;
  }

  public KFunctionClassifier(tp1 container, String name, int kind) {
    super(container, name, kind);
  }
}
