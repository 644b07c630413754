package unnamed;

import com.fendavio.app.room.education.Accomplishment;
import com.fendavio.app.room.education.Choice;
import com.fendavio.app.room.education.Course;
import com.fendavio.app.room.education.EducationDao;
import com.fendavio.app.room.education.EducationDatabase;
import com.fendavio.app.room.education.Exam;
import com.fendavio.app.room.education.FileAttachment;
import com.fendavio.app.room.education.Question;
import com.fendavio.infrastructure.ProtocolMapper;
import com.fendavio.infrastructure.protocol.CourseEx;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

/**
 * Reads and writes education groups (courses), exams, questions, answers and accomplishment rows
 * through the EducationDatabase's dao, and deletes the local files those rows reference. Rows
 * take the server's ids, as EducationService stores them.
 */
public final class ContentRepository {
   public final ServerClient serverClient;
   public final ProtocolMapper protocolMapper;
   public final EducationDatabase database;
   public final AttachmentSync attachmentSync;
   public final EducationDao dao;

   public ContentRepository(ServerClient serverClient, ProtocolMapper protocolMapper, EducationDatabase database, AttachmentSync attachmentSync, EventBus eventBus) {
      this.serverClient = serverClient;
      this.protocolMapper = protocolMapper;
      this.database = database;
      this.attachmentSync = attachmentSync;
      this.dao = database.educationDao();
   }

   // Files referenced by a group: section attachments first, then question and answer files of every exam.
   public static List collectFileRefs(Unit2 group) {
      List items = group.items;
      Iterable sections = group.sections;
      ArrayList sectionExams = new ArrayList<>();
      for (Section section : (Iterable<Section>) sections) {
         sectionExams.addAll(section.exams);
      }
      // Own items come before section exams. The same ordering is used by allExams and
      // findItemById.
      List exams = CollectionsKt.plus(items, sectionExams);
      ArrayList attachmentFiles = new ArrayList<>();
      for (Section section : (Iterable<Section>) group.sections) {
         Iterable attachments = section.topics;
         ArrayList sectionFiles = new ArrayList<>();
         for (Topic attachment : (Iterable<Topic>) attachments) {
            FileRef file = attachment.file;
            if (file != null) {
               sectionFiles.add(file);
            }
         }
         attachmentFiles.addAll(sectionFiles);
      }
      ArrayList examFiles = new ArrayList<>();
      for (ExamRecord exam : (List<ExamRecord>) exams) {
         Iterable questions = exam.questions;
         ArrayList questionFiles = new ArrayList<>();
         for (Question2 question : (Iterable<Question2>) questions) {
            // A question's own file comes before its answers' files, and null files are dropped.
            // Files are never de-duplicated, so a file shared by two answers appears twice.
            List files = CollectionsKt.listOfNotNull(question.file);
            Iterable answers = question.answers;
            ArrayList answerFiles = new ArrayList<>();
            for (Answer2 answer : (Iterable<Answer2>) answers) {
               FileRef file = answer.file;
               if (file != null) {
                  answerFiles.add(file);
               }
            }
            questionFiles.addAll(CollectionsKt.plus(files, answerFiles));
         }
         examFiles.addAll(questionFiles);
      }
      // Attachment files come before all exam files. A group with no sections and no items gives
      // an empty list.
      return CollectionsKt.plus(attachmentFiles, examFiles);
   }

   /**
    * Every exam of every group, in group order. Each call reloads all groups in a new database
    * transaction.
    */
   public final ArrayList allExams() {
      Iterable groups = loadAllGroups();
      ArrayList exams = new ArrayList<>();
      for (Unit2 group : (Iterable<Unit2>) groups) {
         List items = group.items;
         Iterable sections = group.sections;
         ArrayList sectionExams = new ArrayList<>();
         for (Section section : (Iterable<Section>) sections) {
            sectionExams.addAll(section.exams);
         }
         exams.addAll(CollectionsKt.plus(items, sectionExams));
      }
      return exams;
   }

   /**
    * True when the user answered every question (selected at least one of its choices). An exam
    * with an empty question list counts as all saved.
    */
   public final boolean checkAllSaved(long userId, ExamRecord exam) {
      List questions = exam.questions;
      if (questions == null || !questions.isEmpty()) {
         for (Question2 question : (List<Question2>) questions) {
            long questionId = question.id;
            // Each question is queried on its own. The method stops at the first failing
            // question, and later ones are not queried.
            if (!dao.isQuestionAnswered(questionId, userId)) {
               return false;
            }
         }
      }
      return true;
   }

