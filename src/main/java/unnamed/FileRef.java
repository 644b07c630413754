package unnamed;

/**
 * A file the server attaches to a lesson page, question or answer: where it is on the server
 * (the current server's image URI plus the file's path), its MD5 and its content type.
 */
public final class FileRef {
    public final String uri;
    public final String md5;
    public final String contentType;

    public FileRef(String uri, String md5, String contentType) {
        this.uri = uri;
        this.md5 = md5;
        this.contentType = contentType;
    }
}
