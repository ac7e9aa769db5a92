/*
 * Holds one achievement's data as a value object that can cross process boundaries as an Android
 * Parcelable and also serves as an IMessageEntity. Data enters either by copying another
 * Achievement or by reading a Parcel, and the getters return the stored fields unchanged. A Parcel
 * carries no field names, so writeToParcel and the Parcel constructor must keep the same field
 * order. Adding, removing or reordering a field in one without the other shifts every later read.
 */
package com.huawei.hms.jos.games.achievement;

import android.database.CharArrayBuffer;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.jos.games.Player;
import com.huawei.hms.jos.games.PlayerEntity;

public class AchievementEntity implements IMessageEntity, Achievement {
/**
 * Android looks up this field by name when rebuilding instances from a Parcel, so it must stay
 * public, static and named CREATOR.
 */
public static final Parcelable.Creator<AchievementEntity> CREATOR = new
AchievementEntityCreator();
private String achievementId;
private String name;
private String description;
/**
 * Type 1 is the only value for which the copy constructor keeps step data; for any other value the
 * four step fields end as 0 or null.
 */
private int type;
private int totalSteps;
private String formattedTotalSteps;
private int currentSteps;
private String formattedCurrentSteps;
private Player player;
private Uri unlockedImageUri;
private Uri revealedImageUri;
private long lastUpdatedTimestamp;
private int state;
public String getAchievementId() {
return this.achievementId;
}
public int getCurrentSteps() {
return this.currentSteps;
}
public String getDescription() {
return this.description;
}
public String getFormattedCurrentSteps() {
return this.formattedCurrentSteps;
}
public String getFormattedTotalSteps() {
return this.formattedTotalSteps;
}
public long getLastUpdatedTimestamp() {
return this.lastUpdatedTimestamp;
}
public String getName() {
return this.name;
}
public Player getPlayer() {
return this.player;
}
public Uri getRevealedImageUri() {
return this.revealedImageUri;
}
public int getState() {
return this.state;
}
public int getTotalSteps() {
return this.totalSteps;
}
public int getType() {
return this.type;
}
public Uri getUnlockedImageUri() {
return this.unlockedImageUri;
}
/**
 * Returning 0 declares that the parceled data holds no file descriptors.
 */
public int describeContents() {
return 0;
}
/**
 * Wire order is three strings, then type, totalSteps, formattedTotalSteps, currentSteps and
 * formattedCurrentSteps, then the player and two image Uris as Parcelables, then the timestamp as
 * a long, and state last.
 */
public void writeToParcel(Parcel dest, int flags) {
dest.writeString(this.achievementId);
dest.writeString(this.name);
dest.writeString(this.description);
dest.writeInt(this.type);
dest.writeInt(this.totalSteps);
dest.writeString(this.formattedTotalSteps);
dest.writeInt(this.currentSteps);
dest.writeString(this.formattedCurrentSteps);
dest.writeParcelable(this.player, flags);
dest.writeParcelable(this.unlockedImageUri, flags);
dest.writeParcelable(this.revealedImageUri, flags);
dest.writeLong(this.lastUpdatedTimestamp);
dest.writeInt(this.state);
}
public AchievementEntity() {
}
public AchievementEntity(Achievement achievement) {
this.achievementId = achievement.getAchievementId();
this.type = achievement.getType();
this.name = achievement.getName();
this.description = achievement.getDescription();
this.unlockedImageUri = achievement.getUnlockedImageUri();
this.revealedImageUri = achievement.getRevealedImageUri();
this.player = new PlayerEntity(achievement.getPlayer());
this.state = achievement.getState();
this.lastUpdatedTimestamp = achievement.getLastUpdatedTimestamp();
// For example, a source of type 1 with 10 total and 4 current steps keeps 10 and 4. The same
// source with type 0 ends with 0, 0 and two null strings.
if (achievement.getType() == 1) {
this.totalSteps = achievement.getTotalSteps();
this.formattedTotalSteps = achievement.getFormattedTotalSteps();
this.currentSteps = achievement.getCurrentSteps();
this.formattedCurrentSteps = achievement.getFormattedCurrentSteps();
return;
}
this.totalSteps = 0;
this.formattedTotalSteps = null;
this.currentSteps = 0;
this.formattedCurrentSteps = null;
}
AchievementEntity(Parcel in) {
this.achievementId = in.readString();
this.name = in.readString();
this.description = in.readString();
this.type = in.readInt();
this.totalSteps = in.readInt();
this.formattedTotalSteps = in.readString();
this.currentSteps = in.readInt();
this.formattedCurrentSteps = in.readString();
// The class loader lets readParcelable instantiate the concrete Player and Uri classes whose names
// writeParcelable recorded.
this.player = (Player) in.readParcelable(AchievementEntity.class.getClassLoader());
this.unlockedImageUri = (Uri) in.readParcelable(AchievementEntity.class.getClassLoader());
this.revealedImageUri = (Uri) in.readParcelable(AchievementEntity.class.getClassLoader());
this.lastUpdatedTimestamp = in.readLong();
this.state = in.readInt();
}
/**
 * Returns this instance rather than a copy.
 */
public final Achievement freeze() {
return this;
}
public boolean isDataValid() {
return false;
}
public void getDescription(CharArrayBuffer dataOut) {
}
public void getFormattedCurrentSteps(CharArrayBuffer dataOut) {
}
public void getFormattedTotalSteps(CharArrayBuffer dataOut) {
}
public void getName(CharArrayBuffer dataOut) {
}
}
