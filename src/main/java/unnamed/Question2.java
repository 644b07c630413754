package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An exam question as the server sent it, with its answer choices.
 */
public final class Question2 {
    public final long id;
    public final String text;
    public final FileRef file;
    public List<Answer2> answers = new ArrayList<>();

    public Question2(long id, String text, FileRef file) {
        this.id = id;
        this.text = text;
        this.file = file;
    }
}
