package com.lanveria.customer.service.bean;

/**
 * The player's grades of the service that served the chat, as sent to chat/rating.
 */
public class UserRating {
    private int respondRating;
    private int attitudeRating;
    private int experienceRating;
    /** What the player wrote with the grades (RateDialog), or null. */
    private String comment;

    public int getRespondRating() {
        return respondRating;
    }

    public void setRespondRating(int respondRating) {
        this.respondRating = respondRating;
    }

    public int getAttitudeRating() {
        return attitudeRating;
    }

    public void setAttitudeRating(int attitudeRating) {
        this.attitudeRating = attitudeRating;
    }

    public int getExperienceRating() {
        return experienceRating;
    }

    public void setExperienceRating(int experienceRating) {
        this.experienceRating = experienceRating;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