   /**
    * Each stage wraps the one built before it. The stages therefore run in this order: the
    * server's groups, removal of the stored groups the server no longer lists, one group at a
    * time, storing it, then reloading it from the database. Nothing calls it: the sync's courses
    * step (SyncWorker) downloads the courses into the same tables through EducationService.download.
    */
   public final Observable<Unit2> buildSyncChain() {
      Single<List<Unit2>> supplier = Single.defer(() -> serverClient.service().courses()).map(ServerClient::unwrap).map(this::toGroups);
      Observable<List<Unit2>> source = supplier.toObservable();
      Observable<List<Unit2>> chain = source.map(this::removeStaleGroups);
      Observable<Unit2> groups = chain.flatMapIterable(list -> list);
      Observable<Unit2> storedGroups = groups.map(this::storeGroup);
      return storedGroups.map(group -> (Unit2) findGroupById(group.id).get());
   }

   // The server's courses as the ProtocolMapper gives them, in the server's order.
   private List<Unit2> toGroups(List<CourseEx> courses) {
      ArrayList<Unit2> groups = new ArrayList<>();
      for (CourseEx course : courses) {
         groups.add(protocolMapper.toCourse(course));
      }
      return groups;
   }

   /**
    * Runs once per sync on the full server list. Stored groups whose id the server no longer
    * lists are deleted with their files; an empty server list deletes every group.
    */
   private List<Unit2> removeStaleGroups(List<Unit2> groups) {
      Set<Long> serverIds = new HashSet<>();
      for (Unit2 group : groups) {
         serverIds.add(group.id);
      }
      for (Unit2 stored : (List<Unit2>) loadAllGroups()) {
         if (!serverIds.contains(stored.id)) {
            deleteGroup(stored.id);
         }
      }
      return groups;
   }

   /**
    * A group stored with another hash is deleted first (files included), so it is written anew
    * with its units, topics and exams. A stored group with the same hash only gets its title,
    * creator, deadline and hash updated.
    */
   private Unit2 storeGroup(Unit2 group) {
      if (dao.isCourseChanged(group.id, group.hash)) {
         deleteGroup(group.id);
      }
      Course row = new Course(group.id, group.hash, group.deadline, group.title, group.creator);
      if (dao.course(group.id) != null) {
         dao.updateCourse(row);
         return group;
      }
      // The course row is written before its units and exams, which reference its id.
      dao.insertCourse(row);
      for (Section section : group.sections) {
         dao.insertUnits(Collections.singletonList(new com.fendavio.app.room.education.Unit(section.id, group.id, section.title)));
         ArrayList<com.fendavio.app.room.education.Topic> topicRows = new ArrayList<>(section.topics.size());
         for (Topic topic : section.topics) {
            FileRef file = topic.file;
            // A page without a position is stored first (position 0).
            topicRows.add(new com.fendavio.app.room.education.Topic(topic.id, section.id, topic.text, topic.position != null ? topic.position : 0, file != null ? new FileAttachment(file.uri, file.md5, file.contentType) : null));
         }
         dao.insertTopics(topicRows);
         for (ExamRecord exam : section.exams) {
            upsertItem(exam, null, section.id);
         }
      }
      for (ExamRecord exam : group.items) {
         upsertItem(exam, group.id, null);
      }
      return group;
   }

   // Counts the questions whose stored answer ids equal the ids of the question's answers.
   public final int countMatching(long userId, ExamRecord exam) {
      List questions = exam.questions;
      // An empty question list gives 0 without querying.
      if (questions != null && questions.isEmpty()) {
         return 0;
      }
      Iterator iterator = questions.iterator();
      int matching = 0;
      while (iterator.hasNext()) {
         Question2 question = (Question2) iterator.next();
         long questionId = question.id;
         // The comparison is done on sets, so order and repeats do not matter. Saved {3, 1}
         // matches answers [1, 3, 3]; saved {1, 3, 5} does not.
         Set savedIds = CollectionsKt.toSet(dao.selectedChoiceIds(userId, questionId));
         List answers = question.answers;
         ArrayList answerIds = new ArrayList<>(answers.size());
         for (Answer2 answer : (List<Answer2>) answers) {
            answerIds.add(Long.valueOf(answer.id));
         }
         // matching only goes negative after passing Integer.MAX_VALUE matches. The overflow is
         // then reported, so the count never wraps silently.
         if (savedIds.equals(CollectionsKt.toSet(answerIds)) && ++matching < 0) {
            throw new ArithmeticException("Count overflow has happened.");
         }
      }
      return matching;
   }

