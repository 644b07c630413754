/*
 * Data binding for a topic layout with body text, a video view and an included questions layout.
 * Dirty bits record what changed. Observed field 0, the video, sets bit 1 on a general change and
 * bit 4 on property 31. Field 1, the model, sets bit 2, and bit 8 marks the initial pass. c()
 * takes and clears the bits under the lock, then reapplies only the views they affect. k() accepts
 * the model for variable id 26, starts observing it and requests a rebind.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.fendavio.app.R;

public final class TopicVideoBinding extends vd5 {

    public final TextView bodyText;

    public long dirtyFlags;
    public final fz4 questionsLayout;

    public qz4 topicModel;

    public final VideoView videoView;
    public static final ey2 sIncludes;

    static {
        ey2 includes = new ey2(4);
        sIncludes = includes;

        // Slot 3 of the bindings array receives the included topic_has_questions layout under the
        // root at index 0.
        includes.C(0, new String[]{"topic_has_questions"}, new int[]{3}, new int[]{R.layout.topic_has_questions});
    }

    public TopicVideoBinding(View view) {
        // Slot 0 is the root LinearLayout, 1 the text, 2 the video and 3 the included layout. The
        // lookup runs before super(...) and uses only the view argument.
        Object[] bindings = vd5.h(view, 4, sIncludes, null);
        TextView textView = (TextView) bindings[1];
        VideoView videoView = (VideoView) bindings[2];
        super(null, view, 2);
        this.bodyText = textView;
        this.videoView = videoView;
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        fz4 included = (fz4) bindings[3];
        this.questionsLayout = included;
        if (included != null) {
            included.n0 = this;
        }
        textView.setTag(null);
        videoView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 falls inside both masks c() tests (15 and 10), so the first pass binds the
            // text, the questions layout and the video.
            this.dirtyFlags = 8L;
        }
        // The included layout is invalidated before this binding, so both rebind on the next pass.
        included.n();
        j();
    }

    @Override
    public final void c() {
        long flags;
        String str;
        String str2;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        qz4 model = this.topicModel;
        // 15 covers bits 1, 2, 4 and 8. For example, flags 4 gives changed 4 but (flags & 10) 0,
        // so the video restarts while the text and questions layout are left alone.
        long changed = flags & 15;
        Uri uri = null;
        if (changed != 0) {
            // 10 is bits 2 and 8; the text comes from model.Y.b only when one of them is set and a
            // model exists.
            if ((flags & 10) == 0 || model == null) {
                str2 = null;
            } else {
                str2 = model.Y.b;
            }
            th video = model != null ? model.h0 : null;
            // Reading the video also re-registers it as observed field 0, so a model change moves
            // observation to the new video.
            l(0, video);
            uri = video != null ? video.j() : null;
            str = str2;
        } else {
            str = null;
        }
        if ((flags & 10) != 0) {
            this.questionsLayout.o(model);
            lv.x0(this.bodyText, str);
        }
        // Any bit in 15 reloads the URI and restarts playback, including a change to the model
        // alone.
        if (changed != 0) {
            VideoView videoView = this.videoView;
            videoView.setVideoURI(uri);
            videoView.start();
        }
        // The included layout is executed after this binding's own views on every pass.
        this.questionsLayout.d();
    }

    @Override
    public final boolean f() {
        // Pending bits here or in the included layout both count as pending.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.questionsLayout.f();
    }

    @Override
    public final boolean i(int i, int i2, Object obj) {
        if (i == 0) {
            th video = (th) obj;
            if (i2 != 0) {
                if (i2 != 31) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (i != 1) {
            return false;
        }
        qz4 model = (qz4) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final boolean k(int i, Object obj) {
        // Only variable id 26 is accepted; any other id returns false, meaning it was not set.
        if (26 != i) {
            return false;
        }
        qz4 model = (qz4) obj;
        // The model is registered as observed field 1 before it is stored; then bit 2, the
        // notification b(26) and j() schedule the rebind.
        l(1, model);
        this.topicModel = model;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        b(26);
        j();
        return true;
    }
}
