/*
 * Data holder for one video: the server fields pkid, title, category, language, alias name, video
 * and image file names, plus likes and a local favId. It implements Serializable, so any field
 * added must also be serializable; all current fields are primitives or String.
 */
package app.model;

import java.io.Serializable;

public class VideoItem implements Serializable {
    public int pkid;
    public String title;
    public String category;
    /**
     * No constructor sets likes; only setLikes assigns it, so it stays null otherwise.
     */
    public String likes;
    public String language;
    public String aliasName;
    public String imageFileName;
    public String videoFileName;
    /**
     * The local row id assigned by VideoDatabase; it stays 0 until set and has no getter.
     */
    public int favId;


    public VideoItem(){

    }
    /**
     * Sets only pkid; that is enough for VideoDatabase.deleteVideo, which matches rows by pkid
     * alone.
     */
    public VideoItem(int pkid) {
        this.pkid = pkid;
    }

    /**
     * Takes the seven server fields in this fixed order; likes stays null and favId stays 0.
     */
    public VideoItem(int pkid, String title, String category,String language,
                     String aliasName,String videoFileName,String imageFileName) {
        this.pkid = pkid;
        this.title = title;
        this.category = category;
        this.language= language;
        this.aliasName = aliasName;
        this.videoFileName = videoFileName;
        this.imageFileName = imageFileName;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setFavId(int favId) {
        this.favId = favId;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getCategory() {
        return category;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public int getPkid() {
        return pkid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setVideoFileName(String videoFileName) {
        this.videoFileName = videoFileName;
    }

    public String getVideoFileName() {
        return videoFileName;
    }
}
