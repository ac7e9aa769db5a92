package com.lanveria.customer.service.model;

/**
 * One row head of the report and advice history lists: text on the left, date on the right, and
 * one flag for "has an unread reply" that the badge, the unread state and the expanded state all
 * read.
 */
public class CommentGroup {
    private String leftText;
    private String rightText;
    private boolean unread;

    public void setTitle(String title) {
        this.leftText = title;
    }

    public void setContent(String content) {
        this.leftText = content;
    }

    public void setTime(String time) {
        this.rightText = time;
    }

    public void setScore(String score) {
        this.rightText = score;
    }

    public void setState(boolean unread) {
        this.unread = unread;
    }

    public void setStatus(boolean unread) {
        this.unread = unread;
    }

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean isExpanded() {
        return unread;
    }

    public void setExpanded(boolean expanded) {
        this.unread = expanded;
    }

    public boolean isBadgeShown() {
        return unread;
    }
}
