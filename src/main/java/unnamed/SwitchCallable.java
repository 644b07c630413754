/*
 * Packs one of several background tasks into a Callable: the constructors store a receiver, a long
 * and a payload, and call() casts them according to type. Types 1 to 3 work on a
 * ContentRepository's exam DAO: they record a section start, map the latest values per answer, or
 * store an answer time. Type 0 submits a repository task to an executor, and any other type runs a
 * Realm transaction on a media item. Each branch returns something to the caller: the payload, a
 * mapped collection, the submit result or UnitResult.INSTANCE.
 */
package unnamed;

import com.fendavio.infrastructure.ProtocolMapper;
import com.fendavio.realm.dbmodel.Clock;
import com.fendavio.realm.dbmodel.RealmMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class SwitchCallable implements Callable
{
    // Selects which task call() runs
    public final int type;
    /**
     * arg0 is the receiver cast in each case, arg1 the long value and arg2 the payload for that
     * case.
     */
    public final Object arg0;
    public final long arg1;
    public final Object arg2;
    
    public SwitchCallable(final Object p0, final long p1, final Object p2, final int type) {
        this.type = type;
        this.arg0 = p0;
        this.arg1 = p1;
        this.arg2 = p2;
    }
    
    /**
     * Takes the two objects before the long; both constructors fill the same fields, so only the
     * argument order callers use differs.
     */
    public SwitchCallable(final Object o, final Object o2, final long n, final int type) {
        this.type = type;
        this.arg0 = o;
        this.arg2 = o2;
        this.arg1 = n;
    }
    
    @Override
    public final Object call() {
        final Object arg0 = this.arg0;
        final long arg2 = this.arg1;
        final Object arg3 = this.arg2;
        switch (this.type) {
            case 3: {
                final ContentRepository repository = (ContentRepository)arg0;
                final Section section = (Section)arg3;
                final ExamDao dao = repository.dao;
                final long sectionId = section.id;
                // The section start is written only when the query for this section id and arg1
                // returns false, so repeated calls for an already started section add no second
                // record. The start time comes from the clock's NTP value.
                if (!(Boolean)DatabaseCalls.perform(dao.db, true, false, new DaoQueryTask(sectionId, arg2, 7))) {
                    final Clock clock = (Clock)ClockStore.getInstance().get();
                    final ExamDao writeDao = repository.dao;
                    final SectionStart sectionStart = new SectionStart(section.id, arg2, clock.getNtp());
                    DatabaseCalls.perform(writeDao.db, false, true, new DaoWriteTask(writeDao, 5, sectionStart));
                }
                return section;
            }
            case 2: {
                final ContentRepository repository = (ContentRepository)arg0;
                final ProtocolMapper protocolMapper = repository.protocolMapper;
                final Iterable answers = ((ExamRecord)arg3).answers;
                final ArrayList list = new ArrayList<>();
                // Each answer id is paired with the first value the query returns for arg1 and
                // that id; answers whose query gives no value are left out.
                for (final ExamAnswer answer : (Iterable<ExamAnswer>)answers) {
                    final ExamDao dao = repository.dao;
                    final long answerId = answer.id;
                    final Number latest = (Long)ListUtils.firstOrNull((List)DatabaseCalls.perform(dao.db, true, false, new DaoQueryTask(this.arg1, answerId, 1)));
                    Pair pair;
                    if (latest != null) {
                        final Long first = answer.id;
                        final Long second = latest.longValue();
                        pair = new Pair(first, second);
                    }
                    else {
                        pair = null;
                    }
                    if (pair != null) {
                        list.add(pair);
                    }
                }
                final HashMap<Long, Long> map = new HashMap<>();
                MapUtils.toMap(list, map);
                // The pairs are gathered into a map keyed by answer id before protocolMapper
                // converts them.
                return protocolMapper.toExamAnswers(map);
            }
            case 1: {
                final ContentRepository repository = (ContentRepository)arg0;
                final Answer answer = (Answer)arg3;
                final ExamDao dao = repository.dao;
                final AnswerTime answerTime = new AnswerTime(answer.id, arg2);
                // Records arg1 as the time for this answer and returns the same answer object.
                DatabaseCalls.perform(dao.db, false, true, new DaoWriteTask(dao, 6, answerTime));
                return answer;
            }
            case 0: {
                final LocalRepository repository = (LocalRepository)arg0;
                final String key = (String)arg3;
                // The repository work does not run here: it is submitted to the repository's
                // executor, and the submit result is returned.
                return ((TaskRunner)repository.executors.executor).submit(new RepositoryTask(repository, arg2, key));
            }
            default: {
                final ReportPhotoManager manager = (ReportPhotoManager)arg0;
                final RealmMedia media = (RealmMedia)arg3;
                // The default Realm instance is closed on both paths. On success it is closed
                // after the transaction. On failure it is closed before rethrowing, and any close
                // failure is attached as suppressed so the original error is the one thrown.
                final Realm realm = Realm.getDefaultInstance();
                try {
                    realm.executeTransaction(new MediaTransaction(arg2, manager, media));
                }
                catch (Throwable e) {
                    if (realm != null) {
                        try {
                            realm.close();
                        }
                        catch (Throwable e1) {
                            e.addSuppressed(e1);
                        }
                    }
                    throw e;
                }
                realm.close();
                return UnitResult.INSTANCE;
            }
        }
    }
}
