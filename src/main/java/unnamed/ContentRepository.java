package unnamed;

import com.fendavio.app.room.education.EducationDatabase;
import com.fendavio.infrastructure.ProtocolMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;

/**
 * Reads and writes education groups, exams, questions, answers and accomplishment rows through one
 * dao, and deletes the local files those rows reference.
 */
public final class ContentRepository {
   public final ServerClient serverClient;
   public final ProtocolMapper protocolMapper;
   public final EducationDatabase database;
   public final AttachmentSync attachmentSync;
   public final SlotCache dao;

   public ContentRepository(ServerClient serverClient, ProtocolMapper protocolMapper, EducationDatabase database, AttachmentSync attachmentSync, EventBus eventBus) {
      this.serverClient = serverClient;
      this.protocolMapper = protocolMapper;
      this.database = database;
      this.attachmentSync = attachmentSync;
      this.dao = database.educationDao();
   }

   // Files referenced by a group: section attachments first, then question and answer files of every exam.
   public static ArrayList collectFileRefs(Unit2 group) {
      List items = group.items;
      Iterable sections = group.sections;
      ArrayList sectionExams = new ArrayList<>();
      for (Section section : (Iterable<Section>) sections) {
         ListUtils.addAllInto(sectionExams, section.exams);
      }
      // Own items come before section exams. The same ordering is used by allExams and
      // findItemById.
      ArrayList exams = CollectionsKt.plus(items, sectionExams);
      Iterable sections1 = group.sections;
      ArrayList attachmentFiles = new ArrayList<>();
      for (Section section : (Iterable<Section>) sections1) {
         Iterable attachments = section.attachments;
         ArrayList sectionFiles = new ArrayList<>();
         for (Attachment attachment : (Iterable<Attachment>) attachments) {
            FileRef file = attachment.file;
            if (file != null) {
               sectionFiles.add(file);
            }
         }
         ListUtils.addAllInto(attachmentFiles, sectionFiles);
      }
      ArrayList examFiles = new ArrayList<>();
      for (ExamRecord exam : (ArrayList<ExamRecord>) exams) {
         Iterable questions = exam.questions;
         ArrayList questionFiles = new ArrayList<>();
         for (Question2 question : (Iterable<Question2>) questions) {
            // A question's own file comes before its answers' files, and null files are dropped.
            // Files are never de-duplicated, so a file shared by two answers appears twice.
            List files = FlowUtils.listOfNotNull(question.file);
            Iterable answers = question.answers;
            ArrayList answerFiles = new ArrayList<>();
            for (Answer2 answer : (Iterable<Answer2>) answers) {
               FileRef file = answer.file;
               if (file != null) {
                  answerFiles.add(file);
               }
            }
            ListUtils.addAllInto(questionFiles, CollectionsKt.plus(files, answerFiles));
         }
         ListUtils.addAllInto(examFiles, questionFiles);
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
            ListUtils.addAllInto(sectionExams, section.exams);
         }
         ListUtils.addAllInto(exams, CollectionsKt.plus(items, sectionExams));
      }
      return exams;
   }

   /**
    * True when every question passes the mode-5 accomplishment query. An exam with an empty
    * question list counts as all saved.
    */
   public final boolean checkAllSaved(long userId, ExamRecord exam) {
      List questions = exam.questions;
      if (questions == null || !questions.isEmpty()) {
         for (Question2 question : (List<Question2>) questions) {
            long questionId = question.id;
            // Each question is queried in its own transaction. The method stops at the first
            // failing question, and later ones are not queried.
            if (!(Boolean) RepositoryUtils.runInTransaction(dao.owner, true, false, new ExamAccomplishmentQuery(questionId, userId, 5))) {
               return false;
            }
         }
      }
      return true;
   }

   /**
    * Each Chain wraps the one built before it. The stages therefore run in this order: group
    * source, first mapper, database query, second mapper, then the commit listener with the third
    * mapper.
    */
   public final Chain buildSyncChain() {
      GroupSupplier supplier = new GroupSupplier(this, 1);
      Observable source = new SourceBuilder(2, supplier).build().toObservable();
      ExamResultMapper mapper = new ExamResultMapper(this, 1);
      MapperAdapter adapter = new MapperAdapter(27, mapper);
      Chain chain = new Chain(source, adapter, 2);
      DatabaseQueryFunction function = new DatabaseQueryFunction(24);
      TaskMapper taskMapper = new TaskMapper(2, function);
      Chain chain1 = new Chain(chain, taskMapper, 1);
      ExamResultMapper mapper1 = new ExamResultMapper(this, 2);
      MapperAdapter adapter1 = new MapperAdapter(28, mapper1);
      Chain chain2 = new Chain(chain1, adapter1, 2);
      ExamResultMapper mapper2 = new ExamResultMapper(this, 3);
      ContentCommitListener listener = new ContentCommitListener(0, mapper2);
      return new Chain(chain2, listener, 2);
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
         Set savedIds = CollectionsKt.toSet((List) RepositoryUtils.runInTransaction(dao.owner, true, false, new ExamAccomplishmentQuery(userId, questionId, 1)));
         ArrayList answers = question.getAnswers();
         ArrayList answerIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(answers, 10));
         for (Answer2 answer : (ArrayList<Answer2>) answers) {
            answerIds.add(Long.valueOf(answer.id));
         }
         // matching only goes negative after passing Integer.MAX_VALUE matches. throwCountOverflow
         // then reports it, so the count never wraps silently.
         if (savedIds.equals(CollectionsKt.toSet(answerIds)) && ++matching < 0) {
            FlowUtils.throwCountOverflow();
            throw null;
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
      GroupSupplier supplier = new GroupSupplier(this, 0);
      MultiTaskSupplier task = new MultiTaskSupplier(1, supplier);
      return (List) this.database.callInTransaction(task);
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
         RepositoryUtils.runInTransaction(dao.owner, false, true, new DataQueryLambda(id, 1));
         for (FileRef file : (ArrayList<FileRef>) collectFileRefs(group)) {
            AttachmentSync attachmentSync = this.attachmentSync;
            String fileName = attachmentSync.pathFor(file);
            attachmentSync.context.deleteFile(fileName);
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
         for (FileRef file : (ArrayList<FileRef>) collectFileRefs((Unit2) iterator.next())) {
            AttachmentSync attachmentSync = this.attachmentSync;
            String fileName = attachmentSync.pathFor(file);
            attachmentSync.context.deleteFile(fileName);
         }
      }
      RepositoryUtils.runInTransaction(dao.owner, false, true, new DatabaseQueryFunction(22));
   }

   /**
    * An existing row is looked up by server id and version. A record without a server id is always
    * inserted as a new row.
    */
   public final void upsertAccomplishment(SyncRecord record) {
      Number serverId = record.serverId;
      SlotCache dao = this.dao;
      AccomplishmentRecord existing;
      if (serverId != null) {
         long serverIdValue = serverId.longValue();
         long version = record.version;
         existing = (AccomplishmentRecord) RepositoryUtils.runInTransaction(dao.owner, true, false, new ExamAccomplishmentQuery(version, serverIdValue, 4));
      } else {
         existing = null;
      }
      if (existing != null) {
         // The stored row keeps its id, version, parent ids and server id. Name, modification
         // time, status, deleted flag and note come from the record.
         AccomplishmentRecord updated = new AccomplishmentRecord(existing.id, existing.version, existing.parentLocalId, existing.serverId, existing.parentServerId, record.name, record.lastModified, record.status, record.deleted, record.note);
         RepositoryUtils.runInTransaction(dao.owner, false, true, new AccomplishmentWriter(dao, updated, 1));
         // In both branches record.id ends up as the local row id.
         record.id = existing.id;
         return;
      }
      ExamRecord parent = record.parent;
      // The parent local id is null when the record has no parent. The value returned by the
      // insert becomes record.id.
      AccomplishmentRecord created = new AccomplishmentRecord(0L, record.version, parent != null ? Long.valueOf(parent.id) : null, record.serverId, record.parentId, record.name, record.lastModified, record.status, record.deleted, record.note);
      record.id = ((Number) RepositoryUtils.runInTransaction(dao.owner, false, true, new AccomplishmentWriter(dao, created, 0))).longValue();
   }

   /**
    * An exam that already exists only gets its title and order updated. Its questions and answers
    * are written only when the exam is new.
    */
   public final void upsertItem(ExamRecord exam, Long parentId, Long serverParentId) {
      long examId = exam.id;
      SlotCache dao = this.dao;
      CameraGraph owner = dao.owner;
      boolean exists = (Boolean) RepositoryUtils.runInTransaction(owner, true, false, new DataQueryLambda(examId, 2));
      long id = exam.id;
      if (exists) {
         RepositoryUtils.runInTransaction(owner, false, true, new ExamUpdateTask(exam.title, exam.order, id, 0));
         return;
      }
      ExamDraft draft = new ExamDraft(id, parentId, serverParentId, exam.title, exam.order);
      // Rows are written parent first: question rows carry exam.id and answer rows carry
      // question.id. Each write is a separate transaction, so a failure part way leaves the
      // earlier rows stored.
      RepositoryUtils.runInTransaction(owner, false, true, new SlotTask(dao, 7, draft));
      Iterable questions = exam.questions;
      ArrayList questionRows = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(questions, 10));
      for (Question2 question : (Iterable<Question2>) questions) {
         FileRef file = question.file;
         // A question without a file is stored with a null binding.
         BarCodeSheetBinding fileBinding = file != null ? new BarCodeSheetBinding(file.localPath, file.serverFileId, file.contentType, 17) : null;
         questionRows.add(new QuestionRow(question.id, exam.id, question.text, fileBinding));
      }
      RepositoryUtils.runInTransaction(owner, false, true, new DispatchAction(dao, questionRows, 2));
      Iterable questions1 = exam.questions;
      ArrayList answerRows = new ArrayList<>();
      for (Question2 question : (Iterable<Question2>) questions1) {
         Iterable answers = question.answers;
         ArrayList rows = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(answers, 10));
         for (Answer2 answer : (Iterable<Answer2>) answers) {
            FileRef file = answer.file;
            BarCodeSheetBinding fileBinding;
            if (file != null) {
               fileBinding = new BarCodeSheetBinding(file.localPath, file.serverFileId, file.contentType, 17);
            } else {
               fileBinding = null;
            }
            rows.add(new AnswerRow(answer.id, question.id, answer.text, answer.correct, fileBinding));
         }
         ListUtils.addAllInto(answerRows, rows);
      }
      RepositoryUtils.runInTransaction(owner, false, true, new DispatchAction(dao, answerRows, 1));
   }

   /**
    * The parent is resolved by local id through findItemById, which reloads all groups. An id with
    * no matching exam leaves parent null.
    */
   public final SyncRecord toModel(AccomplishmentRecord record) {
      SyncRecord model = new SyncRecord(record.id, record.version, record.serverId, record.parentServerId, record.name, record.lastModified, record.status, record.deleted, record.note);
      Number parentLocalId = record.parentLocalId;
      model.parent = parentLocalId != null ? (ExamRecord) findItemById(parentLocalId.longValue()).orElse(null) : null;
      return model;
   }
}
