/*
 * Runs one database statement, chosen by queryKind, against the ScopeHandle passed to execute,
 * over the accomplishment, choice, choice_user, unit_user and exam tables. Every branch prepares
 * its statement, binds userId at index 1 and examId at index 2, reads or steps, and closes the
 * cursor in finally, so the cursor is released even when binding or reading throws. Results differ
 * by kind: a Boolean for the EXISTS checks, a List of Long ids, Unit for the deletes, one
 * AccomplishmentRecord or null, a Long or null, or a List of records for any kind not matched.
 */
package unnamed;

import java.util.ArrayList;

public final class ExamAccomplishmentQuery implements Consumer2 {
	public final long userId;
	public final long examId;
	public final int queryKind;

	/**
	 * Both longs are bound by position for every kind, so what each one matches depends on the
	 * order of placeholders in the chosen statement.
	 */
	public ExamAccomplishmentQuery(long userId, long examId, int queryKind) {
		this.queryKind = queryKind;
		this.userId = userId;
		this.examId = examId;
	}

	@Override
	public final Object execute(Object obj) {
		int i = this.queryKind;
		Unit unit = Unit.INSTANCE;
		long examId = this.examId;
		long userId = this.userId;
		switch (i) {
			case 0: {
				ScopeHandle db = (ScopeHandle) obj;
				db.getClass();
				Cursor2 cursor = db.prepare("SELECT EXISTS(SELECT 1 FROM accomplishment WHERE examId = ? AND userId = ? AND passed = 1)");
				try {
					cursor.bindLong(userId, 1);
					cursor.bindLong(examId, 2);
					// EXISTS yields one row holding 0 or 1, and a missing row also gives false.
					// The result is therefore true only when step succeeds and the value is
					// nonzero: 1 gives true, 0 gives false.
					return Boolean.valueOf(cursor.step() && ((int) cursor.getLong(0)) != 0);
				} finally {
					cursor.close();
				}
			}
			case 1: {
				ScopeHandle db = (ScopeHandle) obj;
				db.getClass();
				Cursor2 cursor = db.prepare("SELECT choiceId FROM choice_user WHERE userId = ? AND choiceId IN (SELECT id FROM choice WHERE questionId = ?)");
				try {
					cursor.bindLong(userId, 1);
					cursor.bindLong(examId, 2);
					ArrayList arrayList = new ArrayList();
					// Collects the first column of every row as a Long; no matches give an empty
					// list, not null.
					while (cursor.step()) {
						arrayList.add(Long.valueOf(cursor.getLong(0)));
					}
					return arrayList;
				} finally {
					cursor.close();
				}
			}
			case 2: {
				ScopeHandle db = (ScopeHandle) obj;
				db.getClass();
				// Removes user choice rows for every question of the joined exam, unlike kind 3,
				// which filters by a single question id. One step runs the DELETE, and Unit is
				// returned without a row count.
				Cursor2 cursor = db.prepare("DELETE FROM choice_user WHERE userId = ? AND choiceId IN (SELECT c.id FROM choice c JOIN question q ON c.questionId = q.id WHERE q.examId = ?)");
				try {
					cursor.bindLong(userId, 1);
					cursor.bindLong(examId, 2);
					cursor.step();
					return unit;
				} finally {
					cursor.close();
				}
			}
			case 3: {
				ScopeHandle db = (ScopeHandle) obj;
				db.getClass();
				Cursor2 cursor = db.prepare("DELETE FROM choice_user WHERE userId = ? AND choiceId IN (SELECT id FROM choice WHERE questionId = ?)");
				try {
					cursor.bindLong(userId, 1);
					cursor.bindLong(examId, 2);
					cursor.step();
					return unit;
				} finally {
					cursor.close();
				}
			}
			case 4: {
				ScopeHandle db = (ScopeHandle) obj;
				db.getClass();
				// Matches on serverId, unlike the default branch, which matches examId and returns
				// every row instead of one.
				Cursor2 cursor = db.prepare("SELECT * FROM accomplishment WHERE userId = ? AND serverId = ?");
				AccomplishmentRecord record = null;
				try {
					cursor.bindLong(userId, 1);
					cursor.bindLong(examId, 2);
					// Column indexes are resolved from column names once, before stepping, and are
					// then reused for each read.
					int idColumn = Flow.columnIndex(cursor, "");
					int userIdColumn = Flow.columnIndex(cursor, "userId");
					int examIdColumn = Flow.columnIndex(cursor, "examId");
					int serverIdColumn = Flow.columnIndex(cursor, "serverId");
					int serverExamIdColumn = Flow.columnIndex(cursor, "serverExamId");
					int nameColumn = Flow.columnIndex(cursor, "name");
					int completedOnColumn = Flow.columnIndex(cursor, "completedOn");
					int scoreColumn = Flow.columnIndex(cursor, "score");
					int passedColumn = Flow.columnIndex(cursor, "passed");
					int incorrectQuestionsColumn = Flow.columnIndex(cursor, "incorrectQuestions");
					// Only the first matching row is read; with no row the method returns null.
					if (cursor.step()) {
						long id = cursor.getLong(idColumn);
						long recordUserId = cursor.getLong(userIdColumn);
						// Nullable columns become null when the stored value is NULL, while id,
						// userId and passed are read directly; passed is true for any nonzero
						// value.
						Long recordExamId = cursor.isNull(examIdColumn) ? null : Long.valueOf(cursor.getLong(examIdColumn));
						Long serverId = cursor.isNull(serverIdColumn) ? null : Long.valueOf(cursor.getLong(serverIdColumn));
						Long serverExamId = cursor.isNull(serverExamIdColumn) ? null : Long.valueOf(cursor.getLong(serverExamIdColumn));
						String name = cursor.isNull(nameColumn) ? null : cursor.getText(nameColumn);
						Long completedOn = cursor.isNull(completedOnColumn) ? null : Long.valueOf(cursor.getLong(completedOnColumn));
						Integer score = cursor.isNull(scoreColumn) ? null : Integer.valueOf((int) cursor.getLong(scoreColumn));
						boolean passed = ((int) cursor.getLong(passedColumn)) != 0;
						String incorrectQuestions = cursor.isNull(incorrectQuestionsColumn) ? null : cursor.getText(incorrectQuestionsColumn);
						record = new AccomplishmentRecord(id, recordUserId, recordExamId, serverId, serverExamId, name, completedOn, score, passed, incorrectQuestions);
					}
					return record;
				} finally {
					cursor.close();
				}
			}
			case 5: {
				ScopeHandle db = (ScopeHandle) obj;
				db.getClass();
				Cursor2 cursor = db.prepare("SELECT EXISTS(SELECT 1 FROM choice_user cu JOIN choice c ON cu.choiceId = c.id WHERE c.questionId = ? AND cu.userId = ?)");
				try {
					cursor.bindLong(userId, 1);
					cursor.bindLong(examId, 2);
					return Boolean.valueOf(cursor.step() && ((int) cursor.getLong(0)) != 0);
				} finally {
					cursor.close();
				}
			}
			case 6: {
				ScopeHandle db = (ScopeHandle) obj;
				db.getClass();
				Cursor2 cursor = db.prepare("SELECT completed FROM unit_user WHERE unitId = ? AND userId = ?");
				try {
					cursor.bindLong(userId, 1);
					cursor.bindLong(examId, 2);
					// Returns completed as a Long, or null both when no row matches and when the
					// column is NULL, so callers can't tell these two cases apart.
					return cursor.step() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
				} finally {
					cursor.close();
				}
			}
			case 7: {
				ScopeHandle db = (ScopeHandle) obj;
				db.getClass();
				Cursor2 cursor = db.prepare("SELECT EXISTS(SELECT 1 FROM unit_user WHERE unitId = ? AND userId = ?)");
				try {
					cursor.bindLong(userId, 1);
					cursor.bindLong(examId, 2);
					return Boolean.valueOf(cursor.step() && ((int) cursor.getLong(0)) != 0);
				} finally {
					cursor.close();
				}
			}
			case 8: {
				ScopeHandle db = (ScopeHandle) obj;
				db.getClass();
				Cursor2 cursor = db.prepare("SELECT EXISTS(SELECT 1 FROM choice_user WHERE choiceId = ? AND userId = ?)");
				try {
					cursor.bindLong(userId, 1);
					cursor.bindLong(examId, 2);
					return Boolean.valueOf(cursor.step() && ((int) cursor.getLong(0)) != 0);
				} finally {
					cursor.close();
				}
			}
			case 9: {
				ScopeHandle db = (ScopeHandle) obj;
				db.getClass();
				// Joins exam to accomplishment, so the check is true when any passed
				// accomplishment exists for an exam in the given course.
				Cursor2 cursor = db.prepare("SELECT EXISTS(SELECT 1 FROM exam e JOIN accomplishment a ON a.examId = e.id WHERE e.courseId = ? AND a.userId = ? AND a.passed = 1)");
				try {
					cursor.bindLong(userId, 1);
					cursor.bindLong(examId, 2);
					return Boolean.valueOf(cursor.step() && ((int) cursor.getLong(0)) != 0);
				} finally {
					cursor.close();
				}
			}
			default: {
				ScopeHandle db = (ScopeHandle) obj;
				db.getClass();
				Cursor2 cursor = db.prepare("SELECT * FROM accomplishment WHERE userId = ? AND examId = ?");
				try {
					cursor.bindLong(userId, 1);
					cursor.bindLong(examId, 2);
					int idColumn = Flow.columnIndex(cursor, "");
					int userIdColumn = Flow.columnIndex(cursor, "userId");
					int examIdColumn = Flow.columnIndex(cursor, "examId");
					int serverIdColumn = Flow.columnIndex(cursor, "serverId");
					int serverExamIdColumn = Flow.columnIndex(cursor, "serverExamId");
					int nameColumn = Flow.columnIndex(cursor, "name");
					int completedOnColumn = Flow.columnIndex(cursor, "completedOn");
					int scoreColumn = Flow.columnIndex(cursor, "score");
					int passedColumn = Flow.columnIndex(cursor, "passed");
					int incorrectQuestionsColumn = Flow.columnIndex(cursor, "incorrectQuestions");
					// Every matching row becomes a record, in cursor order; no rows give an empty
					// list.
					ArrayList arrayList = new ArrayList();
					while (cursor.step()) {
						long id = cursor.getLong(idColumn);
						long recordUserId = cursor.getLong(userIdColumn);
						Long recordExamId = cursor.isNull(examIdColumn) ? null : Long.valueOf(cursor.getLong(examIdColumn));
						Long serverId = cursor.isNull(serverIdColumn) ? null : Long.valueOf(cursor.getLong(serverIdColumn));
						Long serverExamId = cursor.isNull(serverExamIdColumn) ? null : Long.valueOf(cursor.getLong(serverExamIdColumn));
						String name = cursor.isNull(nameColumn) ? null : cursor.getText(nameColumn);
						Long completedOn = cursor.isNull(completedOnColumn) ? null : Long.valueOf(cursor.getLong(completedOnColumn));
						Integer score = cursor.isNull(scoreColumn) ? null : Integer.valueOf((int) cursor.getLong(scoreColumn));
						boolean passed = ((int) cursor.getLong(passedColumn)) != 0;
						String incorrectQuestions = cursor.isNull(incorrectQuestionsColumn) ? null : cursor.getText(incorrectQuestionsColumn);
						arrayList.add(new AccomplishmentRecord(id, recordUserId, recordExamId, serverId, serverExamId, name, completedOn, score, passed, incorrectQuestions));
					}
					return arrayList;
				} finally {
					cursor.close();
				}
			}
		}
	}
}
