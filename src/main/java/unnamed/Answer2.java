package unnamed;

/**
 * An answer choice of an exam question as the server sent it; correct marks the right ones.
 */
public final class Answer2 {
    public final long id;
    public final String text;
    public final Boolean correct;
    public final FileRef file;

    public Answer2(long id, String text, Boolean correct, FileRef file) {
        this.id = id;
        this.text = text;
        this.correct = correct;
        this.file = file;
    }
}
