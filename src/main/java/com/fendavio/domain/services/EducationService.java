/*
 * Keeps a local copy of the server's courses, units, topics, exams, questions and choices in the
 * education database, and records each user's unit completions, choice selections and exam results
 * there. Server data enters through getServerCourses, which maps protocol records into unsaved
 * Transient entities. download then drops courses the server no longer lists or has changed, and
 * store() inserts them with the server id as row id. The load, query, update and delete methods
 * turn rows into entities and back, and every entity built here is attached to this service. Exam
 * results are scored locally or by the server, stored as accomplishments, and pushed to per-user
 * BehaviorSubjects that notifyCourseProgressChanged refreshes.
 */
package com.fendavio.domain.services;

import com.fendavio.dao.Accomplishment;
import com.fendavio.dao.Attachment;
import com.fendavio.dao.Choice;
import com.fendavio.dao.ChoiceUser;
import com.fendavio.dao.Course;
import com.fendavio.dao.Exam;
import com.fendavio.dao.Question;
import com.fendavio.dao.Topic;
import com.fendavio.dao.Unit;
import com.fendavio.dao.UnitUser;
import com.fendavio.dao.User;
import com.fendavio.app.room.education.EducationDao;
import com.fendavio.app.room.education.EducationDatabase;
import com.fendavio.app.room.education.FileAttachment;
import com.fendavio.dao.proxy.TransientChoice;
import com.fendavio.dao.proxy.TransientCourse;
import com.fendavio.dao.proxy.TransientExam;
import com.fendavio.dao.proxy.TransientQuestion;
import com.fendavio.dao.proxy.TransientTopic;
import com.fendavio.dao.proxy.TransientUnit;
import com.fendavio.domain.ProgressValue;
import com.fendavio.infrastructure.ProtocolMapper;
import com.fendavio.realm.dbmodel.Clock;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.Answer2;
import unnamed.ExamRecord;
import unnamed.FileRef;
import unnamed.Question2;
import unnamed.Section;
import unnamed.ServerClient;
import unnamed.SessionManager;
import unnamed.SyncRecord;
import unnamed.Unit2;

public class EducationService {

  /**
   * Milliseconds in a week (7*24*60*60*1000 = 604800000). It is added to the clock's NTP time and
   * compared with completeUntil, which are both epoch milliseconds.
   */
  private static final long ONE_WEEK = 7 * 24 * 60 * 60 * 1000L;

  private static final String TAG = "EducationService";

  private final ServerClient mServerClient;
  private final ProtocolMapper mProtocolMapper;
  private final EducationDao mEducationDao;
  private final AttachmentService mAttachmentService;
  private final ClockService mClockService;
  private final SessionManager mSessionManager;
  /**
   * One subject per User, so repeated getCourseProgress calls share one stream. The keys are the
   * shared instances handed out by getUser, so lookups match for the same id.
   */
  private Map<User, BehaviorSubject<ProgressValue>> mUserProgressSources = new HashMap<>();
  /** One User per id, so the map above and the users' cached lists stay shared. */
  private final Map<Long, User> mUsers = new HashMap<>();

  /**
   * Courses come from the server through the ServerClient's connection and the ProtocolMapper;
   * they and the user's progress are kept in the education database. The signed-in user is the
   * SessionManager's active one.
   */
  public EducationService(
      ServerClient serverClient,
      ProtocolMapper protocolMapper,
      EducationDatabase educationDatabase,
      AttachmentService attachmentService,
      ClockService clockService,
      SessionManager sessionManager) {
    mServerClient = serverClient;
    mProtocolMapper = protocolMapper;
    mEducationDao = educationDatabase.educationDao();
    mAttachmentService = attachmentService;
    mClockService = clockService;
    mSessionManager = sessionManager;
  }

  /**
   * Drops every cached progress stream. Earlier subscribers keep their subjects but get no further
   * values; the next getCourseProgress call builds a fresh subject.
   */
  public void clearProgressSources() {
    mUserProgressSources.clear();
  }

  /**
   * Returns the cached subject when there is one. Otherwise it creates a subject, seeds it with a
   * ProgressValue and caches it. Later values arrive only through notifyCourseProgressChanged.
   */
  public Observable<ProgressValue> getCourseProgress(final User user) {
    if (mUserProgressSources.containsKey(user)) {
      return mUserProgressSources.get(user);
    }
    BehaviorSubject<ProgressValue> source = BehaviorSubject.create();
    source.onNext(getCourseProgressValue(user));
    mUserProgressSources.put(user, source);
    return source;
  }

  /**
   * The returned object holds no numbers. Each getter queries the database when it is called, so a
   * consumer reading it late sees the current state rather than the state at emission.
   */
  private ProgressValue getCourseProgressValue(User user) {
    return new ProgressValue() {
      @Override
      public long getCurrent() {
        // Loads every stored course and counts those the DAO reports as passed by this user. For
        // example, 2 passed out of 5 stored gives current 2 and total 5.
        return getCourses().stream()
            .filter(course -> course != null && isCourseCompleteBy(course, user))
            .count();
      }

      @Override
      public long getTotal() {
        return mEducationDao.courseCount();
      }
    };
  }

  /**
   * Does nothing for a user that has never subscribed, and creates no subject for them.
   */
  public void notifyCourseProgressChanged(User user) {
    if (mUserProgressSources.containsKey(user)) {
      mUserProgressSources.get(user).onNext(getCourseProgressValue(user));
    }
  }

  /**
   * Replaces the local catalogue with the server's and emits each stored course, reloaded from the
   * database.
   */
  public Observable<Course> download() {
    EducationService service = this;
    // The whole server list is collected first, so removeOld compares against the complete set
    // rather than one course at a time.
    return getServerCourses()
        .toList()
        .toObservable()
        .flatMap(list -> service.removeOld(list))
        .flatMapIterable(list -> list)
        .map(course -> service.removeIfUpdated(course))
        .map(this::store)
        .map(course -> getCourseById(course.getId()).get());
  }

