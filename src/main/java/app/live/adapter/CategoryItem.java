package app.live.adapter;

// A category of a list: its id, name and the number of its streams (under three names).
public class CategoryItem {
    public String categoryId;
    public String categoryName;
    public int count;

    public String getCategoryId() {
        return categoryId;
    }

    public String getId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getName() {
        return categoryName;
    }

    public int getCount() {
        return count;
    }

    public int getCategoryCount() {
        return count;
    }

    public int getSubCategoryCount() {
        return count;
    }

    // Whether an entry of a category list is a category with a name; the lists' sorts put the other entries (ads,
    // unnamed categories) first, so that their comparators give one order both ways.
    public static boolean hasName(Object item) {
        return item instanceof CategoryItem && ((CategoryItem) item).getCategoryName() != null;
    }
}
