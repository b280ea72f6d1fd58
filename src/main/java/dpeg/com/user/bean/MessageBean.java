/*
 * Serializable message record: id, title, short introduction, full content, a creation time string
 * and a read flag. Each field has plain accessors, and no logic links the fields.
 */
package dpeg.com.user.bean;

import java.io.Serializable;

/**
 * 消息
 */
public class MessageBean implements Serializable {
    private String id;
    private String title;
    private String introduce;
    private String content;
    private String createTime;
    /**
     * Primitive, so a message whose flag was never set reads false, never null. The getter
     * isIsRead and the setter setIsRead give bean tools the property name isRead.
     */
    private boolean isRead;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }
}