  /**
   * Deferred into fromCallable, so the deletions happen only when the pipeline is subscribed.
   */
  private Observable<List<Course>> removeOld(List<Course> courses) {
    return Observable.fromCallable(
        () -> {
          // remove local courses the server no longer lists
          List<Long> oldServerIds =
              getCourses().stream().map(Course::getServerId).collect(Collectors.toList());
          List<Long> newServerIds =
              courses.stream().map(Course::getServerId).collect(Collectors.toList());
          // For example, local server ids [1, 2, 3] and server ids [2, 3, 4] leave [1], and only
          // course 1 is removed here; course 4 is inserted later by store().
          oldServerIds.removeAll(newServerIds);

          oldServerIds.stream()
              .map(this::getCourseByServerId)
              .forEach(course -> course.ifPresent(this::remove));
          // Each run deletes every stored accomplishment, whoever it belongs to. Only the
          // signed-in user's accomplishment list is reset, so other shared User instances are not
          // touched here.
          mEducationDao.deleteAllAccomplishments();
          User currentUser = getCurrentUser();
          if (currentUser != null) {
            currentUser.resetAccomplishments();
          }
          return courses;
        });
  }

  /**
   * Uses the same deep removal as download, so attachment files and user bindings go too.
   */
  public void removeAllCourses() {
    EducationService service = this;
    getCourses().stream().forEach(course -> service.remove(course));
  }

  /**
   * Stores each server certificate, then reads it back from the user's accomplishments by the id
   * store() assigned.
   */
  public Observable<Accomplishment> certificates(User user) {
    return getServerCertificates(user)
        .map(this::store)
        .map(accomplishment -> user.getAccomplishmentById(accomplishment.getId()));
  }

  /**
   * Whether the etag differs is decided by the DAO. A course the DAO reports unchanged is passed
   * through and only has its columns updated by store().
   */
  private Course removeIfUpdated(Course course) {
    if (mEducationDao.isCourseChanged(course.getServerId(), course.getEtag())) {
      getCourseByServerId(course.getServerId()).ifPresent(this::remove);
    }
    return course;
  }

  /**
   * Children are removed before their parents: course exams first, then for each unit its topics
   * with their attachment files, its exams, its user bindings and the unit itself, and the course
   * last.
   */
  private void remove(Course course) {
    course.getExams().stream()
        .forEach(
            exam -> {
              remove(exam);
            });
    course.getUnits().forEach(unit -> {
          unit.getTopics().forEach(topic -> {
                remove(topic.getAttachment());
                topic.delete();
              });
          unit.getExams().forEach(exam -> {
                remove(exam);
              });
          // Unit completion rows of every user are removed with the unit.
          unit.getUserBindings().forEach(UnitUser::delete);
          unit.delete();
        });
    course.delete();
  }

  /**
   * Topics and questions may have no attachment. The stored file is removed through the service;
   * the attachment is kept in its owner's row, which is deleted after it.
   */
  private void remove(Attachment attachment) {
    if (attachment == null) {
      return;
    }
    mAttachmentService.remove(attachment);
  }

  /**
   * Each question's choices lose their user selection rows before the choice is deleted. The
   * question's attachment file is removed before the question row that holds it.
   */
  private void remove(Exam exam) {
    exam.getQuestions().stream()
        .forEach(
            question -> {
              question.getChoices().stream()
                  .forEach(
                      choice -> {
                        choice.getUserBindings().stream().forEach(ChoiceUser::delete);
                        choice.delete();
                      });
              remove(question.getAttachment());
              question.delete();
            });
    exam.delete();
  }

  /**
   * Deferred, so service() is reached only at subscription and each subscription issues a new
   * request. Each server course is mapped by the ProtocolMapper and then into a TransientCourse
   * tree.
   */
  public Observable<Course> getServerCourses() {
    return Observable.defer(
        () -> mServerClient.service().courses().map(ServerClient::unwrap)
            .flattenAsObservable(courses -> courses)
            .map(mProtocolMapper::toCourse)
            .map(this::toCourse));
  }

  /**
   * Scores the exam on the device using the clock's NTP time and stores the result. Nothing is
   * sent to the server and no progress notification is made.
   */
  public Observable<Accomplishment> submitExamLocal(User user, Exam exam) {
    return mClockService
        .current()
        .map(clock -> newAccomplishment(user, exam, clock))
        .map(this::store);
  }

  /**
   * Builds an unsaved accomplishment with no server id, so store() always inserts it as a new row.
   */
  private Accomplishment newAccomplishment(User user, Exam exam, Clock clock) {
    int overallQuestionCount = exam.getQuestions().size();
    // Percentage of correctly answered questions. For example, 7 of 10 gives 70.0; 2 of 3 gives
    // 66.66…, stored as 66 by intValue. An exam with no questions scores 0.
    Double examScore =
        overallQuestionCount > 0
            ? 100D * getCorrectQuestionCount(user, exam) / overallQuestionCount
            : 0;
    // A missing required score counts as 0. Then any score passes, including the 0 of an exam with
    // no questions.
    int requiredExamScore = exam.getScoreRequired() != null ? exam.getScoreRequired() : 0;
    boolean isPassed = examScore >= requiredExamScore;
    Accomplishment accomplishment = new Accomplishment();
    accomplishment.setUser(user);
    accomplishment.setExam(exam);
    // The name is the exam's type name, then " :", then the exam's name.
    accomplishment.setName(exam.getTypeName() + " :" + exam.getName());
    accomplishment.setCompletedOn(clock.getNtp());
    accomplishment.setCompletionScore(examScore.intValue());
    accomplishment.setIsPassed(isPassed);
    return accomplishment;
  }

