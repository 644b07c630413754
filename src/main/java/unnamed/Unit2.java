package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A course as the server sent it: hash tells whether the server's copy changed, deadline is the
 * date it must be completed by (epoch ms, UTC), creator the title of whoever assigned it; its
 * units (sections) and its own exams (items).
 */
public final class Unit2 {
    public final long id;
    public final Integer hash;
    public final Long deadline;
    public final String title;
    public final String creator;
    public List<Section> sections = new ArrayList<>();
    public List<ExamRecord> items = new ArrayList<>();

    public Unit2(long id, Integer hash, Long deadline, String title, String creator) {
        this.id = id;
        this.hash = hash;
        this.deadline = deadline;
        this.title = title;
        this.creator = creator;
    }
}
