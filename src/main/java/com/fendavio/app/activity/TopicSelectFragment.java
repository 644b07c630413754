package com.fendavio.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendavio.app.R;

import java.util.Arrays;

import unnamed.AppComponent;
import unnamed.BaseFragment;
import unnamed.ContentRepository;
import unnamed.ItemType;
import unnamed.ItemTypeList;
import unnamed.QuestionItemType;
import unnamed.Section;
import unnamed.TopicItem;
import unnamed.TopicSelectArgs;
import unnamed.TopicSelectBinding;
import unnamed.TopicSelectEventHandler;
import unnamed.TopicSelectViewModel;
import unnamed.Unit2;
import unnamed.fd1;
import unnamed.mt0;
import unnamed.o23;

public class TopicSelectFragment extends BaseFragment {
    public final ContentRepository courseRepository = AppComponent.getInstance().getGraph().contentRepository;
    public final TopicSelectEventHandler eventListener = new TopicSelectEventHandler(this);
    public Section topic;
    public long topicId;
    public TopicItem selectedTopic;
    
    /**
     * Finds the section named by args.sectionId by scanning every group's sections. The first
     * match wins, and topic stays null when no section has that id.
     */
    @Override public final void D(Context context) {
        super.D(context);
        final TopicSelectArgs args = TopicSelectArgs.fromBundle(V());
        final long sectionId = args.sectionId;
        Section topic = null;
        for(Unit2 course : this.courseRepository.loadAllGroups()) {
            for(Section section : course.sections) {
                if(section.id == sectionId) {
                    topic = section;
                    break;
                }
            }
            // Also stops the outer loop once the inner one has found the section.
            if(topic != null) {
                break;
            }
        }
        this.topic = topic;
        this.topicId = args.topicId;
    }
    
    /**
     * Saves only the selected topic's id. With nothing selected, the key is left out.
     */
    @Override public final void N(Bundle outState) {
        final TopicItem topic = this.selectedTopic;
        if(topic != null) {
            outState.putLong("topic", topic.id);
        }
    }
    
    @Override public final View F(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final TopicSelectBinding $binding = (TopicSelectBinding) mt0.a(inflater, R.layout.topic_select, container, false);
        final Section topic = this.topic;
        if(savedInstanceState != null) {
            // Bundle.getLong returns 0 for a missing key, so a restore without a saved selection
            // matches only a topic whose id is 0. Otherwise selectedTopic stays null.
            final long id = savedInstanceState.getLong("topic");
            TopicItem topicItem = null;
            for(TopicItem tmp : topic.topics) {
                if(tmp.id == id) {
                    topicItem = tmp;
                    break;
                }
            }
            this.selectedTopic = topicItem;
        }
        else {
            // On a fresh view the first topic is selected, or none when the section has no topics.
            this.selectedTopic = topic.topics.isEmpty() ? null : this.topic.topics.get(0);
        }
        final ItemTypeList types = new ItemTypeList(Arrays.asList(new ItemType[]{
                new QuestionItemType(26, R.layout.topic_text, 3),
                new QuestionItemType(26, R.layout.topic_image, 1),
                new QuestionItemType(26, R.layout.topic_pdf, 2),
                new QuestionItemType(26, R.layout.topic_video, 4),
                new QuestionItemType(26, R.layout.topic_any, 0)}));
        $binding.setViewModel(new TopicSelectViewModel(this.topic, this.topicId, types));
        return $binding.i0;
    }
    
    @Override public final void A() {
        super.A();
        final String title = this.topic.course.title;
        final o23 o = k().o();
        o.a0(title);
        k().o().Y(null);
    }
    
    /**
     * L and M pass the same eventListener instance to fd1.b(), so the call made in M uses the
     * instance from L.
     */
    @Override public final void L() {
        super.L();
        fd1.b().k(this.eventListener);
    }
    
    @Override public final void M() {
        super.M();
        fd1.b().i(this.eventListener);
    }
}