  /**
   * Counts one for each question the user answered correctly; how a single question is judged is
   * left to Question.
   */
  public int getCorrectQuestionCount(User user, Exam exam) {
    return exam.getQuestions().stream()
        .mapToInt(question -> question.isAnsweredCorrectlyBy(user) ? 1 : 0)
        .sum();
  }

  /**
   * The server's result is stored and then pushed to this user's progress stream, if there is one.
   */
  public Observable<Accomplishment> submitExam(User user, Exam exam) {
    return submitServerExam(user, exam)
        .map(this::store)
        .doOnNext(accomplishment -> this.notifyCourseProgressChanged(user));
  }

  /**
   * Deferred, so the user's selected answers are read when the request is sent, not when this
   * method is called.
   */
  public Observable<Accomplishment> submitServerExam(User user, Exam exam) {
    return Observable.defer(
        () ->
            Observable.just(mProtocolMapper.toExamAnswers(toExamAnswers(exam, user)))
                .concatMap(
                    protocolExamAnswers ->
                        mServerClient.service().submitExamAnswers(
                            exam.getServerId(), protocolExamAnswers)
                            .map(ServerClient::unwrap)
                            .toObservable())
                .map(
                    examPass -> {
                      // The accomplishment comes from the server's response. The local user, exam
                      // and the exam's server id are set on it so store() can find or insert it
                      // for this user.
                      Accomplishment accomplishment =
                          toAccomplishment(mProtocolMapper.toAccomplishment(examPass));
                      accomplishment.setUser(user);
                      accomplishment.setExam(exam);
                      accomplishment.setServerExamId(exam.getServerId());
                      return accomplishment;
                    }));
  }

  /**
   * Each certificate's exam is matched among the stored courses by its server exam id. When no
   * stored course has that exam, the exam is left null.
   */
  public Observable<Accomplishment> getServerCertificates(User user) {
    return Observable.defer(
        () ->
            mServerClient.service()
                .getCertificates()
                .map(ServerClient::unwrap)
                .flattenAsObservable(certificates -> certificates)
                .map(mProtocolMapper::toAccomplishment)
                .map(this::toAccomplishment)
                .map(
                    accomplishment -> {
                      accomplishment.setUser(user);
                      accomplishment.setExam(
                          getExamByServerId(accomplishment.getServerExamId()).orElse(null));
                      return accomplishment;
                    }));
  }

  /**
   * Courses are matched by server id, which stored courses also use as their row id. An existing
   * course gets its name, assigner, deadline and etag rewritten and keeps its units and exams as
   * they are. A new course is inserted with its whole tree.
   */
  public Course store(Course course) {
    Course persisted = loadCourse(course.getServerId());
    if (persisted != null) {
      persisted.setName(course.getName());
      persisted.setAssignedBy(course.getAssignedBy());
      persisted.setCompleteUntil(course.getCompleteUntil());
      persisted.setEtag(course.getEtag());
      persisted.update();
    } else {
      // The clone carries columns only, so units and exams are stored from the incoming course's
      // lists after the course row has its id.
      persisted = clone(course);
      add(persisted);
      storeUnits(persisted, course.getUnits());
      storeCourseExams(persisted, course.getExams());
    }
    return persisted;
  }

  /**
   * Each unit is cloned, linked to the course and inserted before its topics and exams, because
   * they take the unit's id, which add() sets from the server id.
   */
  private void storeUnits(Course course, List<Unit> units) {
    for (Unit unit : units) {
      Unit personalised = clone(unit);
      personalised.setCourseId(course.getId());
      add(personalised);
      for (Topic topic : unit.getTopics()) {
        Topic persistedTopic = clone(topic);
        persistedTopic.setUnitId(personalised.getId());
        // The attachment is stored in the topic's own row.
        Attachment attachment = topic.getAttachment();
        if (attachment != null) {
          persistedTopic.setAttachment(attachment);
        }
        add(persistedTopic);
      }
      storeUnitExams(personalised, unit.getExams());
    }
  }

  /**
   * Each exam gets the course's id and goes through store(Exam). An exam already stored under its
   * server id is only renamed and rescored, not moved to this course.
   */
  public void storeCourseExams(Course course, List<Exam> exams) {
    for (Exam exam : exams) {
      exam.setCourseId(course.getId());
      store(exam);
    }
  }

  /**
   * Same as storeCourseExams, linking each exam to the unit instead.
   */
  public void storeUnitExams(Unit unit, List<Exam> exams) {
    for (Exam exam : exams) {
      exam.setUnitId(unit.getId());
      store(exam);
    }
  }

  /**
   * Like store(Course): an existing exam row, found by its server id, has only its name and
   * required score rewritten. A new one is inserted with its questions and choices.
   */
  public Exam store(Exam exam) {
    Exam persisted = loadExam(exam.getServerId());
    if (persisted != null) {
      persisted.setName(exam.getName());
      persisted.setScoreRequired(exam.getScoreRequired());
      persisted.update();
    } else {
      persisted = clone(exam);
      add(persisted);
      storeQuestions(persisted, exam.getQuestions());
    }
    return persisted;
  }

  /**
   * The attachment is copied onto the clone so that add() writes it into the question's row.
   */
  private void storeQuestions(Exam exam, List<Question> questions) {
    for (Question question : questions) {
      Question personalised = clone(question);
      personalised.setExamId(exam.getId());
      Attachment attachment = question.getAttachment();
      if (attachment != null) {
        personalised.setAttachment(attachment);
      }
      add(personalised);
      storeChoices(personalised, question.getChoices());
    }
  }

