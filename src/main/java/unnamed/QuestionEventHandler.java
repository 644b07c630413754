/*
 * Handler that plays several callback roles for one answer item; the kind passed at construction
 * selects the role. In accept, kind 1 writes a DAO statement for the parent and question ids. Kind
 * 3 notifies every item in the parent list and schedules state changes for each selected item.
 * Kind 4 sets state 2, and any other kind sets state 1. apply wraps an AnswerCallable in a
 * CallableObservable, and test checks the answer's question against the database.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class QuestionEventHandler implements Consumer3, Function2, Predicate2 {
    public final int kind;
    public final AnswerItemModel owner;

    public QuestionEventHandler(AnswerItemModel model, int i) {
        this.kind = i;
        this.owner = model;
    }

    @Override
    public void accept(Object obj) {
        int i = this.kind;
        AnswerItemModel model = this.owner;
        switch (i) {
            case 1: {
                Answer2 answer = (Answer2) obj;
                ContentRepository contentRepository = model.repository;
                Question2 question = model.answer.question;
                if (question == null) {
                    Objects2.throwUninitialized("question");
                    // throw null makes sure this branch ends in NullPointerException even if
                    // throwUninitialized returns.
                    throw null;
                }
                long parentId = model.parentId;
                ContentDao dao = contentRepository.dao;
                long questionId = question.id;
                DbRunner.perform(dao.database, false, true, new DaoStatement(parentId, questionId, 3));
                return;
            }
            case 3: {
                Answer2 answer = (Answer2) obj;
                // When parentRef yields null, nothing is notified or scheduled.
                AnswerListModel listModel = (AnswerListModel) model.parentRef.get();
                if (listModel != null) {
                    Iterator it = listModel.items.iterator();
                    while (it.hasNext()) {
                        BindableModel item = (AnswerItemModel) it.next();
                        ChangeRegistry registry;
                        // The registry is read under the item's lock and items without one are
                        // skipped. notifyChange is called after the lock is released.
                        synchronized (item) {
                            registry = item.callbacks;
                            if (registry == null) {
                                continue;
                            }
                        }
                        registry.notifyChange(item, 0, null);
                    }
                    // For each selected item, two timers on the main scheduler are merged. At
                    // delay 0 a kind 4 handler sets state 2, and at delay 250 a kind 5 handler
                    // sets state 1 through the default branch.
                    for (AnswerItemModel item : (Iterable<AnswerItemModel>) listModel.items) {
                        if (Objects2.areEqual(item.answer.selected, Boolean.TRUE)) {
                            TimeUnit unit = TimeUnit.MILLISECONDS;
                            TaskScheduler scheduler = SchedulerPool.DEFAULT;
                            Checks.requireNonNull("unit is null", unit);
                            Checks.requireNonNull("scheduler is null", scheduler);
                            ObservableStream immediate = new TimerObservable(Math.max(0L, 0L), scheduler).observeOn(UiSchedulers.main());
                            QuestionEventHandler immediateHandler = new QuestionEventHandler(item, 4);
                            CallbackObservable immediateStep = new CallbackObservable(immediate, immediateHandler, 0);
                            Checks.requireNonNull("unit is null", unit);
                            Checks.requireNonNull("scheduler is null", scheduler);
                            ObservableStream delayed = new TimerObservable(Math.max(250L, 0L), scheduler).observeOn(UiSchedulers.main());
                            QuestionEventHandler delayedHandler = new QuestionEventHandler(item, 5);
                            StreamSource[] sources = {immediateStep, new CallbackObservable(delayed, delayedHandler, 0)};
                            new MergeObservable(new SourceArray(4, sources), DefaultFunctions.IDENTITY, MergeMode.DEFAULT, 2).subscribeCallbacks(DefaultFunctions.ON_NEXT, DefaultFunctions.ON_ERROR, DefaultFunctions.ON_COMPLETE);
                        }
                    }
                }
                return;
            }
            case 4: {
                Long l = (Long) obj;
                model.state = 2;
                model.notifyFieldChanged(20);
                return;
            }
            default: {
                Long l = (Long) obj;
                model.state = 1;
                model.notifyFieldChanged(20);
                return;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        Answer2 answer = (Answer2) obj;
        AnswerItemModel model = this.owner;
        ContentRepository contentRepository = model.repository;
        long parentId = model.parentId;
        AnswerCallable task = new AnswerCallable(contentRepository, answer, parentId, 1);
        return new CallableObservable(task);
    }

    @Override
    public boolean test(Object obj) {
        Answer2 answer = (Answer2) obj;
        AnswerItemModel model = this.owner;
        ContentRepository contentRepository = model.repository;
        long parentId = model.parentId;
        Question2 question = answer.question;
        if (question == null) {
            Objects2.throwUninitialized("question");
            throw null;
        }
        ContentDao dao = contentRepository.dao;
        long questionId = question.id;
        // Returns false only when the database call returns true and the question resolves to a
        // null value. For example, a false database result gives true without resolving anything.
        if ((Boolean) DbRunner.perform(dao.database, true, false, new DaoStatement(questionId, parentId, 5))) {
            Question2 current = answer.question;
            if (current == null) {
                Objects2.throwUninitialized("question");
                throw null;
            }
            if (current.resolve().value == null) {
                return false;
            }
        }
        return true;
    }
}
