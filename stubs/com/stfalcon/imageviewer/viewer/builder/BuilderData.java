/* Stand-in for the full-screen image viewer library (not served by any registry): its builder data. */
package com.stfalcon.imageviewer.viewer.builder;

import java.util.List;
import com.stfalcon.imageviewer.loader.ImageLoader;

public class BuilderData<T> {
    /** Background colour. */
    public int backgroundColor;
    /** The images. */
    public final List<T> images;
    public final ImageLoader<T> imageLoader;

    public BuilderData(List<T> images, ImageLoader<T> loader) {
        this.images = images;
        this.imageLoader = loader;
    }
}
