/*
 * Defines the fixed set of search categories for resource catalog searches. Each category pairs a
 * localized label with the attribute descriptor whose id the search listener matches text against.
 * The three instances are built once, when the class loads, and are fetched by id through
 * getSearchCategory. Equality and hashing go by label and descriptor.
 */
package oracle.jdevimpl.rescat2.search;

import oracle.adf.rc.attribute.AttributeConstants;
import oracle.adf.rc.attribute.AttributeDescriptor;
import oracle.javatools.ui.search.SearchCategory;
import oracle.jdeveloper.rescat2.res.ResCat;

/**
 * Search category class that stores the Resource catalog specific
 * attribute descriptor.
 */
public final class ResCatSearchCategory extends SearchCategory
{
    /**
     * These ids double as indexes into sCategories, so their order must match the array: 0 is
     * name, 1 is type and 2 is description.
     */
    public static final int NAME = 0;
    public static final int TYPE = 1;
    public static final int DESCRIPTION = 2;
    
    /**
     * These are the bounds checked by getSearchCategory, so MAX_ID must grow if a category is
     * added to the array.
     */
    private static final int MIN_ID = 0;
    private static final int MAX_ID = 2;
    
    private static ResCatSearchCategory[] sCategories =
        {
        new ResCatSearchCategory(ResCat.getString(ResCat.SEARCH_BY_NAME),
                                 AttributeConstants.TITLE_DESCRIPTOR),
        new ResCatSearchCategory(ResCat.getString(ResCat.SEARCH_BY_TYPE),
                                 AttributeConstants.TYPE_DESCRIPTOR),
        new ResCatSearchCategory(ResCat.getString(ResCat.SEARCH_BY_DESCRIPTION),
                                 AttributeConstants.DESCRIPTION_DESCRIPTOR)
        };

    public static ResCatSearchCategory getSearchCategory(int categoryId)
    {
        // An id such as 3 is rejected here with a readable message instead of surfacing as an
        // ArrayIndexOutOfBoundsException.
        if (categoryId < MIN_ID || categoryId > MAX_ID)
            throw new IllegalArgumentException("Category ID is out of range. " + "Min=" + MIN_ID + ", " +
                                               "Max=" + MAX_ID);
        return sCategories[categoryId];
    }
    
    /**
     * The constructor is private, and the class itself creates only the three shared instances
     * held in sCategories.
     */
    private ResCatSearchCategory(String label,
                                 AttributeDescriptor attributeDescriptor)
    {
        super(label);
        mAttributeDescriptor = attributeDescriptor;
    }

    public AttributeDescriptor getDescriptor()
    {
        return mAttributeDescriptor;
    }

    /**
     * Only the label is hashed, which stays consistent with equals because two equal categories
     * always have equal labels.
     */
    public int hashCode()
    {
        return getLabel().hashCode();
    }

    /**
     * @param obj  Search category instance being compared to this search category.
     * @return Returns true if they are the same Search categories.
     */
    public boolean equals(Object obj)
    {
        if (obj == null || !(obj instanceof ResCatSearchCategory))
            return false;
        
        final ResCatSearchCategory that = (ResCatSearchCategory)obj;
            
        final String thisLabel = this.getLabel();
        final String thatLabel = that.getLabel();

        final boolean labelsMatch =
            (thisLabel == null
             ? thatLabel == null
             : thisLabel.equals(thatLabel));

        final boolean descriptorsMatch =
            this.getDescriptor().getId() == that.getDescriptor().getId();
        
        return labelsMatch && descriptorsMatch;
    }
    
    private AttributeDescriptor mAttributeDescriptor = null;    
}
