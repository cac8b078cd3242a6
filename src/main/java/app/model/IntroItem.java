package app.model;

/**
 * One page of the intro pager: an image and the string resources of its title and description.
 */
public class IntroItem {
    /**
     * A drawable resource id; MainActivity passes R.drawable values here.
     */
    public int imageRes;
    public int title;
    public int description;

    public IntroItem(int imageRes, int title, int description) {
        this.imageRes = imageRes;
        this.title = title;
        this.description = description;
    }
}
