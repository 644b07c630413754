/*
 * Declares the configuration option keyed camerax.core.io.ioExecutor, typed as Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface IoExecutorConfig extends ConfigProvider {
	
	public static final CameraOption ioExecutorOption = new CameraOption("camerax.core.io.ioExecutor", Executor.class,
    null);
	
}
