/*
 * Presents a Unit and its topics for binding. The topics are sorted by position into
 * TopicViewModels, so a ViewPager page index matches the topic order. Selecting a page posts a
 * TopicSelectedEvent for that topic. Clicking the unit selects it through EducationService off the
 * main thread and posts either UnitSelectedEvent or WarningEvent. Completion state and colour are
 * read from the unit for the current user each time they are asked for.
 */
package com.fendavio.app.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.viewpager.widget.ViewPager;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.adapter.binder.ItemBinder;
import com.fendavio.app.events.TopicSelectedEvent;
import com.fendavio.app.events.UnitSelectedEvent;
import com.fendavio.app.events.WarningEvent;
import com.fendavio.dao.Topic;
import com.fendavio.dao.Unit;
import com.fendavio.dao.User;
import com.fendavio.domain.Card;
import com.fendavio.domain.services.EducationService;
import com.fendavio.utils.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Optional;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class UnitViewModel extends BaseObservable {

    @Bindable
    public ObservableArrayList<TopicViewModel> topics;
    /**
     * Only onPageSelected acts; the position is treated as an index into topics.
     */
    public ViewPager.OnPageChangeListener topicChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            onTopicChanged(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private final Unit mUnit;
    private final User mUser;
    private final ItemBinder<TopicViewModel> mTopicItemBinder;

    /**
     * Fetched for each new instance, so the application must be initialised before any
     * UnitViewModel is created.
     */
    private final EducationService mEducationService =
            FendavioApplication.getSelf().getServices().getEducationService();

    public UnitViewModel(Unit unit, User user) {
        // No topic binder, so getTopicItemBinder returns null for instances built this way.
        this(unit, user, null);
    }

    public UnitViewModel(Unit unit, User user, ItemBinder<TopicViewModel> topicItemBinder) {
        topics = new ObservableArrayList<>();
        mUnit = unit;
        mUser = user;
        mTopicItemBinder = topicItemBinder;

        // Sorting by ascending position keeps list index and pager position aligned for
        // getTopicAt.
        topics.addAll(unit.getTopics().stream()
                .sorted((t1, t2) -> Integer.compare(t1.getPosition(), t2.getPosition()))
                .map(topic -> new TopicViewModel(topic, user))
                .collect(Collectors.toList()));
    }

    public boolean hasTopics() {
        return !topics.isEmpty();
    }

    public String getName() {
        return mUnit.getName();
    }

    public boolean isCompleted() {
        return mUnit.isCompletedBy(mUser);
    }

    public String getCompletedOn() {
        return DateUtils.formatAsCompanyDayMonthYear(mUnit.getCompletionDate(mUser));
    }

    public ItemBinder<TopicViewModel> getTopicItemBinder() {
        return mTopicItemBinder;
    }

    public Card getColor() {
        // GREEN when the user has completed the unit, otherwise WHITE.
        return mUnit.isCompletedBy(mUser) ? Card.GREEN : Card.WHITE;
    }

    public void onClickUnit(View view) {
        // The selection runs on the io scheduler and its result is handled on the main thread. On
        // success, the emitted user is posted in a UnitSelectedEvent; on failure, the error is
        // wrapped in a WarningEvent.
        mEducationService.select(mUnit, mUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        user -> EventBus.getDefault().post(new UnitSelectedEvent(user)),
                        error -> EventBus.getDefault().post(new WarningEvent(error)));
    }

    private Optional<Topic> getTopicAt(int position) {
        // A position at or past the end of the list gives an empty Optional, so no event is
        // posted.
        return position < topics.size() ?
                Optional.of(topics.get(position).getTopic()) : Optional.empty();
    }

    private void onTopicChanged(int position) {
        getTopicAt(position).ifPresent(topic ->
                EventBus.getDefault().post(new TopicSelectedEvent(topic)));
    }
}
