package quadadex;

import java.util.Arrays;

/**
 * Stores the description of a constraint, but not build it.
 */
public class ConstraintDescription {

    // The keyword used in the constraint space description
    private String keyword;
    /**
     * The array is stored as given, not copied, so later changes by the caller are visible here.
     */
    private String[] arguments;
    
    /**
     * Initialize a constraint with the given keyword and arguments.
     * @param keyword   keyword of the constraint
     * @param arguments arguments of the constraint (see the arguments
     *                  that can be used for each keyword)
     */
    public ConstraintDescription(String keyword, String[] arguments) {
        this.keyword = keyword;
        this.arguments = arguments;
    }
    
    /**
     * Returns the keyword of this constraint.
     * @return keyword of the constraint
     */
    public String getKeyword() {
        return keyword;
    }

    /**
     * Returns the arguments of this constraint.
     * @return arguments of the constraint
     */
    public String[] getArguments() {
        return arguments;
    }

    @Override
    public String toString() {
        return "ConstraintDescription [keyword=" + keyword + ", "
                + "arguments=" + Arrays.toString(arguments) + "]";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ConstraintDescription other = (ConstraintDescription) obj;
        // The arguments are compared element by element, not by array identity, so readers that
        // build new arrays still compare equal.
        if (!Arrays.equals(arguments, other.arguments)) {
            return false;
        }
        if (keyword == null) {
            if (other.keyword != null) {
                return false;
            }
        } else if (!keyword.equals(other.keyword)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // This is consistent with equals, since both use the element-wise contents of arguments
        // and the keyword.
        result = prime * result + Arrays.hashCode(arguments);
        result = prime * result + ((keyword == null) ? 0 : keyword.hashCode());
        return result;
    }

}
