/*
 * Holds a single public text label with a getter and setter.
 */
package app.model;

public class LabelItem {
    public String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