  /**
   * Each choice is cloned, linked to the question, given the incoming attachment when it has one,
   * and inserted with its server id as row id.
   */
  private void storeChoices(Question question, List<Choice> choices) {
    for (Choice choice : choices) {
      Choice personalisedChoice = clone(choice);
      personalisedChoice.setQuestionId(question.getId());
      Attachment attachment = choice.getAttachment();
      if (attachment != null) {
        personalisedChoice.setAttachment(attachment);
      }
      add(personalisedChoice);
    }
  }

  /**
   * Server results are matched among the user's accomplishments by server id and updated in place.
   * A result without a server id, such as a local submission, always becomes a new row. After an
   * insert the user's accomplishment list is reset.
   */
  public Accomplishment store(Accomplishment accomplishment) {
    User user = accomplishment.getUser();
    Accomplishment persisted =
        accomplishment.getServerId() != null
            ? user.getAccomplishmentByServerId(accomplishment.getServerId())
            : null;
    if (persisted != null) {
      persisted.setName(accomplishment.getName());
      persisted.setCompletedOn(accomplishment.getCompletedOn());
      persisted.setCompletionScore(accomplishment.getCompletionScore());
      persisted.setIsPassed(accomplishment.getIsPassed());
      persisted.update();
    } else {
      persisted = clone(accomplishment);
      add(persisted);
      user.resetAccomplishments();
    }
    return persisted;
  }

  /**
   * Builds new Course entities from every course row on each call. Lookups below that scan this
   * list hit the database each time.
   */
  public List<Course> getCourses() {
    List<Course> courses = new ArrayList<>();
    for (com.fendavio.app.room.education.Course row : mEducationDao.allCourses()) {
      courses.add(toCourse(row));
    }
    return courses;
  }

  public Accomplishment getAccomplishmentById(long id) {
    com.fendavio.app.room.education.Accomplishment row = mEducationDao.accomplishment(id);
    return row != null ? toAccomplishment(row) : null;
  }

  /**
   * Linear scan of all stored courses; empty when none has the id.
   */
  public Optional<Course> getCourseById(long id) {
    return getCourses().stream().filter(course -> course.getId() == id).findFirst();
  }

  public Optional<Course> getCourseByServerId(long serverId) {
    return getCourses().stream()
        .filter(course -> course.getServerId() == serverId)
        .findFirst();
  }

  /**
   * Asks each stored course in turn and returns the first unit found, or null.
   */
  public Unit getUnitById(long unitId) {
    Unit foundUnit = null;
    for (Course course : getCourses()) {
      foundUnit = course.getUnitById(unitId);
      if (foundUnit != null) {
        break;
      }
    }
    return foundUnit;
  }

  public Topic getTopicById(long topicId) {
    com.fendavio.app.room.education.Topic row = mEducationDao.topic(topicId);
    return row != null ? toTopic(row) : null;
  }

  /**
   * Searches the exams of every stored course, in course order, through the Course lookup.
   */
  public Optional<Exam> getExamById(long examId) {
    return getCourses().stream()
        .map(course -> course.getExamById(examId))
        .filter(Objects::nonNull)
        .findFirst();
  }

  public Optional<Exam> getExamByServerId(long examServerId) {
    return getCourses().stream()
        .map(course -> course.getExamByServerId(examServerId))
        .filter(Objects::nonNull)
        .findFirst();
  }

  public Question getQuestionById(long questionId) {
    return loadQuestion(questionId);
  }

  public Choice getChoiceById(long choiceId) {
    return loadChoice(choiceId);
  }

  /**
   * Always inserts a new selection row. Earlier selections of the same user are not removed.
   */
  public Observable<ChoiceUser> select(Choice choice, User user) {
    EducationService service = this;
    return newChoiceUser(choice, user).concatMap(choiceUser -> service.store(choiceUser));
  }

  /**
   * Returns the user's existing binding for the unit when there is one. concatWith reaches the
   * clock path only if curUnitUser completes empty, because firstElement stops after the first
   * item. Otherwise a binding stamped with the NTP time is stored and returned.
   */
  public Maybe<UnitUser> select(Unit unit, User user) {
    EducationService service = this;
    return curUnitUser(unit, user)
        .concatWith(
            mClockService
                .current()
                .concatMap(clock -> service.newUnitUser(unit, user, clock))
                .concatMap(u -> service.store(u)))
        .firstElement();
  }

  private Observable<UnitUser> newUnitUser(Unit unit, User user, Clock clock) {
    UnitUser unitUser = new UnitUser();
    unitUser.setUnit(unit);
    unitUser.setUser(user);
    unitUser.setCompleted(clock.getNtp());
    return Observable.just(unitUser);
  }

  /**
   * Empty rather than null, so select can fall through to creating a binding.
   */
  private Observable<UnitUser> curUnitUser(Unit unit, User user) {
    UnitUser unitBinding = user.getUnitBinding(unit);
    if (unitBinding == null) {
      return Observable.empty();
    } else {
      return Observable.just(unitBinding);
    }
  }

  private Observable<ChoiceUser> newChoiceUser(Choice choice, User user) {
    ChoiceUser choiceUser = new ChoiceUser();
    choiceUser.setUser(user);
    choiceUser.setChoice(choice);
    return Observable.just(choiceUser);
  }

  /**
   * Inserts a copy and resets the user's unit bindings. The copy, not the argument, is the
   * attached entity returned.
   */
  private Observable<UnitUser> store(UnitUser unitUser) {
    User user = unitUser.getUser();
    UnitUser personalised = clone(unitUser);
    add(personalised);
    user.resetUnitBindings();
    return Observable.just(personalised);
  }

  /**
   * Same as the unit binding store, for choice selections.
   */
  private Observable<ChoiceUser> store(ChoiceUser choiceUser) {
    User user = choiceUser.getUser();
    ChoiceUser choiceUserRecord = clone(choiceUser);
    add(choiceUserRecord);
    user.resetChoiceBindings();
    return Observable.just(choiceUserRecord);
  }

