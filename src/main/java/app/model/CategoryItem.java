/*
 * Plain data holder for one category's id, name, alias and image file name; every field is public
 * and starts null or zero, and categoryId has a setter but no getter.
 */
package app.model;

public class CategoryItem {
    public int categoryId;
    public String name;
    public String alias;
    public String imageFileName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }
}
