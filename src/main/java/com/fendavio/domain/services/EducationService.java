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
import com.fendavio.domain.ProgressValue;
import com.fendavio.infrastructure.ProtocolMapper;
import com.fendavio.infrastructure.persistence.AccomplishmentRepository;
import com.fendavio.infrastructure.persistence.ChoiceRepository;
import com.fendavio.infrastructure.persistence.ChoiceUserRepository;
import com.fendavio.infrastructure.persistence.CourseRepository;
import com.fendavio.infrastructure.persistence.ExamRepository;
import com.fendavio.infrastructure.persistence.QuestionRepository;
import com.fendavio.infrastructure.persistence.TopicRepository;
import com.fendavio.infrastructure.persistence.UnitRepository;
import com.fendavio.infrastructure.persistence.UnitUserRepository;
import com.fendavio.realm.dbmodel.Clock;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class EducationService {

  /**
   * Seconds in a week (7*24*60*60 = 604800). It is added to the clock's NTP time and compared with
   * completeUntil, so both must use the same unit.
   */
  private static final long ONE_WEEK = 7 * 24 * 60 * 60L;

  private static final String TAG = "EducationService";

  private final ProtocolService mProtocolService;
  private final ProtocolMapper mProtocolMapper;
  private final CourseRepository mCourseRepository;
  private final UnitRepository mUnitRepository;
  private final TopicRepository mTopicRepository;
  private final ExamRepository mExamRepository;
  private final QuestionRepository mQuestionRepository;
  private final ChoiceRepository mChoiceRepository;
  private final ChoiceUserRepository mChoiceUserRepository;
  private final UnitUserRepository mUnitUserRepository;
  private final AccomplishmentRepository mAccomplishmentRepository;
  private final AttachmentService mAttachmentService;
  private final ClockService mClockService;
  private final UserService mUserService;
  private Map<User, BehaviorSubject<ProgressValue>> mUserProgressSources = new HashMap<>();

  public EducationService(
      ProtocolService protocolService,
      ProtocolMapper protocolMapper,
      CourseRepository courseRepository,
      UnitRepository unitRepository,
      TopicRepository topicRepository,
      ExamRepository examRepository,
      QuestionRepository questionRepository,
      ChoiceRepository choiceRepository,
      ChoiceUserRepository choiceUserRepository,
      UnitUserRepository unitUserRepository,
      AccomplishmentRepository accomplishmentRepository,
      AttachmentService attachmentService,
      ClockService clockService,
      UserService userService) {
    mProtocolService = protocolService;
    mProtocolMapper = protocolMapper;
    mCourseRepository = courseRepository;
    mUnitRepository = unitRepository;
    mTopicRepository = topicRepository;
    mExamRepository = examRepository;
    mQuestionRepository = questionRepository;
    mChoiceRepository = choiceRepository;
    mChoiceUserRepository = choiceUserRepository;
    mUnitUserRepository = unitUserRepository;
    mAccomplishmentRepository = accomplishmentRepository;
    mAttachmentService = attachmentService;
    mClockService = clockService;
    mUserService = userService;
  }

  /**
   * Subscribers that already hold a subject keep it, but it no longer gets updates from
   * notifyCourseProgressChanged.
   */
  public void clearProgressSources() {
    mUserProgressSources.clear();
  }

  /**
   * Returns one cached subject per user, so later subscribers get the latest value. The map relies
   * on User equality.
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

  private ProgressValue getCourseProgressValue(User user) {
    // The getters query the repository on every call, so an emitted value reflects the state at
    // read time, not at emit time.
    return new ProgressValue() {
      @Override
      public long getCurrent() {
        return mCourseRepository.getCourses().stream()
            .filter(course -> course != null && isCourseCompleteBy(course, user))
            .count();
      }

      @Override
      public long getTotal() {
        return mCourseRepository.getTotalCourseCount();
      }
    };
  }

  /**
   * Does nothing for users who have not subscribed. Their first getCourseProgress call computes a
   * fresh value.
   */
  public void notifyCourseProgressChanged(User user) {
    if (mUserProgressSources.containsKey(user)) {
      mUserProgressSources.get(user).onNext(getCourseProgressValue(user));
    }
  }

  public Observable<Course> download() {
    // toList waits for every server course, because removeOld needs the complete set before
    // deleting anything. Each course is then refreshed, stored and re-read by its local id.
    // Optional.get throws if that lookup finds nothing.
    EducationService service = this;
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
   * Runs once per download on the full server list. For example, local server ids {1,2,3} and
   * server ids {2,3,4} remove course 1. An empty server list removes every local course.
   */
  private Observable<List<Course>> removeOld(List<Course> courses) {
    return Observable.fromCallable(
        () -> {
          // remove local courses the server no longer lists
          List<Long> oldServerIds =
              getCourses().stream().map(Course::getServerId).collect(Collectors.toList());
          List<Long> newServerIds =
              courses.stream().map(Course::getServerId).collect(Collectors.toList());
          oldServerIds.removeAll(newServerIds);

          oldServerIds.stream()
              .map(this::getCourseByServerId)
              .forEach(course -> course.ifPresent(this::remove));
          // Every download deletes all accomplishments, not only those of removed courses. The
          // current user's list is then reset so it stops returning deleted rows.
          mAccomplishmentRepository.deleteAll();
          mUserService.getCurrent().resetAccomplishments();
          return courses;
        });
  }

  /**
   * Uses the same cascade as a download removal. Accomplishments are left untouched.
   */
  public void removeAllCourses() {
    EducationService service = this;
    getCourses().stream().forEach(course -> service.remove(course));
  }

  public Observable<Accomplishment> certificates(User user) {
    return getServerCertificates(user)
        .map(this::store)
        .map(accomplishment -> user.getAccomplishmentById(accomplishment.getId()));
  }

  /**
   * store(Course) updates only the header fields of an existing course. Deleting on an etag
   * mismatch makes store take the insert branch and rebuild units, topics and exams.
   */
  private Course removeIfUpdated(Course course) {
    if (mCourseRepository.isMismatchEtag(course.getServerId(), course.getEtag())) {
      getCourseByServerId(course.getServerId()).ifPresent(this::remove);
    }
    return course;
  }

  /**
   * Children are deleted before their parents: choice bindings before choices, and topics, exams
   * and unit bindings before each unit. Exams attached directly to the course are deleted as well
   * as unit exams.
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
          unit.getUserBindings().forEach(UnitUser::delete);
          unit.delete();
        });
    course.delete();
  }

  /**
   * Topics and questions may have no attachment. The stored file is removed through the service
   * before the row is deleted.
   */
  private void remove(Attachment attachment) {
    if (attachment == null) {
      return;
    }
    mAttachmentService.remove(attachment);
    attachment.delete();
  }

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

  public Observable<Course> getServerCourses() {
    // defer delays the request until subscription, and each resubscription issues a new request.
    return Observable.defer(
        () -> mProtocolService.getCourses().map(mProtocolMapper::toCourse));
  }

  public Observable<Accomplishment> submitExamLocal(User user, Exam exam) {
    return mClockService
        .current()
        .map(clock -> newAccomplishment(user, exam, clock))
        .map(this::store);
  }

  private Accomplishment newAccomplishment(User user, Exam exam, Clock clock) {
    int overallQuestionCount = exam.getQuestions().size();
    // Percentage of questions answered correctly. For example, 7 of 9 gives 77.77…, which is
    // stored as 77 because intValue truncates. The pass check uses the unrounded value. With no
    // questions the score is 0.
    Double examScore =
        overallQuestionCount > 0
            ? 100D * getCorrectQuestionCount(user, exam) / overallQuestionCount
            : 0;
    // A missing required score counts as 0, so any score passes.
    int requiredExamScore = exam.getScoreRequired() != null ? exam.getScoreRequired() : 0;
    boolean isPassed = examScore >= requiredExamScore;
    Accomplishment accomplishment = new Accomplishment();
    accomplishment.setUser(user);
    accomplishment.setExam(exam);
    accomplishment.setName(exam.getTypeName() + " :" + exam.getName());
    accomplishment.setCompletedOn(clock.getNtp());
    accomplishment.setCompletionScore(examScore.intValue());
    accomplishment.setIsPassed(isPassed);
    return accomplishment;
  }

  public int getCorrectQuestionCount(User user, Exam exam) {
    return exam.getQuestions().stream()
        .mapToInt(question -> question.isAnsweredCorrectlyBy(user) ? 1 : 0)
        .sum();
  }

  public Observable<Accomplishment> submitExam(User user, Exam exam) {
    return submitServerExam(user, exam)
        .map(this::store)
        .doOnNext(accomplishment -> this.notifyCourseProgressChanged(user));
  }

  public Observable<Accomplishment> submitServerExam(User user, Exam exam) {
    // defer makes toExamAnswers read the user's answers at subscription time, not when this method
    // is called.
    return Observable.defer(
        () ->
            Observable.just(mProtocolMapper.toExamAnswers(exam, user))
                .concatMap(
                    protocolExamAnswers ->
                        mProtocolService.submitExamAnswers(
                            exam.getServerId(), protocolExamAnswers))
                .map(
                    examPass -> {
                      Accomplishment accomplishment =
                          mProtocolMapper.toAccomplishment(examPass);
                      accomplishment.setUser(user);
                      accomplishment.setExam(exam);
                      accomplishment.setServerExamId(exam.getServerId());
                      return accomplishment;
                    }));
  }

  public Observable<Accomplishment> getServerCertificates(User user) {
    return Observable.defer(
        () ->
            mProtocolService
                .getCertificates()
                .map(mProtocolMapper::toAccomplishment)
                .map(
                    accomplishment -> {
                      accomplishment.setUser(user);
                      // The exam is found through the local courses. It is null when no downloaded
                      // course contains that server exam id.
                      accomplishment.setExam(
                          getExamByServerId(accomplishment.getServerExamId()).orElse(null));
                      return accomplishment;
                    }));
  }

  /**
   * Existing courses keep their units and exams. Only the name, assignee, deadline and etag are
   * copied.
   */
  public Course store(Course course) {
    Course persisted = mCourseRepository.getByServerId(course.getServerId());
    if (persisted != null) {
      persisted.setName(course.getName());
      persisted.setAssignedBy(course.getAssignedBy());
      persisted.setCompleteUntil(course.getCompleteUntil());
      persisted.setEtag(course.getEtag());
      persisted.update();
    } else {
      // Units and exams are stored after the course is added, and they reference its id.
      persisted = mCourseRepository.clone(course);
      mCourseRepository.add(persisted);
      storeUnits(persisted, course.getUnits());
      storeCourseExams(persisted, course.getExams());
    }
    return persisted;
  }

  private void storeUnits(Course course, List<Unit> units) {
    for (Unit unit : units) {
      Unit personalised = mUnitRepository.clone(unit);
      personalised.setCourseId(course.getId());
      mUnitRepository.add(personalised);
      for (Topic topic : unit.getTopics()) {
        Topic persistedTopic = mTopicRepository.clone(topic);
        persistedTopic.setUnitId(personalised.getId());
        // The attachment is stored before the topic so the topic can reference its id.
        Attachment attachment = topic.getAttachment();
        if (attachment != null) {
          Attachment persistedAttachment = mAttachmentService.clone(attachment);
          mAttachmentService.add(persistedAttachment);
          persistedTopic.setAttachmentId(persistedAttachment.getId());
        }
        mTopicRepository.add(persistedTopic);
      }
      // Unit exams are stored after the unit is added, and they take its id.
      storeUnitExams(personalised, unit.getExams());
    }
  }

  public void storeCourseExams(Course course, List<Exam> exams) {
    for (Exam exam : exams) {
      // Sets the id on the incoming exam. If an exam with this server id already exists,
      // store(Exam) copies only the name and required score.
      exam.setCourseId(course.getId());
      store(exam);
    }
  }

  public void storeUnitExams(Unit unit, List<Exam> exams) {
    for (Exam exam : exams) {
      exam.setUnitId(unit.getId());
      store(exam);
    }
  }

  /**
   * Exams are matched by server id. An existing exam keeps its questions and choices.
   */
  public Exam store(Exam exam) {
    Exam persisted = mExamRepository.getByServerId(exam.getServerId());
    if (persisted != null) {
      persisted.setName(exam.getName());
      persisted.setScoreRequired(exam.getScoreRequired());
      persisted.update();
    } else {
      persisted = mExamRepository.clone(exam);
      mExamRepository.add(persisted);
      storeQuestions(persisted, exam.getQuestions());
    }
    return persisted;
  }

  private void storeQuestions(Exam exam, List<Question> questions) {
    for (Question question : questions) {
      Question personalised = mQuestionRepository.clone(question);
      personalised.setExamId(exam.getId());
      Attachment attachment = question.getAttachment();
      if (attachment != null) {
        Attachment persistedAttachment = mAttachmentService.clone(attachment);
        mAttachmentService.add(persistedAttachment);
        personalised.setAttachmentId(persistedAttachment.getId());
      }
      mQuestionRepository.add(personalised);
      storeChoices(personalised, question.getChoices());
    }
  }

  private void storeChoices(Question question, List<Choice> choices) {
    for (Choice choice : choices) {
      Choice personalisedChoice = mChoiceRepository.clone(choice);
      personalisedChoice.setQuestionId(question.getId());
      Attachment attachment = choice.getAttachment();
      if (attachment != null) {
        Attachment persistedAttachment = mAttachmentService.clone(attachment);
        mAttachmentService.add(persistedAttachment);
        personalisedChoice.setAttachmentId(persistedAttachment.getId());
      }
      mChoiceRepository.add(personalisedChoice);
    }
  }

  /**
   * Local accomplishments have no server id and are always inserted. Server ones update the user's
   * existing row with the same server id.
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
      persisted = mAccomplishmentRepository.clone(accomplishment);
      mAccomplishmentRepository.add(persisted);
      // Resetting after an insert lets lookups such as the one in certificates() find the new row.
      user.resetAccomplishments();
    }
    return persisted;
  }

  public List<Course> getCourses() {
    return mCourseRepository.getCourses();
  }

  public Accomplishment getAccomplishmentById(long id) {
    return mAccomplishmentRepository.getById(id);
  }

  public Optional<Course> getCourseById(long id) {
    return getCourses().stream().filter(course -> course.getId() == id).findFirst();
  }

  public Optional<Course> getCourseByServerId(long serverId) {
    return getCourses().stream()
        .filter(course -> course.getServerId() == serverId)
        .findFirst();
  }

  /**
   * Returns the first match across courses, or null if no course has the unit.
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
    return mTopicRepository.getByTopicId(topicId);
  }

  /**
   * Returns the first course's exam with this id. It is empty when none matches.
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
    return mQuestionRepository.getById(questionId);
  }

  public Choice getChoiceById(long choiceId) {
    return mChoiceRepository.getById(choiceId);
  }

  public Observable<ChoiceUser> select(Choice choice, User user) {
    EducationService service = this;
    // Always adds a new binding. Existing selections of the same choice are not checked.
    return newChoiceUser(choice, user).concatMap(choiceUser -> service.store(choiceUser));
  }

  public Maybe<UnitUser> select(Unit unit, User user) {
    EducationService service = this;
    // concatWith subscribes to the clock only if no binding exists, and firstElement stops after
    // the first item. An existing binding is therefore returned without creating a second one.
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

  private Observable<UnitUser> store(UnitUser unitUser) {
    User user = unitUser.getUser();
    UnitUser personalised = mUnitUserRepository.clone(unitUser);
    mUnitUserRepository.add(personalised);
    // Reset so the next getUnitBinding call in select sees the new binding.
    user.resetUnitBindings();
    return Observable.just(personalised);
  }

  private Observable<ChoiceUser> store(ChoiceUser choiceUser) {
    User user = choiceUser.getUser();
    ChoiceUser choiceUserRecord = mChoiceUserRepository.clone(choiceUser);
    mChoiceUserRepository.add(choiceUserRecord);
    // Reset so the user's choice bindings include the new record, for example when scoring with
    // isAnsweredCorrectlyBy.
    user.resetChoiceBindings();
    return Observable.just(choiceUserRecord);
  }

  public boolean isCourseCompleteBy(Course course, User user) {
    return mCourseRepository.isAccomplished(course.getId(), user.getId());
  }

  public boolean isCompletionExpired(Course course, User user) {
    return mClockService
        .current()
        .map(
            clock -> {
              Long completeUntil = course.getCompleteUntil();
              Long ntp = clock.getNtp();
              // True only when the course is complete and completeUntil is set and not earlier
              // than the current NTP time. A clock error yields false. blockingSingle blocks the
              // caller and needs exactly one clock value.
              return isCourseCompleteBy(course, user) && completeUntil != null && completeUntil >= ntp;
            })
        .onErrorReturn(err -> false)
        .blockingSingle();
  }

  public boolean isCompleteUntilAboutToExpire(Course course, User user) {
    return mClockService
        .current()
        .map(
            clock -> {
              Long completeUntil = course.getCompleteUntil();
              Long ntp = clock.getNtp();
              // True within one week of the deadline and also after it has passed. For example,
              // ntp=1000 and completeUntil=605000 gives 605804 >= 605000. Completion is not
              // checked, and a clock error yields false.
              return completeUntil != null && ntp + ONE_WEEK >= completeUntil;
            })
        .onErrorReturn(err -> false)
        .blockingSingle();
  }

  public Observable<HashMap<Integer, Long>> isExamAllowedToPass(Exam exam) {
    return mProtocolService.getAttemptsForExam(exam.getServerId());
  }
}
