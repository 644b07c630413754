/*
 * Turns each ExamRecord into an event posted on the shared EventDispatcher, tagged with the
 * listener owner's id. A kind of 0 posts an ExamSummaryEvent made from the record's summary. Any
 * other kind posts an ExamRecordEvent carrying the whole record.
 */
package unnamed;

import java.util.function.Consumer;

public final class EventConsumer implements Consumer {
    public final int kind;
    public final AccomplishmentListener listener;

    public EventConsumer(final AccomplishmentListener listener, final int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void accept(final Object o) {
        // Input that is not an ExamRecord fails this cast.
        ExamRecord record = (ExamRecord) o;
        switch (this.kind) {
            case 0:
                ExamSummary summary = record.getSummary();
                EventDispatcher.getInstance().post(new ExamSummaryEvent(summary, this.listener.owner.id));
                return;
            default:
                EventDispatcher.getInstance().post(new ExamRecordEvent(this.listener.owner.id, record));
                return;
        }
    }
}
