/*
 * Carries one Topic, fixed at construction and returned by its getter.
 */
package com.fendavio.app.events;

import com.fendavio.dao.Topic;

public class TopicSelectedEvent {
	private final Topic mTopic;
	public TopicSelectedEvent(Topic topic) {
		mTopic = topic;
	}
	
	public Topic getTopic() {
		return mTopic;
	}
}
