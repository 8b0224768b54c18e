package app.iptv.core.model.folder;

// A folder of the folder list: a category of the catalogue.
public class FolderItem {
    public String name;
    public String categoryId;

    public String getName() {
        return name;
    }
}
