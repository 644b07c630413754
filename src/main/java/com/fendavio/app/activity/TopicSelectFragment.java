package com.fendavio.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.adapter.Binders;
import com.fendavio.app.databinding.TopicSelectBinding;
import com.fendavio.app.viewmodel.UnitViewModel;
import com.fendavio.dao.Topic;
import com.fendavio.dao.Unit;
import com.fendavio.domain.services.EducationService;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseFragment;
import unnamed.TopicSelectArgs;
import unnamed.TopicSelectEventHandler;

public class TopicSelectFragment extends BaseFragment {
    public final EducationService courseRepository = FendavioApplication.getSelf().getServices().getEducationService();
    public final TopicSelectEventHandler eventListener = new TopicSelectEventHandler(this);
    public Unit topic;
    public long userId;
    public Topic selectedTopic;
    
    /**
     * Finds the unit named by args.unitId; topic stays null when no course has a unit with that
     * id.
     */
    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        final TopicSelectArgs args = TopicSelectArgs.fromBundle(requireArguments());
        this.topic = courseRepository.getUnitById(args.unitId);
        this.userId = args.userId;
    }
    
    /**
     * Saves only the selected topic's id. With nothing selected, the key is left out.
     */
    @Override public final void onSaveInstanceState(Bundle outState) {
        final Topic topic = this.selectedTopic;
        if(topic != null) {
            outState.putLong("topic", topic.getId());
        }
    }
    
    @Override public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final TopicSelectBinding $binding = (TopicSelectBinding) DataBindingUtil.inflate(inflater, R.layout.topic_select, container, false);
        final Unit topic = this.topic;
        if(savedInstanceState != null) {
            // Bundle.getLong returns 0 for a missing key, so a restore without a saved selection
            // matches only a topic whose id is 0. Otherwise selectedTopic stays null.
            final long id = savedInstanceState.getLong("topic");
            Topic topicItem = null;
            for(Topic tmp : topic.getTopics()) {
                if(tmp.getId() == id) {
                    topicItem = tmp;
                    break;
                }
            }
            this.selectedTopic = topicItem;
        }
        else {
            // On a fresh view the first topic is selected, or none when the unit has no topics.
            this.selectedTopic = topic.getTopics().isEmpty() ? null : this.topic.getTopics().get(0);
        }
        // The pages are the unit's topics in position order, each laid out by its attachment's
        // kind (text, image, PDF, video or any other).
        $binding.setUnitViewModel(new UnitViewModel(this.topic, courseRepository.getUser(this.userId), Binders.topicItemBinder()));
        return $binding.getRoot();
    }
    
    @Override public final void onStart() {
        super.onStart();
        final String title = this.topic.getCourse().getName();
        final ActionBar o = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        o.setTitle(title);
        o.setSubtitle(null);
    }
    
    /**
     * onPause and onResume pass the same eventListener instance to EventBus.getDefault(), so the
     * unregister in onPause removes the instance registered in onResume.
     */
    @Override public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this.eventListener);
    }
    
    @Override public final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this.eventListener);
    }
}
