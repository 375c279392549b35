package spice.mudra.newdmt;

/**
 * One entry of the money-transfer header tabs (all senders, favourites, ledger): its title, its
 * icon and whether it is the selected one.
 */
public class SelectTitleModel {

    private String title;
    private int resource;
    private boolean clicked;

    public SelectTitleModel(String title, int resource, boolean clicked) {
        this.title = title;
        this.resource = resource;
        this.clicked = clicked;
    }

    public String getTitle() {
        return title;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