  /**
   * Decided entirely by the DAO from the course and user ids.
   */
  public boolean isCourseCompleteBy(Course course, User user) {
    return mEducationDao.isCoursePassed(course.getId(), user.getId());
  }

  public boolean isCompletionExpired(Course course, User user) {
    // Blocks the calling thread until the clock emits. A clock error gives false.
    return mClockService
        .current()
        .map(
            clock -> {
              Long completeUntil = course.getCompleteUntil();
              Long ntp = clock.getNtp();
              return isCourseCompleteBy(course, user) && completeUntil != null && completeUntil >= ntp;
            })
        .onErrorReturn(err -> false)
        .blockingSingle();
  }

  public boolean isCompleteUntilAboutToExpire(Course course, User user) {
    // Also blocks on the clock.
    return mClockService
        .current()
        .map(
            clock -> {
              Long completeUntil = course.getCompleteUntil();
              Long ntp = clock.getNtp();
              // True within one week of the deadline and also after it has passed. For example,
              // ntp=1000 and completeUntil=604801000 gives 604801000 >= 604801000. Completion is
              // not checked, and a clock error yields false.
              return completeUntil != null && ntp + ONE_WEEK >= completeUntil;
            })
        .onErrorReturn(err -> false)
        .blockingSingle();
  }

  /**
   * Passes the server's attempt map for the exam through unchanged. Nothing is cached or stored.
   */
  public Observable<HashMap<Integer, Long>> isExamAllowedToPass(Exam exam) {
    return mServerClient.service().getAttemptsForExam(exam.getServerId())
        .map(ServerClient::unwrap)
        .toObservable();
  }


  /**
   * The signed-in user (the SessionManager's active one) as the education data knows it, or null
   * when nobody is signed in.
   */
  public User getCurrentUser() {
    com.fendavio.app.room.User active = mSessionManager.getActiveUser();
    if (active == null) {
      return null;
    }
    // The login is copied onto the shared User each time, so it follows the session's active user.
    User user = getUser(active.getId());
    user.setLogin(active.getLogin());
    return user;
  }

  /**
   * The one User for this id; its exam results, choices and units load on first access.
   */
  public synchronized User getUser(long id) {
    // Synchronized, so two threads asking for the same id cannot create two User instances.
    User user = mUsers.get(id);
    if (user == null) {
      user = new User(id);
      user.__setEducationService(this);
      mUsers.put(id, user);
    }
    return user;
  }

  /**
   * The user's answers as the server takes them: each answered question's server id with the
   * server id of a choice the user selected for it; of several selected choices the map keeps the
   * last.
   */
  private Map<Long, Long> toExamAnswers(Exam exam, User user) {
    // Keys and values are server ids, because the server knows nothing of local rows.
    Map<Long, Long> answers = new HashMap<>();
    for (Question question : exam.getQuestions()) {
      for (Choice choice : question.getSelectedChoices(user)) {
        answers.put(question.getServerId(), choice.getServerId());
      }
    }
    return answers;
  }

  // Courses as the ProtocolMapper gives them, turned into unsaved entities for store().

  private Course toCourse(Unit2 serverCourse) {
    // The hash is kept as the etag that removeIfUpdated later compares; sections become units and
    // items become course exams.
    TransientCourse course = new TransientCourse();
    course.setServerId(serverCourse.id);
    course.setEtag(serverCourse.hash);
    course.setCompleteUntil(serverCourse.deadline);
    course.setName(serverCourse.title);
    course.setAssignedBy(serverCourse.creator);
    for (Section section : serverCourse.sections) {
      course.getUnits().add(toUnit(section));
    }
    for (ExamRecord exam : serverCourse.items) {
      course.getExams().add(toExam(exam));
    }
    return course;
  }

  private Unit toUnit(Section section) {
    TransientUnit unit = new TransientUnit();
    unit.setServerId(section.id);
    unit.setName(section.title);
    for (unnamed.Topic page : section.topics) {
      TransientTopic topic = new TransientTopic();
      topic.setServerId(page.id);
      topic.setText(page.text);
      topic.setPosition(page.position);
      // A topic without a file gets a null attachment, which add(Topic) stores as no attachment.
      topic.setAttachment(toAttachment(page.file));
      unit.getTopics().add(topic);
    }
    for (ExamRecord exam : section.exams) {
      unit.getExams().add(toExam(exam));
    }
    return unit;
  }

  /**
   * Questions and their answers are built in server order; each answer keeps its correct flag as
   * the choice's isCorrect.
   */
  private Exam toExam(ExamRecord serverExam) {
    TransientExam exam = new TransientExam();
    exam.setServerId(serverExam.id);
    exam.setName(serverExam.title);
    exam.setScoreRequired(serverExam.requiredPercent);
    for (Question2 serverQuestion : serverExam.questions) {
      TransientQuestion question = new TransientQuestion();
      question.setServerId(serverQuestion.id);
      question.setText(serverQuestion.text);
      question.setAttachment(toAttachment(serverQuestion.file));
      for (Answer2 answer : serverQuestion.answers) {
        TransientChoice choice = new TransientChoice();
        choice.setServerId(answer.id);
        choice.setText(answer.text);
        choice.setIsCorrect(answer.correct);
        choice.setAttachment(toAttachment(answer.file));
        question.getChoices().add(choice);
      }
      exam.getQuestions().add(question);
    }
    return exam;
  }

  /**
   * The md5 is kept as the attachment's etag. The id stays null until the attachment is read back
   * from a row.
   */
  private Attachment toAttachment(FileRef file) {
    return file != null ? new Attachment(null, file.uri, file.md5, file.contentType) : null;
  }

