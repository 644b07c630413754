/*
 * Wraps a Topic of a Unit for binding: its text, attachment, unit name and a "n / total" position
 * among the unit's topics. onClickExam starts the unit's first exam by posting an
 * ExamSelectedEvent with the user. Parcelling stores only the topic id and the user id, and
 * recreation reloads both through EducationService.
 */
package com.fendavio.app.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.adapter.Binders;
import com.fendavio.app.adapter.binder.ItemBinder;
import com.fendavio.app.events.ExamSelectedEvent;
import com.fendavio.dao.Exam;
import com.fendavio.dao.Topic;
import com.fendavio.dao.User;
import com.fendavio.domain.services.EducationService;

import java.util.stream.Collectors;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicViewModel extends BaseObservable implements HasAttachment, Parcelable {

    private final Topic mTopic;
    private final User mUser;
    private final AttachmentViewModel mAttachmentViewModel;
    private final ItemBinder<AttachmentViewModel> mPdfBinder;

    public TopicViewModel(Topic topic, User user) {
        mTopic = topic;
        mUser = user;
        // Picks the null attachment model when the topic has none.
        mAttachmentViewModel = hasAttachment() ?
                new AttachmentNotNullViewModel(topic.getAttachment()) : new AttachmentNullViewModel();
        mPdfBinder = Binders.pdfBinder();
    }

    public Topic getTopic() {
        return mTopic;
    }

    public boolean hasText() {
        return !TextUtils.isEmpty(mTopic.getText());
    }

    public String getText() {
        return mTopic.getText();
    }

    public String getUnitName() {
        return mTopic.getUnit().getName();
    }

    /**
     * Sorts the unit's topics by position and searches for this one with equals. With positions 5,
     * 1, 3 and this topic at position 3, the sorted order is 1, 3, 5, the index is 1, and the
     * result is "2 / 3". If no topic matches, the index reaches the list size, giving for example
     * "4 / 3".
     */
    public String getNumber() {
        List<Topic> topics = mTopic.getUnit().getTopics().stream()
                .sorted((t1, t2) -> Integer.compare(t1.getPosition(), t2.getPosition()))
                .collect(Collectors.toList());
        int index = 0;
        while (index < topics.size() && !topics.get(index).equals(mTopic)) {
            index++;
        }
        return String.format("%d / %d", index + 1, topics.size());
    }

    /**
     * Depends on the unit's exams, not on anything tied to this topic.
     */
    public boolean hasQuestions() {
        return !mTopic.getUnit().getExams().isEmpty();
    }

    /**
     * Compares against the final element of the unit's topic list as stored, without the position
     * sort that getNumber applies. An empty list makes get(-1) throw.
     */
    public boolean isLastTopic() {
        List<Topic> topics = mTopic.getUnit().getTopics();
        Topic last = topics.get(topics.size() - 1);
        return mTopic.equals(last);
    }

    /**
     * Only the unit's first exam is used; nothing is posted when the unit has no exams.
     */
    public void onClickExam(View view) {
        List<Exam> exams = mTopic.getUnit().getExams();
        if (!exams.isEmpty()) {
            Exam exam = exams.get(0);
            EventBus.getDefault().post(new ExamSelectedEvent(exam, mUser));
        }
    }

    @Override
    public boolean hasAttachment() {
        return mTopic.getAttachment() != null;
    }

    @Override
    public AttachmentViewModel getAttachment() {
        return mAttachmentViewModel;
    }

    public ItemBinder<AttachmentViewModel> getPdfBinder() {
        return mPdfBinder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as topic id then user id, the order createFromParcel reads them.
        dest.writeLong(mTopic.getId());
        dest.writeLong(mUser.getId());
    }

    public static final Creator<TopicViewModel> CREATOR = new Creator<TopicViewModel>() {
        // The service is fetched once, when CREATOR is initialised.
        private final EducationService mEducationService = FendavioApplication.getSelf().getServices().getEducationService();

        @Override
        public TopicViewModel createFromParcel(Parcel source) {
            long topicId = source.readLong();
            long userId = source.readLong();
            // The topic and user are reloaded by id through the service fetched when CREATOR was
            // initialised.
            Topic topic = mEducationService.getTopicById(topicId);
            User user = mEducationService.getUser(userId);
            return new TopicViewModel(topic, user);
        }

        @Override
        public TopicViewModel[] newArray(int size) {
            return new TopicViewModel[size];
        }
    };
}