   /**
    * Linear scan over freshly loaded groups. The first group with the id wins, and no match gives
    * an empty Optional.
    */
   public final Optional findGroupById(long id) {
      Iterator iterator = loadAllGroups().iterator();
      Object found;
      do {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }
         found = iterator.next();
      } while (((Unit2) found).id != id);
      return Optional.ofNullable(found);
   }

   /**
    * All groups are read inside a single database transaction.
    */
   public final List loadAllGroups() {
      Callable<List<Unit2>> task = this::readGroups;
      return (List) this.database.runInTransaction(task);
   }

   /**
    * Every stored course as a group: its units as sections (their pages in position order and
    * their exams) and its own exams as items.
    */
   private List<Unit2> readGroups() {
      ArrayList<Unit2> groups = new ArrayList<>();
      for (Course course : dao.allCourses()) {
         Unit2 group = new Unit2(course.getId(), course.getEtag(), course.getCompleteUntil(), course.getName(), course.getAssignedBy());
         for (com.fendavio.app.room.education.Unit unit : dao.courseUnits(course.getId())) {
            Section section = new Section(unit.getId(), unit.getName());
            for (com.fendavio.app.room.education.Topic topic : dao.unitTopics(unit.getId())) {
               section.topics.add(new Topic(topic.getId(), topic.getText(), topic.getPosition(), toFileRef(topic.getAttachment())));
            }
            for (Exam exam : dao.unitExams(unit.getId())) {
               section.exams.add(toItem(exam));
            }
            group.sections.add(section);
         }
         for (Exam exam : dao.courseExams(course.getId())) {
            group.items.add(toItem(exam));
         }
         groups.add(group);
      }
      return groups;
   }

   // An exam row with its questions and their answers.
   private ExamRecord toItem(Exam row) {
      ExamRecord exam = new ExamRecord(row.getId(), row.getName(), row.getScoreRequired());
      for (Question questionRow : dao.examQuestions(row.getId())) {
         Question2 question = new Question2(questionRow.getId(), questionRow.getText(), toFileRef(questionRow.getAttachment()));
         for (Choice choice : dao.questionChoices(questionRow.getId())) {
            question.answers.add(new Answer2(choice.getId(), choice.getText(), choice.getCorrect(), toFileRef(choice.getAttachment())));
         }
         exam.questions.add(question);
      }
      return exam;
   }

   private static FileRef toFileRef(FileAttachment attachment) {
      return attachment != null ? new FileRef(attachment.getUri(), attachment.getEtag(), attachment.getContentType()) : null;
   }

   // Looks in each group's own items first, then in the exams of its sections.
   public final Optional findItemById(long id) {
      Iterator groups = loadAllGroups().iterator();
      ExamRecord found;
      do {
         boolean hasNext = groups.hasNext();
         found = null;
         if (!hasNext) {
            break;
         }
         Unit2 group = (Unit2) groups.next();
         Iterator items = group.items.iterator();
         Object item;
         do {
            if (!items.hasNext()) {
               item = null;
               break;
            }
            item = items.next();
         } while (((ExamRecord) item).id != id);
         ExamRecord match = (ExamRecord) item;
         searchSections: {
            // Section exams are searched only when none of the group's own items matched.
            if (match == null) {
               Iterator sections = group.sections.iterator();
               while (sections.hasNext()) {
                  Iterator exams = ((Section) sections.next()).exams.iterator();
                  Object exam;
                  do {
                     if (!exams.hasNext()) {
                        exam = null;
                        break;
                     }
                     exam = exams.next();
                  } while (((ExamRecord) exam).id != id);
                  match = (ExamRecord) exam;
                  if (match != null) {
                     break searchSections;
                  }
               }
               // No section matched either. found is still null, so the loop moves on to the next
               // group.
               continue;
            }
         }
         // The first match ends the search, and groups after it are not examined.
         found = match;
      } while (found == null);
      return Optional.ofNullable(found);
   }

   /**
    * An unknown id does nothing.
    */
   public final void deleteGroup(long id) {
      Unit2 group = (Unit2) findGroupById(id).orElse(null);
      if (group != null) {
         // The group was loaded before its rows are deleted. Its file references therefore stay
         // available for the file deletion below.
         // Its units, topics, exams, questions and answers go with the course row.
         dao.deleteCourse(id);
         for (FileRef file : (List<FileRef>) collectFileRefs(group)) {
            AttachmentSync attachmentSync = this.attachmentSync;
            String fileName = attachmentSync.pathFor(file);
            attachmentSync.storageRepository.deleteFile(fileName);
         }
      }
   }

   /**
    * Files are removed first, while the groups can still be loaded to find them. One transaction
    * then clears the rows.
    */
   public final void deleteAll() {
      Iterator iterator = loadAllGroups().iterator();
      while (iterator.hasNext()) {
         for (FileRef file : (List<FileRef>) collectFileRefs((Unit2) iterator.next())) {
            AttachmentSync attachmentSync = this.attachmentSync;
            String fileName = attachmentSync.pathFor(file);
            attachmentSync.storageRepository.deleteFile(fileName);
         }
      }
      dao.deleteAllCourses();
   }

   /**
    * The record's version is the user's id, its parent the local exam, its parentId the server's
    * exam id; status holds the score, deleted the pass flag and note the incorrect questions. An
    * existing row is looked up by user and server id. A record without a server id is always
    * inserted as a new row.
    */
   public final void upsertAccomplishment(SyncRecord record) {
      Number serverId = record.serverId;
      EducationDao dao = this.dao;
      Accomplishment existing;
      if (serverId != null) {
         long serverIdValue = serverId.longValue();
         long version = record.version;
         existing = dao.findAccomplishment(version, serverIdValue);
      } else {
         existing = null;
      }
      if (existing != null) {
         // The stored row keeps its id, user, exam ids and server id. Name, completion time,
         // score, pass flag and incorrect questions come from the record.
         Accomplishment updated = new Accomplishment(existing.getId(), existing.getUserId(), existing.getExamId(), existing.getServerId(), existing.getServerExamId(), record.name, record.lastModified, record.status, record.deleted, record.note);
         dao.updateAccomplishment(updated);
         // In both branches record.id ends up as the local row id.
         record.id = existing.getId();
         return;
      }
      ExamRecord parent = record.parent;
      // The parent local id is null when the record has no parent. The value returned by the
      // insert becomes record.id.
      Accomplishment created = new Accomplishment(0L, record.version, parent != null ? Long.valueOf(parent.id) : null, record.serverId, record.parentId, record.name, record.lastModified, record.status, record.deleted, record.note);
      record.id = dao.insertAccomplishment(created);
   }

   /**
    * An exam that already exists only gets its title and required percentage updated. Its
    * questions and answers are written only when the exam is new. A course's own exam has the
    * course's id and no unit id; a unit's exam has the unit's id and no course id.
    */
   public final void upsertItem(ExamRecord exam, Long courseId, Long unitId) {
      long examId = exam.id;
      EducationDao dao = this.dao;
      boolean exists = dao.examExists(examId);
      long id = exam.id;
      if (exists) {
         dao.updateExam(exam.title, exam.requiredPercent, id);
         return;
      }
      Exam draft = new Exam(id, courseId, unitId, exam.title, exam.requiredPercent);
      // Rows are written parent first: question rows carry exam.id and answer rows carry
      // question.id. Each write is a separate transaction, so a failure part way leaves the
      // earlier rows stored.
      dao.insertExam(draft);
      List questions = exam.questions;
      ArrayList questionRows = new ArrayList<>(questions.size());
      for (Question2 question : (Iterable<Question2>) questions) {
         FileRef file = question.file;
         // A question without a file is stored with a null attachment.
         FileAttachment fileBinding = file != null ? new FileAttachment(file.uri, file.md5, file.contentType) : null;
         questionRows.add(new Question(question.id, exam.id, question.text, fileBinding));
      }
      dao.insertQuestions(questionRows);
      ArrayList answerRows = new ArrayList<>();
      for (Question2 question : (Iterable<Question2>) exam.questions) {
         List answers = question.answers;
         ArrayList rows = new ArrayList<>(answers.size());
         for (Answer2 answer : (Iterable<Answer2>) answers) {
            FileRef file = answer.file;
            FileAttachment fileBinding;
            if (file != null) {
               fileBinding = new FileAttachment(file.uri, file.md5, file.contentType);
            } else {
               fileBinding = null;
            }
            rows.add(new Choice(answer.id, question.id, answer.text, answer.correct, fileBinding));
         }
         answerRows.addAll(rows);
      }
      dao.insertChoices(answerRows);
   }

   /**
    * The parent is resolved by local id through findItemById, which reloads all groups. An id with
    * no matching exam leaves parent null.
    */
   public final SyncRecord toModel(Accomplishment record) {
      SyncRecord model = new SyncRecord(record.getId(), record.getUserId(), record.getServerId(), record.getServerExamId(), record.getName(), record.getCompletedOn(), record.getScore(), record.getPassed(), record.getIncorrectQuestions());
      Number parentLocalId = record.getExamId();
      model.parent = parentLocalId != null ? (ExamRecord) findItemById(parentLocalId.longValue()).orElse(null) : null;
      return model;
   }
}
