/*
 * Runtime-visible annotation for subscriber methods. It defaults to priority 0, not sticky, and
 * EventBus posting-thread delivery.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.ThreadMode;

@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
	int priority() default 0;

	boolean sticky() default false;

	ThreadMode threadMode() default ThreadMode.POSTING;
}
