package com.fendavio.app.events;

import android.os.Bundle;

import com.fendavio.dao.Accomplishment;
import com.fendavio.dao.Attachment;
import com.fendavio.dao.Course;
import com.fendavio.dao.Exam;
import com.fendavio.dao.Unit;
import com.fendavio.dao.User;
import com.fendavio.routing.Screen;

public class ViewEventBuilder {
	
	/**
	 * Starts empty; fromBundle replaces it, after which setters write into the caller's bundle.
	 */
	private Bundle mBundle = new Bundle();
	
	public ViewEventBuilder() {
		
	}
	
	/**
	 * Set the bundle that this event builder starts from
	 * @param bundle The incoming bundle
	 * @return This builder
	 */
	public ViewEventBuilder fromBundle(Bundle bundle) {
		// The bundle is used directly, not copied: later setters and the built event share and
		// modify it. A null bundle makes the next setter throw.
		mBundle = bundle;
		return this;
	}
	
	/**
	 * Set the name of the screen
	 * @param screen The screen
	 * @return This builder
	 */
	public ViewEventBuilder setScreen(Screen screen) {
		// Stores the screen's name under the key that validate checks.
		return setScreen(screen.getName());
	}
	
	/**
	 * Set the name of the screen
	 * @param screen The screen
	 * @return This builder
	 */
	public ViewEventBuilder setScreen(String screen) {
		// Calling again overwrites the earlier value, as with every setter here.
		mBundle.putString("screen", screen);
		return this;
	}

    /**
     * Set the user we're logged in with
     * @param user The user
     * @return This builder
     */
    public ViewEventBuilder setUser(User user) {
        // Only the id is stored; a null user throws here.
        return setUser(user.getId());
    }

    /**
     * Set the id of the logged-in user
     * @param userId The user id
     * @return This builder
     */
    public ViewEventBuilder setUser(long userId) {
        mBundle.putLong("user", userId);
        return this;
    }
	
	/**
	 * Set the report we're on
	 * @param report The report
	 * @return This builder
	 */
	public ViewEventBuilder setReport(String report) {
		mBundle.putString("report", report);
		return this;
	}
	
	/**
	 * Set the store we're on
	 * @param storeId The store
	 * @return This builder
	 */
	public ViewEventBuilder setStore(long storeId) {
		mBundle.putLong("store", storeId);
		return this;
	}
	
	/**
	 * Set the report field we are on
	 * @param fieldId The report field
	 * @return This builder
	 */
	public ViewEventBuilder setField(long fieldId) {
		mBundle.putLong("field", fieldId);
		return this;
	}
	
	/**
	 * Set the media id we are on
	 * @param mediaId The media
	 * @return This builder
	 */
	public ViewEventBuilder setMedia(long mediaId) {
		mBundle.putLong("media", mediaId);
		return this;
	}
	
	/**
	 * Set the media type we are on
	 * @param mediaType The media type
	 * @return This builder
	 */
	public ViewEventBuilder setMediaType(int mediaType) {
		mBundle.putInt("media_type", mediaType);
		return this;
	}
	
	/**
	 * Set the position we are in the media list
	 * @param mediaPosition The media position
	 * @return This builder
	 */
	private ViewEventBuilder setMediaPosition(long mediaPosition) {
		mBundle.putLong("mediaposition", mediaPosition);
		return this;
	}
	
	/**
	 * Set the category
	 * @param category The category
	 * @return This builder
	 */
	public ViewEventBuilder setCategory(String category) {
		mBundle.putString("category", category);
		return this;
	}
	
	/**
	 * Set the product
	 * @param productId The product
	 * @return This builder
	 */
	public ViewEventBuilder setProduct(Long productId) {
		// A null productId throws here, since putLong takes a primitive long.
		mBundle.putLong("product", productId);
		return this;
	}
	
	/**
	 * Set the course
	 * @param course The course
	 * @return This builder
	 */
	public ViewEventBuilder setCourse(Course course) {
		// Course, accomplishment, exam, unit and attachment setters store only the id and throw on
		// a null argument.
		mBundle.putLong("course", course.getId());
		return this;
	}

    /**
     * Set the accomplishment
     * @param accomplishment The accomplishment
     * @return This builder
     */
    public ViewEventBuilder setAccomplishment(Accomplishment accomplishment) {
        mBundle.putLong("accomplishment", accomplishment.getId());
        return this;
    }

    /**
     * Set the exam
     * @param exam The exam
     * @return This builder
     */
    public ViewEventBuilder setExam(Exam exam) {
        mBundle.putLong("exam", exam.getId());
        return this;
    }
	
	/**
	 * Set the unit
	 * @param unit The unit
	 * @return This builder
	 */
	public ViewEventBuilder setUnit(Unit unit) {
		mBundle.putLong("unit", unit.getId());
		return this;
	}

    /**
     * Specify whether we're on a new page
     * @param newPage True if on a new page, false otherwise
     * @return This builder
     */
    public ViewEventBuilder setNewPage(Boolean newPage) {
        // A null newPage throws when unboxed for putBoolean.
        mBundle.putBoolean("new_page", newPage);
        return this;
    }

    /**
     * Set the attachment
     *
     * @param attachment The attachment
     * @return This builder
     */
    public ViewEventBuilder setAttachment(Attachment attachment) {
        mBundle.putLong("attachment", attachment.getId());
        return this;
    }

    public ViewEventBuilder setPayout(long payoutId) {
        mBundle.putLong("payout", payoutId);
        return this;
    }

    /**
     * Build the event
     * @return The event
     */
	public ViewEvent build() {
		// Validation runs before construction, so a missing screen throws instead of producing an
		// event without one.
		validate();
		return new ViewEvent(mBundle);
	}
    
    /**
     * Validate the event
     */
    private void validate() {
        // Screen is the only mandatory key; every other key is optional.
        if(!mBundle.containsKey("screen")) {
            throw new RuntimeException("Attribute 'screen' not set. It is a mandatory attribute for a ViewEvent");
        }
    }
}
