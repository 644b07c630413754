package unnamed;

/**
 * A lesson page of a course unit as the server sent it; position orders the pages of a unit.
 */
public final class Topic {
    public final long id;
    public final String text;
    public final Integer position;
    public final FileRef file;

    public Topic(long id, String text, Integer position, FileRef file) {
        this.id = id;
        this.text = text;
        this.position = position;
        this.file = file;
    }
}
