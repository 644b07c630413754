/*
 * TaskService subclass that turns a URL into a request whose body is a ResourceBody. It runs that
 * request through the base execute with 0 as the first argument and returns the resulting
 * TaskResult.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

public final class WebRequestService extends TaskService {
    public final static int initialFlags;

    static {
        initialFlags = 0;
        Pair.create(new Counter(23), Optionals.of(null));
    }

    public final TaskResult fetchResource(String url) {
        RequestBuilder builder = RequestBuilder.create();
        builder.body = new ResourceBody(url);
        return super.execute(0, builder.build());
    }

    public WebRequestService(Context context, CameraPlatform platform, ServiceOptions options, ServiceTracker tracker) {
        super(context, platform, options, tracker);
    }
}
