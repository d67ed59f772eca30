/*
 * Holds one media item: a numeric id, a title, tags and six download paths, three for images and
 * three for video at different qualities. Its constructor sets the id to -1 and every reference to
 * null, so an instance holds no data until its fields are filled.
 */
package dk.mitador.gocook.model;

import com.google.b.a.c;

public class Video {
    @c(a = "photo_id")
    public final int id;
    public final String title;
    public final String[] tags;

    @c(a = "large_download")
    public final String largeImagePath;

    @c(a = "standard_download")
    public final String standardImagePath;

    @c(a = "portrait_download")
    public final String portraitImagePath;

    @c(a = "video_hd_download")
    public final String hdVideoPath;

    @c(a = "video_medium_download")
    public final String mediumVideoPath;

    @c(a = "video_mobile_high_download")
    public final String mobileVideoPath;

    public Video() {
        id = -1;
        title = null;
        tags = null;
        largeImagePath = standardImagePath = portraitImagePath = null;
        hdVideoPath = mediumVideoPath = mobileVideoPath = null;
    }
}
