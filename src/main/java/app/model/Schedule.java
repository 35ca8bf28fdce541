/*
 * Stores a named schedule under a string primary key, key. It holds start and end dates, a
 * nullable published flag, and two to-many lists: slots of ContentGroup and events of ContentItem.
 * Equality and hashing go by key alone and accept a null key.
 */
package app.model;

import app.model2.GalleryRealmInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Schedule extends RealmObject implements GalleryRealmInterface {
    
    @PrimaryKey
    public String key;
    public String name;
    /**
     * Start and end are independent fields; the class does not check their order.
     */
    public Date startDate;
    public Date endDate;
    /**
     * Boxed, so published can be null as well as true or false.
     */
    public Boolean published;
    public RealmList<ContentGroup> slots;
    public RealmList<ContentItem> events;

    public Schedule() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;

        Schedule schedule = (Schedule) o;
        // Two schedules with null keys are equal, while a null key never equals a set one.
        return null != getKey()
                ? getKey().equals(schedule.getKey())
                : null == schedule.getKey();
    }

    @Override
    public int hashCode() {
        // Hash 0 for a null key keeps hashCode consistent with equals.
        return null != getKey() ? getKey().hashCode() : 0;
    }

    public void setEvents(RealmList<ContentItem> events) {
        this.events = events;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSlots(RealmList<ContentGroup> slots) {
        this.slots = slots;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    public Boolean getPublished() {
        return published;
    }

    public String getName() {
        return name;
    }

    public RealmList<ContentGroup> getSlots() {
        return slots;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmList<ContentItem> getEvents() {
        return events;
    }
}
