package quadadex;

/**
 * Stores the description of an activity, as read from a file.
 */
public class ActivityDescription {

    // The name of the activity, its words joined with single spaces
    private String name;
    // The duration of the activity
    private int duration;

    /**
     * Initialize an activity with the given name and duration.
     * @param name      name of the activity
     * @param duration  duration of the activity
     */
    public ActivityDescription(String name, int duration) {
        this.name = name;
        this.duration = duration;
    }

    /**
     * Returns the name of this activity.
     * @return name of the activity
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the duration of this activity.
     * @return duration of the activity
     */
    public int getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "ActivityDescription [name=" + name + ", "
                + "duration=" + duration + "]";
    }

    /**
     * Equality depends on duration and name only; hashCode below must use the same two fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // getClass rather than instanceof, so an instance of a subclass never equals an
        // ActivityDescription.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ActivityDescription other = (ActivityDescription) obj;
        if (duration != other.duration) {
            return false;
        }
        // Two null names count as equal.
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // E.g. duration 30 and a null name: 31 * 1 + 30 = 61, then 31 * 61 + 0 = 1891.
        result = prime * result + duration;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

}
