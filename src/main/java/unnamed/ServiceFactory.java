/*
 * Builds a UnitProvider when kind is 0 and a ModuleProvider otherwise, each from the module's
 * context and the inner provider's value.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements io5 {
    public final int kind;
    public final EdgeInsetsConfig module;
    public final io5 provider;

    public ServiceFactory(EdgeInsetsConfig edgeInsetsConfig, io5 provider, int kind) {
        this.kind = kind;
        this.module = edgeInsetsConfig;
        this.provider = provider;
    }

    /**
     * Calls provider.b() and constructs a new object on every call, so nothing is cached here.
     */
    @Override
    public final Object b() {
        int i = this.kind;
        io5 provider = this.provider;
        EdgeInsetsConfig edgeInsetsConfig = this.module;
        switch (i) {
            case 0:
                Context context = ((ContextHolder) edgeInsetsConfig.Y).context;
                Object obj = provider.b();
                return new UnitProvider(context, (UnitDeps) obj);
            default:
                Context context2 = ((ContextHolder) edgeInsetsConfig.Y).context;
                Object obj2 = provider.b();
                return new ModuleProvider(context2, (ModuleDeps) obj2);
        }
    }
}
