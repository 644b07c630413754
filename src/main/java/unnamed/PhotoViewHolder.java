/*
 * Pager view holder whose item view is the PhotoView taken from the given TypeRegistry. It keeps
 * references to both the adapter and that registry.
 */
package unnamed;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoViewHolder extends ReportViewHolder {
    public final ReportPhotoPagerAdapter parent;
    public final TypeRegistry photoHolder;

    public PhotoViewHolder(final ReportPhotoPagerAdapter parent, final TypeRegistry photoHolder) {
        // photoHolder.view must be a PhotoView, or the cast throws here.
        super((PhotoView) photoHolder.view);
        this.parent = parent;
        this.photoHolder = photoHolder;
    }
}
