/*
 * Serializable value object that carries a notification's content: text, link, grouping, media and
 * priority. Each field is public and also has a getter and setter that read or write it directly,
 * with no validation or copying. No field is transient, so Java serialization writes all of them.
 */
package app.push.payload;

import java.io.Serializable;

import obfuse.NPStringFog;

public class NotificationPayload implements Serializable
{
    public String title = NPStringFog.decode("");
    public String message = NPStringFog.decode("");
    public String body = NPStringFog.decode("");
    public String tag = NPStringFog.decode("");
    public String url = NPStringFog.decode("");
    public String category = NPStringFog.decode("");
    /**
     * Unlike the other strings, image has no initializer, so getImage returns null until setImage
     * is called.
     */
    public String image;
    public String sound = NPStringFog.decode("");
    public String group = NPStringFog.decode("");
    public String icon = NPStringFog.decode("");

    /**
     * Defaults to 0, and setPriority stores any int, so callers must keep values within their own
     * range.
     */
    public int priority = 0;

    public String getBody() {
        return this.body;
    }

    public String getGroup() {
        return this.group;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getUrl() {
        return this.url;
    }

    public String getTitle() {
        return this.title;
    }

    public String getImage() {
        return this.image;
    }

    public String getCategory() {
        return this.category;
    }

    public String getMessage() {
        return this.message;
    }

    public String getTag() {
        return this.tag;
    }

    public String getSound() {
        return this.sound;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCategory(String category) {

        // Stores the reference unchanged, so passing null replaces the initial value with null.
        this.category = category;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
