package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A unit (lesson) of a course as the server sent it: its pages and its tests.
 */
public final class Section {
    public final long id;
    public final String title;
    public List<Topic> topics = new ArrayList<>();
    public List<ExamRecord> exams = new ArrayList<>();

    public Section(long id, String title) {
        this.id = id;
        this.title = title;
    }
}
