package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An exam (of a course) or test (of a unit) as the server sent it: its title, the percentage of
 * correct answers needed to pass, and its questions.
 */
public final class ExamRecord {
    public final long id;
    public final String title;
    public final Integer requiredPercent;
    public List<Question2> questions = new ArrayList<>();

    public ExamRecord(long id, String title, Integer requiredPercent) {
        this.id = id;
        this.title = title;
        this.requiredPercent = requiredPercent;
    }
}
