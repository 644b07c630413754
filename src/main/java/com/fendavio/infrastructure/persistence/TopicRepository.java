/*
 * Manages Topic rows through TopicDao, fetched from the Database's DAO session per call. It offers
 * single and batch adds, a list of the topics under a unit id, single lookups by server id or
 * local id, and a field copy.
 */
package com.fendavio.infrastructure.persistence;

import com.fendavio.dao.TopicDao;
import com.fendavio.infrastructure.Database;

import java.util.List;

import entity.Topic;

public class TopicRepository {

    private final Database mDatabase;

    public TopicRepository(Database database) {
        mDatabase = database;
    }

    private TopicDao getTopicDao() {
        return mDatabase.getDaoSession().getTopicDao();
    }

    public void add(final Topic topic) {
        getTopicDao().t(topic);
    }

    /**
     * The Iterable is handed to u unchanged, where add uses t.
     */
    public void addAll(final Iterable<Topic> topics) {
        getTopicDao().u(topics);
    }

    public Topic clone(final Topic topic) {
        return new Topic(
                topic.getId(),
                topic.getUnitId(),
                topic.getTitle(),
                topic.getServerId(),
                topic.getContent(),
                topic.getPosition());
    }

    /**
     * Returns the list from n(); no ordering is set here, so position is not applied.
     */
    public List<Topic> getAllByUnitId(final Long id) {
        return getTopicDao().G()
                .p(TopicDao.Properties.UnitId.a(id))
                .n();
    }

    public Topic getByServerId(final Long serverId) {
        return (Topic) getTopicDao()
                .G()
                .p(TopicDao.Properties.ServerId.a(serverId))
                .o();
    }

    /**
     * Despite the name it filters on TopicDao Id, the same column getById methods elsewhere use.
     */
    public Topic getByTopicId(final Long topicId) {
        return (Topic) getTopicDao()
                .G()
                .p(TopicDao.Properties.Id.a(topicId))
                .o();
    }

}