  /**
   * The mapper's record of a server result: status holds the score, deleted the pass flag, note
   * the incorrect questions and parentId the server's exam id.
   */
  private Accomplishment toAccomplishment(SyncRecord record) {
    Accomplishment accomplishment = new Accomplishment();
    accomplishment.setServerId(record.serverId);
    accomplishment.setServerExamId(record.parentId);
    accomplishment.setName(record.name);
    accomplishment.setCompletedOn(record.lastModified);
    accomplishment.setCompletionScore(record.status);
    accomplishment.setIsPassed(record.deleted);
    accomplishment.setIncorrectQuestions(record.note);
    return accomplishment;
  }

  // Rows of the education database and the entities built from them. Stored courses, units,
  // topics, exams, questions and choices use the server's id as their id.

  private Course toCourse(com.fendavio.app.room.education.Course row) {
    // The row id is passed as both id and server id, because stored courses use the server id as
    // their row id; the same holds for the other row conversions below.
    Course course = new Course(row.getId(), row.getId(), row.getName(), row.getAssignedBy(),
        row.getCompleteUntil(), row.getEtag());
    course.__setEducationService(this);
    return course;
  }

  private Unit toUnit(com.fendavio.app.room.education.Unit row) {
    Unit unit = new Unit(row.getId(), row.getId(), row.getCourseId(), row.getName());
    unit.__setEducationService(this);
    return unit;
  }

  private Topic toTopic(com.fendavio.app.room.education.Topic row) {
    Topic topic = new Topic(row.getId(), row.getId(), row.getUnitId(), row.getText(), row.getPosition());
    topic.setAttachment(toAttachment(row.getAttachment(), row.getId()));
    topic.__setEducationService(this);
    return topic;
  }

  private Exam toExam(com.fendavio.app.room.education.Exam row) {
    Exam exam = new Exam(row.getId(), row.getId(), row.getCourseId(), row.getUnitId(), row.getName(),
        row.getScoreRequired());
    exam.__setEducationService(this);
    return exam;
  }

  private Question toQuestion(com.fendavio.app.room.education.Question row) {
    Question question = new Question(row.getId(), row.getId(), row.getExamId(), row.getText());
    question.setAttachment(toAttachment(row.getAttachment(), row.getId()));
    question.__setEducationService(this);
    return question;
  }

  private Choice toChoice(com.fendavio.app.room.education.Choice row) {
    // Choice takes id, question id, text, server id, correct flag and attachment id in that order,
    // so the row id goes in as the server id too.
    Choice choice = new Choice(row.getId(), row.getQuestionId(), row.getText(), row.getId(),
        row.getCorrect(), null);
    choice.setAttachment(toAttachment(row.getAttachment(), row.getId()));
    choice.__setEducationService(this);
    return choice;
  }

  private ChoiceUser toChoiceUser(com.fendavio.app.room.education.ChoiceUser row) {
    ChoiceUser choiceUser = new ChoiceUser(row.getChoiceId(), row.getUserId());
    choiceUser.__setEducationService(this);
    return choiceUser;
  }

  private UnitUser toUnitUser(com.fendavio.app.room.education.UnitUser row) {
    UnitUser unitUser = new UnitUser(row.getUnitId(), row.getUserId(), row.getCompleted());
    unitUser.__setEducationService(this);
    return unitUser;
  }

  private Accomplishment toAccomplishment(com.fendavio.app.room.education.Accomplishment row) {
    Accomplishment accomplishment = new Accomplishment(row.getId(), row.getUserId(), row.getExamId(),
        row.getServerId(), row.getServerExamId(), row.getName(), row.getCompletedOn(), row.getScore(),
        row.getPassed(), row.getIncorrectQuestions());
    accomplishment.__setEducationService(this);
    return accomplishment;
  }

  /** The attachment kept in a row, with the row's id as its own; null when the row has none. */
  private Attachment toAttachment(FileAttachment file, long ownerId) {
    return file != null
        ? new Attachment(ownerId, file.getUri(), file.getEtag(), file.getContentType())
        : null;
  }

  /**
   * Drops the attachment's id; the row holds only URL, etag and content type.
   */
  private FileAttachment toRow(Attachment attachment) {
    return attachment != null
        ? new FileAttachment(attachment.getUrl(), attachment.getEtag(), attachment.getContentType())
        : null;
  }

  private com.fendavio.app.room.education.Course toRow(Course course) {
    return new com.fendavio.app.room.education.Course(course.getId(), course.getEtag(),
        course.getCompleteUntil(), course.getName(), course.getAssignedBy());
  }

  private com.fendavio.app.room.education.Choice toRow(Choice choice) {
    return new com.fendavio.app.room.education.Choice(choice.getId(), choice.getQuestionId(),
        choice.getText(), choice.getIsCorrect(), toRow(choice.getAttachment()));
  }

  /**
   * A new accomplishment with no id is written with 0. add() then takes the id the insert returns.
   * A null pass flag is written as false.
   */
  private com.fendavio.app.room.education.Accomplishment toRow(Accomplishment accomplishment) {
    return new com.fendavio.app.room.education.Accomplishment(
        accomplishment.getId() != null ? accomplishment.getId() : 0L,
        accomplishment.getUserId(), accomplishment.getExamId(), accomplishment.getServerId(),
        accomplishment.getServerExamId(), accomplishment.getName(), accomplishment.getCompletedOn(),
        accomplishment.getCompletionScore(), Boolean.TRUE.equals(accomplishment.getIsPassed()),
        accomplishment.getIncorrectQuestions());
  }

  // Copies of the columns, without relations, as store() adds them.

  private Course clone(Course course) {
    // Only columns are copied; units and exams start empty and are stored separately by store().
    return new Course(course.getId(), course.getServerId(), course.getName(), course.getAssignedBy(),
        course.getCompleteUntil(), course.getEtag());
  }

