/*
 * Static factory methods that build the ItemBinder for each kind of list row. Courses, units,
 * exams and drawer items each get a single VariableLayoutBinder that pairs an integer with one
 * layout. Topics, questions, choices and PDF attachments each get a CompositeItemBinder over a
 * fixed list of binders. Every call constructs new binder objects, so no binder is shared between
 * lists. The adapters in this package ask the returned binder for a layout and a binding variable
 * for each item.
 */
package com.fendavio.app.adapter;

import com.fendavio.app.R;
import com.fendavio.app.adapter.binder.CompositeItemBinder;
import com.fendavio.app.adapter.binder.ItemBinder;
import com.fendavio.app.adapter.binder.VariableLayoutBinder;
import com.fendavio.app.adapter.binder.attachment.HasAnyAttachmentBinder;
import com.fendavio.app.adapter.binder.attachment.HasImageAttachmentBinder;
import com.fendavio.app.adapter.binder.attachment.HasPdfAttachmentBinder;
import com.fendavio.app.adapter.binder.attachment.HasTextAttachmentBinder;
import com.fendavio.app.adapter.binder.attachment.HasVideoAttachmentBinder;
import com.fendavio.app.adapter.binder.util.HasX64;
import com.fendavio.app.adapter.binder.util.Not;
import com.fendavio.app.viewmodel.AttachmentViewModel;
import com.fendavio.app.viewmodel.ChoiceViewModel;
import com.fendavio.app.viewmodel.CourseViewModel;
import com.fendavio.app.viewmodel.ExamViewModel;
import com.fendavio.app.viewmodel.NavigationDrawerItemViewModel;
import com.fendavio.app.viewmodel.QuestionViewModel;
import com.fendavio.app.viewmodel.TopicViewModel;
import com.fendavio.app.viewmodel.UnitViewModel;

import java.util.Arrays;
import java.util.List;

public class Binders {

    public static ItemBinder<CourseViewModel> courseItemBinder() {
        return new VariableLayoutBinder<>(6, R.layout.course_item);
    }

    public static ItemBinder<TopicViewModel> topicItemBinder() {
        // Five attachment binders for topic rows, all given 33 and each given its own topic
        // layout. Arrays.asList makes a fixed-size list, and CompositeItemBinder receives it in
        // this order: text, image, pdf, video, then any.
        List<ItemBinder<TopicViewModel>> topicBinderList = Arrays.asList(
            new HasTextAttachmentBinder<>(33, R.layout.topic_text  ),
            new HasImageAttachmentBinder<>(33, R.layout.topic_image ),
            new HasPdfAttachmentBinder<>(33, R.layout.topic_pdf    ),
            new HasVideoAttachmentBinder<>(33, R.layout.topic_video  ),
            new HasAnyAttachmentBinder<>(33, R.layout.topic_any    )
        );
        return new CompositeItemBinder<>(topicBinderList);
    }

    public static ItemBinder<QuestionViewModel> questionItemBinder() {
        // Question rows use only two binders, image then any, both given 27.
        List<ItemBinder<QuestionViewModel>> questionBinderList = Arrays.asList(
            new HasImageAttachmentBinder<>(27, R.layout.question_image),
            new HasAnyAttachmentBinder<>(27, R.layout.question_any  )
        );
        return new CompositeItemBinder<>(questionBinderList);
    }

    public static ItemBinder<ChoiceViewModel> choiceItemBinder() {
        // Choice rows follow the same pattern as questions, image then any, both given 3.
        List<ItemBinder<ChoiceViewModel>> choiceBinderList = Arrays.asList(
            new HasImageAttachmentBinder<>(3, R.layout.choice_item_image),
            new HasAnyAttachmentBinder<>(3, R.layout.choice_item_any  )
        );
        return new CompositeItemBinder<>(choiceBinderList);
    }

    public static ItemBinder<UnitViewModel> unitItemBinder() {
        return new VariableLayoutBinder<>(35, R.layout.unit_item);
    }

    public static ItemBinder<ExamViewModel> examItemBinder() {
        return new VariableLayoutBinder<>(10, R.layout.exam_item);
    }

    public static ItemBinder<AttachmentViewModel> pdfBinder() {
        // The first entry wraps the pdf_3rd binder in HasX64 and then in Not; the second is a
        // plain pdf_none binder, and both use 2.
        List<ItemBinder<AttachmentViewModel>> pdfBinderList = Arrays.asList(
            new Not<>(new HasX64<>(new VariableLayoutBinder<>(2, R.layout.pdf_3rd))),
            new VariableLayoutBinder<>(2, R.layout.pdf_none)
        );
        return new CompositeItemBinder<>(pdfBinderList);
    }

    /**
     * Variable 23 is navDrawerItemViewModel, so the rows are drawer items.
     */
    public static ItemBinder<NavigationDrawerItemViewModel> drawerItemBinder() {
        return new VariableLayoutBinder<>(23, R.layout.navigation_drawer_item);
    }
}
