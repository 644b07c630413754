/*
 * Builds one greenDAO session over a database. For each of the eleven entity types it clones the
 * shared DaoConfig from the master's map, gives the clone an identity scope of the requested type,
 * creates that entity's DAO over the clone, and registers the DAO for the entity class. The scopes
 * therefore live on this session's copies, not in the master's map. clear empties every scope at
 * once, and the getters hand out the DAOs built here.
 */
package com.fendavio.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per entity: a clone owned by this session that holds that entity's identity
     * scope.
     */
    private final DaoConfig accomplishmentDaoConfig;
    private final DaoConfig attachmentDaoConfig;
    private final DaoConfig choiceDaoConfig;
    private final DaoConfig choiceUserDaoConfig;
    private final DaoConfig courseDaoConfig;
    private final DaoConfig examDaoConfig;
    private final DaoConfig questionDaoConfig;
    private final DaoConfig topicDaoConfig;
    private final DaoConfig unitDaoConfig;
    private final DaoConfig unitUserDaoConfig;
    private final DaoConfig userDaoConfig;

    /**
     * Built once in the constructor over the configs above and never replaced.
     */
    private final AccomplishmentDao accomplishmentDao;
    private final AttachmentDao attachmentDao;
    private final ChoiceDao choiceDao;
    private final ChoiceUserDao choiceUserDao;
    private final CourseDao courseDao;
    private final ExamDao examDao;
    private final QuestionDao questionDao;
    private final TopicDao topicDao;
    private final UnitDao unitDao;
    private final UnitUserDao unitUserDao;
    private final UserDao userDao;

    /**
     * The map needs an entry for each of the eleven DAO classes. A missing one makes get return
     * null, and the clone call then throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Clone first, so initIdentityScope sets the scope on this session's copy. With
        // IdentityScopeType.Session, repeated loads of one key return the same entity object.
        accomplishmentDaoConfig = daoConfigMap.get(AccomplishmentDao.class).clone();
        accomplishmentDaoConfig.initIdentityScope(type);

        attachmentDaoConfig = daoConfigMap.get(AttachmentDao.class).clone();
        attachmentDaoConfig.initIdentityScope(type);

        choiceDaoConfig = daoConfigMap.get(ChoiceDao.class).clone();
        choiceDaoConfig.initIdentityScope(type);

        choiceUserDaoConfig = daoConfigMap.get(ChoiceUserDao.class).clone();
        choiceUserDaoConfig.initIdentityScope(type);

        courseDaoConfig = daoConfigMap.get(CourseDao.class).clone();
        courseDaoConfig.initIdentityScope(type);

        examDaoConfig = daoConfigMap.get(ExamDao.class).clone();
        examDaoConfig.initIdentityScope(type);

        questionDaoConfig = daoConfigMap.get(QuestionDao.class).clone();
        questionDaoConfig.initIdentityScope(type);

        topicDaoConfig = daoConfigMap.get(TopicDao.class).clone();
        topicDaoConfig.initIdentityScope(type);

        unitDaoConfig = daoConfigMap.get(UnitDao.class).clone();
        unitDaoConfig.initIdentityScope(type);

        unitUserDaoConfig = daoConfigMap.get(UnitUserDao.class).clone();
        unitUserDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // Each DAO is built over its config, so the configs and their scopes must be ready before
        // this point.
        accomplishmentDao = new AccomplishmentDao(accomplishmentDaoConfig, this);
        attachmentDao = new AttachmentDao(attachmentDaoConfig, this);
        choiceDao = new ChoiceDao(choiceDaoConfig, this);
        choiceUserDao = new ChoiceUserDao(choiceUserDaoConfig, this);
        courseDao = new CourseDao(courseDaoConfig, this);
        examDao = new ExamDao(examDaoConfig, this);
        questionDao = new QuestionDao(questionDaoConfig, this);
        topicDao = new TopicDao(topicDaoConfig, this);
        unitDao = new UnitDao(unitDaoConfig, this);
        unitUserDao = new UnitUserDao(unitUserDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Maps each entity class to its DAO, so the session's generic insert, load and delete by
        // entity find the right DAO.
        registerDao(Accomplishment.class, accomplishmentDao);
        registerDao(Attachment.class, attachmentDao);
        registerDao(Choice.class, choiceDao);
        registerDao(ChoiceUser.class, choiceUserDao);
        registerDao(Course.class, courseDao);
        registerDao(Exam.class, examDao);
        registerDao(Question.class, questionDao);
        registerDao(Topic.class, topicDao);
        registerDao(Unit.class, unitDao);
        registerDao(UnitUser.class, unitUserDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Empties the identity scope of each of the eleven configs, so later loads build new objects
     * from the database instead of returning cached ones.
     */
    public void clear() {
        accomplishmentDaoConfig.clearIdentityScope();
        attachmentDaoConfig.clearIdentityScope();
        choiceDaoConfig.clearIdentityScope();
        choiceUserDaoConfig.clearIdentityScope();
        courseDaoConfig.clearIdentityScope();
        examDaoConfig.clearIdentityScope();
        questionDaoConfig.clearIdentityScope();
        topicDaoConfig.clearIdentityScope();
        unitDaoConfig.clearIdentityScope();
        unitUserDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    public AccomplishmentDao getAccomplishmentDao() {
        return accomplishmentDao;
    }

    public AttachmentDao getAttachmentDao() {
        return attachmentDao;
    }

    public ChoiceDao getChoiceDao() {
        return choiceDao;
    }

    public ChoiceUserDao getChoiceUserDao() {
        return choiceUserDao;
    }

    public CourseDao getCourseDao() {
        return courseDao;
    }

    public ExamDao getExamDao() {
        return examDao;
    }

    public QuestionDao getQuestionDao() {
        return questionDao;
    }

    public TopicDao getTopicDao() {
        return topicDao;
    }

    public UnitDao getUnitDao() {
        return unitDao;
    }

    public UnitUserDao getUnitUserDao() {
        return unitUserDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