  private Unit clone(Unit unit) {
    return new Unit(unit.getId(), unit.getServerId(), unit.getCourseId(), unit.getName());
  }

  private Topic clone(Topic topic) {
    return new Topic(topic.getId(), topic.getServerId(), topic.getUnitId(), topic.getText(),
        topic.getPosition());
  }

  private Exam clone(Exam exam) {
    return new Exam(exam.getId(), exam.getServerId(), exam.getCourseId(), exam.getUnitId(),
        exam.getName(), exam.getScoreRequired());
  }

  private Question clone(Question question) {
    return new Question(question.getId(), question.getServerId(), question.getExamId(),
        question.getText());
  }

  private Choice clone(Choice choice) {
    return new Choice(choice.getId(), choice.getQuestionId(), choice.getText(), choice.getServerId(),
        choice.getIsCorrect(), choice.getAttachmentId());
  }

  private UnitUser clone(UnitUser unitUser) {
    return new UnitUser(unitUser.getUnitId(), unitUser.getUserId(), unitUser.getCompleted());
  }

  private ChoiceUser clone(ChoiceUser choiceUser) {
    return new ChoiceUser(choiceUser.getChoiceId(), choiceUser.getUserId());
  }

  private Accomplishment clone(Accomplishment accomplishment) {
    return new Accomplishment(accomplishment.getId(), accomplishment.getUserId(),
        accomplishment.getExamId(), accomplishment.getServerId(), accomplishment.getServerExamId(),
        accomplishment.getName(), accomplishment.getCompletedOn(),
        accomplishment.getCompletionScore(), accomplishment.getIsPassed(),
        accomplishment.getIncorrectQuestions());
  }

  // Inserts: the entity takes its row's id (the server's id, or the new accomplishment row's) and
  // is attached to this service.

  private void add(Course course) {
    // The id is set before the row is built, so the row and the entity share the server id.
    course.setId(course.getServerId());
    mEducationDao.insertCourse(toRow(course));
    course.__setEducationService(this);
  }

  private void add(Unit unit) {
    unit.setId(unit.getServerId());
    mEducationDao.insertUnits(java.util.Collections.singletonList(
        new com.fendavio.app.room.education.Unit(unit.getId(), unit.getCourseId(), unit.getName())));
    unit.__setEducationService(this);
  }

  private void add(Topic topic) {
    topic.setId(topic.getServerId());
    mEducationDao.insertTopics(java.util.Collections.singletonList(
        new com.fendavio.app.room.education.Topic(topic.getId(), topic.getUnitId(), topic.getText(),
            topic.getPosition() != null ? topic.getPosition() : 0, toRow(topic.getAttachment()))));
    topic.__setEducationService(this);
  }

  private void add(Exam exam) {
    exam.setId(exam.getServerId());
    mEducationDao.insertExam(new com.fendavio.app.room.education.Exam(exam.getId(), exam.getCourseId(),
        exam.getUnitId(), exam.getName(), exam.getScoreRequired()));
    exam.__setEducationService(this);
  }

  private void add(Question question) {
    question.setId(question.getServerId());
    mEducationDao.insertQuestions(java.util.Collections.singletonList(
        new com.fendavio.app.room.education.Question(question.getId(), question.getExamId(),
            question.getText(), toRow(question.getAttachment()))));
    question.__setEducationService(this);
  }

  private void add(Choice choice) {
    choice.setId(choice.getServerId());
    mEducationDao.insertChoices(java.util.Collections.singletonList(toRow(choice)));
    choice.__setEducationService(this);
  }

  private void add(UnitUser unitUser) {
    mEducationDao.insertUnitUser(new com.fendavio.app.room.education.UnitUser(unitUser.getUnitId(),
        unitUser.getUserId(), unitUser.getCompleted()));
    unitUser.__setEducationService(this);
  }

  private void add(ChoiceUser choiceUser) {
    mEducationDao.insertChoiceUsers(java.util.Collections.singletonList(
        new com.fendavio.app.room.education.ChoiceUser(choiceUser.getChoiceId(),
            choiceUser.getUserId())));
    choiceUser.__setEducationService(this);
  }

  private void add(Accomplishment accomplishment) {
    // Unlike the other inserts, the id comes from the database rather than the server.
    accomplishment.setId(mEducationDao.insertAccomplishment(toRow(accomplishment)));
    accomplishment.__setEducationService(this);
  }

  // What the entities load through, write and delete with (greenDAO's session and DAOs before).
  // A null id loads nothing.

  public Course loadCourse(Long id) {
    // Each load builds a new entity, so two loads of one id give separate objects.
    com.fendavio.app.room.education.Course row = id != null ? mEducationDao.course(id) : null;
    return row != null ? toCourse(row) : null;
  }

  public Unit loadUnit(Long id) {
    com.fendavio.app.room.education.Unit row = id != null ? mEducationDao.unit(id) : null;
    return row != null ? toUnit(row) : null;
  }

  public Exam loadExam(Long id) {
    com.fendavio.app.room.education.Exam row = id != null ? mEducationDao.exam(id) : null;
    return row != null ? toExam(row) : null;
  }

  public Question loadQuestion(Long id) {
    com.fendavio.app.room.education.Question row = id != null ? mEducationDao.question(id) : null;
    return row != null ? toQuestion(row) : null;
  }

  public Choice loadChoice(Long id) {
    com.fendavio.app.room.education.Choice row = id != null ? mEducationDao.choice(id) : null;
    return row != null ? toChoice(row) : null;
  }

  /**
   * Users have no row here; this returns the shared instance from getUser.
   */
  public User loadUser(Long id) {
    return id != null ? getUser(id) : null;
  }

