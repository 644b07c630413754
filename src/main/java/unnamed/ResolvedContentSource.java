/*
 * ContentSizeSource backed by a ContentSource: a() returns content.c(), b() returns the given
 * provider, and d() hands the content to the writer's b0.
 */
package unnamed;

public final class ResolvedContentSource extends ContentSizeSource {
    public final ContentSource content;
    public final SourceProvider sourceProvider;

    public ResolvedContentSource(SourceProvider sourceProvider, ContentSource contentSource) {
        this.sourceProvider = sourceProvider;
        this.content = contentSource;
    }

    @Override // unnamed.ContentSizeSource
    public final long a() {
        return this.content.c();
    }

    @Override // unnamed.ContentSizeSource
    public final SourceProvider b() {
        return this.sourceProvider;
    }

    @Override // unnamed.ContentSizeSource
    public final void d(ContentWriter contentWriter) {
        contentWriter.b0(this.content);
    }
}