  /**
   * Each query builds fresh, attached entities from the DAO rows, in the order the DAO returns
   * them.
   */
  public List<Unit> queryCourseUnits(Long courseId) {
    List<Unit> units = new ArrayList<>();
    for (com.fendavio.app.room.education.Unit row : mEducationDao.courseUnits(courseId)) {
      units.add(toUnit(row));
    }
    return units;
  }

  public List<Exam> queryCourseExams(Long courseId) {
    List<Exam> exams = new ArrayList<>();
    for (com.fendavio.app.room.education.Exam row : mEducationDao.courseExams(courseId)) {
      exams.add(toExam(row));
    }
    return exams;
  }

  public List<Topic> queryUnitTopics(Long unitId) {
    List<Topic> topics = new ArrayList<>();
    for (com.fendavio.app.room.education.Topic row : mEducationDao.unitTopics(unitId)) {
      topics.add(toTopic(row));
    }
    return topics;
  }

  public List<Exam> queryUnitExams(Long unitId) {
    List<Exam> exams = new ArrayList<>();
    for (com.fendavio.app.room.education.Exam row : mEducationDao.unitExams(unitId)) {
      exams.add(toExam(row));
    }
    return exams;
  }

  public List<UnitUser> queryUnitUserBindings(Long unitId) {
    List<UnitUser> bindings = new ArrayList<>();
    for (com.fendavio.app.room.education.UnitUser row : mEducationDao.unitUsersOfUnit(unitId)) {
      bindings.add(toUnitUser(row));
    }
    return bindings;
  }

  public List<Question> queryExamQuestions(Long examId) {
    List<Question> questions = new ArrayList<>();
    for (com.fendavio.app.room.education.Question row : mEducationDao.examQuestions(examId)) {
      questions.add(toQuestion(row));
    }
    return questions;
  }

  public List<Choice> queryQuestionChoices(Long questionId) {
    List<Choice> choices = new ArrayList<>();
    for (com.fendavio.app.room.education.Choice row : mEducationDao.questionChoices(questionId)) {
      choices.add(toChoice(row));
    }
    return choices;
  }

  public List<ChoiceUser> queryChoiceUserBindings(Long choiceId) {
    List<ChoiceUser> bindings = new ArrayList<>();
    for (com.fendavio.app.room.education.ChoiceUser row : mEducationDao.choiceUsersOfChoice(choiceId)) {
      bindings.add(toChoiceUser(row));
    }
    return bindings;
  }

  public List<Accomplishment> queryUserAccomplishments(Long userId) {
    List<Accomplishment> accomplishments = new ArrayList<>();
    for (com.fendavio.app.room.education.Accomplishment row : mEducationDao.accomplishmentsOfUser(userId)) {
      accomplishments.add(toAccomplishment(row));
    }
    return accomplishments;
  }

  public List<ChoiceUser> queryUserChoiceBindings(Long userId) {
    List<ChoiceUser> bindings = new ArrayList<>();
    for (com.fendavio.app.room.education.ChoiceUser row : mEducationDao.choiceUsersOfUser(userId)) {
      bindings.add(toChoiceUser(row));
    }
    return bindings;
  }

  public List<UnitUser> queryUserUnitBindings(Long userId) {
    List<UnitUser> bindings = new ArrayList<>();
    for (com.fendavio.app.room.education.UnitUser row : mEducationDao.unitUsersOfUser(userId)) {
      bindings.add(toUnitUser(row));
    }
    return bindings;
  }

  public void update(Course course) {
    mEducationDao.updateCourse(toRow(course));
  }

  public void update(Exam exam) {
    // Only the name and required score are written; the course and unit links stay as stored.
    mEducationDao.updateExam(exam.getName(), exam.getScoreRequired(), exam.getId());
  }

  public void update(Choice choice) {
    mEducationDao.updateChoice(toRow(choice));
  }

  public void update(Accomplishment accomplishment) {
    // Uses the same conversion as insert, so a null pass flag is written as false.
    mEducationDao.updateAccomplishment(toRow(accomplishment));
  }

  /** Reads the choice's columns from its row again. */
  public void refresh(Choice choice) {
    // Expects the choice's row to still exist. The attachment is rebuilt with the row's id as its
    // own.
    com.fendavio.app.room.education.Choice row = mEducationDao.choice(choice.getId());
    choice.setQuestionId(row.getQuestionId());
    choice.setText(row.getText());
    choice.setIsCorrect(row.getCorrect());
    choice.setAttachment(toAttachment(row.getAttachment(), row.getId()));
  }

  /** Deletes the course's row; its units, topics, exams, questions and choices go with it. */
  public void delete(Course course) {
    mEducationDao.deleteCourse(course.getId());
  }

  public void delete(Unit unit) {
    mEducationDao.deleteUnit(unit.getId());
  }

  public void delete(Topic topic) {
    mEducationDao.deleteTopic(topic.getId());
  }

  public void delete(Exam exam) {
    mEducationDao.deleteExam(exam.getId());
  }

  public void delete(Question question) {
    mEducationDao.deleteQuestion(question.getId());
  }

  public void delete(Choice choice) {
    mEducationDao.deleteChoice(choice.getId());
  }

  /**
   * Selection rows have no id of their own and are deleted by the choice and user pair.
   */
  public void delete(ChoiceUser choiceUser) {
    mEducationDao.deleteChoiceUser(choiceUser.getChoiceId(), choiceUser.getUserId());
  }

  public void delete(UnitUser unitUser) {
    mEducationDao.deleteUnitUser(unitUser.getUnitId(), unitUser.getUserId());
  }

  /**
   * Deletes by the row id that add() assigned.
   */
  public void delete(Accomplishment accomplishment) {
    mEducationDao.deleteAccomplishment(accomplishment.getId());
  }
}
